/*
 * Binds the act_activities layout to an ActivitiesViewModel. The layout has a root LinearLayout
 * with an included title bar, a TwinklingRefreshLayout, a FrameLayout holding included empty,
 * error and loading page-state layouts, and a RecyclerView. Setting the view model, or a change in
 * one of its observed fields (title, layoutField, adapterField, pageState, poolField), sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, re-reads
 * the view-model values whose masks match, and pushes them into the views and included bindings.
 * The included bindings are invalidated, given the lifecycle owner and executed along with this
 * one, so their pending work counts as this binding's.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.search.ActivitiesViewModel;

public class ActActivitiesBinding extends ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Eight slots match the count passed to mapBindings. Slot 2, the FrameLayout, includes the
    // three page-state layouts into slots 5 to 7. Slot 0, the root, includes the title layout into
    // slot 4.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {5, 6, 7},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty,
                tv.torridex.pclass.R.layout.pagestate_error,
                tv.torridex.pclass.R.layout.pagestate_loading});
    sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {tv.torridex.pclass.R.layout.item_title});
    // No views are looked up by id, so every view reference comes from the binding slots.
    sViewsWithIds = null;
  }
  @Nullable
  private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  private final android.widget.FrameLayout mboundView2;
  @Nullable
  private final tv.torridex.pclass.databinding.PagestateEmptyBinding mboundView21;
  @Nullable
  private final tv.torridex.pclass.databinding.PagestateErrorBinding mboundView22;
  @Nullable
  private final tv.torridex.pclass.databinding.PagestateLoadingBinding mboundView23;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerView;
  @NonNull
  public final com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout refreshLayout;
  @Nullable
  private ActivitiesViewModel mViewModel;

  public ActActivitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 6 is the number of observable local field ids, 0 to 5, that onFieldChange dispatches on.
    super(bindingComponent, root, 6);
    // Slots: 0 is the root LinearLayout, 1 the refresh layout, 2 the FrameLayout, 3 the
    // RecyclerView, and 4 to 7 the included bindings.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
    // Registers the included title binding as a child of this binding.
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.mboundView2 = (android.widget.FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (tv.torridex.pclass.databinding.PagestateEmptyBinding) bindings[5];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (tv.torridex.pclass.databinding.PagestateErrorBinding) bindings[6];
    setContainedBinding(this.mboundView22);
    this.mboundView23 = (tv.torridex.pclass.databinding.PagestateLoadingBinding) bindings[7];
    setContainedBinding(this.mboundView23);
    this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout = (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    // Stores this binding on the root view, then schedules the first full bind through
    // invalidateAll.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 is flag 6, the full-refresh bit. Every mask tested in executeBindings includes it
        // (0x61, 0x60, 0x76, 0x68, 0x40), so one pass re-reads and re-applies everything.
        // Assigning the value rather than OR-ing it loses nothing, because this bit already covers
        // each branch.
        mDirtyFlags = 0x40L;
    }
    // The included bindings keep their own dirty state, so each one must be invalidated
    // separately.
    mboundView0.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending bits in any included binding also count as pending work for this binding.
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    if (mboundView21.hasPendingBindings()) {
        return true;
    }
    if (mboundView22.hasPendingBindings()) {
        return true;
    }
    if (mboundView23.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 216 is accepted, and it is routed to setViewModel. Any other id returns
    // false to tell the caller that this layout has no such variable. Passing a
    // non-ActivitiesViewModel for 216 throws ClassCastException.
    if (216 == variableId) {
      setViewModel((ActivitiesViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable ActivitiesViewModel ViewModel) {
    // Local id 5 watches the view model object itself, so whole-object change notifications reach
    // onChangeViewModel.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 5 (0x20) appears in every executeBindings mask except the bare 0x40 one. Because of
      // that, replacing the view model re-reads all of its values and re-registers every observed
      // field.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public ActivitiesViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // These cases match the updateRegistration ids: 0 title, 1 layoutField, 2 adapterField, 3
    // pageState, 4 poolField and 5 the view model. An unknown id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
      case 2 :
        return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
      case 3 :
        return onChangeViewModelPageState((ObservableInt) object, fieldId);
      case 4 :
        return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
      case 5 :
        return onChangeViewModel((ActivitiesViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only field id 0, meaning the whole observable changed, marks flag 0 and returns true. Any
    // other id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(ActivitiesViewModel ViewModel, int fieldId) {
    // For the view model, only whole-object notifications (id 0) mark flag 5. Notifications for
    // single properties do not trigger a rebind here.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that arrives while binding then
      // sets fresh bits for a later pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
    android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
    android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
    android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
    tv.torridex.pclass.ui.activity.search.ActivitiesViewModel viewModel = mViewModel;
    ObservableField<String> viewModelTitle = null;
    ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
    ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
    ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
    ObservableInt viewModelPageState = null;
    java.lang.String viewModelTitleGet = null;
    int viewModelPageStateGet = 0;
    boolean viewModelPageStateInt0 = false;
    boolean viewModelPageStateInt1 = false;
    boolean viewModelPageStateInt2 = false;
    boolean viewModelPageStateInt3 = false;
    int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
    tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;

    // 0x7f covers flags 0 to 6. This block only reads values; the views are updated further down.
    if ((dirtyFlags & 0x7fL) != 0) {
        // 0x61 combines flags 0, 5 and 6. The title is re-read when the title field fires, when
        // the view model is replaced, or on a full refresh. Re-registering id 0 moves the listener
        // to the current title field, or to null when there is no view model.
        if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // 0x60 combines flags 5 and 6. The four commands are plain fields and are not observed, so
        // they are re-read only when the view model is replaced or on a full refresh.
        if ((dirtyFlags & 0x60L) != 0) {
            if (viewModel != null) {
                // read viewModel.loadmoreCommand
                viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                // read viewModel.errorCommand
                viewModelErrorCommand = viewModel.errorCommand;
                // read viewModel.refreshCommand
                viewModelRefreshCommand = viewModel.refreshCommand;
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
            }
        }
        // 0x76 combines flags 1, 2, 4, 5 and 6. The layout, adapter and pool are read together
        // because initializeModel takes all three. A change in any one of them re-reads and
        // re-applies all three.
        if ((dirtyFlags & 0x76L) != 0) {
                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                updateRegistration(1, viewModelLayoutField);
                updateRegistration(2, viewModelAdapterField);
                updateRegistration(4, viewModelPoolField);

                if (viewModelLayoutField != null) {
                    viewModelLayoutFieldGet = viewModelLayoutField.get();
                }
                if (viewModelAdapterField != null) {
                    viewModelAdapterFieldGet = viewModelAdapterField.get();
                }
                if (viewModelPoolField != null) {
                    viewModelPoolFieldGet = viewModelPoolField.get();
                }
        }
        // 0x68 combines flags 3, 5 and 6. With a null view model or a null pageState, the state
        // reads as 0, so only the empty layout is shown. Example: state 1 makes the RecyclerView
        // VISIBLE and hides the three included layouts, while state 3 shows the error layout and
        // makes the RecyclerView GONE.
        if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(3, viewModelPageState);

                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }


                // read viewModel.pageState.get() == 1
                viewModelPageStateInt1 = (viewModelPageStateGet) == (1);
                // read viewModel.pageState.get() == 0
                viewModelPageStateInt0 = (viewModelPageStateGet) == (0);
                // read viewModel.pageState.get() == 3
                viewModelPageStateInt3 = (viewModelPageStateGet) == (3);
                // read viewModel.pageState.get() == 2
                viewModelPageStateInt2 = (viewModelPageStateGet) == (2);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelPageStateInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? ((int)(android.view.View.VISIBLE)) : ((int)(android.view.View.GONE)));
        }
    }
    // From here on, the values read above are pushed into the views and included bindings.
    if ((dirtyFlags & 0x60L) != 0) {
        this.mboundView0.setBackCommand(viewModelBackCommand);
        this.mboundView22.setCommand(viewModelErrorCommand);
        // The refresh and load-more commands are passed to the refresh layout, and the last two
        // command arguments are passed as null.
        tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand)null, (tv.torridex.pclass.common.command.ReplyCommand)null);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        this.mboundView0.setTitle(viewModelTitleGet);
    }
    // These values come from resources rather than the view model, so they are set only on a full
    // refresh (flag 6).
    if ((dirtyFlags & 0x40L) != 0) {
        this.mboundView0.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
        this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
    }
    // Page states 0, 3 and 2 show the empty, error and loading layouts, and state 1 shows the
    // RecyclerView. Any other value hides all four.
    if ((dirtyFlags & 0x68L) != 0) {
        this.mboundView21.setVisible(viewModelPageStateInt0);
        this.mboundView22.setVisible(viewModelPageStateInt3);
        this.mboundView23.setVisible(viewModelPageStateInt2);
        this.recyclerView.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x76L) != 0) {
        tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
    }
    // Included bindings run after their setters have been called, so they bind the values just
    // pushed into them.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
  }
  /**
   * The field starts with every bit set, but the constructor's invalidateAll call replaces that
   * value with 0x40.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.layoutField
        flag 2 (0x4L): viewModel.adapterField
        flag 3 (0x8L): viewModel.pageState
        flag 4 (0x10L): viewModel.poolField
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/

  @NonNull
  public static ActActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActActivitiesBinding) DataBindingUtil.inflate(inflater, R.layout.act_activities, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The layout is inflated without a parent and then handed to bind, which checks the root tag.
    return bind(inflater.inflate(R.layout.act_activities, null, false), bindingComponent);
  }
  @NonNull
  public static ActActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActActivitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // bind accepts only a view tagged "layout/act_activities_0". Any other view throws a
    // RuntimeException that names the tag it found.
    if (!"layout/act_activities_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActActivitiesBinding(bindingComponent, view);
  }
}
