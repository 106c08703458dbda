/*
 * Binds the home screen layout to a HomeViewModel. The search image view gets the model's search
 * command, and the access image view gets a fixed callback that calls the model's showContest at
 * click time. Changes set bits in mDirtyFlags, with 0x1 for a new or changed model and 0x2 for a
 * full refresh. executeBindings then applies only the views whose bits are set.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.ui.fragment.home.HomeViewModel;

public class FragHomeBinding extends ViewDataBinding implements ReplyCommand.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts. tablayout and viewPager carry ids but no bindings, so
        // they are stored in slots 3 and 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand contestCallback;
    @NonNull
    public final ImageView etSearch;
    @NonNull
    public final ImageView imHomeAccess;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private HomeViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public FragHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Watches one observable slot: the view model on slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.etSearch = (ImageView) bindings[1];
        this.etSearch.setTag(null);
        this.imHomeAccess = (ImageView) bindings[2];
        this.imHomeAccess.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tablayout = (TabLayout) bindings[3];
        this.viewPager = (ViewPager) bindings[4];
        setRootTag(root);
        // Created once, with this binding as listener and source id 1, before invalidateAll so
        // that the first pass can attach it.
        contestCallback = new ReplyCommand(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh. It covers both groups, because the search mask 0x3 includes 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 216 is accepted. Any other id returns false.
        if (216 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable HomeViewModel viewModel) {
        // Re-registers slot 0 to the new model so that its notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public HomeViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((HomeViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(HomeViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty. Other property ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so a change during this pass triggers
            // another pass.
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.common.command.ReplyCommand viewModelSearchCommand = null;
        HomeViewModel viewModel = mViewModel;
        // The search command is re-read on a new model or a full refresh. With a null model the
        // click command becomes null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSearchCommand = viewModel.searchCommand;
            }

            ViewBindings.clickCommand(this.etSearch, viewModelSearchCommand);
        }
        // The access callback is bound only on a full refresh. The callback object never changes
        // and reads mViewModel when it runs, so switching models needs no rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.clickCommand(this.imHomeAccess, this.contestCallback);
        }
    }

    @Override
    public final void _internalCallbackRun(int sourceId) {
        HomeViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.showContest();
        }
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragHomeBinding) DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.frag_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.frag_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as the root of frag_home.
        if (!"layout/frag_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragHomeBinding(bindingComponent, view);
    }
}
