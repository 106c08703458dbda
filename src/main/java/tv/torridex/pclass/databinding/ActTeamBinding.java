/*
 * Binds the team screen layout to a TeamViewModel. The screen has an included item_title bar, a
 * SegmentedGroup, a PageDiyViewPager and three radio buttons exposed by id. mDirtyFlags holds bit
 * 1 when the view model is set or changes, and bit 2 on a full invalidate. executeBindings reads
 * and clears those bits: either bit rebinds the back and page-change commands, and bit 2 alone
 * triggers the title and pager setup. The view model is the only observed object, under local id
 * 0, and the nested title binding also receives invalidation, pending checks, lifecycle owner and
 * binding execution.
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
import android.widget.RadioButton;

import info.hoang8f.android.segmented.SegmentedGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RadioGroupBindings;
import tv.torridex.pclass.common.bindings.ViewPagerBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.team.TeamViewModel;
import tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager;

public class ActTeamBinding extends ViewDataBinding {
    /**
     * Set in the static block: the root includes item_title, whose binding is placed in slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three radio button ids to slots 4, 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RadioButton btnMyteam;
    @NonNull
    public final RadioButton btnVerifymessage;
    @NonNull
    public final RadioButton itemBadge;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final SegmentedGroup mboundView1;
    @NonNull
    public final PageDiyViewPager viewPager;
    @Nullable
    private TeamViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ActTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One locally observed object: the view model under local id 0.
        super(bindingComponent, root, 1);
        // Seven slots: 0 is the root, 1 the segmented group, 2 the view pager, 3 the title
        // binding, and 4–6 the radio buttons found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        btnMyteam = (RadioButton) bindings[4];
        btnVerifymessage = (RadioButton) bindings[5];
        itemBadge = (RadioButton) bindings[6];
        mboundView0 = (ItemTitleBinding) bindings[3];
        this.setContainedBinding(mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (SegmentedGroup) bindings[1];
        this.mboundView1.setTag(null);
        this.viewPager = (PageDiyViewPager) bindings[2];
        this.viewPager.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2 alone; 2 lies inside mask 3, so the next pass
            // runs both blocks of executeBindings.
            mDirtyFlags = 2L;
        }
        // The title binding tracks its own flags and needs its own invalidate.
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }

        // Falls through to the title binding only when this binding has nothing pending.
        return this.mboundView0.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (216 == variableId) {
            this.setViewModel((TeamViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TeamViewModel viewModel) {
        // Moves observation under local id 0 to the new view model, so its later change notices
        // arrive in onFieldChange.
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public TeamViewModel getViewModel() {
        return mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner newLifecycleOwner) {
        super.setLifecycleOwner(newLifecycleOwner);
        this.mboundView0.setLifecycleOwner(newLifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The view model is the only object registered under local id 0, which is what
                // this cast relies on.
                return this.onChangeViewModel((TeamViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(TeamViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 1; other ids return false and schedule no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Copy and clear under the lock, so flags set during this pass are kept for the next
            // one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TeamViewModel viewModel = this.mViewModel;
        ResponseCommand<Integer> changePageCommand = null;
        ReplyCommand backCommand = null;
        long dirtyFlagsAnd3 = dirtyFlags & 3L;
        // Commands are read only when bit 1 or 2 is set and a view model exists; otherwise they
        // stay null and are passed on as null.
        if (dirtyFlagsAnd3 != 0L && viewModel != null) {
            changePageCommand = viewModel.changePageCommand;
            backCommand = viewModel.backCommand;
        }

        View viewModelTitleGetRoot = null;
        java.lang.String viewModelTitleGetRootGetResourcesGetString = null;
        // Example: setViewModel leaves dirtyFlags at 1, and 1 & 3 is nonzero, so the back button
        // and segmented group get the new commands; 1 & 2 is zero, so the title and pager stay as
        // they are.
        if (dirtyFlagsAnd3 != 0L) {
            this.mboundView0.setBackCommand(backCommand);
            RadioGroupBindings.onCheckedChangeCommand(this.mboundView1, changePageCommand);
        }
        // Bit 2 comes only from invalidateAll, which the constructor calls, so the hidden title
        // line, title text and pager setup are applied only on a full refresh.
        if ((dirtyFlags & 2L) != 0L) {
            this.mboundView0.setLineInvisible(true);
            viewModelTitleGetRoot = this.getRoot();
            android.content.res.Resources viewModelTitleGetRootGetResources = viewModelTitleGetRoot.getResources();
            // The title is read from resources through the root view, so it does not depend on the
            // view model.
            viewModelTitleGetRootGetResourcesGetString = viewModelTitleGetRootGetResources.getString(R.string.str_title_team);
            this.mboundView0.setTitle(viewModelTitleGetRootGetResourcesGetString);
            ViewPagerBindings.loadPage(this.viewPager, false);
        }
        // The included title binding runs after its back command and title were set above.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent and the attach flag are handed to DataBindingUtil.
        return (ActTeamBinding) DataBindingUtil.inflate(inflater, R.layout.act_team, root, attachToRoot, component);
    }

    @NonNull
    public static ActTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, then checks the tag and binds the view.
        return bind(inflater.inflate(R.layout.act_team, null, false), component);
    }

    @NonNull
    public static ActTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A root without exactly this tag, such as one from another layout, is rejected with a
        // RuntimeException before any slot is cast.
        if (!"layout/act_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTeamBinding(component, view);
    }

    static {
        // Seven slots, matching the count in the constructor's mapBindings call.
        ViewDataBinding.IncludedLayouts includedLayouts = sIncludes = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_myteam, 4);
        sViewsWithIds.put(R.id.btn_verifymessage, 5);
        sViewsWithIds.put(R.id.item_badge, 6);
    }
}
