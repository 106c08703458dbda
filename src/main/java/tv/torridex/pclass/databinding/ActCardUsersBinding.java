/*
 * Binds a CardUsersViewModel to the act_card_users layout. The layout has a title-bar include and
 * a refresh layout around a frame. The frame holds a RecyclerView and three page-state includes:
 * empty, error and loading. Setting the view model, or changing any of its four observable fields
 * (layout manager, adapter, page state, recycled view pool), sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views and included bindings. The included bindings are invalidated,
 * given the lifecycle owner and executed along with this one, so hasPendingBindings asks each of
 * them too.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.card.CardUsersViewModel;

public class ActCardUsersBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are eight binding slots: 0 root LinearLayout, 1 refresh layout, 2 frame, 3 recycler
    // view, 4 title include, 5–7 page-state includes. The setIncludes calls tie slots 5–7 to the
    // layouts included inside slot 2, and slot 4 to the one included in slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
        new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
        new int[] {5, 6, 7},
        new int[] {R.layout.pagestate_empty,
        R.layout.pagestate_error,
        R.layout.pagestate_loading});
    sIncludes.setIncludes(0, 
        new String[] {"item_title"},
        new int[] {4},
        new int[] {R.layout.item_title});
    // No view is found by plain id; every view held here comes from a numbered binding slot.
    sViewsWithIds = null;
  }
  // views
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
  public final RecyclerView recyclerView;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;
  // variables
  @Nullable
  private CardUsersViewModel mViewModel;

  public ActCardUsersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 is the number of observable local fields, ids 0–4, that onFieldChange dispatches on.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    // Clearing the tag removes the marker mapBindings used to find this view, once the view has
    // been captured.
    this.mboundView01.setTag(null);
    this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[4];
    setContainedBinding(this.mboundView0);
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
    setRootTag(root);
    // Scheduling a full bind right away means the title and empty text appear even before any view
    // model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit. It is part of every mask in executeBindings (0x30, 0x34,
        // 0x3b), so all groups rebind, and it alone drives the block that sets the fixed title and
        // empty text. Assigning instead of OR-ing is harmless because 0x20 already covers every
        // group.
        mDirtyFlags = 0x20L;
    }
    // Each included binding keeps its own dirty state, so each one must be invalidated separately.
    mboundView0.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    mboundView23.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Only this binding's own bits are checked under the lock; the included bindings are asked
        // outside it.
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
    // 216 is the same id setViewModel passes to notifyPropertyChanged. Any other id returns false,
    // telling the caller this binding has no such variable.
    if (216 == variableId) {
      setViewModel((CardUsersViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable CardUsersViewModel ViewModel) {
    // Registering under local id 4 moves the observer from the previous model to this one, so the
    // model's own change notifications reach onChangeViewModel; a null model just drops the
    // observer.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x10 appears in every executeBindings mask, so a new model rereads the commands, the
      // recycler inputs and the page state.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public CardUsersViewModel getViewModel() {
    return mViewModel;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The super call covers only this binding, so each include is given the same owner to observe
    // under the same lifecycle.
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
    mboundView23.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 layout field, 1 adapter field, 2
    // page state, 3 pool field, 4 view model. Returning true asks for a rebind; unknown ids return
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLayoutField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager>) object, fieldId);
      case 1 :
        return onChangeViewModelAdapterField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter>) object, fieldId);
      case 2 :
        return onChangeViewModelPageState((android.databinding.ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelPoolField((android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool>) object, fieldId);
      case 4 :
        return onChangeViewModel((CardUsersViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
    // ObservableField and ObservableInt report value changes with id 0. Other property ids set no
    // bit and cause no rebind. Bit 0x1 feeds mask 0x3b, which resets the recycler view.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
    // Bit 0x2 also falls under mask 0x3b, so a new adapter reinitialises the recycler with all
    // three of its inputs.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPageState(android.databinding.ObservableInt ViewModelPageState, int fieldId) {
    // Bit 0x4 falls only under mask 0x34, so a page-state change touches visibility alone and
    // leaves the recycler setup and commands untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPoolField(android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
    // Bit 0x8 falls under mask 0x3b, like the layout and adapter bits.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(CardUsersViewModel ViewModel, int fieldId) {
    // A change reported by the model itself is treated like setting a new model: bit 0x10 reruns
    // every group.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the bits under the lock means changes that arrive during this pass
      // set fresh bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelPageStateSuccessVisibility = 0;
    boolean viewModelPageStateEmpty = false;
    boolean viewModelPageStateError = false;
    boolean viewModelPageStateLoading = false;
    boolean viewModelPageStateSuccess = false;
    int viewModelPageStateGet = 0;
    android.support.v7.widget.RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelErrorCommand = null;
    android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
    android.support.v7.widget.RecyclerView.Adapter viewModelAdapterFieldGet = null;
    android.databinding.ObservableInt viewModelPageState = null;
    tv.torridex.pclass.ui.activity.card.CardUsersViewModel viewModel = mViewModel;
    tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
    android.databinding.ObservableField<android.support.v7.widget.RecyclerView.LayoutManager> viewModelLayoutField = null;
    android.databinding.ObservableField<android.support.v7.widget.RecyclerView.Adapter> viewModelAdapterField = null;
    android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;

    // 0x3f is the union of all six bits; nothing is read from the model unless at least one is
    // set.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x30L) != 0) {

                // The commands are reread only for a new model or a full refresh (0x30). With a
                // null model they stay null and are still pushed below, replacing the earlier
                // handlers.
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
        if ((dirtyFlags & 0x3bL) != 0) {
            if (viewModel != null) {
                // read viewModel.layoutField
                viewModelLayoutField = viewModel.layoutField;
                // read viewModel.adapterField
                viewModelAdapterField = viewModel.adapterField;
                // read viewModel.poolField
                viewModelPoolField = viewModel.poolField;
            }
            // The observers move to the current fields, or are dropped for nulls, before the
            // values are read, so later set() calls on these fields reach onFieldChange.
            updateRegistration(0, viewModelLayoutField);
            updateRegistration(1, viewModelAdapterField);
            updateRegistration(3, viewModelPoolField);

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
        // Mask 0x34 covers the page state, the model and a full refresh. Example: pageState.set(2)
        // sets only 0x4, so just this block and the visibility block run, showing the loading
        // include and hiding the recycler.
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.pageState
                viewModelPageState = viewModel.pageState;
            }
            updateRegistration(2, viewModelPageState);

            // With a null model or a null page state, the value stays 0 and the empty page is
            // shown.
            if (viewModelPageState != null) {
                // read viewModel.pageState.get()
                viewModelPageStateGet = viewModelPageState.get();
            }
            // page state: 0 empty, 1 content, 2 loading, 3 error
            viewModelPageStateEmpty = viewModelPageStateGet == 0;
            viewModelPageStateSuccess = viewModelPageStateGet == 1;
            viewModelPageStateLoading = viewModelPageStateGet == 2;
            viewModelPageStateError = viewModelPageStateGet == 3;
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelPageStateSuccess) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Only state 1 shows the recycler. A value outside 0–3 hides it, and no include
            // matches such a value either, so nothing shows.
            viewModelPageStateSuccessVisibility = viewModelPageStateSuccess ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x30L) != 0) {

        // The title's back command and the error page's command are refreshed together with the
        // refresh layout's handlers.
        this.mboundView0.setBackCommand(viewModelBackCommand);
        this.mboundView22.setCommand(viewModelErrorCommand);
        // The model's refresh and load-more commands go to the refresh layout; the last two
        // command slots get null.
        tv.torridex.pclass.common.bindings.RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand)null, (tv.torridex.pclass.common.command.ReplyCommand)null);
    }
    // The title and the empty-page text are fixed, so they are set only on a full refresh: the
    // first bind and any later invalidateAll.
    if ((dirtyFlags & 0x20L) != 0) {

        this.mboundView0.setTitle("已邀学员");
        this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
    }
    if ((dirtyFlags & 0x34L) != 0) {

        this.mboundView21.setVisible(viewModelPageStateEmpty);
        this.mboundView22.setVisible(viewModelPageStateError);
        this.mboundView23.setVisible(viewModelPageStateLoading);
        this.recyclerView.setVisibility(viewModelPageStateSuccessVisibility);
    }
    if ((dirtyFlags & 0x3bL) != 0) {

        // All three current recycler inputs are passed together, nulls included, whenever any one
        // of them or the model changes.
        tv.torridex.pclass.common.bindings.RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
    }
    // The included bindings run their pending work in this same pass, so the values just set on
    // them reach their views now.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
    executeBindingsOn(mboundView23);
  }

  @NonNull
  public static ActCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActCardUsersBinding) DataBindingUtil.inflate(inflater, R.layout.act_card_users, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActCardUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCardUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_card_users, null, false), bindingComponent);
  }

  @NonNull
  public static ActCardUsersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCardUsersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root tag must match this layout's marker; a view inflated from any other layout is
    // rejected with a RuntimeException.
    if (!"layout/act_card_users_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActCardUsersBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
