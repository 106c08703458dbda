/*
 * Binds the play comment view model to a comment list, a like button, a chat function row and two
 * comment entry areas. Setting a model, or a change in one of its observables, sets bits in
 * mDirtyFlags and requests a rebind; executeBindings then applies only the parts those bits cover.
 * The like button gets one fixed callback, bound once, whose clicks come back through
 * _internalCallbackRun, which reads the current model at click time and calls its thumbUp.
 * Instances come from the static inflate and bind methods, which check the root view's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

public class FragPlayCommentBinding extends android.databinding.ViewDataBinding  implements ReplyCommand.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The heart view has no binding tag, so it is found by its id and placed in slot 6;
        // nothing is bound to it, it is only exposed as a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.av_heart, 6);
    }
    // views
    @NonNull
    public final org.limlee.hipraiseanimationlib.HiPraiseAnimationView avHeart;
    @NonNull
    public final android.widget.ImageView avZan;
    /**
     * Single click callback for the like button, created once in the constructor and kept across
     * model changes.
     */
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback7;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    @NonNull
    public final android.support.v7.widget.RecyclerView pageComment;
    // variables
    @Nullable
    private tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel mViewModel;

    public FragPlayCommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five watch slots, matching local field ids 0 to 4.
        super(bindingComponent, root, 5);
        // 7 slots: 0 to 5 are tagged views and 6 is the heart view found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // No tag is cleared here, because this view was located by id rather than by a tag.
        this.avHeart = (org.limlee.hipraiseanimationlib.HiPraiseAnimationView) bindings[6];
        this.avZan = (android.widget.ImageView) bindings[2];
        this.avZan.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.pageComment = (android.support.v7.widget.RecyclerView) bindings[1];
        this.pageComment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ReplyCommand(this, 1);
        // Sets only 0x20, which every mask in executeBindings contains, so the first pass binds
        // everything, the like callback included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's own flags are reset; there are no child bindings to pass the
                // call on to.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending only when some dirty bit is set, since there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 216 returns false and changes nothing.
        if (216 == variableId) {
            setViewModel((tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel ViewModel) {
        // Moves the slot 4 watch to the new model; the like callback needs no rebinding because it
        // reads mViewModel when clicked.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 layout, 1 chatFunctionVisible, 2 adapter, 3
        // pool, 4 the model; each dirty bit is 1 shifted left by the slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelChatFunctionVisible((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
            case 3 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
            case 4 :
                return onChangeViewModel((tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChatFunctionVisible(android.databinding.ObservableBoolean ViewModelChatFunctionVisible, int fieldId) {
        // Bit 0x2 appears only in mask 0x32, so a chatFunctionVisible change recomputes only the
        // row's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel ViewModel, int fieldId) {
        // Same bit as setViewModel, so a whole-object notification from the model rereads its
        // commands and observables.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so changes during the pass schedule another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel ViewModel = mViewModel;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField = null;
        android.databinding.ObservableBoolean ViewModelChatFunctionVisible = null;
        int ViewModelChatFunctionVisibleVisibility = 0;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField = null;
        android.support.v7.widget.RecyclerView.LayoutManager ViewModelLayoutFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelCommentQuestionCommand = null;
        boolean viewModelChatFunctionVisibleGet = false;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField = null;
        tv.torridex.pclass.common.command.ReplyCommand ViewModelCommentNormalCommand = null;
        android.support.v7.widget.RecyclerView.Adapter ViewModelAdapterFieldGet = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool ViewModelPoolFieldGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x30: the two comment commands are plain fields, reread only on a new model or a
            // full invalidation.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.commentQuestionCommand
                        ViewModelCommentQuestionCommand = ViewModel.commentQuestionCommand;
                        // read viewModel.commentNormalCommand
                        ViewModelCommentNormalCommand = ViewModel.commentNormalCommand;
                    }
            }
            // 0x3d = 0x20 | 0x10 | 0x8 | 0x4 | 0x1: model, pool, adapter and layout; a change in
            // any of them refreshes all three list inputs.
            if ((dirtyFlags & 0x3dL) != 0) {


                    if (ViewModel != null) {
                        // read viewModel.layoutField
                        ViewModelLayoutField = ViewModel.layoutField;
                        // read viewModel.adapterField
                        ViewModelAdapterField = ViewModel.adapterField;
                        // read viewModel.poolField
                        ViewModelPoolField = ViewModel.poolField;
                    }

                    // Slot 1 is left out here because chatFunctionVisible is registered in its own
                    // block below.
                    updateRegistration(0, ViewModelLayoutField);
                    updateRegistration(2, ViewModelAdapterField);
                    updateRegistration(3, ViewModelPoolField);


                    if (ViewModelLayoutField != null) {
                        // read viewModel.layoutField.get()
                        ViewModelLayoutFieldGet = ViewModelLayoutField.get();
                    }


                    if (ViewModelAdapterField != null) {
                        // read viewModel.adapterField.get()
                        ViewModelAdapterFieldGet = ViewModelAdapterField.get();
                    }


                    if (ViewModelPoolField != null) {
                        // read viewModel.poolField.get()
                        ViewModelPoolFieldGet = ViewModelPoolField.get();
                    }
            }
            // 0x32 = 0x20 | 0x10 | 0x2: full invalidation, a new model, or a chatFunctionVisible
            // change.
            if ((dirtyFlags & 0x32L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.chatFunctionVisible
                            ViewModelChatFunctionVisible = ViewModel.chatFunctionVisible;
                        }
                        updateRegistration(1, ViewModelChatFunctionVisible);


                        // A null model or field leaves the flag false, so the row becomes
                        // INVISIBLE.
                        if (ViewModelChatFunctionVisible != null) {
                            // read viewModel.chatFunctionVisible.get()
                            viewModelChatFunctionVisibleGet = ViewModelChatFunctionVisible.get();
                        }

                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelChatFunctionVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read viewModel.chatFunctionVisible.get() ? View.VISIBLE : View.INVISIBLE
                        ViewModelChatFunctionVisibleVisibility = ((viewModelChatFunctionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));

            }
        }

        if ((dirtyFlags & 0x20L) != 0) {
            // Bound only on full invalidation: mCallback7 never changes, and it looks up the model
            // itself on each click.
            tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.avZan, mCallback7);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // INVISIBLE rather than GONE keeps the row's space in the layout while it is hidden:
            // false gives INVISIBLE, true gives VISIBLE.
            this.mboundView3.setVisibility(ViewModelChatFunctionVisibleVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The normal and question comment areas take the model's commands, and receive null
            // when there is no model.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView4, ViewModelCommentNormalCommand);
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView5, ViewModelCommentQuestionCommand);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The list gets its layout manager, pool and adapter in one call, nulls included when
            // the model or a field is missing.
            tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.pageComment, ViewModelLayoutFieldGet, ViewModelPoolFieldGet, ViewModelAdapterFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // localize variables for thread safety
        // viewModel
        tv.torridex.pclass.ui.fragment.play.PlayCommentViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Checked at click time, so a click with no model set does nothing; sourceId is not
        // examined because mCallback7, with id 1, is the only callback that lands here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.thumbUp();
        }
    }

    @NonNull
    public static FragPlayCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPlayCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id, so this cast holds only
        // for frag_play_comment.
        return (FragPlayCommentBinding) DataBindingUtil.inflate(inflater, R.layout.frag_play_comment, root,
                attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragPlayCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPlayCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then bound through the tag check in bind.
        return bind(inflater.inflate(R.layout.frag_play_comment, null, false), bindingComponent);
    }

    @NonNull
    public static FragPlayCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragPlayCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root marker as its tag is rejected with a RuntimeException
        // that names the tag found.
        if (!"layout/frag_play_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragPlayCommentBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.chatFunctionVisible
        flag 2 (0x4L): viewModel.adapterField
        flag 3 (0x8L): viewModel.poolField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.chatFunctionVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.chatFunctionVisible.get() ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
