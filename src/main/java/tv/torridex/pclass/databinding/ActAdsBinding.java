/*
 * Binds the act_ads layout to an AdsViewModel: an included title bar and a ProgressWebView under a
 * root LinearLayout. Setting the view model, or a change in its observed urlField or titleField,
 * sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * and re-reads only what the matching masks need. It hands the url to WebViewBindings.loadPage,
 * and the title and back command to the included title binding. The title binding is invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.activity.splash.AdsViewModel;

public class ActAdsBinding extends ViewDataBinding {
  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 is the root LinearLayout, 1 the web view, and 2 the included title binding.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {2},
            new int[] {tv.torridex.pclass.R.layout.item_title});
    sViewsWithIds = null;
  }
  @Nullable
  private final tv.torridex.pclass.databinding.ItemTitleBinding mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView01;
  @NonNull
  public final tv.torridex.pclass.ui.widget.webview.ProgressWebView webView;
  @Nullable
  private AdsViewModel mViewModel;

  public ActAdsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 is the number of observed local ids: 0 urlField, 1 titleField and 2 the view model.
    super(bindingComponent, root, 3);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[2];
    setContainedBinding(this.mboundView0);
    this.mboundView01 = (android.widget.LinearLayout) bindings[0];
    this.mboundView01.setTag(null);
    this.webView = (tv.torridex.pclass.ui.widget.webview.ProgressWebView) bindings[1];
    this.webView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is flag 3, the full-refresh bit. It is part of every mask in executeBindings (0xd,
        // 0xe, 0xc), so one pass re-applies everything.
        mDirtyFlags = 0x8L;
    }
    mboundView0.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (mboundView0.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 216 is accepted and routed to setViewModel. Every other id returns false.
    if (216 == variableId) {
      setViewModel((AdsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AdsViewModel ViewModel) {
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Flag 2 (0x4) is in all three masks, so a new view model re-reads the url, the title and
      // the back command.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public AdsViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    mboundView0.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The cases match the updateRegistration ids; unknown ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelUrlField((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitleField((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModel((AdsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelUrlField(ObservableField<String> ViewModelUrlField, int fieldId) {
    // Only field id 0, meaning the whole observable changed, marks a flag. Any other id returns
    // false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleField(ObservableField<String> ViewModelTitleField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(AdsViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so changes raised during the bind are
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
    ObservableField<String> viewModelUrlField = null;
    ObservableField<String> viewModelTitleField = null;
    java.lang.String viewModelUrlFieldGet = null;
    java.lang.String viewModelTitleFieldGet = null;
    tv.torridex.pclass.ui.activity.splash.AdsViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0xfL) != 0) {
        // 0xd combines flags 0, 2 and 3. The page is reloaded when the url changes, the view model
        // is replaced, or on a full refresh. A title change alone (flag 1) does not reload it.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.urlField
                    viewModelUrlField = viewModel.urlField;
                }
                updateRegistration(0, viewModelUrlField);

                if (viewModelUrlField != null) {
                    viewModelUrlFieldGet = viewModelUrlField.get();
                }
        }
        // 0xe combines flags 1, 2 and 3. Re-registering id 1 follows the current titleField, or
        // null when there is no view model.
        if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.titleField
                    viewModelTitleField = viewModel.titleField;
                }
                updateRegistration(1, viewModelTitleField);

                if (viewModelTitleField != null) {
                    viewModelTitleFieldGet = viewModelTitleField.get();
                }
        }
        // The back command is not observed, so it is re-read only when the view model is replaced
        // or on a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            if (viewModel != null) {
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
            }
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.mboundView0.setBackCommand(viewModelBackCommand);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        this.mboundView0.setTitle(viewModelTitleFieldGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        // The Map argument is passed as null. With a null view model or a null urlField, the url
        // handed to loadPage is null.
        tv.torridex.pclass.common.bindings.WebViewBindings.loadPage(this.webView, viewModelUrlFieldGet, (Map)null);
    }
    // The title binding runs after its setters have been called, so it binds the new title and
    // command.
    executeBindingsOn(mboundView0);
  }
  /**
   * The field starts with every bit set, but the constructor's invalidateAll call replaces that
   * value with 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.urlField
        flag 1 (0x2L): viewModel.titleField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/

  @NonNull
  public static ActAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActAdsBinding) DataBindingUtil.inflate(inflater, R.layout.act_ads, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.act_ads, null, false), bindingComponent);
  }
  @NonNull
  public static ActAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActAdsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // bind accepts only a view tagged "layout/act_ads_0". Any other view throws a RuntimeException
    // that names the tag it found.
    if (!"layout/act_ads_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActAdsBinding(bindingComponent, view);
  }
}
