/*
 * Binds the frag_mine layout to a MineViewModel: it finds the layout's views and keeps references
 * to them, watches the view model and five of its ObservableField<String> values, and pushes their
 * values and click commands into the views. A change marks one bit in mDirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits, recomputes only the values whose bits
 * are set, and applies them to the views. The avatar, display name, description and verification
 * text and status drive the visible profile area, and the view model's commands are attached to
 * the menu rows and header views.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.fragment.mine.MineViewModel;
import tv.torridex.pclass.ui.widget.SmartScrollView;
import tv.torridex.pclass.ui.widget.function.FunctionView;

public class FragMineBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views that have an id but no bound expression;
     * mapBindings uses it to put scrollView at slot 16 and mine_info at slot 17.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.mine_info, 17);
    }

    /**
     * The public views are the ones with ids in the layout; the private mboundView fields are
     * id-less views, each named after its slot in the bindings array.
     */
    @NonNull
    public final FunctionView itemMessageCenter;
    @NonNull
    public final FunctionView itemTeam;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final FunctionView mboundView12;
    @NonNull
    private final FunctionView mboundView13;
    @NonNull
    private final FunctionView mboundView14;
    @NonNull
    private final FunctionView mboundView15;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    @NonNull
    public final RelativeLayout mineInfo;
    @NonNull
    public final SmartScrollView scrollView;
    @NonNull
    public final TextView tvDisplayname;
    /**
     * Bit layout: 1 avatar, 2 verification text, 4 verification status, 8 description, 16 display
     * name, 32 view model, 64 full refresh; -1 sets every bit until the constructor's
     * invalidateAll replaces it with 64.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private MineViewModel mViewModel;

    public FragMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 matches the six observable slots, 0 to 5, that updateRegistration uses and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 6);
        // 18 is the total count of views to collect; slots 0 to 15 come from the layout tags, and
        // slots 16 and 17 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.itemMessageCenter = (FunctionView) bindings[11];
        // Clearing each bound view's tag removes the binding marker the layout stored there, so
        // the tag is free afterwards; mineInfo and scrollView are not cleared because they only
        // carry ids.
        this.itemMessageCenter.setTag(null);
        this.itemTeam = (FunctionView) bindings[10];
        this.itemTeam.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (FunctionView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (FunctionView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (FunctionView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (FunctionView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mineInfo = (RelativeLayout) bindings[17];
        this.scrollView = (SmartScrollView) bindings[16];
        this.tvDisplayname = (TextView) bindings[4];
        this.tvDisplayname.setTag(null);
        // Tags the root with this binding so later lookups on the same root view return this
        // instance.
        setRootTag(root);
        // Schedules the first full bind, so every view is filled even before a view model is set.
        invalidateAll();
    }

    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil picks the binding class from the layout id; the cast relies on frag_mine
     * resolving to this class.
     */
    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragMineBinding) DataBindingUtil.inflate(inflater, R.layout.frag_mine, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the view directly, so the returned root is not
        // attached anywhere.
        return bind(inflater.inflate(R.layout.frag_mine, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag is layout/frag_mine_0, meaning a root inflated from this
     * layout; any other tag, including null, throws.
     */
    @NonNull
    public static FragMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/frag_mine_0".equals(view.getTag())) {
            return new FragMineBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Overwrites rather than ORs, dropping any pending field bits; 64 falls inside every mask
     * executeBindings tests (96, 97, 98, 100, 104, 112), so one full refresh recomputes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that writers use, so a bit set on another thread is seen.
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 216 is accepted and cast to MineViewModel; a different type under that id
     * throws ClassCastException, and any other id returns false without side effects.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            this.setViewModel((MineViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Registers the new view model in slot 5 before storing it, so its property changes reach
     * onChangeViewModel; bit 32 then forces commands and all five fields to be re-read.
     */
    public void setViewModel(@Nullable MineViewModel viewModel) {
        this.updateRegistration(5, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 32L;
        }

        // Tells observers of this binding that the variable changed, then schedules the rebind.
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public MineViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are the view model's string fields, registered inside executeBindings, and
        // slot 5 is the view model itself; the return value reports whether the change marked
        // anything dirty.
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModelAvatarField((ObservableField)object, fieldId);
            case 1:
                return this.onChangeViewModelIdentificateTextField((ObservableField)object, fieldId);
            case 2:
                return this.onChangeViewModelIdentificateField((ObservableField)object, fieldId);
            case 3:
                return this.onChangeViewModelDescField((ObservableField)object, fieldId);
            case 4:
                return this.onChangeViewModelDisplaynameField((ObservableField)object, fieldId);
            case 5:
                return this.onChangeViewModel((MineViewModel)object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only field id 0 counts as a change to the avatar field; it marks bit 1 so the next pass
     * reloads the image, and any other id returns false.
     */
    private boolean onChangeViewModelAvatarField(ObservableField<String> viewModelAvatarField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 2 so the next pass rebuilds the verification label's text and visibility.
     */
    private boolean onChangeViewModelIdentificateTextField(ObservableField<String> viewModelIdentificateTextField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 4 so the next pass recomputes the badge drawable and the label colour.
     */
    private boolean onChangeViewModelIdentificateField(ObservableField<String> viewModelIdentificateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 8 so the next pass rereads the description text.
     */
    private boolean onChangeViewModelDescField(ObservableField<String> viewModelDescField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 16 so the next pass rereads the display name.
     */
    private boolean onChangeViewModelDisplaynameField(ObservableField<String> viewModelDisplaynameField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Marks bit 32, which makes every section re-read from the view model, including the commands.
     */
    private boolean onChangeViewModel(MineViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies the flags and resets them to 0 under the lock, so a change arriving while the
        // views are updated sets fresh bits for the following pass and is not lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Locals start as null, 0 or false, so with no view model the views receive null text and
        // null commands rather than stale values.
        ObservableField<String> viewModelIdentificateTextField = null;
        ObservableField<String> viewModelIdentificateField = null;
        boolean viewModelIdentificateFieldReject = false;
        Drawable viewModelIdentificateFieldMboundView2AndroidDrawableIconApprovePersonageViewModelIdentificateFieldMboundView2AndroidDrawableIconApproveUnverified = null;
        ObservableField<String> viewModelDescField = null;
        String viewModelIdentificateFieldGetString = null;
        String viewModelAvatarFieldGetString = null;
        String viewModelIdentificateTextFieldGetString = null;
        int viewModelIdentificateFieldMboundView5AndroidColorClAppGreenViewModelIdentificateFieldMboundView5AndroidColorClAppRed = 0;
        boolean viewModelIdentificateFieldPass = false;
        int viewModelIdentificateTextFieldViewVISIBLEViewGONE = 0;
        String viewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringLeftQuotesViewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringRightQuotes = null;
        ReplyCommand viewModelAvatarCommand = null;
        ReplyCommand viewModelOrganziationCommand = null;
        ObservableField<String> viewModelAvatarField = null;
        MineViewModel viewModel = this.mViewModel;
        ReplyCommand viewModelIdentificateCommand = null;
        ResponseCommand<String> viewModelPageCommand = null;
        ObservableField<String> viewModelDisplaynameField = null;
        String viewModelDescFieldGetString = null;
        String viewModelDisplaynameFieldGetString = null;
        // 127 covers all seven bits; if none are set, nothing is computed and no view is touched.
        if ((dirtyFlags & 127L) != 0L) {
            // Commands are read only when the view model itself changed or on a full refresh,
            // because no field change affects them.
            if ((dirtyFlags & 96L) != 0L && viewModel != null) {
                viewModelAvatarCommand = viewModel.avatarCommand;
                viewModelOrganziationCommand = viewModel.organziationCommand;
                viewModelPageCommand = viewModel.pageCommand;
                viewModelIdentificateCommand = viewModel.identificateCommand;
            }

            // 97 is avatar bit 1 plus view model bit 32 plus full-refresh bit 64; each later mask
            // follows the same pattern with its own field bit.
            if ((dirtyFlags & 97L) != 0L) {
                viewModelAvatarField = viewModel != null ? viewModel.avatarField : null;
                // Re-registers slot 0 against the current field object, so after a view model swap
                // the binding follows the new view model's field.
                this.updateRegistration(0, viewModelAvatarField);
                if (viewModelAvatarField != null) {
                    viewModelAvatarFieldGetString = viewModelAvatarField.get();
                }
            }

            if ((dirtyFlags & 98L) != 0L) {
                viewModelIdentificateTextField = viewModel != null ? viewModel.identificateTextField : null;
                this.updateRegistration(1, viewModelIdentificateTextField);
                if (viewModelIdentificateTextField != null) {
                    viewModelIdentificateTextFieldGetString = viewModelIdentificateTextField.get();
                }

                // True for both null and "", so either case hides the label.
                boolean viewModelIdentificateTextFieldIsEmpty = TextUtils.isEmpty(viewModelIdentificateTextFieldGetString);
                // A value of "Pending" becomes "(Pending)"; a null value would give "(null)", but
                // that case is hidden by the visibility computed below.
                viewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringLeftQuotesViewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringRightQuotes = "(" + viewModelIdentificateTextFieldGetString + ")";
                if ((dirtyFlags & 98L) != 0L) {
                    if (viewModelIdentificateTextFieldIsEmpty) {
                        dirtyFlags |= 256L;
                    } else {
                        dirtyFlags |= 128L;
                    }
                }

                // Empty text collapses the label with GONE, so it takes no space in the layout.
                viewModelIdentificateTextFieldViewVISIBLEViewGONE = viewModelIdentificateTextFieldIsEmpty ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 100L) != 0L) {
                viewModelIdentificateField = viewModel != null ? viewModel.identificateField : null;
                this.updateRegistration(2, viewModelIdentificateField);
                if (viewModelIdentificateField != null) {
                    viewModelIdentificateFieldGetString = viewModelIdentificateField.get();
                }

                // Calling equals on the literal keeps a null status from throwing; null matches
                // neither "reject" nor "pass".
                viewModelIdentificateFieldReject = "reject".equals(viewModelIdentificateFieldGetString);
                viewModelIdentificateFieldPass = "pass".equals(viewModelIdentificateFieldGetString);
                if ((dirtyFlags & 100L) != 0L) {
                    if (viewModelIdentificateFieldReject) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }
                }

                if ((dirtyFlags & 100L) != 0L) {
                    if (viewModelIdentificateFieldPass) {
                        dirtyFlags |= 1024L;
                    } else {
                        dirtyFlags |= 512L;
                    }
                }

                // "reject" gives cl_app_red; every other value, including "pass", an unknown
                // status and null, gives cl_app_green.
                viewModelIdentificateFieldMboundView5AndroidColorClAppGreenViewModelIdentificateFieldMboundView5AndroidColorClAppRed = viewModelIdentificateFieldReject ? this.getColorFromResource(this.mboundView5, R.color.cl_app_red) : this.getColorFromResource(this.mboundView5, R.color.cl_app_green);
                // Only "pass" shows icon_approve_personage; "reject", null and anything else show
                // icon_approve_unverified.
                viewModelIdentificateFieldMboundView2AndroidDrawableIconApprovePersonageViewModelIdentificateFieldMboundView2AndroidDrawableIconApproveUnverified = viewModelIdentificateFieldPass ? this.getDrawableFromResource(this.mboundView2, R.drawable.icon_approve_personage) : this.getDrawableFromResource(this.mboundView2, R.drawable.icon_approve_unverified);
            }

            if ((dirtyFlags & 104L) != 0L) {
                viewModelDescField = viewModel != null ? viewModel.descField : null;
                this.updateRegistration(3, viewModelDescField);
                if (viewModelDescField != null) {
                    viewModelDescFieldGetString = viewModelDescField.get();
                }
            }

            if ((dirtyFlags & 112L) != 0L) {
                viewModelDisplaynameField = viewModel != null ? viewModel.displaynameField : null;
                this.updateRegistration(4, viewModelDisplaynameField);
                if (viewModelDisplaynameField != null) {
                    viewModelDisplaynameFieldGetString = viewModelDisplaynameField.get();
                }
            }
        }

        // Click handlers are reattached only when the commands may have changed, that is on bits
        // 32 or 64.
        if ((dirtyFlags & 96L) != 0L) {
            // Each menu row shares pageCommand and passes its own path string, so the view model
            // can tell the rows apart by that argument.
            ViewBindings.clickCommand(this.itemMessageCenter, viewModelPageCommand, "/ui/MessageCenter");
            ViewBindings.clickCommand(this.itemTeam, viewModelPageCommand, "/ui/Team");
            // The avatar image, the verification label and the organisation row use their own
            // ReplyCommand instead of a path.
            ViewBindings.clickCommand(this.mboundView1, viewModelAvatarCommand);
            ViewBindings.clickCommand(this.mboundView12, viewModelPageCommand, "/ui/SystemSetting");
            ViewBindings.clickCommand(this.mboundView13, viewModelPageCommand, "/ui/AboutUs");
            ViewBindings.clickCommand(this.mboundView14, viewModelPageCommand, "/ui/HelpCenter");
            ViewBindings.clickCommand(this.mboundView15, viewModelPageCommand, "/ui/AdviceFeedback");
            ViewBindings.clickCommand(this.mboundView3, viewModelPageCommand, "/ui/PersonalInfo");
            ViewBindings.clickCommand(this.mboundView5, viewModelIdentificateCommand);
            ViewBindings.clickCommand(this.mboundView7, viewModelOrganziationCommand);
            ViewBindings.clickCommand(this.mboundView8, viewModelPageCommand, "/ui/PersonalAccount");
            ViewBindings.clickCommand(this.mboundView9, viewModelPageCommand, "/ui/PersonalOrder");
        }

        if ((dirtyFlags & 97L) != 0L) {
            // Loads the avatar URL string into the image, passing img_original_handpic as the
            // fallback drawable and the cicle transformation from TransformationManagers.
            ImageViewBindings.loadImage(this.mboundView1, viewModelAvatarFieldGetString, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }

        if ((dirtyFlags & 100L) != 0L) {
            // The badge icon and the label colour both depend only on the verification status, so
            // they update together under mask 100.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, viewModelIdentificateFieldMboundView2AndroidDrawableIconApprovePersonageViewModelIdentificateFieldMboundView2AndroidDrawableIconApproveUnverified);
            this.mboundView5.setTextColor(viewModelIdentificateFieldMboundView5AndroidColorClAppGreenViewModelIdentificateFieldMboundView5AndroidColorClAppRed);
        }

        if ((dirtyFlags & 98L) != 0L) {
            // The text and the visibility come from the same field, so they are applied together.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringLeftQuotesViewModelIdentificateTextFieldGetStringViewModelIdentificateTextFieldMboundView5AndroidStringRightQuotes);
            this.mboundView5.setVisibility(viewModelIdentificateTextFieldViewVISIBLEViewGONE);
        }

        if ((dirtyFlags & 104L) != 0L) {
            // A null description is passed through as null text.
            TextViewBindingAdapter.setText(this.mboundView6, viewModelDescFieldGetString);
        }

        if ((dirtyFlags & 112L) != 0L) {
            // The display name is written into tvDisplayname, the only public TextView, so the
            // fragment can also reach it directly.
            TextViewBindingAdapter.setText(this.tvDisplayname, viewModelDisplaynameFieldGetString);
        }

    }
}
