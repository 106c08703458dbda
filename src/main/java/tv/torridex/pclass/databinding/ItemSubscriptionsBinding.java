/*
 * Shows one subscriber row: it observes a StreamSubscriptionsItem and copies the item's avatar URL
 * into a round image and its display name into a TextView. setSubscriber registers the item as
 * observed slot 0 and marks it dirty. After that, property changes on the item arrive through
 * onFieldChange, which maps each property id to a dirty bit. executeBindings calls the item's
 * getters only for the dirty parts and then updates the matching views, so a name change does not
 * reload the image.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;

/**
 * Binds one row of the subscriber list (SubscriberAdapter): the avatar image and the display name
 * of a StreamSubscriptionsItem.
 */
public class ItemSubscriptionsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private tv.torridex.pclass.bean.stream.StreamSubscriptionsItem mSubscriber;
    /**
     * Starts with every bit set, so hasPendingBindings() is true before the first pass; the
     * constructor's invalidateAll() narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemSubscriptionsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observable slots; slot 0 holds the subscriber.
        super(bindingComponent, root, 1);
        // Three tagged views: the root at 0, the image at 1 and the name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is included in both view masks, so both the image
                // and the name are refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 179 is the subscriber property id, and any other id returns false. A value that is not a
        // StreamSubscriptionsItem fails the cast.
        if (179 == variableId) {
            setSubscriber((tv.torridex.pclass.bean.stream.StreamSubscriptionsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSubscriber(@Nullable tv.torridex.pclass.bean.stream.StreamSubscriptionsItem Subscriber) {
        // Moves the change listener for slot 0 to the new item before the field is replaced. A
        // null item leaves the slot with nothing observed.
        updateRegistration(0, Subscriber);
        this.mSubscriber = Subscriber;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.stream.StreamSubscriptionsItem getSubscriber() {
        return mSubscriber;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot; a change reported for any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSubscriber((tv.torridex.pclass.bean.stream.StreamSubscriptionsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSubscriber(tv.torridex.pclass.bean.stream.StreamSubscriptionsItem Subscriber, int fieldId) {
        // Field id 0 means the whole item changed and is treated like a new subscriber. Id 8 maps
        // to avatarUrl (0x2) and id 39 to displayName (0x4). Returning true lets the base class
        // schedule a rebind; other ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step keeps any change that arrives during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.bean.stream.StreamSubscriptionsItem subscriber = mSubscriber;
        java.lang.String subscriberDisplayName = null;
        java.lang.String subscriberAvatarUrl = null;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is subscriber (0x1), avatarUrl (0x2) or full rebind (0x8). When the
                // subscriber is null, both values stay null and are still pushed to the views.
                if ((dirtyFlags & 0xbL) != 0 && subscriber != null) {
                    // read subscriber.avatarUrl
                    subscriberAvatarUrl = subscriber.getAvatarUrl();
                }
                // 0xd is subscriber, displayName (0x4) or full rebind. For example, a display-name
                // change fires field 39, giving 0x4. Then 0x4 & 0xd is non-zero, so the name is
                // read and set, while 0x4 & 0xb is zero, so the image is neither read nor
                // reloaded.
                if ((dirtyFlags & 0xdL) != 0 && subscriber != null) {
                    // read subscriber.displayName
                    subscriberDisplayName = subscriber.getDisplayName();
                }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // img_original_handpic and the cicle transformation go to ImageViewBindings.loadImage
            // together with the URL, which may be null.
            ImageViewBindings.loadImage(this.mboundView1, subscriberAvatarUrl, R.drawable.img_original_handpic, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, subscriberDisplayName);
        }
    }

    @NonNull
    public static ItemSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSubscriptionsBinding) DataBindingUtil.inflate(inflater, R.layout.item_subscriptions, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag through bind().
        return bind(inflater.inflate(R.layout.item_subscriptions, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSubscriptionsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSubscriptionsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes bind() reject views that were not inflated from item_subscriptions,
        // or that were already bound.
        if (!"layout/item_subscriptions_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSubscriptionsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): subscriber
        flag 1 (0x2L): subscriber.avatarUrl
        flag 2 (0x4L): subscriber.displayName
        flag 3 (0x8L): null
    flag mapping end*/
}
