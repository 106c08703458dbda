/*
 * Connects the create-team screen's eight views to a CreateTeamViewModel and an edit-mode flag, in
 * both directions. The setters, onFieldChange and the inverse listeners record what changed as
 * bits in mDirtyFlags and ask for a rebind. executeBindings then takes those bits and refreshes
 * only the views whose mask they hit. Typed text in the two edit boxes and the spinner is written
 * back into the view model's ObservableFields through InverseBindingListeners. The included title
 * binding shares invalidation, pending checks, lifecycle owner and execution with this one.
 */
package tv.torridex.pclass.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ActCreateTeamBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The table is sized for all eight bindings: the item_title include found under the root
    // layout (view index 0) is stored in slot 7, which the constructor reads as titleBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"item_title"},
            new int[] {7},
            new int[] {tv.torridex.pclass.R.layout.item_title});
    // With no id table, mapBindings collects no extra views by id, so only the eight slots
    // declared above are filled.
    sViewsWithIds = null;
  }
  // views
  @Nullable
  private final tv.torridex.pclass.databinding.ItemTitleBinding titleBinding;
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @NonNull
  private final android.widget.ImageView avatarImage;
  @NonNull
  private final android.widget.EditText nameEditText;
  @NonNull
  private final android.widget.EditText descriptionEditText;
  @NonNull
  private final android.widget.TextView locationText;
  @NonNull
  private final tv.torridex.pclass.ui.widget.state.StateButton createTeamButton;
  /**
   * The only public view, so callers can reach the spinner directly; every other view is driven
   * only through the bound variables.
   */
  @NonNull
  public final tv.torridex.pclass.ui.widget.spinner.NiceSpinner spinner;
  // variables
  @Nullable
  private boolean mEditTeamEnable;
  @Nullable
  private tv.torridex.pclass.ui.activity.team.CreateTeamViewModel mViewModel;
  // listeners
  private InverseBindingListener nameEditTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.nameField.get()
                //         is viewModel.nameField.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEditText);
                // localize variables for thread safety
                // viewModel
                tv.torridex.pclass.ui.activity.team.CreateTeamViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.nameField != null
                boolean viewModelNameFieldJavaLangObjectNull = false;
                // viewModel.nameField
                android.databinding.ObservableField<java.lang.String> viewModelNameField = null;



                // If the view model or its field is null, the typed text is dropped and the model
                // keeps its old value.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNameField = viewModel.nameField;

                    viewModelNameFieldJavaLangObjectNull = (viewModelNameField) != (null);
                    if (viewModelNameFieldJavaLangObjectNull) {




                        // The set notifies the field's observers, so onFieldChange marks bit 0x4
                        // and a rebind writes the same text back; TextViewBindingAdapter.setText
                        // leaves the view alone when the text already matches.
                        viewModelNameField.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
  /**
   * Same write-back as the name listener, for descriptionEditText into descriptionField; a set
   * here comes back as dirty bit 0x8.
   */
  private InverseBindingListener descriptionEditTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.descriptionField.get()
                //         is viewModel.descriptionField.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(descriptionEditText);
                // localize variables for thread safety
                // viewModel
                tv.torridex.pclass.ui.activity.team.CreateTeamViewModel viewModel = mViewModel;
                // viewModel.descriptionField != null
                boolean viewModelDescriptionFieldJavaLangObjectNull = false;
                // viewModel.descriptionField
                android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelDescriptionField = viewModel.descriptionField;

                    viewModelDescriptionFieldJavaLangObjectNull = (viewModelDescriptionField) != (null);
                    if (viewModelDescriptionFieldJavaLangObjectNull) {




                        viewModelDescriptionField.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
  /**
   * Writes the spinner's text into teamTypeField, so a chosen team type reaches the model; the
   * echo arrives as dirty bit 0x2.
   */
  private InverseBindingListener spinnerandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.teamTypeField.get()
                //         is viewModel.teamTypeField.set((java.lang.String) callbackArg_0)
                String callbackArg_0 = TextViewBindingAdapter.getTextString(spinner);
                // localize variables for thread safety
                // viewModel.teamTypeField != null
                boolean viewModelTeamTypeFieldJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                tv.torridex.pclass.ui.activity.team.CreateTeamViewModel viewModel = mViewModel;
                // viewModel.teamTypeField
                android.databinding.ObservableField<java.lang.String> viewModelTeamTypeField = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelTeamTypeField = viewModel.teamTypeField;

                    viewModelTeamTypeFieldJavaLangObjectNull = (viewModelTeamTypeField) != (null);
                    if (viewModelTeamTypeFieldJavaLangObjectNull) {




                        viewModelTeamTypeField.set(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
    
    

  public ActCreateTeamBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Reserves six observable slots, matching localFieldId 0 to 5 in onFieldChange and the indexes
    // given to updateRegistration.
    super(bindingComponent, root, 6);
    // Returns eight entries, indexed 0 to 7; the casts below depend on the layout placing each
    // view at that index.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.titleBinding = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[7];
    // Registers the include as a child so it takes part in this binding's rebinds.
    setContainedBinding(this.titleBinding);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag the layout put on the view once the view has been found; the same is
    // done for each view below.
    this.rootLayout.setTag(null);
    this.avatarImage = (android.widget.ImageView) bindings[1];
    this.avatarImage.setTag(null);
    this.nameEditText = (android.widget.EditText) bindings[2];
    this.nameEditText.setTag(null);
    this.descriptionEditText = (android.widget.EditText) bindings[3];
    this.descriptionEditText.setTag(null);
    this.locationText = (android.widget.TextView) bindings[4];
    this.locationText.setTag(null);
    this.createTeamButton = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[6];
    this.createTeamButton.setTag(null);
    this.spinner = (tv.torridex.pclass.ui.widget.spinner.NiceSpinner) bindings[5];
    this.spinner.setTag(null);
    // Links the root view to this binding so the binding can later be found again from the view.
    setRootTag(root);
    // Marks everything dirty so the first pass fills every view and installs the text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Assigns rather than ORs: bit 0x80 is inside every mask tested in executeBindings, so
            // it alone forces a full refresh and replaces the all-ones starting value.
            mDirtyFlags = 0x80L;
    }
    // The included title binding is invalidated as well, so a full refresh covers the whole
    // screen.
    titleBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings are still pending if the included title binding has any, even when this binding's
    // own flags are zero.
    if (titleBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }



  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 44 is the same id setEditTeamEnable passes to notifyPropertyChanged; 216 below is the one
    // setViewModel uses.
    if (44 == variableId) {
      setEditTeamEnable((java.lang.Boolean) variable);
    }
    else if (216 == variableId) {
      setViewModel((tv.torridex.pclass.ui.activity.team.CreateTeamViewModel) variable);
    }
    else {
      // An unknown id leaves this binding unchanged and reports false so the caller can tell it
      // was not accepted.
      variableSet = false;
    }
    return variableSet;
  }

  public void setEditTeamEnable(boolean EditTeamEnable) {
    // The value is stored before the dirty bit is set, so the next executeBindings reads the new
    // value together with bit 0x40.
    this.mEditTeamEnable = EditTeamEnable;
    synchronized(this) {
        mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(44);
    // Only schedules a rebind; views change when executeBindings runs, not during this call.
    super.requestRebind();
  }
  public boolean getEditTeamEnable() {
    return mEditTeamEnable;
  }
  public void setViewModel(@Nullable tv.torridex.pclass.ui.activity.team.CreateTeamViewModel ViewModel) {
    // Moves the slot-4 observer from the old view model to the new one (none when null), so
    // whole-model change notices reach onChangeViewModel.
    updateRegistration(4, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x10 is in every view-model mask (0x90, 0x91, 0x92, 0x94, 0x98, 0xb0), so a new
        // model re-reads all its fields and commands.
        mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }
  @Nullable
  public tv.torridex.pclass.ui.activity.team.CreateTeamViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    titleBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 avatar, 1 team type, 2 name, 3
    // description, 4 the view model, 5 location.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAvatarField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelTeamTypeField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelNameField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeViewModelDescriptionField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModel((tv.torridex.pclass.ui.activity.team.CreateTeamViewModel) object, fieldId);
      case 5 :
        return onChangeViewModelLocationField((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelAvatarField(android.databinding.ObservableField<java.lang.String> ViewModelAvatarField, int fieldId) {
    // Only a whole-object change notice marks the field dirty; any other fieldId returns false and
    // no rebind follows. The other handlers follow the same rule.
    if (fieldId == tv.torridex.pclass.BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTeamTypeField(android.databinding.ObservableField<java.lang.String> ViewModelTeamTypeField, int fieldId) {
    if (fieldId == tv.torridex.pclass.BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNameField(android.databinding.ObservableField<java.lang.String> ViewModelNameField, int fieldId) {
    if (fieldId == tv.torridex.pclass.BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDescriptionField(android.databinding.ObservableField<java.lang.String> ViewModelDescriptionField, int fieldId) {
    if (fieldId == tv.torridex.pclass.BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(tv.torridex.pclass.ui.activity.team.CreateTeamViewModel ViewModel, int fieldId) {
    // A property-specific notice from the view model itself is ignored, so the model must raise a
    // whole-object change to make its commands be re-read.
    if (fieldId == tv.torridex.pclass.BR._all) {
      synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLocationField(android.databinding.ObservableField<java.lang.String> ViewModelLocationField, int fieldId) {
    if (fieldId == tv.torridex.pclass.BR._all) {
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
      // Flags are copied and cleared inside the lock; changes that arrive while this pass runs set
      // fresh bits and lead to another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean editTeamEnable = mEditTeamEnable;
    java.lang.String titleString = null;
    tv.torridex.pclass.ui.activity.team.CreateTeamViewModel viewModel = mViewModel;
    java.lang.String avatarFieldGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelAvatarField = null;
    java.lang.String createTeamButtonText = null;
    tv.torridex.pclass.common.command.ResponseCommand<com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent> viewModelDescriptionEditorActionCommand = null;
    tv.torridex.pclass.common.command.ResponseCommand<java.lang.Integer> viewModelTeamTypeItemCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelTeamTypeCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelBackCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelAvatarCommand = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelCreateTeamCommand = null;
    java.lang.String viewModelLocationFieldGet = null;
    java.lang.String viewModelTeamTypeFieldGet = null;
    java.lang.String viewModelNameFieldGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelNameField = null;
    tv.torridex.pclass.common.command.ReplyCommand viewModelLocationCommand = null;
    java.lang.String viewModelDescriptionFieldGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelLocationField = null;
    android.databinding.ObservableField<java.lang.String> viewModelDescriptionField = null;
    android.databinding.ObservableField<java.lang.String> viewModelTeamTypeField = null;

        // 0xc0 is the flag bit 0x40 plus the full-refresh bit 0x80, so labels are recomputed after
        // setEditTeamEnable or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0) {
            if(editTeamEnable) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }

                // the same label is shown as the screen title and on the submit button
                titleString = ((editTeamEnable) ? (getRoot().getResources().getString(R.string.str_createteam_label_editteam)) : (getRoot().getResources().getString(R.string.str_createteam_label_createteam)));
                // Example: with editTeamEnable true both titleString and the button text come from
                // str_createteam_label_editteam; with false, from str_createteam_label_createteam.
                createTeamButtonText = ((editTeamEnable) ? (createTeamButton.getResources().getString(R.string.str_createteam_label_editteam)) : (createTeamButton.getResources().getString(R.string.str_createteam_label_createteam)));
        }

        // Commands are read only when the view model was replaced or everything is invalid (0x10
        // or 0x80); a null view model leaves them all null.
        if ((dirtyFlags & 0x90L) != 0) {

                if (viewModel != null) {
                    // read viewModel.createTeamCommand
                    viewModelCreateTeamCommand = viewModel.createTeamCommand;
                    // read viewModel.avatarCommand
                    viewModelAvatarCommand = viewModel.avatarCommand;
                    // read viewModel.descriptionEditorActionCommand
                    viewModelDescriptionEditorActionCommand = viewModel.descriptionEditorActionCommand;
                    // read viewModel.teamTypeCommand
                    viewModelTeamTypeCommand = viewModel.teamTypeCommand;
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.teamTypeItemCommand
                    viewModelTeamTypeItemCommand = viewModel.teamTypeItemCommand;
                    // read viewModel.locationCommand
                    viewModelLocationCommand = viewModel.locationCommand;
                }
        }
        // 0x91 is the avatar bit 0x1, the view-model bit 0x10 and the full-refresh bit 0x80; any
        // of them re-reads the avatar.
        if ((dirtyFlags & 0x91L) != 0) {



                if (viewModel != null) {
                    // read viewModel.avatarField
                    viewModelAvatarField = viewModel.avatarField;
                }
                // Re-registers slot 0 on whatever field object is current, so replacing the model
                // or the field moves the observer; null unregisters it.
                updateRegistration(0, viewModelAvatarField);


                if (viewModelAvatarField != null) {
                    // read viewModel.avatarField.get()
                    avatarFieldGet = viewModelAvatarField.get();
                }
        }
        // Same pattern for teamTypeField under mask 0x92, registered in slot 1.
        if ((dirtyFlags & 0x92L) != 0) {



                if (viewModel != null) {
                    // read viewModel.teamTypeField
                    viewModelTeamTypeField = viewModel.teamTypeField;
                }
                updateRegistration(1, viewModelTeamTypeField);


                if (viewModelTeamTypeField != null) {
                    // read viewModel.teamTypeField.get()
                    viewModelTeamTypeFieldGet = viewModelTeamTypeField.get();
                }
        }
        // Same pattern for nameField under mask 0x94, registered in slot 2.
        if ((dirtyFlags & 0x94L) != 0) {



                if (viewModel != null) {
                    // read viewModel.nameField
                    viewModelNameField = viewModel.nameField;
                }
                updateRegistration(2, viewModelNameField);


                if (viewModelNameField != null) {
                    // read viewModel.nameField.get()
                    viewModelNameFieldGet = viewModelNameField.get();
                }
        }
        // Same pattern for descriptionField under mask 0x98, registered in slot 3.
        if ((dirtyFlags & 0x98L) != 0) {



                if (viewModel != null) {
                    // read viewModel.descriptionField
                    viewModelDescriptionField = viewModel.descriptionField;
                }
                updateRegistration(3, viewModelDescriptionField);


                if (viewModelDescriptionField != null) {
                    // read viewModel.descriptionField.get()
                    viewModelDescriptionFieldGet = viewModelDescriptionField.get();
                }
        }
        // Same pattern for locationField under mask 0xb0, registered in slot 5.
        if ((dirtyFlags & 0xb0L) != 0) {



                if (viewModel != null) {
                    // read viewModel.locationField
                    viewModelLocationField = viewModel.locationField;
                }
                updateRegistration(5, viewModelLocationField);


                if (viewModelLocationField != null) {
                    // read viewModel.locationField.get()
                    viewModelLocationFieldGet = viewModelLocationField.get();
                }
        }
    // Commands are attached with the same 0x90 mask under which they were read, so null commands
    // from a null view model are passed on as well.
    if ((dirtyFlags & 0x90L) != 0) {

        // The back command goes to the included title, which applies it in executeBindingsOn at
        // the end of this pass.
        this.titleBinding.setBackCommand(viewModelBackCommand);
        tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.avatarImage, viewModelAvatarCommand);
        tv.torridex.pclass.common.bindings.EditTextBindings.onEditorActionCommand(this.descriptionEditText, viewModelDescriptionEditorActionCommand);
        tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.locationText, viewModelLocationCommand);
        tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.createTeamButton, viewModelCreateTeamCommand);
        tv.torridex.pclass.common.bindings.ViewBindings.clickNoSkipCommand(this.spinner, viewModelTeamTypeCommand);
        tv.torridex.pclass.common.bindings.NiceSpinnerBindings.onItemClickCommand(this.spinner, viewModelTeamTypeItemCommand);
    }
    // Uses the same 0xc0 mask as the block that computed both strings, so they are never applied
    // unset.
    if ((dirtyFlags & 0xc0L) != 0) {

        titleBinding.setTitle(titleString);
        TextViewBindingAdapter.setText(this.createTeamButton, createTeamButtonText);
    }
    if ((dirtyFlags & 0x91L) != 0) {

        // Passes the avatar value with a fallback drawable and the TransformationManagers.cicle()
        // transformation; a null avatar value is passed as is.
        tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.avatarImage, avatarFieldGet, tv.torridex.pclass.R.drawable.img_original_teampic, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
    }
    if ((dirtyFlags & 0x94L) != 0) {

        TextViewBindingAdapter.setText(this.nameEditText, viewModelNameFieldGet);
    }
    // Bit 0x80 is set only by invalidateAll, so the watchers are installed on the first pass and
    // again only after another full invalidation.
    if ((dirtyFlags & 0x80L) != 0) {

        // Only the inverse listener is supplied; the before, on and after text callbacks are null,
        // so the watcher reports edits to nameEditTextAttrChanged and nothing else.
        TextViewBindingAdapter.setTextWatcher(this.nameEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEditTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionEditTextAttrChanged);
        TextViewBindingAdapter.setTextWatcher(this.spinner, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, spinnerandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x98L) != 0) {

        TextViewBindingAdapter.setText(this.descriptionEditText, viewModelDescriptionFieldGet);
    }
    if ((dirtyFlags & 0xb0L) != 0) {

        // The location text is only displayed here; it has no inverse listener, so changes to it
        // go through locationCommand rather than typing.
        TextViewBindingAdapter.setText(this.locationText, viewModelLocationFieldGet);
    }
    if ((dirtyFlags & 0x92L) != 0) {

        // Setting the spinner text fires its watcher too, and spinnerandroidTextAttrChanged writes
        // the same value back into teamTypeField.
        TextViewBindingAdapter.setText(this.spinner, viewModelTeamTypeFieldGet);
    }
    // Runs last so the title and back command set earlier in this pass are applied in the same
    // frame.
    executeBindingsOn(titleBinding);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.avatarField
        flag 1 (0x2L): viewModel.teamTypeField
        flag 2 (0x4L): viewModel.nameField
        flag 3 (0x8L): viewModel.descriptionField
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): viewModel.locationField
        flag 6 (0x40L): editTeamEnable
        flag 7 (0x80L): null
        flag 8 (0x100L): !editTeamEnable
        flag 9 (0x200L): editTeamEnable
        flag 10 (0x400L): !editTeamEnable
        flag 11 (0x800L): editTeamEnable
    */

  @NonNull
  public static ActCreateTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overload below passes the layout id to
    // DataBindingUtil, which creates the binding.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActCreateTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActCreateTeamBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.act_create_team, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActCreateTeamBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActCreateTeamBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and without attaching, then binds the new root through the tag
    // check in bind.
    return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_create_team, null, false), bindingComponent);
  }
  @NonNull
  public static ActCreateTeamBinding bind(@NonNull android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActCreateTeamBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The tag shows the view is the root of act_create_team; any other view, or one with no tag,
    // is rejected before the constructor casts its children.
    if (!"layout/act_create_team_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActCreateTeamBinding(bindingComponent, view);
  }
}
