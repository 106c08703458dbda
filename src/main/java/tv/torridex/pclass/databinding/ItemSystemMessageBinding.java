/*
 * Shows one message row from four inputs: an observed SystemMessageItem, which drives only the
 * unread dot, and three plain strings for the image, title and content. Each setter ORs its own
 * dirty bit and schedules a rebind. setMessage also registers the message as observed slot 0, so
 * later status notifications reach onChangeMessage as bit 0x2. executeBindings first derives two
 * visibility values from the dirty inputs, then updates each view only when its mask matches.
 * Image, title and content are never read from the message, so they have to be set separately
 * whenever the message changes.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Binds one row of the message center (MessageCenterAdapter): image, title and content as the
 * adapter works them out, and an unread dot that shows until the message's status becomes 2
 * (read). The message is observed, so a status change (property 165) updates the dot.
 */
public class ItemSystemMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout item;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final View mboundView4;
    // variables
    @Nullable
    private SystemMessageItem mMessage;
    @Nullable
    private String mImage;
    @Nullable
    private String mTitle;
    @Nullable
    private String mContent;

    public ItemSystemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0: the message.
        super(bindingComponent, root, 1);
        // Five tagged views: item at 0, image at 1, title at 2, content at 3 and the dot at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[0];
        this.item.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit, and every mask in executeBindings includes it.
                mDirtyFlags = 0x20L;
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
        // Property ids: 111 message, 70 image, 193 title, 29 content. Any other id returns false
        // and sets nothing.
        if (111 == variableId) {
            setMessage((SystemMessageItem) variable);
        }
        else if (70 == variableId) {
            setImage((String) variable);
        }
        else if (193 == variableId) {
            setTitle((String) variable);
        }
        else if (29 == variableId) {
            setContent((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable SystemMessageItem Message) {
        // Moves the status listener to the new message before storing it. A null message leaves
        // slot 0 unobserved, and the dot then shows because the status falls back to 0.
        updateRegistration(0, Message);
        this.mMessage = Message;
        synchronized(this) {
            // 0x1 reaches only mask 0x23, so replacing the message updates the dot alone and
            // leaves image, title and content as they were.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Nullable
    public SystemMessageItem getMessage() {
        return mMessage;
    }
    public void setImage(@Nullable String Image) {
        this.mImage = Image;
        synchronized(this) {
            // 0x4 is used only by the image mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Nullable
    public String getImage() {
        return mImage;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // 0x8 is used only by the title mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
    }
    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // 0x10 is in mask 0x30, which sets both the content text and its visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((SystemMessageItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessage(SystemMessageItem Message, int fieldId) {
        // Field id 0 stands for a change of the whole message and is treated like a new message,
        // while 165 marks the status alone. Both return true, which lets the base class schedule a
        // rebind; any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed together under the lock, so no bit set by a concurrent
            // setter is lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SystemMessageItem message = mMessage;
        String image = mImage;
        String title = mTitle;
        String content = mContent;
        // These defaults hold when the message is null or its masks are clean. A null message
        // therefore reads as status 0, which is not 2, so the dot is VISIBLE.
        int messageStatus = 0;
        int messageStatusInt2ViewINVISIBLEViewVISIBLE = 0;
        int contentNullViewGONEViewVISIBLE = 0;

        // 0x23 is message (0x1), status (0x2) or full rebind. For example, when the status moves
        // from 1 to 2, the item notifies field 165 and onChangeMessage sets 0x2. Then 0x2 & 0x23
        // is non-zero, so the dot gets View.INVISIBLE; no other mask contains 0x2.
        if ((dirtyFlags & 0x23L) != 0) {

                if (message != null) {
                    // read message.status
                    messageStatus = message.status;
                }

                // read message.status == 2 ? View.INVISIBLE : View.VISIBLE
                messageStatusInt2ViewINVISIBLEViewVISIBLE = ((messageStatus) == (2)) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // Only null hides the content; an empty string still gives View.VISIBLE. GONE removes the
        // line from the layout, while the dot uses INVISIBLE and keeps its space.
        if ((dirtyFlags & 0x30L) != 0) {

                // read content == null ? View.GONE : View.VISIBLE
                contentNullViewGONEViewVISIBLE = ((content) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x24L) != 0) {

            // img_default_avatar and the cicle transformation go to ImageViewBindings.loadImage
            // together with the image URL.
            ImageViewBindings.loadImage(this.mboundView1, image, R.drawable.img_default_avatar, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x28L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, content);
            // The visibility is set under the same 0x30 mask as the text, from the value derived
            // above, so both follow the same content.
            this.mboundView3.setVisibility(contentNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            // mboundView4 is the unread dot.
            this.mboundView4.setVisibility(messageStatusInt2ViewINVISIBLEViewVISIBLE);
        }
    }

    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemSystemMessageBinding>inflate(inflater, R.layout.item_system_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag through bind().
        return bind(inflater.inflate(R.layout.item_system_message, null, false), bindingComponent);
    }
    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without the item_system_message root tag, including one already bound, raises a
        // RuntimeException that names the tag found.
        if (!"layout/item_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSystemMessageBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): message
        flag 1 (0x2L): message.status
        flag 2 (0x4L): image
        flag 3 (0x8L): title
        flag 4 (0x10L): content
        flag 5 (0x20L): null
    flag mapping end*/
}
