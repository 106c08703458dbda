/*
 * Binds the courseware screen layout to a CoursewareViewModel: a title bar, a pull-to-refresh
 * list, an empty page and a loading page taken from included layouts, and an upload button.
 * Changes to the view model, or to its observable layout, adapter, pool and page-state fields, set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * pushes only the affected values into the views. The three included bindings are invalidated,
 * given the lifecycle owner and executed together with this one, and instances come from the
 * static inflate and bind factories.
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
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.CoursewareViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActCoursewareBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  static {
    // The root view in slot 0 includes the title bar, whose binding lands in slot 5; the frame in
    // slot 2 includes the empty and loading pages in slots 6 and 7.
    sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{5}, new int[]{R.layout.item_title});
    sIncludes.setIncludes(2, new String[]{"pagestate_empty", "pagestate_loading"}, new int[]{6, 7},
            new int[]{R.layout.pagestate_empty, R.layout.pagestate_loading});
  }

  // views
  @NonNull
  public final TwinklingRefreshLayout refreshLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @Nullable
  private final ItemTitleBinding mboundView0;
  @NonNull
  private final LinearLayout mboundView01;
  @NonNull
  private final FrameLayout mboundView2;
  @Nullable
  private final PagestateEmptyBinding mboundView21;
  @Nullable
  private final PagestateLoadingBinding mboundView22;
  @NonNull
  private final StateButton mboundView4;
  // variables
  @Nullable
  private CoursewareViewModel mViewModel;

  public ActCoursewareBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five observable slots are reserved, matching the local field ids 0 to 4 that onFieldChange
    // dispatches on.
    super(bindingComponent, root, 5);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.mboundView0 = (ItemTitleBinding) bindings[5];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (LinearLayout) bindings[0];
    // Tags on bound views are cleared once the views are captured; only the root keeps a tag,
    // through setRootTag.
    this.mboundView01.setTag(null);
    this.mboundView2 = (FrameLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView21 = (PagestateEmptyBinding) bindings[6];
    setContainedBinding(this.mboundView21);
    this.mboundView22 = (PagestateLoadingBinding) bindings[7];
    setContainedBinding(this.mboundView22);
    this.mboundView4 = (StateButton) bindings[4];
    this.mboundView4.setTag(null);
    this.recyclerView = (RecyclerView) bindings[3];
    this.recyclerView.setTag(null);
    this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after every view field is assigned, because it touches the included
    // bindings and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit; every mask tested in executeBindings includes it, so one
        // pass rewrites all views.
        mDirtyFlags = 0x20L;
    }
    // The included bindings keep their own dirty state, so each must be invalidated separately.
    mboundView0.invalidateAll();
    mboundView21.invalidateAll();
    mboundView22.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Pending work is reported if this binding or any of the three included bindings has dirty
        // bits.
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
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 216 is accepted, the same id setViewModel announces through notifyPropertyChanged;
      // any other id returns false and changes nothing.
      if (216 == variableId) {
          setViewModel((CoursewareViewModel) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  public void setViewModel(@Nullable CoursewareViewModel ViewModel) {
      // Registers a listener on the new view model in slot 4 and drops the one on the previous
      // model; passing null only removes the listener.
      updateRegistration(4, ViewModel);
      this.mViewModel = ViewModel;
      synchronized(this) {
          // 0x10 marks the view model itself as changed, and the 0x30, 0x3b and 0x34 masks all
          // test it, so every value driven by the view model is reread.
          mDirtyFlags |= 0x10L;
      }
      notifyPropertyChanged(216);
      super.requestRebind();
  }
  @Nullable
  public CoursewareViewModel getViewModel() {
    return mViewModel;
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)  {
    super.setLifecycleOwner(lifecycleOwner);
    // The included bindings get the same lifecycle owner as this binding.
    mboundView0.setLifecycleOwner(lifecycleOwner);
    mboundView21.setLifecycleOwner(lifecycleOwner);
    mboundView22.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by the slot each observable was registered in: 0 layout manager, 1 adapter, 2
    // page state, 3 pool, 4 the view model.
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
        return onChangeViewModel((CoursewareViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelLayoutField(ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
    // fieldId 0 is the whole-value notification an ObservableField sends on set; only that sets
    // bit 0x1, and returning true asks for a rebind.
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
  private boolean onChangeViewModel(CoursewareViewModel ViewModel, int fieldId) {
    // Notifications for single view model properties, with a fieldId other than 0, are ignored;
    // only a whole-object change rereads its fields.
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
    // Flags are copied and cleared under the lock, so a change that arrives while the views are
    // being updated sets new bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int recyclerViewVisibility = 0;
    boolean viewModelPageStateEmpty = false;
    boolean viewModelPageStateLoading = false;
    RecyclerView.RecycledViewPool viewModelPoolFieldGet = null;
    RecyclerView.LayoutManager viewModelLayoutFieldGet = null;
    RecyclerView.Adapter viewModelAdapterFieldGet = null;
    ReplyCommand viewModelLoadmoreCommand = null;
    ReplyCommand viewModelUploadPageCommand = null;
    ReplyCommand viewModelRefreshCommand = null;
    ReplyCommand viewModelBackCommand = null;
    CoursewareViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3fL) != 0) {
        // Commands are read only when the view model bit or the full-refresh bit is set; they are
        // plain fields, not observables, so no listener is registered for them.
        if ((dirtyFlags & 0x30L) != 0) {
            if(viewModel != null) {
                viewModelLoadmoreCommand = viewModel.loadmoreCommand;
                viewModelUploadPageCommand = viewModel.uploadPageCommand;
                viewModelRefreshCommand = viewModel.refreshCommand;
                viewModelBackCommand = viewModel.backCommand;
            }
        }
        // 0x3b covers the layout, adapter and pool bits plus the view model and full-refresh bits
        // but not page state, so a page-state change leaves the list setup alone.
        if ((dirtyFlags & 0x3bL) != 0) {
            ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
            ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
            ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
            if(viewModel != null) {
                viewModelLayoutField = viewModel.layoutField;
                viewModelAdapterField = viewModel.adapterField;
                viewModelPoolField = viewModel.poolField;
            }
            // Re-registration runs even with a null view model, which removes listeners from the
            // previous model's fields.
            updateRegistration(0, viewModelLayoutField);
            updateRegistration(1, viewModelAdapterField);
            updateRegistration(3, viewModelPoolField);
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
        if ((dirtyFlags & 0x34L) != 0) {
            // With a null view model or a null pageState, the value stays 0 and the empty page is
            // shown.
            ObservableInt viewModelPageState = null;
            int viewModelPageStateGet = 0;
            if(viewModel != null) {
                viewModelPageState = viewModel.pageState;
            }
            updateRegistration(2, viewModelPageState);
            if(viewModelPageState != null) {
                viewModelPageStateGet = viewModelPageState.get();
            }
            // page state 0 shows the empty page, 1 the list, 2 the loading page
            boolean viewModelPageStateContent = viewModelPageStateGet == 1;
            viewModelPageStateEmpty = viewModelPageStateGet == 0;
            viewModelPageStateLoading = viewModelPageStateGet == 2;
            if(viewModelPageStateContent) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: state 2 makes the loading page visible and the list GONE; a state of 3
            // matches no case, so the list and both pages are hidden.
            recyclerViewVisibility = viewModelPageStateContent ? View.VISIBLE : View.GONE;
        }
    }
    // Views are written only after all values are computed; a null view model passes null commands
    // to the title bar, the button and the refresh layout.
    if ((dirtyFlags & 0x30L) != 0) {
        this.mboundView0.setBackCommand(viewModelBackCommand);
        ViewBindings.clickCommand(this.mboundView4, viewModelUploadPageCommand);
        RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, null, null);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Title text, title background and empty-page text come from resources and never depend on
        // the view model, so they are written only on a full refresh.
        this.mboundView0.setTitle(getRoot().getResources().getString(R.string.str_label_courseware));
        this.mboundView0.setTitleBackground(getColorFromResource(getRoot(), R.color.cl_fafaff));
        this.mboundView21.setContent(getRoot().getResources().getString(R.string.str_pagestate_empty));
    }
    if ((dirtyFlags & 0x34L) != 0) {
        this.mboundView21.setVisible(viewModelPageStateEmpty);
        this.mboundView22.setVisible(viewModelPageStateLoading);
        this.recyclerView.setVisibility(recyclerViewVisibility);
    }
    if ((dirtyFlags & 0x3bL) != 0) {
        // Layout manager, pool and adapter are passed together, so a change to any one of them
        // calls initializeModel again with all three.
        RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayoutFieldGet, viewModelPoolFieldGet, viewModelAdapterFieldGet);
    }
    // The included bindings run their own pending updates after this binding has fed them new
    // values.
    executeBindingsOn(mboundView0);
    executeBindingsOn(mboundView21);
    executeBindingsOn(mboundView22);
  }

  @NonNull
  public static ActCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
          @Nullable DataBindingComponent bindingComponent) {
    // Inflates act_courseware into the optional parent, and DataBindingUtil builds this binding
    // class for that layout.
    return (ActCoursewareBinding) DataBindingUtil.inflate(inflater, R.layout.act_courseware, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so no layout params from a container apply, then binds the
    // resulting root.
    return bind(inflater.inflate(R.layout.act_courseware, null, false), bindingComponent);
  }

  @NonNull
  public static ActCoursewareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCoursewareBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying the act_courseware layout tag is accepted; any other view, including
    // one with a null tag, throws before a binding is built.
    if (!"layout/act_courseware_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActCoursewareBinding(bindingComponent, view);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
