/*
 * Binds the viewable-range screen layout to a ViewableRangeViewModel. The constructor finds every
 * view once, setViewModel stores the model and marks it dirty, and executeBindings later pushes
 * the model's password text and back/done commands into the views. Change notifications from the
 * model and its passwordField set bits in mDirtyFlags: 0x1 for the password field, 0x2 for the
 * model and 0x4 for a full refresh. executeBindings uses those bits to decide which views to
 * touch. Text typed into the password EditText flows back into passwordField through an inverse
 * listener, and an included title bar binding is refreshed and given the lifecycle owner along
 * with this one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import net.cachapa.expandablelayout.ExpandableLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.ViewableRangeViewModel;
import tv.torridex.pclass.ui.widget.radiogroup.FlexRadioGroup;

public class ActViewableRangeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (index 0) contains one included item_title layout, whose binding lands in slot
        // 2 of the mapped array and is read into mboundView0.
        ActViewableRangeBinding.sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{2}, new int[]{R.layout.item_title});
        // These views are found by resource id, each mapped to one of slots 3 to 12; slots 0 and 1
        // hold the tagged root and password EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radiogroup, 3);
        sViewsWithIds.put(R.id.item_layout_public, 4);
        sViewsWithIds.put(R.id.item_public, 5);
        sViewsWithIds.put(R.id.item_layout_team, 6);
        sViewsWithIds.put(R.id.item_team, 7);
        sViewsWithIds.put(R.id.item_layout_password, 8);
        sViewsWithIds.put(R.id.item_password, 9);
        sViewsWithIds.put(R.id.item_password_next, 10);
        sViewsWithIds.put(R.id.expandable_layout, 11);
        sViewsWithIds.put(R.id.ll_pwd_input, 12);
    }

    public final ExpandableLayout expandableLayout;
    public final LinearLayout itemLayoutPassword;
    public final LinearLayout itemLayoutPublic;
    public final LinearLayout itemLayoutTeam;
    public final RadioButton itemPassword;
    public final EditText itemPasswordInput;
    public final TextView itemPasswordNext;
    public final RadioButton itemPublic;
    public final RadioButton itemTeam;
    public final LinearLayout llPwdInput;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    /**
     * Installed as the EditText's text watcher only during a full binding pass; it does nothing
     * while mViewModel or its passwordField is null, so text typed before a model is set is stored
     * nowhere.
     */
    private InverseBindingListener itemPasswordInputandroidTextAttrChanged;
    /**
     * Pending work as bits: 0x1 passwordField changed, 0x2 view model replaced or changed, 0x4
     * full refresh; read and written only under synchronized(this).
     */
    private long mDirtyFlags;
    @Nullable
    private ViewableRangeViewModel mViewModel;
    public final FlexRadioGroup radiogroup;

    public ActViewableRangeBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The 2 is the count of observed slots: id 0 for passwordField and id 1 for the view
        // model, matching onFieldChange.
        super(bindingComponent, root, 2);
        this.itemPasswordInputandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text back into the view model's password field
                final String textString = TextViewBindingAdapter.getTextString(itemPasswordInput);
                final ViewableRangeViewModel mViewModel = ActViewableRangeBinding.this.mViewModel;
                int n = 0;
                if (mViewModel != null) {
                    n = 1;
                }
                if (n != 0) {
                    final ObservableField<String> passwordField = mViewModel.passwordField;
                    int n2 = 0;
                    if (passwordField != null) {
                        n2 = 1;
                    }
                    if (n2 != 0) {
                        passwordField.set(textString);
                    }
                }
            }
        };
        // -1 marks everything dirty until invalidateAll below narrows it to the full-refresh bit
        // 0x4.
        this.mDirtyFlags = -1L;
        // Walks the view tree once and fills 13 slots from binding tags, the include table and the
        // id table; each view field below is cast from its slot.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 13, ActViewableRangeBinding.sIncludes, ActViewableRangeBinding.sViewsWithIds);
        this.expandableLayout = (ExpandableLayout) mapBindings[11];
        this.itemLayoutPassword = (LinearLayout) mapBindings[8];
        this.itemLayoutPublic = (LinearLayout) mapBindings[4];
        this.itemLayoutTeam = (LinearLayout) mapBindings[6];
        this.itemPassword = (RadioButton) mapBindings[9];
        this.itemPasswordInput = (EditText) mapBindings[1];
        // The binding tags on the EditText and the root layout are cleared once their slots have
        // been read.
        this.itemPasswordInput.setTag((Object) null);
        this.itemPasswordNext = (TextView) mapBindings[10];
        this.itemPublic = (RadioButton) mapBindings[5];
        this.itemTeam = (RadioButton) mapBindings[7];
        this.llPwdInput = (LinearLayout) mapBindings[12];
        this.mboundView0 = (ItemTitleBinding) mapBindings[2];
        // Registers the included title binding as contained by this one, so it takes part in this
        // binding's passes.
        this.setContainedBinding(this.mboundView0);
        (this.mboundView01 = (LinearLayout) mapBindings[0]).setTag((Object) null);
        this.radiogroup = (FlexRadioGroup) mapBindings[3];
        this.setRootTag(root);
        // Schedules the first executeBindings with 0x4 set, which installs the watcher and the
        // fixed title texts.
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModel((ViewableRangeViewModel) o, n2);
            }
            case 0: {
                return this.onChangeViewModelPasswordField((ObservableField<String>) o, n2);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x4 alone rather than OR-ing it in, because every mask tested in
            // executeBindings (0x7, 0x6, 0x4) includes 0x4.
            this.mDirtyFlags = 4L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Own flags are clear here, so pending work can only come from the included title binding.
        return this.mboundView0.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        ViewableRangeViewModel mViewModel;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a notification that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        mViewModel = this.mViewModel;
        ReplyCommand doneCommand;
        ReplyCommand backCommand;
        ObservableField<String> passwordField;
        String value;
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // Example: only passwordField changed, flags 0x1. The 0x7 test passes and the 0x6 test
            // fails, so the commands stay null here and the 0x6 block below never applies them;
            // the title bar keeps its earlier commands.
            if ((mDirtyFlags & 0x6L) == 0x0L) {
                doneCommand = null;
                backCommand = null;
            } else if (mViewModel != null) {
                backCommand = mViewModel.backCommand;
                doneCommand = mViewModel.doneCommand;
            } else {
                doneCommand = null;
                backCommand = null;
            }
            if (mViewModel != null) {
                passwordField = mViewModel.passwordField;
            } else {
                passwordField = null;
            }
            // Points observed id 0 at the current model's passwordField, so a replaced model stops
            // sending changes from its old field.
            this.updateRegistration(0, passwordField);
            if (passwordField != null) {
                value = passwordField.get();
            } else {
                value = null;
            }
        } else {
            backCommand = null;
            doneCommand = null;
            value = null;
        }
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            // Runs on any dirty bit; with a null model or field the EditText gets null text. The
            // adapter skips an identical value, so the inverse listener writing the same text back
            // does not start a loop.
            TextViewBindingAdapter.setText(this.itemPasswordInput, (CharSequence) value);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // Only on a full refresh: the watcher is installed once, with the inverse listener as
            // its only callback, and the title bar gets its fixed function label, color and title
            // from resources.
            TextViewBindingAdapter.setTextWatcher(this.itemPasswordInput, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, this.itemPasswordInputandroidTextAttrChanged);
            this.mboundView0.setFunction(this.getRoot().getResources().getString(R.string.str_subtitle_done));
            this.mboundView0.setFunctionColor(getColorFromResource(this.getRoot(), R.color.cl_030303));
            this.mboundView0.setTitle(this.getRoot().getResources().getString(R.string.str_title_watchfield));
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            // Runs for a model change or a full refresh; a null model passes null commands to the
            // title bar.
            this.mboundView0.setBackCommand(backCommand);
            this.mboundView0.setFunctionCommand(doneCommand);
        }
        // Flushes the title binding's pending work after its variables were set above.
        this.executeBindingsOn((ViewDataBinding) this.mboundView0);
    }

    private boolean onChangeViewModelPasswordField(final ObservableField<String> observableField, final int n) {
        // Only a whole-field notification (n == 0) marks bit 0x1.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    private boolean onChangeViewModel(final ViewableRangeViewModel viewableRangeViewModel, final int n) {
        // Only a whole-model notification (n == 0) marks bit 0x2.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    @NonNull
    public static ActViewableRangeBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActViewableRangeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, then binds; bind throws if the inflated root lacks this
        // layout's tag.
        return bind(layoutInflater.inflate(R.layout.act_viewable_range, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActViewableRangeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActViewableRangeBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil attaches the inflated root to viewGroup only when b is true.
        return (ActViewableRangeBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_viewable_range, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActViewableRangeBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActViewableRangeBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry exactly this layout's tag; any other tag, including null, ends in a
        // RuntimeException.
        if ("layout/act_viewable_range_0".equals(view.getTag())) {
            return new ActViewableRangeBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title binding observes the same lifecycle.
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Nullable
    public ViewableRangeViewModel getViewModel() {
        return this.mViewModel;
    }

    public void setViewModel(@Nullable final ViewableRangeViewModel mViewModel) {
        // Order matters: register id 1 for the new model, store it, mark 0x2, announce variable
        // 216, then request a rebind that runs executeBindings. A null model is accepted and
        // clears the text and commands on the next pass.
        this.updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Only variable id 216 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing.
        if (216 != n) {
            return false;
        }
        this.setViewModel((ViewableRangeViewModel) o);
        return true;
    }
}
