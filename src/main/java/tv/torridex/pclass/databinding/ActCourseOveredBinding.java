/*
 * Keeps a screen layout in step with a CourseOveredViewModel: it holds a title bar, a bind-phone
 * item and empty, error and loading panels as included bindings, plus a refresh layout wrapping a
 * recycler view. Observable fields on the view model report changes through onFieldChange, whose
 * handlers set bits in the shared mDirtyFlags under the object lock and return true to ask for a
 * rebind. executeBindings then takes and clears those bits, reads only the view model values the
 * bits cover, and pushes them into the views and included bindings before flushing each included
 * binding. Instances come from the static inflate and bind methods, which run the constructor and
 * force a first full pass.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.CourseOveredViewModel;

public class ActCourseOveredBinding extends ViewDataBinding {
    /**
     * Maps layout slots 0, 1 and 3 to the layouts included inside them; it is filled in the static
     * block at the end and passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final LinearLayout titleContainer;
    @NonNull
    private final FrameLayout contentFrame;
    @Nullable
    private final ItemBindPhoneBinding bindPhone;
    @NonNull
    private final FrameLayout pageStateFrame;
    @Nullable
    private final PagestateEmptyBinding emptyState;
    @Nullable
    private final PagestateErrorBinding errorState;
    @Nullable
    private final PagestateLoadingBinding loadingState;
    /**
     * Exposed to callers; executeBindings also sets their visibility and, for the list, its layout
     * manager, pool and adapter.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    /**
     * One bit per source of change: 1 layoutField, 2 adapterField, 4 pageState, 8 poolField, 16
     * pageField, 32 the view model itself and 64 a full invalidate. Every mask tested in
     * executeBindings includes 64, so setting only that bit refreshes everything. After
     * construction it is changed only inside synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private CourseOveredViewModel mViewModel;

    public ActCourseOveredBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the count of observable local fields, matching the registration ids 0 to 5 used
        // with updateRegistration and onFieldChange.
        super(bindingComponent, root, 6);
        this.mDirtyFlags = -1L;
        // mapBindings walks the view tree into 10 slots: slots 0 to 4 are the tagged layout views,
        // and slots 5 to 9 hold the bindings of the included layouts described by sIncludes.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemTitle = (ItemTitleBinding)bindings[5];
        // Marks the included binding as owned by this one, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.itemTitle);
        this.titleContainer = (LinearLayout)bindings[0];
        // The tag was needed only to locate the view during mapBindings, so it is cleared here.
        this.titleContainer.setTag((Object)null);
        this.contentFrame = (FrameLayout)bindings[1];
        this.contentFrame.setTag((Object)null);
        this.bindPhone = (ItemBindPhoneBinding)bindings[6];
        this.setContainedBinding(this.bindPhone);
        this.pageStateFrame = (FrameLayout)bindings[3];
        this.pageStateFrame.setTag((Object)null);
        this.emptyState = (PagestateEmptyBinding)bindings[7];
        this.setContainedBinding(this.emptyState);
        this.errorState = (PagestateErrorBinding)bindings[8];
        this.setContainedBinding(this.errorState);
        this.loadingState = (PagestateLoadingBinding)bindings[9];
        this.setContainedBinding(this.loadingState);
        this.recyclerView = (RecyclerView)bindings[4];
        this.recyclerView.setTag((Object)null);
        this.refreshLayout = (TwinklingRefreshLayout)bindings[2];
        this.refreshLayout.setTag((Object)null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        this.setRootTag(root);
        // The -1 set above is replaced by the single full-invalidate bit, and a first rebind is
        // scheduled.
        this.invalidateAll();
    }

    /**
     * Only bit 64 is needed because it belongs to every mask executeBindings checks; each included
     * binding is invalidated as well so its own values are pushed again in the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.itemTitle.invalidateAll();
        this.bindPhone.invalidateAll();
        this.emptyState.invalidateAll();
        this.errorState.invalidateAll();
        this.loadingState.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding has dirty bits or any included binding still has pending work; the
     * own-flag check runs under the lock, the included checks outside it, stopping at the first
     * hit.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if(this.itemTitle.hasPendingBindings()) {
            return true;
        } else if(this.bindPhone.hasPendingBindings()) {
            return true;
        } else if(this.emptyState.hasPendingBindings()) {
            return true;
        } else if(this.errorState.hasPendingBindings()) {
            return true;
        } else if(this.loadingState.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Accepts only variable id 216, which goes to setViewModel; any other id returns false and
     * changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if(216 == variableId) {
            this.setViewModel((CourseOveredViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setViewModel(@Nullable CourseOveredViewModel ViewModel) {
        // Registers the view model at local id 5 so its own notifications reach onChangeViewModel;
        // a new value replaces the previous registration and null removes it.
        this.updateRegistration(5, ViewModel);
        this.mViewModel = ViewModel;
        // Bit 32 lies in every value mask of executeBindings, so swapping the view model re-reads
        // its commands and all five observable fields.
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public CourseOveredViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Passes the owner down to each included binding as well, so lifecycle-aware values inside
     * them observe the same owner.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
        this.bindPhone.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
        this.errorState.setLifecycleOwner(lifecycleOwner);
        this.loadingState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change by the local id it was registered under in executeBindings or setViewModel:
     * ids 0 to 4 are the view model's observable fields and 5 is the view model; unknown ids
     * return false and cause no rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelLayoutField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelAdapterField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelPageState((ObservableInt)object, fieldId);
            case 3:
                return this.onChangeViewModelPoolField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModelPageField((ObservableInt)object, fieldId);
            case 5:
                return this.onChangeViewModel((CourseOveredViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each change handler reacts only to fieldId 0, the whole-value change of its observable,
     * setting its bit and returning true so a rebind follows; any other property id returns false.
     * This one sets bit 1 for the layout manager field.
     */
    private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
    }

    private boolean onChangeViewModelPageField(ObservableInt ViewModelPageField, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        }
    }

    /**
     * Sets the same bit as setViewModel, so a whole-object notification from the view model
     * re-reads every command and field.
     */
    private boolean onChangeViewModel(CourseOveredViewModel ViewModel, int fieldId) {
        if(fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed under the lock, so a change arriving while this pass runs
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CourseOveredViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelBackCommand = null;
        ReplyCommand viewModelLoadmoreCommand = null;
        ReplyCommand viewModelRefreshCommand = null;
        ReplyCommand viewModelErrorCommand = null;
        ReplyCommand viewModelBindPhoneCommand = null;
        boolean viewModelPageStateGetInt1 = false;
        boolean viewModelPageStateGetInt0 = false;
        boolean viewModelPageStateGetInt3 = false;
        boolean viewModelPageStateGetInt2 = false;
        int recyclerViewVISIBLERecyclerViewGONE = 0;
        int bindPhoneGetPage = 0;
        boolean bindPhoneGetPageNot1 = false;
        int refreshLayoutVISIBLERefreshLayoutGONE = 0;
        // A null view model or null observable leaves these at 0, so the empty panel shows and,
        // with page 0, the refresh layout stays visible.
        int viewModelPageStateGet = 0;
        ObservableInt viewModelPageState = null;
        ObservableInt viewModelPageField = null;
        RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
        RecyclerView.Adapter viewModelAdapterFieldGet = null;
        RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
        long dirtyFlags_1 = dirtyFlags;
        // 127 is the union of bits 1 to 64, so with no dirty bits no value is read.
        if((dirtyFlags & 127L) != 0L) {
            // Commands are re-read only for bit 32 or 64 (mask 96); they are plain fields, not
            // observables, so no registration is needed.
            if((dirtyFlags & 96L) != 0L && viewModel != null) {
                viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                viewModelErrorCommand = viewModel.errorCommand;
                viewModelBindPhoneCommand = viewModel.bindPhoneCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelBackCommand = viewModel.backCommand;
            }

            // Mask 107 is bits 1, 2, 8, 32 and 64, so a change to any of the layout manager,
            // adapter or pool re-reads all three, because initializeModel takes them together.
            if((dirtyFlags & 107L) != 0L) {
                ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
                ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
                ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
                if(viewModel != null) {
                    viewModelLayoutField = viewModel.layoutField;
                    viewModelAdapterField = viewModel.adapterField;
                    viewModelPoolField = viewModel.poolField;
                }

                // Registering under ids 0, 1 and 3 ties later changes to their handlers; with a
                // null view model the fields are null and the old registrations are dropped.
                this.updateRegistration(0, viewModelLayoutField);
                this.updateRegistration(1, viewModelAdapterField);
                this.updateRegistration(3, viewModelPoolField);
                if(viewModelLayoutField != null) {
                    viewModelLayoutFieldGet = viewModelLayoutField.get();
                }

                if(viewModelAdapterField != null) {
                    viewModelAdapterFieldGet = viewModelAdapterField.get();
                }

                if(viewModelPoolField != null) {
                    viewModelPoolFieldGet = viewModelPoolField.get();
                }
            }

            // Mask 100 is bits 4, 32 and 64: a page state change, a new view model or a full
            // invalidate.
            if((dirtyFlags & 100L) != 0L) {
                if(viewModel != null) {
                    viewModelPageState = viewModel.pageState;
                }

                this.updateRegistration(2, viewModelPageState);
                if(viewModelPageState != null) {
                    viewModelPageStateGet = viewModelPageState.get();
                }

                // At most one of the four flags is true: state 1 shows the list with every panel
                // hidden, state 2 only the loading panel, 3 only the error panel and 0 only the
                // empty panel; any other value hides all four.
                viewModelPageStateGetInt1 = viewModelPageStateGet == 1;
                viewModelPageStateGetInt0 = viewModelPageStateGet == 0;
                viewModelPageStateGetInt3 = viewModelPageStateGet == 3;
                viewModelPageStateGetInt2 = viewModelPageStateGet == 2;
                // 0 and 8 are View.VISIBLE and View.GONE, so the list takes no space unless the
                // state is 1.
                recyclerViewVISIBLERecyclerViewGONE = viewModelPageStateGetInt1?0:8;
                if((dirtyFlags & 100L) != 0L) {
                    if(viewModelPageStateGetInt1) {
                        dirtyFlags_1 = dirtyFlags | 256L;
                    } else {
                        dirtyFlags_1 = dirtyFlags | 128L;
                    }
                }
            }

            // Mask 112 is bits 16, 32 and 64; the bits added just above lie outside it, so this
            // test gives the same result as one on the raw flags.
            if((dirtyFlags_1 & 112L) != 0L) {
                if(viewModel != null) {
                    viewModelPageField = viewModel.pageField;
                }

                // Registered under id 4 so later page changes reach onChangeViewModelPageField.
                this.updateRegistration(4, viewModelPageField);
                if(viewModelPageField != null) {
                    bindPhoneGetPage = viewModelPageField.get();
                }

                // The refresh layout is hidden only on page 1.
                bindPhoneGetPageNot1 = bindPhoneGetPage != 1;
                if((dirtyFlags_1 & 112L) != 0L) {
                    if(bindPhoneGetPageNot1) {
                        dirtyFlags_1 |= 1024L;
                    } else {
                        dirtyFlags_1 |= 512L;
                    }
                }

                // For example page 3 gives 0, View.VISIBLE, while page 1 gives 8, View.GONE; the
                // same page number also goes to the bind-phone item below.
                refreshLayoutVISIBLERefreshLayoutGONE = bindPhoneGetPageNot1?0:8;
            }
        }

        // Each apply block uses the same mask as its read step, so a view is written only when its
        // inputs were re-read; with a null view model the commands go out as null.
        if((dirtyFlags_1 & 96L) != 0L) {
            this.itemTitle.setBackCommand(viewModelBackCommand);
            this.bindPhone.setBindPhoneCommand(viewModelBindPhoneCommand);
            this.errorState.setCommand(viewModelErrorCommand);
            // Only the refresh and load-more commands are passed; the last two command slots get
            // null.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand)null, (ReplyCommand)null);
        }

        // Title text, title colour and empty-panel text come from resources and depend on no view
        // model value, so only a full invalidate (bit 64) sets them.
        if((dirtyFlags_1 & 64L) != 0L) {
            this.itemTitle.setTitle(this.getRoot().getResources().getString(R.string.str_label_overcourse));
            this.itemTitle.setTitleBackground(this.getColorFromResource(this.getRoot(), R.color.cl_fafaff));
            this.emptyState.setContent(this.getRoot().getResources().getString(R.string.str_pagestate_empty));
        }

        if((dirtyFlags_1 & 112L) != 0L) {
            this.bindPhone.setPage(bindPhoneGetPage);
            this.refreshLayout.setVisibility(refreshLayoutVISIBLERefreshLayoutGONE);
        }

        // All four visibility outputs come from the single page state value read above, keeping
        // them consistent with each other.
        if((dirtyFlags_1 & 100L) != 0L) {
            this.emptyState.setVisible(viewModelPageStateGetInt0);
            this.errorState.setVisible(viewModelPageStateGetInt3);
            this.loadingState.setVisible(viewModelPageStateGetInt2);
            this.recyclerView.setVisibility(recyclerViewVISIBLERecyclerViewGONE);
        }

        // Called with whatever the three fields held, including null when the view model or a
        // field is absent.
        if((dirtyFlags_1 & 107L) != 0L) {
            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
        }

        // Flushing the included bindings last lets the values just set on them, such as commands
        // and visibility, reach their views in this same pass.
        this.executeBindingsOn(this.itemTitle);
        this.executeBindingsOn(this.bindPhone);
        this.executeBindingsOn(this.emptyState);
        this.executeBindingsOn(this.errorState);
        this.executeBindingsOn(this.loadingState);
    }

    /**
     * Uses the default binding component; it differs from the four-argument overload only in that.
     */
    @NonNull
    public static ActCourseOveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, creates the binding for it and adds the view to root
     * when attachToRoot is true.
     */
    @NonNull
    public static ActCourseOveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActCourseOveredBinding)DataBindingUtil.inflate(inflater, R.layout.act_course_overed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActCourseOveredBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then binds, so bind's tag check applies to the new root.
     */
    @NonNull
    public static ActCourseOveredBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_course_overed, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActCourseOveredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/act_course_overed_0; a view from another layout, or one
     * with a null tag, gets a RuntimeException naming the tag found.
     */
    @NonNull
    public static ActCourseOveredBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if(!"layout/act_course_overed_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ActCourseOveredBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Slot 0, the title container, includes item_title at slot 5; slot 3, the page-state
        // frame, holds the empty, error and loading layouts at slots 7 to 9; slot 1, the content
        // frame, holds the bind-phone item at slot 6.
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
        sIncludes.setIncludes(3, new String[]{"pagestate_empty", "pagestate_error", "pagestate_loading"}, new int[]{7, 8, 9}, new int[]{R.layout.pagestate_empty, R.layout.pagestate_error, R.layout.pagestate_loading});
        sIncludes.setIncludes(1, new String[]{"item_bind_phone"}, new int[]{6}, new int[]{R.layout.item_bind_phone});
        // No views beyond the tagged and included ones need locating by id.
        sViewsWithIds = null;
    }
}
