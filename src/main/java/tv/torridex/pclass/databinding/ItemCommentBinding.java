/*
 * Keeps three independent inputs, each with its own dirty bit: a CharSequence text, a question
 * flag and an avatar URL. It renders them into an MTextView and an ImageView. The text and the
 * flag go together to MTextView.setMText, so changing either reapplies both. The avatar URL drives
 * both the image view's visibility and the image load. No object is observed, so updates arrive
 * only through the setters or setVariable, and executeBindings uses bit masks to skip views that
 * were not touched.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.textview.MTextView;

/**
 * Binds one chat line of the play page (play.CommentAdapter): the styled text with its question
 * flag, and the sender's avatar, which is hidden while no avatar URL is set.
 */
public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final MTextView itemContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // variables
    @Nullable
    private CharSequence mMText;
    private boolean mIsQuestion;
    @Nullable
    private String mAvatarUrl;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three tagged views: the root at 0, the avatar at 1 and the content text at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemContent = (MTextView) bindings[2];
        this.itemContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks, 0xb for the text and 0xc for the avatar, so a full
                // invalidation redraws everything.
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
        // Ids 108, 92 and 8 go to the three setters, and any other id returns false. The value for
        // 92 is unboxed into a boolean, so it must be a non-null Boolean.
        if (108 == variableId) {
            setMText((CharSequence) variable);
        }
        else if (92 == variableId) {
            setIsQuestion((Boolean) variable);
        }
        else if (8 == variableId) {
            setAvatarUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMText(@Nullable CharSequence MText) {
        this.mMText = MText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Nullable
    public CharSequence getMText() {
        return mMText;
    }
    public void setIsQuestion(boolean IsQuestion) {
        this.mIsQuestion = IsQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public boolean getIsQuestion() {
        return mIsQuestion;
    }
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Nullable
    public String getAvatarUrl() {
        return mAvatarUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock that the setters use means a value set during this pass
            // raises new bits and is bound on the next pass.
            mDirtyFlags = 0;
        }
        CharSequence mText = mMText;
        boolean isQuestion = mIsQuestion;
        String avatarUrl = mAvatarUrl;
        int avatarUrlNullViewGONEViewVISIBLE = 0;

        // Mask 0xc is the avatar bit or a full invalidation. A null avatarUrl gives GONE; any
        // non-null URL gives VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {

                // read avatarUrl == null ? View.GONE : View.VISIBLE
                avatarUrlNullViewGONEViewVISIBLE = ((avatarUrl) == (null)) ? (View.GONE) : (View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0xbL) != 0) {

            // Mask 0xb joins the text bit, the question bit and a full invalidation, because
            // setMText needs both values. For example, setAvatarUrl alone leaves the flags at 0x4,
            // and since 0x4 & 0xb is zero, the text is not redrawn.
            MTextView.setMText(this.itemContent, mText, isQuestion);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visibility is set before the load, and the load still runs with a null URL while the
            // view is hidden. It uses img_original_handpic as its fallback and the circle
            // transformation.
            this.mboundView1.setVisibility(avatarUrlNullViewGONEViewVISIBLE);
            ImageViewBindings.loadImage(this.mboundView1, avatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag is not item_comment's marker.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mText
        flag 1 (0x2L): isQuestion
        flag 2 (0x4L): avatarUrl
        flag 3 (0x8L): null
    flag mapping end*/
}
