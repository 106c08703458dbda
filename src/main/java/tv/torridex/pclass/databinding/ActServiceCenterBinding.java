/*
 * Connects the service-center screen's layout to a ServiceCenterViewModel. Setting the view model,
 * or a change notification from it, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits. It then passes the view model's back command
 * to the included title binding and its jump command, with a fixed route string per row, to the
 * two setting rows. The title text is written only after a full invalidation, and the included
 * title binding is invalidated, given the lifecycle owner and flushed along with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.help.ServiceCenterViewModel;
import tv.torridex.pclass.ui.widget.function.SettingItemView;

public class ActServiceCenterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included title layout; it fills slot 3 of the mapped views.
     */
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final SettingItemView mboundView1;
    @NonNull
    private final SettingItemView mboundView2;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;

    @Nullable
    private ServiceCenterViewModel mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means full invalidation; the -1 start value
     * is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActServiceCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observer slot, slot 0, used for the view model.
        super(bindingComponent, root, 1);
        // Five slots: 0 is the root LinearLayout, 1 and 2 the setting rows, 3 the included title
        // (per sIncludes) and 4 the refresh layout found by id (per sViewsWithIds).
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ItemTitleBinding) bindings[3];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clearing the binding tags keeps these views from being mapped again.
        this.mboundView01.setTag(null);
        this.mboundView1 = (SettingItemView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SettingItemView) bindings[2];
        this.mboundView2.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending view-model bit is folded into the
            // full-invalidation bit, which the 0x3 mask in executeBindings also covers.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag check holds the lock, but the child check runs outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and nothing changes.
        if (216 == variableId) {
            setViewModel((ServiceCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ServiceCenterViewModel ViewModel) {
        // Moves the slot-0 observer to the new view model, so later notifications from it reach
        // onFieldChange; null just drops the observer.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public ServiceCenterViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ServiceCenterViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ServiceCenterViewModel ViewModel, int fieldId) {
        // Field id 0 marks the whole view model dirty; any other id is ignored and returns false,
        // so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a change made during the rebind as a new
            // dirty bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceCenterViewModel viewModel = mViewModel;
        ResponseCommand<String> viewModelJumpCommand = null;
        ReplyCommand viewModelBackCommand = null;

        // With a null view model both commands stay null, and null is pushed to the title and the
        // rows.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.jumpCommand
                    viewModelJumpCommand = viewModel.jumpCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setBackCommand(viewModelBackCommand);
            // Both rows share one jump command and differ only in the route string passed with it.
            ViewBindings.clickCommand(this.mboundView1, viewModelJumpCommand, "/ui/HelpCenter");
            ViewBindings.clickCommand(this.mboundView2, viewModelJumpCommand, "/ui/AdviceFeedback");
        }
        // The title comes from a string resource and does not depend on the view model, so only a
        // full invalidation rewrites it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_mine_subtitle_servicecenter));
        }
        // Children run after the parent, so values set on the title binding above are applied in
        // the same pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActServiceCenterBinding>inflate(inflater, R.layout.act_service_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActServiceCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check below still
        // runs.
        return bind(inflater.inflate(R.layout.act_service_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActServiceCenterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActServiceCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag is rejected with a RuntimeException rather
        // than bound.
        if (!"layout/act_service_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActServiceCenterBinding(bindingComponent, view);
    }
    static {
        String[] includes0 = new String[] { "item_title" };
        int[] includes1 = new int[] { 3 };
        int[] includes2 = new int[] { R.layout.item_title };
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title include sits in layout index 0, the root, and fills binding slot 3.
        sIncludes.setIncludes(0, includes0, includes1, includes2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
}
