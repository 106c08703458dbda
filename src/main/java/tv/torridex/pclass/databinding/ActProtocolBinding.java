/*
 * Binds the act_protocol layout to a ProtocolViewModel and a title string. The constructor finds
 * the views and the included item_title binding. Setters store a value and set a dirty bit, and
 * executeBindings later pushes only the changed values into the views. The view model's
 * backCommand drives both the cancel button and the included title bar's back action, and the
 * title goes to that bar. A fixed color resource sets the bar's background on full refreshes. The
 * included binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed together with this one.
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

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.common.ProtocolViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;
import tv.torridex.pclass.ui.widget.webview.ProgressWebView;

public class ActProtocolBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for the five bound views: view 0 holds the item_title include, which is
        // stored in slot 2, and webView and btn_auth are found by id into slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {2},
            new int[] {R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.btn_auth, 4);
    }
    // views
    @NonNull
    public final StateButton btnAuth;
    @NonNull
    public final StateButton btnCancel;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    public final ProgressWebView webView;
    // variables
    @Nullable
    private ProtocolViewModel mVm;
    @Nullable
    private String mTitle;

    /**
     * Dirty bits are 0x1 for vm, 0x2 for title and 0x4 for a full refresh. Starting at all ones
     * marks everything pending until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActProtocolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed fields; setVm uses slot 0 for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnAuth = (StateButton) bindings[4];
        this.btnCancel = (StateButton) bindings[1];
        // Clearing the tag removes the binding marker that mapBindings used to find this view; the
        // root LinearLayout is cleared the same way below.
        this.btnCancel.setTag(null);
        this.mboundView0 = (ItemTitleBinding) bindings[2];
        // Registers the include as a child of this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.webView = (ProgressWebView) bindings[3];
        setRootTag(root);
        // Schedules the first full pass, so every view gets its value even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because each mask in executeBindings includes 0x4,
                // so a full refresh already covers the other bits.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // Any id other than 218 or 193 is not handled here, and the caller sees false.
        if (218 == variableId) {
            setVm((ProtocolViewModel) variable);
        }
        else if (193 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable ProtocolViewModel Vm) {
        // Moves the observer in slot 0 from the old view model to this one, or drops it for null,
        // so that onFieldChange receives its change events.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }
    @Nullable
    public ProtocolViewModel getVm() {
        return mVm;
    }
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return mTitle;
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
                return onChangeVm((ProtocolViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(ProtocolViewModel Vm, int fieldId) {
        // fieldId 0 signals that all properties changed, and only that marks vm dirty, so other
        // single-property notifications do not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProtocolViewModel vm = mVm;
        String title = mTitle;
        ReplyCommand vmBackCommand = null;
        int mboundView0Color800000 = 0;

        // 0x5 means a vm change or a full refresh. With vm null the command stays null, and that
        // null is passed on to the button and the title bar.
        if ((dirtyFlags & 0x5L) != 0) {



                if (vm != null) {
                    // read vm.backCommand
                    vmBackCommand = vm.backCommand;
                }
        }
        // The color resource does not change, so it is read only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // read @color/cl_fafaff
            mboundView0Color800000 = getColorFromResource(getRoot(), R.color.cl_fafaff);
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.clickCommand(this.btnCancel, vmBackCommand);
            this.mboundView0.setBackCommand(vmBackCommand);
        }
        // 0x6 means a title change or a full refresh. For example, setTitle after the first pass
        // leaves the flags at 0x2, so only this block runs and the back command and color are not
        // reapplied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setTitle(title);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setTitleBackground(mboundView0Color800000);
        }
        // Runs the included binding's pending updates now, so the title bar changes in the same
        // pass.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static ActProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActProtocolBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.act_protocol, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProtocolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the returned root directly.
        return bind(inflater.inflate(R.layout.act_protocol, null, false), bindingComponent);
    }
    @NonNull
    public static ActProtocolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActProtocolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout or an untagged view
        // throws.
        if (!"layout/act_protocol_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActProtocolBinding(bindingComponent, view);
    }
}
