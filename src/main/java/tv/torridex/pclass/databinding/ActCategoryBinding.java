/*
 * Binds a CategoryViewModel and a title string to the act_category layout: a back button tied to
 * the model's back command, a text view showing the title, and a frame found by id. Each setter
 * sets its dirty bit and requests a rebind, and executeBindings then applies only the groups whose
 * bits are set.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.discover.CategoryViewModel;

public class ActCategoryBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The frame carries no binding expression, so it is found through its id and placed in slot 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment, 3);
  }
  // views
  @NonNull
  public final android.widget.ImageView btnBack;
  @NonNull
  public final android.widget.FrameLayout fragment;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  // variables
  @Nullable
  private CategoryViewModel mViewModel;
  @Nullable
  private java.lang.String mTitle;

  public ActCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // There is one observable slot, id 0, for the view model; the title is a plain string and is
    // not observed.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.btnBack = (android.widget.ImageView) bindings[1];
    this.btnBack.setTag(null);
    this.fragment = (android.widget.FrameLayout) bindings[3];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit. It is part of both masks, 0x5 and 0x6, so the back command
        // and the title are bound on the first pass and after every invalidateAll.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 193 and 216 match the ids that setTitle and setViewModel pass to notifyPropertyChanged; any
    // other id returns false.
    if (193 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (216 == variableId) {
      setViewModel((CategoryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable java.lang.String Title) {
    // Because the title is not observable, only a new call to setTitle, or setVariable with id
    // 193, updates the text.
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(193);
    super.requestRebind();
  }
  @Nullable
  public java.lang.String getTitle() {
    return mTitle;
  }
  public void setViewModel(@Nullable CategoryViewModel ViewModel) {
    // Registering under id 0 moves the observer to this model, or drops it for null, so the
    // model's change notifications reach onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public CategoryViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((CategoryViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(CategoryViewModel ViewModel, int fieldId) {
    // Only id 0, the value-changed id, sets bit 0x1; other property ids cause no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are taken and cleared under the lock, so setters running during this pass mark
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = mTitle;
    tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
    tv.torridex.pclass.ui.activity.discover.CategoryViewModel viewModel = mViewModel;

    // Mask 0x5 covers the model and a full refresh; a null model leaves the command null.
    if ((dirtyFlags & 0x5L) != 0) {
        if (viewModel != null) {
            // read viewModel.backCommand
            viewModelBackCommand = viewModel.backCommand;
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The command is passed even when it is null, which replaces any handler bound earlier to
        // the back button.
        tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
    }
    // Mask 0x6 covers the title and a full refresh. Example: setTitle("A") sets only 0x2, so the
    // text changes and the back button is not touched.
    if ((dirtyFlags & 0x6L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
    }
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActCategoryBinding) DataBindingUtil.inflate(inflater, R.layout.act_category, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_category, null, false), bindingComponent);
  }

  @NonNull
  public static ActCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root tag must match this layout's marker, or a RuntimeException naming the tag it found
    // is thrown.
    if (!"layout/act_category_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActCategoryBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): title
    flag mapping end*/
}
