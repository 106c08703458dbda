/*
 * Binds a title string, an image URL and an OrganizeApplyMessage to a row with an avatar image and
 * two text views. None of the three values is observed, so the views change only when a setter
 * runs. Each setter stores its value, sets its own dirty bit under a lock, announces the change
 * and asks for a rebind. executeBindings then snapshots and clears the bits and writes each view
 * whose mask overlaps them. Instances come from the static inflate and bind methods for
 * item_apply_message.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.OrganizeApplyMessage;
import tv.torridex.pclass.common.bindings.ImageViewBindings;

public class ItemApplyMessageBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.LinearLayout item;
    @NonNull
    private final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView msgContent;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private java.lang.String mTitle;
    @Nullable
    private java.lang.String mImage;
    @Nullable
    private OrganizeApplyMessage mMessage;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 0x8, the bit
     * shared by all three view masks, so the first pass writes every view.
     */
    private long mDirtyFlags = -1L;

    public ItemApplyMessageBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves zero observed-object slots. Nothing here calls updateRegistration, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Indices follow the layout order: title is bindings[2] and msgContent is bindings[3], the
        // reverse of the field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.item = (android.widget.LinearLayout) bindings[0];
        this.item.setTag(null);
        this.avatar = (android.widget.ImageView) bindings[1];
        this.avatar.setTag(null);
        this.msgContent = (android.widget.TextView) bindings[3];
        this.msgContent.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone matches the masks 0xa, 0xc and 0x9 in
                // executeBindings.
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
        // variable ids of "title", "image" and "message"
        if (193 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (70 == variableId) {
            setImage((java.lang.String) variable);
        }
        else if (111 == variableId) {
            setMessage((OrganizeApplyMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }
    public void setImage(@Nullable java.lang.String Image) {
        this.mImage = Image;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getImage() {
        return mImage;
    }
    public void setMessage(@Nullable OrganizeApplyMessage Message) {
        // Only the reference is stored. Fields changed on the same OrganizeApplyMessage afterwards
        // are not picked up until a setter or invalidateAll runs again.
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public OrganizeApplyMessage getMessage() {
        return mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered objects there is nothing to map, so it always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter called during a pass keeps its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String image = mImage;
        OrganizeApplyMessage message = mMessage;

        // 0xa is the image bit (0x2) plus the invalidate bit (0x8). Example: after setTitle alone
        // the flags are 0x1, so only the title view (mask 0x9) is written.
        if ((dirtyFlags & 0xaL) != 0) {
            ImageViewBindings.loadImage(this.avatar, image, R.drawable.icon_message_enter, tv.torridex.pclass.common.manager.TransformationManagers.cicle()
                    );
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null message clears the content text; otherwise the text shows the message's
            // getPayType() value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.msgContent, ((message) != null) ? message.getPayType() : null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): image
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
    @NonNull
    public static ItemApplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemApplyMessageBinding>inflate(inflater, R.layout.item_apply_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemApplyMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes through bind, so the layout tag is verified.
        return bind(inflater.inflate(R.layout.item_apply_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemApplyMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemApplyMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_apply_message, including one with no tag, by
        // throwing a RuntimeException.
        if (!"layout/item_apply_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApplyMessageBinding(bindingComponent, view);
    }
}
