/*
 * Fills one comment row from four plain values: an avatar URL shown round in an ImageView, a user
 * name in a TextView, and content plus a question flag passed together to MTextView. Callers set
 * the values through the setters or setVariable. Each setter stores its value, ORs its own dirty
 * bit, notifies the property id and schedules a rebind. executeBindings then takes and clears the
 * collected bits in one locked step and updates only the views whose inputs are dirty. Nothing
 * here is observed, so values change only through the setters.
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
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.textview.MTextView;

/**
 * Binds one question of the record page (record.QuestionAdapter): the asker's avatar and name, and
 * the question text with its question flag.
 */
public class ItemCommentQuestionBinding extends ViewDataBinding {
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
    @NonNull
    private final TextView mboundView2;
    // variables
    @Nullable
    private String mContent;
    @Nullable
    private String mUsername;
    @Nullable
    private String mAvatarUrl;
    private boolean mIsQuestion;

    public ItemCommentQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects: every value arrives through a setter, never through a change
        // listener.
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, hold the root and three tagged child views; itemContent sits at
        // index 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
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
        synchronized(this) {
                // 0x10 is the full-rebind bit; it is part of every mask in executeBindings, so all
                // three views update.
                mDirtyFlags = 0x10L;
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
        // The ids are property ids: 29 content, 212 username, 8 avatarUrl, 92 isQuestion. Any
        // other id returns false and sets nothing.
        if (29 == variableId) {
            setContent((String) variable);
        }
        else if (212 == variableId) {
            setUsername((String) variable);
        }
        else if (8 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (92 == variableId) {
            // The value for 92 must be a non-null Boolean, because it is unboxed into the boolean
            // setter.
            setIsQuestion((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bits are ORed rather than assigned, so several setters called before the next pass
            // are all applied in that one pass.
            mDirtyFlags |= 0x1L;
        }
        // The property is notified before the rebind request; the views themselves change later,
        // in executeBindings.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Nullable
    public String getContent() {
        return mContent;
    }
    public void setUsername(@Nullable String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Nullable
    public String getUsername() {
        return mUsername;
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
    public void setIsQuestion(boolean IsQuestion) {
        this.mIsQuestion = IsQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public boolean getIsQuestion() {
        return mIsQuestion;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing together under the lock means a setter that runs during this
            // pass sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String content = mContent;
        String username = mUsername;
        String avatarUrl = mAvatarUrl;
        boolean isQuestion = mIsQuestion;
        // batch finished
        if ((dirtyFlags & 0x14L) != 0) {

            // Mask 0x14 is avatarUrl (0x4) or full rebind (0x10), so changing only the name or the
            // text never reloads the image.
            ImageViewBindings.loadImage(this.mboundView1, avatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Mask 0x12 is username (0x2) or full rebind.
            TextViewBindingAdapter.setText(this.mboundView2, username);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Mask 0x19 joins content (0x1), isQuestion (0x8) and full rebind, because setMText
            // takes both values together. For example, setIsQuestion(true) alone gives 0x8, and
            // 0x8 & 0x19 is non-zero, so the text is redrawn with the current content. Meanwhile
            // 0x8 & 0x14 and 0x8 & 0x12 are zero, so the image and the name are left alone.
            MTextView.setMText(this.itemContent, content, isQuestion);
        }
    }

    @NonNull
    public static ItemCommentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentQuestionBinding>inflate(inflater, R.layout.item_comment_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCommentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through the same tag check as the other
        // bind path.
        return bind(inflater.inflate(R.layout.item_comment_question, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCommentQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCommentQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for item_comment_question passes. Any other view, or one whose tag
        // this class has already cleared, raises a RuntimeException.
        if (!"layout/item_comment_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentQuestionBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): username
        flag 2 (0x4L): avatarUrl
        flag 3 (0x8L): isQuestion
        flag 4 (0x10L): null
    flag mapping end*/
}
