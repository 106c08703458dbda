/*
 * Connects the act_team_detail layout to a TeamDetailViewModel. The constructor resolves the
 * layout's views into fields, and setViewModel stores the model and schedules a rebind. Later,
 * executeBindings copies the model's observable values and commands into those views and into the
 * included item_title binding. Each observable the model exposes is registered under a local id
 * from 0 to 10, and a change to one sets its own bit in mDirtyFlags, with 2048 standing for a full
 * refresh. executeBindings reads and clears those bits under a lock, then touches only the views
 * whose masks overlap them.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.activity.team.TeamDetailViewModel;

/**
 * Holds the resolved views, the included title binding and the current view model, and tracks in
 * mDirtyFlags which parts still need writing to the views.
 */
public class ActTeamDetailBinding extends ViewDataBinding {

    /**
     * One included layout, item_title, is attached under the root (position 0) and stored at
     * binding slot 12; 17 is the total number of slots the layout maps.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(17);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{12}, new int[]{R.layout.item_title});
        // These views have ids but no expressions; mapBindings puts them in slots 13 to 16 so the
        // constructor can expose them as fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 13);
        sViewsWithIds.put(R.id.app_bar, 14);
        sViewsWithIds.put(R.id.toolbar_layout, 15);
        sViewsWithIds.put(R.id.nestedScrollView, 16);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RelativeLayout inviteLayout;
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemDescription;
    @NonNull
    public final ImageView itemEdit;
    @NonNull
    public final TextView itemLocation;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemTid;
    /**
     * Binding of the included item_title layout; executeBindings drives it through its setters and
     * then flushes it with executeBindingsOn.
     */
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView inviteContacts;
    @NonNull
    private final TextView memberNum;
    @NonNull
    private final TextView invitePhone;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    /**
     * May be null; every read of it in executeBindings is guarded by a null check.
     */
    @Nullable
    private TeamDetailViewModel mViewModel;

    /**
     * Bit map: 1 admin flag, 2 avatar, 4 layout manager, 8 adapter, 16 name, 32 team id, 64 pool,
     * 128 description, 256 member count, 512 view model, 1024 location, 2048 full refresh. Starts
     * with all bits set; the constructor's invalidateAll call replaces this with 2048.
     */
    private long mDirtyFlags = -1L;

    public ActTeamDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observables this binding can listen to, matching local ids 0 to 10
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 11);
        // mapBindings walks the inflated tree once and fills 17 slots: 0 to 11 are views carrying
        // binding tags, 12 is the included title binding, and 13 to 16 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        appBar = (AppBarLayout) bindings[14];
        coordinatorLayout = (CoordinatorLayout) bindings[13];
        inviteLayout = (RelativeLayout) bindings[8];
        // Each view with expressions has its binding tag cleared after lookup; the four views from
        // sViewsWithIds are not touched.
        this.inviteLayout.setTag(null);
        itemAvatar = (ImageView) bindings[1];
        this.itemAvatar.setTag(null);
        itemDescription = (TextView) bindings[6];
        this.itemDescription.setTag(null);
        itemEdit = (ImageView) bindings[2];
        this.itemEdit.setTag(null);
        itemLocation = (TextView) bindings[5];
        this.itemLocation.setTag(null);
        itemName = (TextView) bindings[3];
        this.itemName.setTag(null);
        itemTid = (TextView) bindings[4];
        this.itemTid.setTag(null);
        itemTitle = (ItemTitleBinding) bindings[12];
        // Registers the included title binding as a child of this one.
        setContainedBinding(itemTitle);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        inviteContacts = (TextView) bindings[10];
        this.inviteContacts.setTag(null);
        memberNum = (TextView) bindings[7];
        this.memberNum.setTag(null);
        invitePhone = (TextView) bindings[9];
        this.invitePhone.setTag(null);
        nestedScrollView = (NestedScrollView) bindings[16];
        recyclerView = (RecyclerView) bindings[11];
        this.recyclerView.setTag(null);
        toolbarLayout = (CollapsingToolbarLayout) bindings[15];
        // Tags the root view with this binding so it can be found again from the view.
        setRootTag(root);
        // Schedules the first full pass; without it no view would receive a value until a view
        // model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending field bits can be dropped because every mask tested
            // in executeBindings contains 2048.
            mDirtyFlags = 2048L;
        }
        // Cascades the full refresh into the included title binding.
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the id that routes to setViewModel, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (216 == variableId) {
            setViewModel((TeamDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable TeamDetailViewModel ViewModel) {
        // Moves the listener at local id 9 onto the new model, so a change the model reports
        // reaches onChangeViewModel.
        updateRegistration(9, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 512 is part of every mask except the title-text one, so all fields are re-read
            // from the new model and their listeners re-registered.
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public TeamDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so both follow one lifecycle.
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a callback, by the local id given at registration, to a handler that sets one bit
        // worth 1 shifted left by that id. For example, id 5 (team id) gives 32. A true result
        // reports that a rebind is needed; an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelIsAdminField((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelAvatarField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 3:
                return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 4:
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelTeamidField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 7:
                return onChangeViewModelDescriptionField((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelMemberNumField((ObservableInt) object, fieldId);
            case 9:
                return onChangeViewModel((TeamDetailViewModel) object, fieldId);
            case 10:
                return onChangeViewModelLocationField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelIsAdminField(ObservableBoolean ViewModelIsAdminField, int fieldId) {
        // Only field id 0, the notification for the whole observable, sets the bit; any other
        // property id returns false. Every handler below follows this pattern.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAvatarField(ObservableField<String> ViewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameField(ObservableField<String> ViewModelNameField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTeamidField(ObservableField<String> ViewModelTeamidField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDescriptionField(ObservableField<String> ViewModelDescriptionField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMemberNumField(ObservableInt ViewModelMemberNumField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(TeamDetailViewModel ViewModel, int fieldId) {
        // Fires through the registration at id 9 made in setViewModel; it sets the same 512 bit,
        // so a change reported by the model refreshes all of its fields.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLocationField(ObservableField<String> ViewModelLocationField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock; a change arriving while this method runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so with a null model the texts are set to null,
        // the admin flag is false and the commands are null when applied below.
        java.lang.String viewModelAvatarFieldGet = null;
        android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelEditCommand = null;
        android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelInviteByContactsCommand = null;
        java.lang.String viewModelTeamidFieldGetTidField = null;
        java.lang.String viewModelDescriptionFieldGet = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelMoreCommand = null;
        android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
        java.lang.String viewModelLocationFieldGet = null;
        java.lang.String viewModelNameFieldGet = null;
        tv.torridex.pclass.ui.activity.team.TeamDetailViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelInviteByPhoneCommand = null;
        java.lang.String viewModelMemberNumFieldGetMemberNumFieldAndroidStringStrMemberCountSplitRenRen = null;
        boolean viewModelIsAdminFieldGet = false;
        android.databinding.ObservableBoolean viewModelIsAdminField = null;
        java.lang.String viewModelTeamidFieldGetTidFieldJavaLangObjectNullViewModelTeamidF = null;
        android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
        int viewModelIsAdminFieldGetVisibleGone = 0;
        int viewModelIsAdminFieldGetVisibleInvisible = 0;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
        android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
        android.databinding.ObservableField<java.lang.String> viewModelTeamidField = null;
        android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
        android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
        android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
        android.databinding.ObservableInt viewModelMemberNumField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;

        // 0xfff covers bits 0 to 11; each block below reads its values only when its mask matches,
        // the mask being its own field bit plus 512 and 2048.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xa01 is 2048, 512 and 1: a full refresh, a new model or an admin flag change.
            if ((dirtyFlags & 0xa01L) != 0) {
                    if (viewModel != null) {
                        viewModelIsAdminField = viewModel.isAdminField;
                    }
                    // Registering on each matching pass keeps the listener on whichever observable
                    // the current model holds; a null model passes null.
                    updateRegistration(0, viewModelIsAdminField);


                    if (viewModelIsAdminField != null) {
                        viewModelIsAdminFieldGet = viewModelIsAdminField.get();
                    }
                if((dirtyFlags & 0xa01L) != 0) {
                    if(viewModelIsAdminFieldGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // The invite layout uses GONE when the flag is false, so it gives up its space
                    // in the layout.
                    viewModelIsAdminFieldGetVisibleGone = viewModelIsAdminFieldGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    // The edit icon uses INVISIBLE instead, so it keeps its space when hidden.
                    viewModelIsAdminFieldGetVisibleInvisible = viewModelIsAdminFieldGet ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                    if (viewModel != null) {
                        viewModelAvatarField = viewModel.avatarField;
                    }
                    updateRegistration(1, viewModelAvatarField);


                    if (viewModelAvatarField != null) {
                        viewModelAvatarFieldGet = viewModelAvatarField.get();
                    }
            }
            // The five commands are plain fields, not observables, so they are re-read only on a
            // full refresh or a new model (0xa00); reassigning one on the same model does not
            // reach the views.
            if ((dirtyFlags & 0xa00L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.editCommand
                        viewModelEditCommand = viewModel.editCommand;
                        // read viewModel.inviteByContactsCommand
                        viewModelInviteByContactsCommand = viewModel.inviteByContactsCommand;
                        // read viewModel.moreCommand
                        viewModelMoreCommand = viewModel.moreCommand;
                        // read viewModel.inviteByPhoneCommand
                        viewModelInviteByPhoneCommand = viewModel.inviteByPhoneCommand;
                        // read viewModel.backCommand
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            // 0xa4c is 2048, 512, 64, 8 and 4: the layout manager, adapter and pool are read
            // together, so a change to any one passes all three to initializeModel again.
            if ((dirtyFlags & 0xa4cL) != 0) {

                    if (viewModel != null) {
                        viewModelLayoutField = viewModel.layoutField;
                        viewModelAdapterField = viewModel.adapterField;
                        viewModelPoolField = viewModel.poolField;
                    }
                    updateRegistration(2, viewModelLayoutField);
                    updateRegistration(3, viewModelAdapterField);
                    updateRegistration(6, viewModelPoolField);


                    if (viewModelLayoutField != null) {
                        // read viewModel.layoutField.get()
                        viewModelLayoutFieldGet = viewModelLayoutField.get();
                    }
                    if (viewModelAdapterField != null) {
                        // read viewModel.adapterField.get()
                        viewModelAdapterFieldGet = viewModelAdapterField.get();
                    }
                    if (viewModelPoolField != null) {
                        // read viewModel.poolField.get()
                        viewModelPoolFieldGet = viewModelPoolField.get();
                    }
            }
            if ((dirtyFlags & 0xa10L) != 0) {


                    if (viewModel != null) {
                        viewModelNameField = viewModel.nameField;
                    }
                    updateRegistration(4, viewModelNameField);


                    if (viewModelNameField != null) {
                        viewModelNameFieldGet = viewModelNameField.get();
                    }
            }
            if ((dirtyFlags & 0xa20L) != 0) {


                    if (viewModel != null) {
                        viewModelTeamidField = viewModel.teamidField;
                    }
                    updateRegistration(5, viewModelTeamidField);


                    if (viewModelTeamidField != null) {
                        viewModelTeamidFieldGetTidField = viewModelTeamidField.get();
                    }


                    // Java string concatenation: a team id of "42" shows as ID: 42, and a null
                    // field or model gives ID: null.
                    viewModelTeamidFieldGetTidFieldJavaLangObjectNullViewModelTeamidF = "ID: " + viewModelTeamidFieldGetTidField;
            }
            if ((dirtyFlags & 0xa80L) != 0) {


                    if (viewModel != null) {
                        viewModelDescriptionField = viewModel.descriptionField;
                    }
                    updateRegistration(7, viewModelDescriptionField);


                    if (viewModelDescriptionField != null) {
                        viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                    }
            }
            // 0xb00 is 2048, 512 and 256.
            if ((dirtyFlags & 0xb00L) != 0) {


                    if (viewModel != null) {
                        viewModelMemberNumField = viewModel.memberNumField;
                    }
                    updateRegistration(8, viewModelMemberNumField);


                    // A missing model or field counts as 0 members; the number is placed between
                    // two fixed literals, so 5 gives the first literal, then 5, then the second.
                    int memberNumFieldGet = viewModelMemberNumField != null ? viewModelMemberNumField.get() : 0;
                    java.lang.String viewModelMemberNumFieldGetMemberNumFieldAndroidStringStrMemberCountSplitRen = "团队人数：" + memberNumFieldGet;
                    viewModelMemberNumFieldGetMemberNumFieldAndroidStringStrMemberCountSplitRenRen = viewModelMemberNumFieldGetMemberNumFieldAndroidStringStrMemberCountSplitRen + "人";
            }
            // 0xe00 is 2048, 1024 and 512, so the location reacts to its own bit 1024.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        viewModelLocationField = viewModel.locationField;
                    }
                    updateRegistration(10, viewModelLocationField);


                    if (viewModelLocationField != null) {
                        viewModelLocationFieldGet = viewModelLocationField.get();
                    }
            }
        }




        // Second phase: the computed values are written to the views under the same masks, so a
        // view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xa01L) != 0) {

            this.inviteLayout.setVisibility(viewModelIsAdminFieldGetVisibleGone);
            this.itemEdit.setVisibility(viewModelIsAdminFieldGetVisibleInvisible);
            this.itemTitle.setFunctionInvisible(viewModelIsAdminFieldGet);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            ImageViewBindings.loadImage(this.itemAvatar, viewModelAvatarFieldGet, R.drawable.img_original_teampic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            TextViewBindingAdapter.setText(this.itemDescription, viewModelDescriptionFieldGet);
        }
        // The edit icon and both invite entries get their commands through
        // ViewBindings.clickCommand, while back and more go to the included title binding.
        if ((dirtyFlags & 0xa00L) != 0) {

            ViewBindings.clickCommand(this.itemEdit, viewModelEditCommand);
            this.itemTitle.setBackCommand(viewModelBackCommand);
            this.itemTitle.setFunctionCommand(viewModelMoreCommand);
            ViewBindings.clickCommand(this.inviteContacts, viewModelInviteByContactsCommand);
            ViewBindings.clickCommand(this.invitePhone, viewModelInviteByPhoneCommand);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            TextViewBindingAdapter.setText(this.itemLocation, viewModelLocationFieldGet);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            TextViewBindingAdapter.setText(this.itemName, viewModelNameFieldGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            TextViewBindingAdapter.setText(this.itemTid, viewModelTeamidFieldGetTidFieldJavaLangObjectNullViewModelTeamidF);
        }
        // Only bit 2048 reaches here, so the title text, function text and colour are set on a
        // full refresh but not when the model changes; they come from resources, not the model.
        if ((dirtyFlags & 0x800L) != 0) {

            this.itemTitle.setFunction(getRoot().getResources().getString(R.string.str_subtitle_more));
            this.itemTitle.setFunctionColor(getColorFromResource(getRoot(), R.color.cl_subtitle));
            this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_teamdetail));
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            TextViewBindingAdapter.setText(this.memberNum, viewModelMemberNumFieldGetMemberNumFieldAndroidStringStrMemberCountSplitRenRen);
        }
        if ((dirtyFlags & 0xa4cL) != 0) {

            // Gets whatever of the three was read; with a null model or null fields, all three
            // arrive as null.
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }
        // Flushes the included binding after its setters above, so it applies the new values in
        // this same pass.
        executeBindingsOn(itemTitle);
    }

    @NonNull
    public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates by layout id and returns the binding for act_team_detail,
        // attaching to root only when attachToRoot is true.
        return (ActTeamDetailBinding)DataBindingUtil.<ActTeamDetailBinding>inflate(inflater, R.layout.act_team_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds directly; bind still checks the root tag.
        return bind(inflater.inflate(R.layout.act_team_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActTeamDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActTeamDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, including one with no tag, fails here with RuntimeException
        // before any field is resolved.
        if (!"layout/act_team_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActTeamDetailBinding(bindingComponent, view);
    }
}
