/*
 * Connects the system-message screen's layout to a SystemMessageViewModel. The constructor maps
 * the root, an included title bar and a FrameLayout with id fragment, then invalidates so the
 * first pass sets the fixed title. The only value read from the view model is its back command.
 * That command goes to the title bar whenever the view model is set or signals a whole-object
 * change. A SystemMessageItem can be stored and read back through setMessage and getMessage.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.message.SystemMessageViewModel;

public class ActSystemMessageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: 0 is the root, 1 is the included title bar, and 2 is the fragment container,
    // found by its view id through sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {1},
            new int[] {R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment, 2);
  }

  @NonNull
  private final LinearLayout rootLayout;
  @Nullable
  private final ItemTitleBinding itemTitle;
  @NonNull
  public final FrameLayout fragment;
  @Nullable
  private SystemMessageViewModel mViewModel;
  @Nullable
  private SystemMessageItem mMessage;

  public ActSystemMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable slots: 0 for the message and 1 for the view model, as used by onFieldChange.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.fragment = (FrameLayout) bindings[2];
    this.itemTitle = (ItemTitleBinding) bindings[1];
    setContainedBinding(this.itemTitle);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll sets 0x4, which is inside the 0x6 mask, so the first pass binds both the back
    // command and the title.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 has no variable behind it and drives the fixed title text.
        mDirtyFlags = 0x4L;
    }
    itemTitle.invalidateAll();
    // The title bar keeps its own dirty flags, so it is invalidated separately before the rebind
    // is scheduled.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (itemTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 111 goes to setMessage and 216 to setViewModel; any other id returns false.
    if (111 == variableId) {
      setMessage((SystemMessageItem) variable);
    }
    else if (216 == variableId) {
      setViewModel((SystemMessageViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setMessage(@Nullable SystemMessageItem Message) {
    this.mMessage = Message;
  }
  @Nullable
  public SystemMessageItem getMessage() {
    return mMessage;
  }

  public void setViewModel(@Nullable SystemMessageViewModel ViewModel) {
    // Slot 1 follows the view model, and bit 0x2 makes the next pass re-read its back command.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public SystemMessageViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    itemTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 maps to the message and slot 1 to the view model; other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeMessage((SystemMessageItem) object, fieldId);
      case 1 :
        return onChangeViewModel((SystemMessageViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeMessage(SystemMessageItem Message, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(SystemMessageViewModel ViewModel, int fieldId) {
    // Only fieldId 0, a change of the whole view model, marks bit 0x2; other property ids are
    // ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a later change schedules a new pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SystemMessageViewModel viewModel = mViewModel;
    ReplyCommand viewModelBackCommand = null;

    // 0x6 covers the view model bit and full invalidation. A null view model leaves the back
    // command null, and that null is passed on to the title bar.
    if ((dirtyFlags & 0x6L) != 0) {


            if (viewModel != null) {
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.itemTitle.setBackCommand(viewModelBackCommand);
    }
    // The title string is resolved only on full invalidation.
    if ((dirtyFlags & 0x4L) != 0) {

        this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_systemmessagedetail));
    }
    // The included title bar runs its own bindings after it has received its values.
    executeBindingsOn(this.itemTitle);
  }
  /**
   * All bits are set at first; the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): message
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
  @NonNull
  public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ActSystemMessageBinding)DataBindingUtil.<ActSystemMessageBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_system_message, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then goes through bind so the root tag is checked.
    return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_system_message, null, false), bindingComponent);
  }
  @NonNull
  public static ActSystemMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActSystemMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view whose tag is not "layout/act_system_message_0" throws instead of being bound.
    if (!"layout/act_system_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActSystemMessageBinding(bindingComponent, view);
  }
}
