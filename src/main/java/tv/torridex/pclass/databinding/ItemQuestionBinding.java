/*
 * Binds one question row, made of an avatar image, a user name and an MTextView body, through
 * plain setters rather than observable fields. Each of the text, user name, question flag and
 * avatar URL setters stores its value, sets a dirty bit, notifies its property id and requests a
 * rebind. executeBindings then takes and clears the bits and updates only the views whose inputs
 * changed. The body is always redrawn from the text and the isQuestion flag together, and the
 * avatar is hidden when its URL is null. Instances come from inflate or bind, which check the root
 * view's layout tag.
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
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.textview.MTextView;

public class ItemQuestionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MTextView itemContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private String mAvatarUrl;
    @Nullable
    private Comment mComment;
    /**
     * Starts at -1, meaning every bit is set. Bit meanings: 1 comment change, 2 text, 4 user name,
     * 8 question flag, 16 avatar URL, 32 full invalidate.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private boolean mIsQuestion;
    @Nullable
    private CharSequence mMText;
    @Nullable
    private String mUsername;

    public ItemQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot. onFieldChange treats slot 0 as a Comment.
        super(bindingComponent, root, 1);
        // Four views, indexed 0 to 3: root layout, avatar image, user name text and content view.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemContent = (MTextView) bindings[3];
        this.itemContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 is part of every view mask below, so this refreshes the avatar, body and name
            // together.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids map to setters: 108 text, 212 user name, 27 comment, 92 question flag, 8 avatar URL.
        // A null Boolean for id 92 throws NullPointerException when it is unboxed. Any other id
        // returns false.
        if (108 == variableId) {
            setMText((CharSequence) variable);
        } else if (212 == variableId) {
            setUsername((String) variable);
        } else if (27 == variableId) {
            setComment((Comment) variable);
        } else if (92 == variableId) {
            setIsQuestion((Boolean) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setAvatarUrl((String) variable);
        }
        return true;
    }

    public void setMText(@Nullable CharSequence MText) {
        this.mMText = MText;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getMText() {
        return this.mMText;
    }

    public void setUsername(@Nullable String Username) {
        this.mUsername = Username;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Nullable
    public String getUsername() {
        return this.mUsername;
    }

    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
    }

    @Nullable
    public Comment getComment() {
        return this.mComment;
    }

    public void setIsQuestion(boolean IsQuestion) {
        this.mIsQuestion = IsQuestion;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    public boolean getIsQuestion() {
        return this.mIsQuestion;
    }

    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public String getAvatarUrl() {
        return this.mAvatarUrl;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any slot other than 0 is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeComment((Comment) object, fieldId);
    }

    private boolean onChangeComment(Comment Comment, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 1. Other property ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int imageViewBooleanMAvatarUrlNullViewGONEViewVISIBLE;
        synchronized (this) {
            // The bits are taken and cleared under the lock, so a setter called during this pass
            // is kept for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every input is copied once, so each view in this pass sees a consistent set of values.
        CharSequence mText = this.mMText;
        String username = this.mUsername;
        boolean isQuestion = this.mIsQuestion;
        String avatarUrl = this.mAvatarUrl;
        // 48 = 32 + 16, so the avatar changes only on a new URL or a full invalidate.
        if ((dirtyFlags & 48) != 0) {
            boolean imageViewBooleanMAvatarUrlNull = avatarUrl == null;
            if ((dirtyFlags & 48) != 0) {
                if (imageViewBooleanMAvatarUrlNull) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            if (imageViewBooleanMAvatarUrlNull) {
                // A null URL hides the avatar (8 is View.GONE). Any non-null URL shows it (0 is
                // View.VISIBLE).
                imageViewBooleanMAvatarUrlNullViewGONEViewVISIBLE = 8;
            } else {
                imageViewBooleanMAvatarUrlNullViewGONEViewVISIBLE = 0;
            }
        } else {
            imageViewBooleanMAvatarUrlNullViewGONEViewVISIBLE = 0;
        }
        // 42 = 32 + 8 + 2. Changing only the text or only the flag still passes both to
        // MTextView.setMText, because the view is drawn from the pair.
        if ((42 & dirtyFlags) != 0) {
            MTextView.setMText(this.itemContent, mText, isQuestion);
        }
        if ((dirtyFlags & 48) != 0) {
            this.mboundView1.setVisibility(imageViewBooleanMAvatarUrlNullViewGONEViewVISIBLE);
            // The URL is passed even when null, together with the img_original_handpic drawable
            // and the transformation from TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.mboundView1, avatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        // 36 = 32 + 4, so the name text changes only on a new user name or a full invalidate.
        if ((dirtyFlags & 36) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, username);
        }
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.item_question, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new view is not attached to any ViewGroup.
        return bind(inflater.inflate(R.layout.item_question, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the exact tag "layout/item_question_0" is accepted. Any other tag, including null,
        // throws RuntimeException.
        if ("layout/item_question_0".equals(view.getTag())) {
            return new ItemQuestionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
