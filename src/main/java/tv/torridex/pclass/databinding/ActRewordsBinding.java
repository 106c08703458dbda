/*
 * Binds the act_rewords layout to a RewordsViewModel. The layout has a header include, a refresh
 * layout wrapping a RecyclerView, and empty, error and loading includes stacked in a FrameLayout.
 * The view model and its observable members are registered in slots 0–5, and a change in any slot
 * sets one bit in mDirtyFlags. executeBindings later takes and clears those bits, re-reads only
 * the affected view-model members and pushes them into the views and included bindings. Bit 0x40
 * is a setup bit set by invalidateAll, so the first pass writes everything. Included bindings are
 * invalidated, given the lifecycle owner and executed together with this one.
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
import tv.torridex.pclass.ui.activity.account.RewordsViewModel;

public class ActRewordsBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight binding slots. Slot 0 (root LinearLayout) holds the header include at index 4. Slot 2
    // (FrameLayout) holds the empty, error and loading includes at indices 5, 6 and 7, which the
    // constructor reads back from mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
        new String[] {"item_manifest"},
        new int[] {4},
        new int[] {R.layout.item_manifest});
    sIncludes.setIncludes(2, 
        new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
        new int[] {5, 6, 7},
        new int[] {R.layout.pagestate_empty,
        R.layout.pagestate_error,
        R.layout.pagestate_loading});
    // No view is looked up by id alone; every view used here is reached through its binding index.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView01;
  @Nullable
  private final PagestateEmptyBinding mboundView21;
  @Nullable
  private final PagestateErrorBinding mboundView22;
  @Nullable
  private final PagestateLoadingBinding mboundView23;
  @NonNull
  private final FrameLayout mboundView2;
  @Nullable
  private final ItemManifestBinding mboundView0;
  // views
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;
  // variables
  @Nullable
  private RewordsViewModel mViewModel;

  public ActRewordsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Six observable slots, matching localFieldId 0–5 in onFieldChange; each updateRegistration
    // call must use the slot whose case handles that type.
    super(bindingComponent, root, 6);
    // Index map: 0 root, 1 refresh layout, 2 page-state FrameLayout, 3 RecyclerView, 4 header
    // include, 5–7 empty, error and loading includes.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView01 = (LinearLayout) bindings[0];
    // Clears the tag the layout used to mark this view for binding.
    this.mboundView01.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (PagestateEmptyBinding) bindings[5];
    // Registers the include as a child of this binding.
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (PagestateErrorBinding) bindings[6];
    setContainedBinding(this.mboundView22);
    this.mboundView23 = (PagestateLoadingBinding) bindings[7];
    setContainedBinding(this.mboundView23);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    this.mboundView0 = (ItemManifestBinding) bindings[4];
    setContainedBinding(this.mboundView0);
    setRootTag(root);
    // Marks everything dirty so the first pass binds every value, even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with the setup bit alone; every mask tested in executeBindings contains
      // 0x40, so this one bit still makes each block run.
      mDirtyFlags = 0x40L;
    }
    // Included bindings keep their own flags, so each must be invalidated separately.
    mboundView0.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's bits under the lock first, then each include; a pending include counts
    // as pending for the whole screen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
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
    // 216 is the only variable id this layout accepts; any other id returns false, so the caller
    // knows it was not set here.
    if (216 == variableId) {
      setViewModel((RewordsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RewordsViewModel ViewModel) {
    // Slot 5 watches the view model object itself and drops the listener on any previous one; a
    // whole-object change later reaches onChangeViewModel.
    updateRegistration(5, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x20 is in every mask used by executeBindings, so a new view model re-reads the title,
      // commands, list fields and page state.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public RewordsViewModel getViewModel() {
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
    // localFieldId is the slot given to updateRegistration, and each slot maps to one dirty bit:
    // 0→0x1 title, 1→0x2 layout manager, 2→0x4 adapter, 3→0x8 page state, 4→0x10 pool, 5→0x20 view
    // model. Returning true makes the base class schedule a rebind.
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
        return onChangeViewModel((RewordsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    // Only fieldId 0 marks the field dirty; any other id is ignored and returns false, so no
    // rebind follows.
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
  private boolean onChangeViewModel(RewordsViewModel ViewModel, int fieldId) {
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
    // Takes and clears the bits under the lock, so a change that arrives during binding sets fresh
    // bits and gets another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTitleGet = null;
    ObservableField<String> viewModelTitle = null;
    int viewModelPageStateGet = 0;
    ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
    RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
    ObservableInt viewModelPageState = null;
    ReplyCommand viewModelLoadmoreCommand = null;
    ReplyCommand viewModelErrorCommand = null;
    ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
    RecyclerView.Adapter viewModelAdapterFieldGet = null;
    int viewModelPageStateInt1ViewVISIBLEViewGONE = 0;
    RewordsViewModel viewModel = mViewModel;
    boolean viewModelPageStateInt0 = false;
    boolean viewModelPageStateInt1 = false;
    boolean viewModelPageStateInt2 = false;
    boolean viewModelPageStateInt3 = false;
    ReplyCommand viewModelBackCommand = null;
    ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
    ReplyCommand viewModelRefreshCommand = null;
    RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
    ReplyCommand viewModelFunctionCommand = null;

    // Nothing is read unless at least one of the seven tracked bits 0x1–0x40 is set.
    if ((dirtyFlags & 0x7fL) != 0) {


        // The title is re-read when the title field changed (0x1), the view model changed (0x20)
        // or on setup (0x40).
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel.title;
                }
                // Re-registers slot 0 on each such pass, so a replaced title field is observed and
                // the old one released; with no view model the slot is cleared with null.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read ViewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
        }
        // Commands are plain fields, not observables, so they are re-read only when the view model
        // itself changes or on setup.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.loadmoreCommand
                    viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                    // read ViewModel.errorCommand
                    viewModelErrorCommand = viewModel.errorCommand;
                    // read ViewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.refreshCommand;
                    // read ViewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read ViewModel.functionCommand
                    viewModelFunctionCommand = viewModel.functionCommand;
                }
        }
        // 0x76 joins layout (0x2), adapter (0x4) and pool (0x10) with the view-model and setup
        // bits. The three are read together, so a change to any one re-applies all three to the
        // RecyclerView.
        if ((dirtyFlags & 0x76L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read ViewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read ViewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                updateRegistration(1, viewModelLayoutField);
                updateRegistration(2, viewModelAdapterField);
                updateRegistration(4, viewModelPoolField);


                if (viewModelLayoutField != null) {
                    // read ViewModel.layoutField.get()
                    viewModelLayoutFieldGet = viewModelLayoutField.get();
                }
                if (viewModelAdapterField != null) {
                    // read ViewModel.adapterField.get()
                    viewModelAdapterFieldGet = viewModelAdapterField.get();
                }
                if (viewModelPoolField != null) {
                    // read ViewModel.poolField.get()
                    viewModelPoolFieldGet = viewModelPoolField.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read ViewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(3, viewModelPageState);


                // With no view model, pageState stays 0, which selects the empty layout below.
                if (viewModelPageState != null) {
                    // read ViewModel.pageState.get()
                    viewModelPageStateGet = viewModelPageState.get();
                }


                // read ViewModel.pageState.get() == 1
                viewModelPageStateInt1 = (viewModelPageStateGet) == (1);
                // read ViewModel.pageState.get() == 0
                viewModelPageStateInt0 = (viewModelPageStateGet) == (0);
                // read ViewModel.pageState.get() == 3
                viewModelPageStateInt3 = (viewModelPageStateGet) == (3);
                // read ViewModel.pageState.get() == 2
                viewModelPageStateInt2 = (viewModelPageStateGet) == (2);
            if((dirtyFlags & 0x68L) != 0) {
                if(viewModelPageStateInt1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read ViewModel.pageState.get() == 1 ? View.VISIBLE : View.GONE
                viewModelPageStateInt1ViewVISIBLEViewGONE = ((viewModelPageStateInt1) ? (View.VISIBLE) : (View.GONE));
        }
    }
    if ((dirtyFlags & 0x60L) != 0) {

        this.mboundView0.setBackCommand(viewModelBackCommand);
        this.mboundView0.setFunctionCommand(viewModelFunctionCommand);
        this.mboundView22.setCommand(viewModelErrorCommand);
        // The refresh and load-more commands drive the refresh layout; the last two command
        // arguments are passed as null.
        RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand)null, (ReplyCommand)null);
    }
    // Runs only on the setup bit: the header's function button is forced visible and the empty
    // layout gets its fixed text from resources.
    if ((dirtyFlags & 0x40L) != 0) {

        this.mboundView0.setFunctionVisible(true);
        this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
    }
    if ((dirtyFlags & 0x61L) != 0) {

        this.mboundView0.setTitle(viewModelTitleGet);
    }
    // For states 0–3 exactly one of the four views shows. For example, pageState 3 shows only the
    // error layout and sets the RecyclerView to GONE. A value outside 0–3 hides all four.
    if ((dirtyFlags & 0x68L) != 0) {

        this.mboundView21.setVisible(viewModelPageStateInt0);
        this.mboundView22.setVisible(viewModelPageStateInt3);
        this.mboundView23.setVisible(viewModelPageStateInt2);
        this.recyclerView.setVisibility(viewModelPageStateInt1ViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x76L) != 0) {

        // Any field that is absent or unset is passed as null.
        RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
    }

    // The includes got new values above, so they run now in the same pass instead of waiting for
    // their own rebind.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
}

  @NonNull
  public static ActRewordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRewordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates act_rewords into the optional parent and creates this binding for
    // it.
    return (ActRewordsBinding) DataBindingUtil.inflate(inflater, R.layout.act_rewords, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActRewordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRewordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds the resulting root view.
    return bind(inflater.inflate(R.layout.act_rewords, null, false), bindingComponent);
  }

  @NonNull
  public static ActRewordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRewordsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view inflated from another layout throws instead of
    // being bound.
    if (!"layout/act_rewords_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRewordsBinding(bindingComponent, view);
  }
  // dirty flag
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
}
