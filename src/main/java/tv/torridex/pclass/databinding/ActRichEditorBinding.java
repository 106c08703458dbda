/*
 * Binds the act_rich_editor layout to a RichEditorViewModel by wiring three click commands: back,
 * add media and done. The view model is the only observed object, in slot 0. Setting it, or a
 * whole-object change from it, sets bit 0x1, and invalidateAll sets the setup bit 0x2. Whenever
 * either bit is set, executeBindings re-reads the three commands and attaches them to their views.
 * The title TextView is found by id only and receives no bound value.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.editor.RichEditorViewModel;

public class ActRichEditorBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // tv_title is found by its id at index 4; it has no bound value, so the constructor only
    // stores it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 4);
  }
  @NonNull
  public final ImageView btnBack;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView3;
  @NonNull
  public final TextView titleFunction;
  @NonNull
  public final TextView tvTitle;
  // variables
  @Nullable
  private RichEditorViewModel mViewModel;

  public ActRichEditorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, used by the view model at slot 0.
    super(bindingComponent, root, 1);
    // Five entries: 0 root LinearLayout, 1 back button, 2 title function text, 3 add-media image,
    // 4 title text.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.btnBack = (ImageView) bindings[1];
    this.btnBack.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.titleFunction = (TextView) bindings[2];
    this.titleFunction.setTag(null);
    this.tvTitle = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setup bit only; both blocks in executeBindings test 0x3, so this still applies every
      // command.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no included layouts, so only this binding's own bits count.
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
    // 216 is the only accepted variable id; any other id returns false.
    if (216 == variableId) {
      setViewModel((RichEditorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable RichEditorViewModel ViewModel) {
    // Slot 0 follows the new view model and drops the listener on any previous one.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public RichEditorViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((RichEditorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(RichEditorViewModel ViewModel, int fieldId) {
    // Only fieldId 0 marks the view model dirty; other ids return false and request no rebind.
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
      // Takes and clears the bits under the lock, so a change during binding schedules a fresh
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ReplyCommand viewModelDoneCommand = null;
    ReplyCommand viewModelAddMediaCommand = null;
    ReplyCommand viewModelBackCommand = null;
    RichEditorViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the three commands stay null and are passed to
                // ViewBindings.clickCommand as null.
                if (viewModel != null) {
                    // read ViewModel.doneCommand
                    viewModelDoneCommand = viewModel.doneCommand;
                    // read ViewModel.addMediaCommand
                    viewModelAddMediaCommand = viewModel.addMediaCommand;
                    // read ViewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // For example, setting a view model sets 0x1. Since 0x1 & 0x3 is non-zero, all three views
        // get their commands again.
        ViewBindings.clickCommand(this.btnBack, viewModelBackCommand);
        ViewBindings.clickCommand(this.mboundView3, viewModelAddMediaCommand);
        ViewBindings.clickCommand(this.titleFunction, viewModelDoneCommand);
    }
}

  @NonNull
  public static ActRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActRichEditorBinding) DataBindingUtil.inflate(inflater, R.layout.act_rich_editor, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActRichEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRichEditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then binds the resulting root view.
    return bind(inflater.inflate(R.layout.act_rich_editor, null, false), bindingComponent);
  }

  @NonNull
  public static ActRichEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActRichEditorBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag; a view from another layout throws instead of being
    // bound.
    if (!"layout/act_rich_editor_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActRichEditorBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
