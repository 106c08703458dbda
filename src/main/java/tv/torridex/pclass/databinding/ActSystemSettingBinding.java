/*
 * Binds the system settings screen layout to a SystemSettingViewModel. The screen has a title bar
 * pulled in from the item_title layout, four SettingItemView rows and a TwinklingRefreshLayout.
 * Changes are stored as bits in mDirtyFlags: 1 when the view model's cacheSizeField reports a
 * change, 2 when the view model is set or reports a change, and 4 on a full invalidate.
 * executeBindings later reads and clears those bits to decide which views to touch. Observation
 * uses local id 0 for cacheSizeField and id 1 for the view model, and onFieldChange maps each back
 * to its flag bit. The title binding is nested, so invalidation, pending checks, lifecycle owner
 * and binding execution are each also passed on to it.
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
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.setting.SystemSettingViewModel;
import tv.torridex.pclass.ui.widget.function.SettingItemView;

public class ActSystemSettingBinding extends ViewDataBinding {
    /**
     * Filled in the static block: the root (index 0) includes item_title, whose binding is placed
     * in slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the refreshLayout view id to slot 6 so mapBindings can find that view by id.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final SettingItemView mboundView1;
    @NonNull
    private final SettingItemView mboundView2;
    @NonNull
    private final SettingItemView mboundView3;
    @NonNull
    private final SettingItemView mboundView4;
    @Nullable
    private SystemSettingViewModel mViewModel;
    // 每个字段的改变都会引发dirtyFlags改变
    private long mDirtyFlags = -1L;

    public ActSystemSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of locally observed objects, matching the two ids that onFieldChange
        // handles.
        super(bindingComponent, root, 2);
        // Collects the view tree into seven slots: 0 is the root LinearLayout, 1–4 are the setting
        // rows, 5 is the included title binding and 6 is the refresh layout, as declared in the
        // static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        mboundView0 = (ItemTitleBinding) bindings[5];
        this.setContainedBinding(this.mboundView0);
        mboundView01 = (LinearLayout) bindings[0];
        mboundView01.setTag(null);
        mboundView1 = (SettingItemView) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (SettingItemView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (SettingItemView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (SettingItemView) bindings[4];
        mboundView4.setTag(null);
        refreshLayout = (TwinklingRefreshLayout) bindings[6];
        // 设置root.setTag={ActSystemSettingBinding:this}
        this.setRootTag(root);
        // 通知bindings刷新--requestRebind()
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so every pending bit is replaced by the full-refresh bit 4;
            // since 4 falls inside both the 6 and 7 masks, the next executeBindings reapplies
            // every binding.
            this.mDirtyFlags = 4L;
        }

        // The included title binding keeps its own dirty state, so it has to be invalidated
        // separately.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // The answer comes from the included title binding only when this binding has no pending
        // bits.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false, and the view model stays as it
        // was.
        if (216 == variableId) {
            this.setViewModel((SystemSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable SystemSettingViewModel viewModel) {
        // Moves observation under local id 1 from the previous view model to this one, so later
        // change notices reach onChangeViewModel.
        this.updateRegistration(1, viewModel); //mViewModel变化给mDirtyFlags+0x2
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(216);

        super.requestRebind();
    }

    @Nullable
    public SystemSettingViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner newLifecycleOwner) {
        super.setLifecycleOwner(newLifecycleOwner);
        // 刷新上面这个include中LifecycleOwner
        this.mboundView0.setLifecycleOwner(newLifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The cast relies on cacheSizeField being the only object registered under local
                // id 0, which executeBindings does.
                return onChangeViewModelCacheSizeField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModel((SystemSettingViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCacheSizeField(ObservableField<String> cacheSizeField_1, int fieldId) {
        // Only field id 0 sets bit 1; any other id is ignored and reported as no change, so no
        // rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(SystemSettingViewModel viewModel_1, int fieldId) {
        // This sets bit 2 rather than 1 because a view model change must also rebind the row click
        // commands, not just the cache size text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    // 数据改变时刷新
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SystemSettingViewModel viewModel = this.mViewModel;
        ResponseCommand<String> pageCommand = null;
        ObservableField cacheSizeField = null;
        ReplyCommand backCommand = null;
        String cacheSizeFieldGet = null;
        View viewModelTitleGetRoot = null;
        ReplyCommand logoutCommand = null;
        ReplyCommand clearCachesCommand = null;
        long dirtyFlagsAnd4 = dirtyFlags & 4L;
        if (dirtyFlagsAnd4 != 0L) {
            if (dirtyFlagsAnd4 != 0L) {
                dirtyFlags |= 16L;
            }
        }
        // Mask 7 covers every source. For example, after only a cache size change dirtyFlags is 1,
        // so this block runs to reread the text while the mask-6 block further down skips the
        // commands.
        long dirtyFlagsAnd7 = dirtyFlags & 7L;
        if (dirtyFlagsAnd7 != 0L) {

            long dirtyFlagsAnd6 = dirtyFlags & 6L;
            // Commands are read only when the view model itself changed or everything was
            // invalidated; with a null view model they stay null and are passed on as null.
            if (dirtyFlagsAnd6 != 0L && viewModel != null) {
                clearCachesCommand = viewModel.clearCachesCommand;
                pageCommand = viewModel.pageCommand;
                logoutCommand = viewModel.logoutCommand;
                backCommand = viewModel.backCommand;
            }

            if (viewModel != null) {
                cacheSizeField = viewModel.cacheSizeField;
            }
            //查看更新的变量在未在绑定的controlField数组中,添加更新来源viewModel.cacheSizeField.
            this.updateRegistration(0, cacheSizeField);
            if (cacheSizeField != null) {
                // 获取viewModel.cacheSizeField.get()
                cacheSizeFieldGet = (String) cacheSizeField.get();
            }
        }
        android.content.res.Resources viewModelTitleGetRootGetResources = null;
        java.lang.String viewModelTitleGetRootGetResourcesGetString = null;
        // Example: setViewModel sets bit 2, and 2 & 6 is nonzero, so all four rows and the back
        // button get the new model's commands. The two page rows share pageCommand and differ only
        // by the route string passed with it.
        if ((dirtyFlags & 6L) != 0L) {
            // 对mBackCommand(bindingCommand)赋值
            this.mboundView0.setBackCommand(backCommand);
            ViewBindings.clickCommand(this.mboundView1, pageCommand, "/ui/EnvironmentConfig");//在路由中定义的
            ViewBindings.clickCommand(this.mboundView2, pageCommand, "/ui/AccountSecure");
            ViewBindings.clickCommand(this.mboundView3, clearCachesCommand);
            ViewBindings.clickCommand(this.mboundView4, logoutCommand);

        }
        // Bit 4 comes only from invalidateAll, so the title text and the first row's visibility
        // are set once per full invalidate, not on each view model change.
        if ((dirtyFlags & 4L) != 0L) {
            // The title string is loaded from resources through the root view, so it does not
            // depend on the view model.
            viewModelTitleGetRoot = this.getRoot();
            viewModelTitleGetRootGetResources = viewModelTitleGetRoot.getResources();
            viewModelTitleGetRootGetResourcesGetString = viewModelTitleGetRootGetResources.getString(R.string.str_mine_subtitle_systemsetting);
            this.mboundView0.setTitle(viewModelTitleGetRootGetResourcesGetString);
            this.mboundView1.setVisibility(0);
        }
        if (dirtyFlagsAnd7 != 0L) {
            // The cache row's second text follows cacheSizeFieldGet, which stays null whenever the
            // view model or its field is null.
            SettingItemView.initializeItemSecondText(this.mboundView3, cacheSizeFieldGet);
        }

        // Runs the included title binding last so it applies the back command and title set above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActSystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Inflation goes through DataBindingUtil, which receives the parent and the attach flag.
        return (ActSystemSettingBinding) DataBindingUtil.inflate(inflater, R.layout.act_system_setting, root, attachToRoot, component);
    }

    @NonNull
    public static ActSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, then checks and binds the resulting view directly.
        return bind(inflater.inflate(R.layout.act_system_setting, null, false), component);
    }

    @NonNull
    public static ActSystemSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSystemSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry exactly this tag string; any other view, including a root already
        // bound whose tag setRootTag replaced, is rejected with a RuntimeException.
        if (!"layout/act_system_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActSystemSettingBinding(component, view);
    }

    static {
        // Seven slots, matching the count the constructor passes to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = sIncludes = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 6);
    }
}
