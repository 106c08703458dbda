/*
 * Connects the subscriber screen's views to a SubscriberViewModel. The constructor maps the
 * inflated views and four included layouts: the title bar, and the empty, error and loading
 * page-state panels. It then marks the binding dirty so the first executeBindings pass fills
 * everything in. Setting the view model, or a change in one of its observable fields (layout
 * manager, adapter, page state, view pool), sets a bit in mDirtyFlags. executeBindings later takes
 * those bits under the lock and refreshes only the views tied to them. The page-state int picks
 * which of the three panels or the list is visible, and four commands feed the title bar, the
 * error panel and the refresh layout.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.play.SubscriberViewModel;

public class ActSubscriberBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  static {
    // Eight binding slots in total: slot 0 (the root layout) includes the title bar as slot 4, and
    // slot 2 (the page-state container) includes the empty, error and loading layouts as slots 5,
    // 6 and 7.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {4},
            new int[] {R.layout.item_title});
        sIncludes.setIncludes(2, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {5, 6, 7},
            new int[] {R.layout.pagestate_empty,
                R.layout.pagestate_error,
                R.layout.pagestate_loading});
  }

  @NonNull
  private final FrameLayout pageStateContainer;
  @Nullable
  private final ItemTitleBinding itemTitle;
  @Nullable
  private final PagestateEmptyBinding pagestateEmpty;
  @Nullable
  private final PagestateErrorBinding pagestateError;
  @Nullable
  private final PagestateLoadingBinding pagestateLoading;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;
  @Nullable
  private SubscriberViewModel mViewModel;

  public ActSubscriberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 passed on is the number of observable slots this binding can listen to, matching
    // localFieldId 0 to 4 in onFieldChange.
    super(bindingComponent, root, 5);
    // mapBindings returns an array indexed by the slot numbers set up in sIncludes, so each cast
    // below relies on that numbering (1 is the refresh layout, 3 the recycler view).
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, null);
    this.itemTitle = (ItemTitleBinding) bindings[4];
    setContainedBinding(this.itemTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pageStateContainer = (FrameLayout) bindings[2];
    this.pageStateContainer.setTag(null);
    this.pagestateEmpty = (PagestateEmptyBinding) bindings[5];
    setContainedBinding(this.pagestateEmpty);
    this.pagestateError = (PagestateErrorBinding) bindings[6];
    setContainedBinding(this.pagestateError);
    this.pagestateLoading = (PagestateLoadingBinding) bindings[7];
    setContainedBinding(this.pagestateLoading);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    // setRootTag stores this binding on the root view so DataBindingUtil can find it from the view
    // later.
    setRootTag(root);
    // The first executeBindings pass then writes every view, including the fixed title and
    // empty-page strings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 has no variable behind it. It alone triggers the one-time string setup, and the
        // 0x30, 0x34 and 0x3b masks in executeBindings all contain it, so every view group is
        // rebound.
        mDirtyFlags = 0x20L;
    }
    // Included bindings keep their own dirty flags, so each must be invalidated separately.
    itemTitle.invalidateAll();
    pagestateEmpty.invalidateAll();
    pagestateError.invalidateAll();
    pagestateLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Dirty bits here or pending work in any included layout count; the included bindings are
        // checked after the lock is released.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (itemTitle.hasPendingBindings()) {
        return true;
    }
    if (pagestateEmpty.hasPendingBindings()) {
        return true;
    }
    if (pagestateError.hasPendingBindings()) {
        return true;
    }
    if (pagestateLoading.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 216 is accepted; any other id returns false so the caller knows the
    // variable is not part of this layout.
    if (216 == variableId) {
      setViewModel((SubscriberViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setViewModel(@Nullable SubscriberViewModel ViewModel) {
    // Slot 4 listens to the view model itself, and replacing it moves the listener to the new
    // model. Bit 0x10 is contained in every mask used in executeBindings, so all view-model-driven
    // views are rebound.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    // Listeners on this binding learn that variable 216 changed; requestRebind then schedules
    // executeBindings instead of running it at once.
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public SubscriberViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The owner is handed to each included binding as well so they observe with the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    itemTitle.setLifecycleOwner(lifecycleOwner);
    pagestateEmpty.setLifecycleOwner(lifecycleOwner);
    pagestateError.setLifecycleOwner(lifecycleOwner);
    pagestateLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 layoutField, 1 adapterField, 2
    // pageState, 3 poolField, 4 the view model. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLayoutField((ObservableField<RecyclerView.LayoutManager>) object, fieldId);
      case 1 :
        return onChangeViewModelAdapterField((ObservableField<RecyclerView.Adapter>) object, fieldId);
      case 2 :
        return onChangeViewModelPageState((ObservableInt) object, fieldId);
      case 3 :
        return onChangeViewModelPoolField((ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
      case 4 :
        return onChangeViewModel((SubscriberViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
    // fieldId 0 means the whole observable changed and sets its dirty bit. Any other property id
    // returns false and leaves the flags untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAdapterField(ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPageState(ObservableInt ViewModelPageState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPoolField(ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SubscriberViewModel ViewModel, int fieldId) {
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
      // Copying and clearing the flags under the lock means a change that arrives during this pass
      // sets fresh bits for another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelPageStateBoolean1 = false;
    RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
    // Locals start at null or 0, so with no view model the commands, adapter and layout are
    // cleared and pageState reads as 0.
    SubscriberViewModel viewModel = mViewModel;
    boolean viewModelPageStateBoolean0 = false;
    ObservableInt viewModelPageState = null;
    int viewModelPageStateGetValue = 0;
    int viewModelPageStateInt100 = 0;
    ReplyCommand viewModelErrorCommand = null;
    android.databinding.ObservableField<android.support.v7.widget.RecyclerView.RecycledViewPool> viewModelPoolField = null;
    boolean viewModelPageStateBoolean2 = false;
    boolean viewModelPageStateBoolean3 = false;
    android.support.v7.widget.RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
    RecyclerView.Adapter viewModelAdapterFieldGet = null;
    ReplyCommand viewModelRefreshCommand = null;
    ReplyCommand viewModelLoadmoreCommand = null;
    android.databinding.ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
    ReplyCommand viewModelBackCommand = null;
    android.databinding.ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;

    // 0x3f covers all six flag bits; with none set there is nothing to read.
    if ((dirtyFlags & 0x3fL) != 0) {


        // The commands are plain fields, not observables, so they are re-read only when the view
        // model is set or changes as a whole (0x10), or on full invalidation (0x20).
        if ((dirtyFlags & 0x30L) != 0) {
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
        // 0x3b covers the layoutField, adapterField, poolField, view model and invalidation bits.
        // All three values are re-read together, so a change in any one re-initialises the
        // RecyclerView with all three.
        if ((dirtyFlags & 0x3bL) != 0) {


                if (viewModel != null) {
                    // read viewModel.layoutField
                    viewModelLayoutField = viewModel.layoutField;
                    // read viewModel.adapterField
                    viewModelAdapterField = viewModel.adapterField;
                    // read viewModel.poolField
                    viewModelPoolField = viewModel.poolField;
                }
                // Re-registering moves the listeners to the current observables; a null value
                // drops the listener for that slot.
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
        // 0x34 covers pageState, the view model and full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.pageState
                    viewModelPageState = viewModel.pageState;
                }
                updateRegistration(2, viewModelPageState);


                // With no view model or no pageState the value stays 0, which selects the empty
                // panel.
                if (viewModelPageState != null) {
                    // read viewModel.pageState.get()
                    viewModelPageStateGetValue = viewModelPageState.get();
                }


                // read viewModel.pageState.get() == 1
                viewModelPageStateBoolean2 = (viewModelPageStateGetValue) == (1);
                // read viewModel.pageState.get() == 0
                viewModelPageStateBoolean0 = (viewModelPageStateGetValue) == (0);
                // read viewModel.pageState.get() == 3
                viewModelPageStateBoolean1 = (viewModelPageStateGetValue) == (3);
                // read viewModel.pageState.get() == 2
                viewModelPageStateBoolean3 = (viewModelPageStateGetValue) == (2);
            if((dirtyFlags & 0x34L) != 0) {
                                if(viewModelPageStateBoolean2) {
                                        dirtyFlags |= 0x80;
                                }
                                else {
                                        dirtyFlags |= 0x40;
                                }
            }


                // read viewModel.pageState.get() == 1 ? 0 : 8
                viewModelPageStateInt100 = ((viewModelPageStateBoolean2) ? (0) : (8));
        }
    }
    // The title bar gets the back command, the error panel gets its command, and the refresh
    // layout gets the refresh and load-more commands with null for its last two command slots.
    if ((dirtyFlags & 0x30L) != 0) {

        this.itemTitle.setBackCommand(viewModelBackCommand);
        this.pagestateError.setCommand(viewModelErrorCommand);
        RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (ReplyCommand) null, (ReplyCommand) null);
    }
    if ((dirtyFlags & 0x20L) != 0) {

        // The constant strings are resolved only under 0x20, once per full invalidation.
        this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_subscriber));
        this.pagestateEmpty.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // Example: pageState 2 sets only viewModelPageStateBoolean3, so the loading panel shows,
        // the empty and error panels hide, and the list gets 8 (View.GONE). Only 1 gives the list
        // 0 (View.VISIBLE), and a value outside 0 to 3 hides all three panels and the list.
        this.pagestateEmpty.setVisible(viewModelPageStateBoolean0);
        this.pagestateError.setVisible(viewModelPageStateBoolean1);
        this.pagestateLoading.setVisible(viewModelPageStateBoolean3);
        this.recyclerView.setVisibility(viewModelPageStateInt100);
    }
    if ((dirtyFlags & 0x3bL) != 0) {

        // Runs when any of the three RecyclerView inputs or the view model changed; missing values
        // are passed as null.
        RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
    }
    // The included bindings run right after this one so the values just set on them take effect in
    // the same pass.
    executeBindingsOn(this.itemTitle);
    executeBindingsOn(this.pagestateEmpty);
    executeBindingsOn(this.pagestateError);
    executeBindingsOn(this.pagestateLoading);
  }
  /**
   * All bits are set at first, but the constructor's invalidateAll narrows the value to 0x20
   * before the first pass.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.layoutField
      flag 1 (0x2L): viewModel.adapterField
      flag 2 (0x4L): viewModel.pageState
      flag 3 (0x8L): viewModel.poolField
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
  @NonNull
  public static ActSubscriberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When no component is given, the inflate and bind variants fall back to the default
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSubscriberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActSubscriberBinding)DataBindingUtil.<ActSubscriberBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_subscriber, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActSubscriberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSubscriberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_subscriber, null, false), bindingComponent);
  }
  @NonNull
  public static ActSubscriberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSubscriberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry the tag "layout/act_subscriber_0"; any other view, such as one from a
    // different layout, throws before a binding is built.
    if (!"layout/act_subscriber_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActSubscriberBinding(bindingComponent, view);
  }
}
