/*
 * Binds the act_choose_team layout to a ChooseTeamViewModel. The layout holds a title bar include,
 * a check-all box and a refresh layout around a list. The view model, its team list and its
 * observable layout manager, adapter and pool are watched as local observables 0–4. Each change
 * sets one bit of mDirtyFlags, and the base class later runs executeBindings. That pass snapshots
 * and clears the bits and shows the check-all box only while the team list is non-empty. It also
 * wires the check-all, done, refresh and load-more commands and hands the list parts to
 * RecyclerViewBindings before flushing the title include.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.common.bindings.CheckBoxBindings;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.course.ChooseTeamViewModel;

/**
 * Dirty bits: 1 team list, 2 layout field, 4 adapter field, 8 pool field, 16 view model reference,
 * 32 full rebind.
 */
public class ActChooseTeamBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox itemCheckall;
    public final RecyclerView recyclerView;
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final LinearLayout mboundView01;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @Nullable
    private ChooseTeamViewModel mViewModel;
    /**
     * Guarded by synchronized(this) wherever it is read or written.
     */
    private long mDirtyFlags;

    public ActChooseTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 local observable slots, ids 0–4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        this.mDirtyFlags = -1L;
        // Array slots: 0 root, 1 check-all box, 2 refresh layout, 3 recycler view, 4 title
        // include.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemCheckall = (CheckBox) bindings[1];
        this.itemCheckall.setTag((Object) null);
        this.mboundView0 = (ItemTitleBinding) bindings[4];
        this.setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag((Object) null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.recyclerView.setTag((Object) null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        this.refreshLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Only bit 32 is left pending; masks 49, 62 and 48 all contain it, so a full pass
            // recomputes every group.
            this.mDirtyFlags = 32L;
        }

        // Only the title include is invalidated; it keeps its own dirty state.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.mboundView0.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 216 is the view-model variable id; any other id returns false and changes nothing.
        if (216 == variableId) {
            this.setViewModel((ChooseTeamViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable ChooseTeamViewModel ViewModel) {
        // Re-points slot 4 at the new view model, or unregisters it when null.
        this.updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 16 appears in masks 49, 62 and 48, so a new view model refreshes visibility,
            // list parts and commands.
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public ChooseTeamViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        // Slots: 0 team list, 1 layout, 2 adapter, 3 pool, 4 view model; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0:
                changed = this.onChangeViewModelTeamList((ObservableList) object, fieldId);
                return changed;
            case 1:
                changed = this.onChangeViewModelLayoutField((ObservableField) object, fieldId);
                return changed;
            case 2:
                changed = this.onChangeViewModelAdapterField((ObservableField) object, fieldId);
                return changed;
            case 3:
                changed = this.onChangeViewModelPoolField((ObservableField) object, fieldId);
                return changed;
            case 4:
                changed = this.onChangeViewModel((ChooseTeamViewModel) object, fieldId);
                return changed;
            default:
                changed = false;
                return changed;
        }
    }

    private boolean onChangeViewModelTeamList(ObservableList<UserTeamListItem> teamList, int fieldId) {
        // Only fieldId 0 sets bit 1 and re-evaluates check-all visibility; other ids return false.
        // The handlers below apply the same rule for bits 2, 4, 8 and 16.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> layoutField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> adapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> poolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeViewModel(ChooseTeamViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock lets a change during this pass schedule a further
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChooseTeamViewModel viewModel = this.mViewModel;
        ReplyCommand replyCommand_refreshLayout = null;
        ReplyCommand replyCommand_refreshLayout1 = null;
        RecyclerView.Adapter adapter_recyclerViewadapterFieldAdapter = null;
        int int_itemCheckallVISIBLE = 0;
        RecyclerView.RecycledViewPool recycledViewPool_recyclerViewpoolFieldRecycledViewPool = null;
        ReplyCommand replyCommand_mboundView0 = null;
        ResponseCommand responseCommand_itemCheckall = null;
        ObservableField field_recyclerViewlayoutField = null;
        ObservableField field_recyclerViewadapterField = null;
        RecyclerView.LayoutManager layoutManager_recyclerViewlayoutFieldLayoutManager = null;
        ObservableField field_recyclerViewpoolField = null;
        ObservableList list_teamList = null;
        // 48 is 16|32. With a null view model the four commands stay null, and those nulls are
        // still pushed to the views further down.
        boolean commandsDirty = (dirtyFlags & 48) != 0L && viewModel != null;
        if ((dirtyFlags & 63L) != 0L) {
            if (commandsDirty) {
                responseCommand_itemCheckall = viewModel.checkAllCommand;
                replyCommand_mboundView0 = viewModel.doneCommand;
                replyCommand_refreshLayout = viewModel.loadmoreCommand;
                replyCommand_refreshLayout1 = viewModel.refreshCommand;
            }

            // 49 is 1|16|32: list contents, a new view model or a full rebind.
            if ((dirtyFlags & 49L) != 0L) {
                if (viewModel != null) {
                    list_teamList = viewModel.teamList;
                }

                // Registered at slot 0, so a change to the list sets bit 1 and the box's
                // visibility is recomputed.
                this.updateRegistration(0, list_teamList);
                // A null list counts as size 0. For example, 3 teams gives 3 > 0, so the box gets
                // 0 (VISIBLE); an empty list gives 8 (GONE).
                boolean boolean_teamList_size = (list_teamList != null ? list_teamList.size() : 0) > 0;
                if ((dirtyFlags & 49L) != 0L) {
                    if (boolean_teamList_size) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }

                if (boolean_teamList_size) {
                    int_itemCheckallVISIBLE = 0;
                } else {
                    int_itemCheckallVISIBLE = 8;
                }
            }

            // 62 is 2|4|8|16|32, so a team-list change alone (bit 1) does not re-initialise the
            // recycler.
            if ((dirtyFlags & 62L) != 0L) {
                if (viewModel != null) {
                    field_recyclerViewlayoutField = viewModel.layoutField;
                    field_recyclerViewadapterField = viewModel.adapterField;
                    field_recyclerViewpoolField = viewModel.poolField;
                }

                // Runs even when the fields are null, which detaches listeners from an earlier
                // view model's fields.
                this.updateRegistration(1, field_recyclerViewlayoutField);
                this.updateRegistration(2, field_recyclerViewadapterField);
                this.updateRegistration(3, field_recyclerViewpoolField);
                if (field_recyclerViewlayoutField != null) {
                    layoutManager_recyclerViewlayoutFieldLayoutManager = (RecyclerView.LayoutManager) field_recyclerViewlayoutField.get();
                }

                if (field_recyclerViewadapterField != null) {
                    adapter_recyclerViewadapterFieldAdapter = (RecyclerView.Adapter) field_recyclerViewadapterField.get();
                }

                if (field_recyclerViewpoolField != null) {
                    recycledViewPool_recyclerViewpoolFieldRecycledViewPool = (RecyclerView.RecycledViewPool) field_recyclerViewpoolField.get();
                }
            }
        }

        if ((dirtyFlags & 49L) != 0L) {
            this.itemCheckall.setVisibility(int_itemCheckallVISIBLE);
        }

        if ((dirtyFlags & 48L) != 0L) {
            // The check-all command goes in the first command slot; the second is null.
            CheckBoxBindings.onCheckedChangeCommand(this.itemCheckall, responseCommand_itemCheckall, (ResponseCommand) null);
            // The title bar's back action runs the view model's doneCommand.
            this.mboundView0.setBackCommand(replyCommand_mboundView0);
            TwinklingRefreshLayout twinklingRefreshLayout = this.refreshLayout;
            ReplyCommand replyCommand = null;
            ReplyCommand replyCommand4 = null;
            // Refresh command first, then load-more; the two remaining command arguments are null.
            RefreshLayoutBindings.initRefresh(twinklingRefreshLayout, replyCommand_refreshLayout1, replyCommand_refreshLayout, replyCommand4, replyCommand);
        }

        // The title string is read only on a full rebind.
        if ((dirtyFlags & 32L) != 0L) {
            this.mboundView0.setTitle(this.getRoot().getResources().getString(R.string.str_title_chooseteam));
        }

        if ((dirtyFlags & 62L) != 0L) {
            // All three list parts are re-passed together whenever any of bits 2, 4, 8, 16 or 32
            // is set.
            RecyclerViewBindings.initializeModel(this.recyclerView, layoutManager_recyclerViewlayoutFieldLayoutManager, recycledViewPool_recyclerViewpoolFieldRecycledViewPool, adapter_recyclerViewadapterFieldAdapter);
        }

        // Flushes the title include after setBackCommand and setTitle above, so it updates in this
        // same pass.
        executeBindingsOn(this.mboundView0);
    }

    @NonNull
    public static ActChooseTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attaching, then bind validates the root tag.
        return bind(inflater.inflate(R.layout.act_choose_team, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChooseTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ActChooseTeamBinding) DataBindingUtil.inflate(inflater, R.layout.act_choose_team, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static ActChooseTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActChooseTeamBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout or with no tag, reporting the tag that was
        // found.
        if (!"layout/act_choose_team_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActChooseTeamBinding(bindingComponent, view);
        }
    }

    static {
        // Five slots; the root at index 0 includes item_title at index 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{4}, new int[]{R.layout.item_title});
        sViewsWithIds = null;
    }
}
