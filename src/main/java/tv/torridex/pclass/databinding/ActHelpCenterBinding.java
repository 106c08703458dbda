/*
 * Binds the help-center screen layout to a HelpCenterVM and a HelpCenterContract.View. The root
 * holds an included title bar and a refresh layout, and the refresh layout's frame holds the web
 * view plus included error and loading pages. Setters and observable callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads
 * vm.pageState and vm.urlField, and pushes visibility and the page URL into the views. Back, pull
 * and retry actions go through three ReplyCommand listeners, and _internalCallbackRun dispatches
 * them by source id to the view's back or refreshPage, read at call time.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ActHelpCenterBinding extends ViewDataBinding implements android.databinding.generated.callback.ReplyCommand.Listener {
    /**
     * Slot table for the seven bound views: the root at index 0 includes item_title at index 4,
     * and the frame at index 2 includes the error and loading pages at 5 and 6; mapBindings uses
     * it to resolve those include bindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {tv.torridex.pclass.R.layout.item_title});
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_error", "pagestate_loading"},
            new int[] {5, 6},
            new int[] {tv.torridex.pclass.R.layout.pagestate_error,
                tv.torridex.pclass.R.layout.pagestate_loading});
        // No view is looked up by id alone; all seven come through binding tags and include slots.
        sViewsWithIds = null;
    }
    // views
    @Nullable
    private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView5;
    @Nullable
    private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView6;
    @NonNull
    public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
    @NonNull
    public final tv.torridex.pclass.ui.widget.webview.X5WebView webView;
    // variables
    @Nullable
    private tv.torridex.pclass.vm.HelpCenterVM mVm;
    @Nullable
    private tv.torridex.pclass.contract.HelpCenterContract.View mView;
    // callbacks: id 1 = back, id 2 = pull to refresh, id 3 = retry on the error page
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback4;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback2;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback1;
    /**
     * Pending-change bits read by executeBindings: 0x1 vm, 0x2 vm.pageState, 0x4 vm.urlField, 0x8
     * view, 0x10 full rebind. The constructor's invalidateAll replaces this all-ones start value
     * with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActHelpCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves three observable registration slots, used as 0 for vm, 1 for
        // vm.pageState and 2 for vm.urlField.
        super(bindingComponent, root, 3);
        // Resolves the views and include bindings into an array indexed by the slot numbers in
        // sIncludes, so bindings[4] to bindings[6] are the include bindings.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView4 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
        setContainedBinding(this.mboundView4);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Binding tags used to find views during mapping are cleared once each view is resolved.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.mboundView6 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[6];
        setContainedBinding(this.mboundView6);
        this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.webView = (tv.torridex.pclass.ui.widget.webview.X5WebView) bindings[3];
        this.webView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new android.databinding.generated.callback.ReplyCommand(this, 3);
        mCallback2 = new android.databinding.generated.callback.ReplyCommand(this, 2);
        mCallback1 = new android.databinding.generated.callback.ReplyCommand(this, 1);
        // Starts with a full rebind, so the first executeBindings pass sets the title, commands,
        // visibility and URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 lies inside every mask checked in executeBindings
                // (0x17, 0x13, 0x15 and 0x10), so it alone forces every update and makes the other
                // bits redundant.
                mDirtyFlags = 0x10L;
        }
        // Included bindings keep their own dirty flags and must be invalidated separately.
        mboundView4.invalidateAll();
        mboundView5.invalidateAll();
        mboundView6.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are checked under the lock first; then each include is asked in turn, and
            // any one with pending work makes this return true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView4.hasPendingBindings()) {
            return true;
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 218 routes to setVm and 215 to setView; any other id returns false, so the
        // caller learns this layout has no such variable.
        if (218 == variableId) {
            setVm((tv.torridex.pclass.vm.HelpCenterVM) variable);
        }
        else if (215 == variableId) {
            setView((tv.torridex.pclass.contract.HelpCenterContract.View) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable tv.torridex.pclass.vm.HelpCenterVM Vm) {
        // Moves observation in slot 0 to the new vm, so onChangeVm fires for it and no longer for
        // the previous one.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.vm.HelpCenterVM getVm() {
        return mVm;
    }

    public void setView(@Nullable tv.torridex.pclass.contract.HelpCenterContract.View View) {
        // The view is not registered for observation, and bit 0x8 selects no update in
        // executeBindings. The callbacks read mView only when they run, so a new view takes effect
        // at the next click or pull.
        this.mView = View;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(215);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.contract.HelpCenterContract.View getView() {
        return mView;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to each include so they share this lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView4.setLifecycleOwner(lifecycleOwner);
        mboundView5.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 the vm, 1 its pageState, 2 its urlField. The
        // return value tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((tv.torridex.pclass.vm.HelpCenterVM) object, fieldId);
            case 1 :
                return onChangeVmPageState((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmUrlField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(tv.torridex.pclass.vm.HelpCenterVM Vm, int fieldId) {
        // Only field id 0 marks the vm dirty; any other property id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPageState(android.databinding.ObservableInt VmPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUrlField(android.databinding.ObservableField<java.lang.String> VmUrlField, int fieldId) {
        if (fieldId == 0) {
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
            // Bits are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmUrlFieldGet = null;
        tv.torridex.pclass.vm.HelpCenterVM vm = mVm;
        int vmPageStateGet = 0;
        boolean vmPageStateGetBooleanVmPageStateGetInt2 = false;
        android.databinding.ObservableInt vmPageState = null;
        boolean vmPageStateGetInt3 = false;
        android.databinding.ObservableField<java.lang.String> vmUrlField = null;
        int webViewVisibility = 0;
        boolean vmPageStateGetInt4 = false;

        // 0x17 unites every bit that leads to a read of vm state: vm, pageState, urlField and full
        // rebind. A change to the view (0x8) alone skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {
            // 0x13 covers vm, pageState and full rebind. For example, setVm with pageState 2
            // leaves 0x1, so pageState is read; loading is shown, error is hidden and the web view
            // is GONE.
            if ((dirtyFlags & 0x13L) != 0) {

                if (vm != null) {
                    // read vm.pageState
                    vmPageState = vm.pageState;
                }
                // Re-registering on each pass keeps slot 1 watching the current vm's pageState;
                // when vm or its field is null, null is registered.
                updateRegistration(1, vmPageState);


                // With no vm or no pageState the value stays 0, which matches none of 1, 2 or 3,
                // so the web view, error page and loading page are all hidden together.
                if (vmPageState != null) {
                    // read vm.pageState.get()
                    vmPageStateGet = vmPageState.get();
                }


                // read vm.pageState.get() == 3
                vmPageStateGetInt3 = (vmPageStateGet) == (3);
                // read vm.pageState.get() == 2
                vmPageStateGetBooleanVmPageStateGetInt2 = (vmPageStateGet) == (2);
                // read vm.pageState.get() == 1
                vmPageStateGetInt4 = (vmPageStateGet) == (1);
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmPageStateGetInt4) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read vm.pageState.get() == 1 ? View.VISIBLE : View.GONE
                webViewVisibility = ((vmPageStateGetInt4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x15 covers vm, urlField and full rebind, so a change to pageState alone leaves the
            // URL unread and loadPage uncalled.
            if ((dirtyFlags & 0x15L) != 0) {

                if (vm != null) {
                    // read vm.urlField
                    vmUrlField = vm.urlField;
                }
                // Same re-registration for slot 2, keeping it on the current vm's urlField.
                updateRegistration(2, vmUrlField);


                // If vm or urlField is null, vmUrlFieldGet stays null, and null is what loadPage
                // receives.
                if (vmUrlField != null) {
                    // read vm.urlField.get()
                    vmUrlFieldGet = vmUrlField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // This wiring runs only on a full rebind. It sets the back command on the title, the
            // title string, the retry command on the error include, and the pull command on the
            // refresh layout with its other three handlers null.
            this.mboundView4.setBackCommand(mCallback1);
            this.mboundView4.setTitle(getRoot().getResources().getString(R.string.str_title_helpcenter));
            this.mboundView5.setCommand(mCallback4);
            tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, mCallback2, null, null, null);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // The values computed above are applied only under the same 0x13 mask, so their
            // defaults of false and 0 are never pushed when the read was skipped.
            this.mboundView5.setVisible(vmPageStateGetInt3);
            this.mboundView6.setVisible(vmPageStateGetBooleanVmPageStateGetInt2);
            this.webView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            tv.torridex.pclass.common.bindings.WebViewBindings.loadPage(this.webView, vmUrlFieldGet, null);
        }
        // Included bindings run after this binding's setters, so they apply the commands, title
        // and visibility just pushed within the same pass.
        executeBindingsOn(mboundView4);
        executeBindingsOn(mboundView5);
        executeBindingsOn(mboundView6);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackRun(int sourceId) {
        // mView
        tv.torridex.pclass.contract.HelpCenterContract.View mView1 = null;
        // mView != null
        boolean mViewJavaLangObjectNull = false;

        // Each case reads mView once and skips the call when it is null, so a click or pull before
        // setView does nothing. Sources 2 and 3 both end in refreshPage.
        switch(sourceId) {
            case 3: {
                mView1 = mView;
                mViewJavaLangObjectNull = (mView1) != (null);
                if (mViewJavaLangObjectNull) {
                    mView1.refreshPage();
                }
                break;
            }
            case 2: {
                mView1 = mView;
                mViewJavaLangObjectNull = (mView1) != (null);
                if (mViewJavaLangObjectNull) {
                    mView1.refreshPage();
                }
                break;
            }
            case 1: {
                mView1 = mView;
                mViewJavaLangObjectNull = (mView1) != (null);
                if (mViewJavaLangObjectNull) {
                    mView1.back();
                }
                break;
            }
        }
    }
    @NonNull
    public static ActHelpCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHelpCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates act_help_center and lets DataBindingUtil create the binding; with attachToRoot
        // true the view is added to root.
        return android.databinding.DataBindingUtil.<ActHelpCenterBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_help_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActHelpCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHelpCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then handed to bind for the tag check.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_help_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActHelpCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActHelpCenterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root tag marks a view inflated from this layout; any other view, including one with
        // no tag, makes bind throw.
        if (!"layout/act_help_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActHelpCenterBinding(bindingComponent, view);
    }
}
