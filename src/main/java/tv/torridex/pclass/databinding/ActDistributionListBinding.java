/*
 * Binds the distribution list layout to a DistributionListViewModel. The view model's title and
 * its back and function commands are passed into an included item_distribute binding placed in the
 * root layout. setViewModel observes the view model in slot 1, and each executeBindings pass
 * re-registers its observable title in slot 0. Changes set dirty bits that decide which values are
 * re-read and pushed to the child, and the child is invalidated, given the lifecycle owner and
 * executed along with this binding.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.distribution.DistributionListViewModel;

public class ActDistributionListBinding extends ViewDataBinding {
    /**
     * Slot 0, the root LinearLayout, hosts the included item_distribute layout, whose binding is
     * slot 1. The content FrameLayout is found by its id and stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(
                0,
                new String[] {"item_distribute"},
                new int[] {1},
                new int[] {R.layout.item_distribute});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    @NonNull
    public final FrameLayout content;
    @Nullable
    private final ItemDistributeBinding itemDistribute;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private DistributionListViewModel mViewModel;
    /**
     * Dirty bits are 0x1 title, 0x2 view model and 0x4 full refresh. Starting at -1 marks every
     * bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ActDistributionListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observer slots: 0 for the title field and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.content = (FrameLayout) bindings[2];
        this.itemDistribute = (ItemDistributeBinding) bindings[1];
        setContainedBinding(this.itemDistribute);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Only bit 0x4 is set. Both masks in executeBindings include it, so the whole
                    // pass reruns, and the child is invalidated too.
                    mDirtyFlags = 0x4L;
        }
        itemDistribute.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if this binding or the included binding still has dirty flags.
        if (itemDistribute.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the viewModel variable id; any other id returns false.
        if (216 == variableId) {
            setViewModel((DistributionListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable DistributionListViewModel ViewModel) {
        // Moves slot 1 to the new view model, or drops it for null, so the view model's
        // whole-object changes set bit 0x2.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public DistributionListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemDistribute.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot from updateRegistration. A true result asks for a rebind;
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((DistributionListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // Only fieldId 0, the whole value being replaced, sets a bit and returns true. Other ids
        // are ignored, here and in onChangeViewModel.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(DistributionListViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        ReplyCommand viewModelBackCommand = null;
        String viewModelTitleGet = null;
        ReplyCommand viewModelFunctionCommand = null;
        ObservableField<String> viewModelTitle = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so bits set while this pass runs
            // trigger another pass.
            mDirtyFlags = 0;
        }
        DistributionListViewModel viewModel = mViewModel;

        // 0x7 covers every tracked bit, so any change re-reads the title and refreshes its
        // registration. A null view model unregisters slot 0 and leaves the title null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            // 0x6 is view model or full refresh. Commands are plain fields, re-read only then; for
            // example, a title change alone sets 0x1 and leaves the child's commands as they were.
            if (((dirtyFlags & 0x6L)) != 0) {


                    if (viewModel != null) {
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                        // read viewModel.functionCommand
                        viewModelFunctionCommand = viewModel.functionCommand;
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemDistribute.setBackCommand(viewModelBackCommand);
            this.itemDistribute.setFunctionCommand(viewModelFunctionCommand);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title is pushed to the child on every pass that has any bit set.
            this.itemDistribute.setTitle(viewModelTitleGet);
        }
        // Runs the child after its values are set, so it shows them in this same pass.
        executeBindingsOn(itemDistribute);
    }

    @NonNull
    public static ActDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActDistributionListBinding) DataBindingUtil.inflate(inflater, R.layout.act_distribution_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActDistributionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached view.
        return bind(inflater.inflate(R.layout.act_distribution_list, null, false), bindingComponent);
    }

    @NonNull
    public static ActDistributionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActDistributionListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag identifies this layout. Any other view, or one with no tag, is rejected
        // with a RuntimeException.
        if (!"layout/act_distribution_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActDistributionListBinding(bindingComponent, view);
    }
}
