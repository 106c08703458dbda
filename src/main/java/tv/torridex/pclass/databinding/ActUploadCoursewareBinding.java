/*
 * Binds the upload-courseware layout to an UploadCoursewareViewModel. The constructor maps four
 * views: a root LinearLayout, a wifi TextView, a StateButton and an included item_title binding.
 * It then marks the binding dirty, and executeBindings later puts the view model's wifi text into
 * the label and hands its back and next-step commands to the title bar and the button. Pending
 * work is kept as bits in mDirtyFlags, which invalidateAll, setViewModel and the observer
 * callbacks routed through onFieldChange set, and which executeBindings consumes in one pass. The
 * included title binding is invalidated, given the lifecycle owner and rebound together with this
 * one.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.UploadCoursewareViewModel;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActUploadCoursewareBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final StateButton nextStepButton;
    @NonNull
    private final TextView wifiNameText;
    /**
     * Plain storage: setFunctionInvisible writes it, setVariable id 59 also reaches it, and
     * getFunctionInvisible reads it back.
     */
    private boolean mFunctionInvisible;
    /**
     * Pending-change bits, with the legend above executeBindings. Every OR and every
     * read-and-clear happens inside synchronized(this), so a bit set while a rebind runs is not
     * lost between the read and the reset.
     */
    private long mDirtyFlags;
    /**
     * Changed only through setViewModel; when it is null, executeBindings binds null text and null
     * commands.
     */
    @Nullable
    private UploadCoursewareViewModel mViewModel;

    static {
        // One include is declared: the view at position 0 holds, at binding position 3, a binding
        // inflated from R.layout.item_title. The table covers all four bound positions.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        // Null because every view this class keeps is reached through its binding position, so no
        // extra id lookups are needed.
        sViewsWithIds = null;
    }

    public ActUploadCoursewareBinding(@NonNull final DataBindingComponent component, @NonNull final View view) {
        // 2 is the count of observable slots used with updateRegistration: slot 0 for the wifi
        // field and slot 1 for the view model.
        super(component, view, 2);
        // -1 would mark every bit dirty, but invalidateAll at the end of the constructor replaces
        // it with 8.
        this.mDirtyFlags = -1L;
        // The returned array is indexed by binding position: 0 root layout, 1 wifi text, 2
        // next-step button, 3 the included title binding.
        final Object[] mapBindings = ViewDataBinding.mapBindings(component, view, 4, ActUploadCoursewareBinding.sIncludes, ActUploadCoursewareBinding.sViewsWithIds);
        this.itemTitle = (ItemTitleBinding) mapBindings[3];
        // Making the include a contained binding ties it to this one, so its rebinds are driven
        // from here.
        this.setContainedBinding((ViewDataBinding) this.itemTitle);
        this.containerLayout = (LinearLayout) mapBindings[0];
        // Clears the tag that marked this view for mapping, now that the view is captured.
        this.containerLayout.setTag((Object) null);
        this.wifiNameText = (TextView) mapBindings[1];
        this.wifiNameText.setTag((Object) null);
        this.nextStepButton = (StateButton) mapBindings[2];
        this.nextStepButton.setTag((Object) null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActUploadCoursewareBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's tag is accepted. A view from another layout, or one
        // with no tag, gets a RuntimeException naming the tag it had.
        if ("layout/act_upload_courseware_0".equals(view.getTag())) {
            return new ActUploadCoursewareBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActUploadCoursewareBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated with no parent and not attached, then bound through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.act_upload_courseware, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActUploadCoursewareBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActUploadCoursewareBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_upload_courseware, viewGroup, b, dataBindingComponent);
    }

    // Dirty bits: 0x1 wifiField, 0x2 view model, 0x8 static resources.
    @Override
    protected void executeBindings() {
        // Snapshot and reset under the lock, so a change reported while the views below are
        // updated sets fresh bits and schedules another pass instead of being erased.
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UploadCoursewareViewModel mViewModel = this.mViewModel;
        // 11 is 0x1|0x2|0x8, so the wifi text is re-read when the field fires, when the view model
        // is replaced, or on full invalidation. Example: right after invalidateAll the flags are
        // 8, and 8 & 11 = 8, so this block runs.
        final long n = mDirtyFlags & 11L;
        String s = null;
        ReplyCommand backCommand = null;
        ReplyCommand nextStepCommand = null;
        if (n != 0L) {
            ObservableField<String> wifiField;
            if (mViewModel != null) {
                wifiField = mViewModel.wifiField;
            } else {
                wifiField = null;
            }
            // Re-registering slot 0 moves the listener to the current view model's field, or drops
            // it when there is none, so later field changes set bit 0x1.
            this.updateRegistration(0, wifiField);
            if (wifiField != null) {
                s = wifiField.get();
            }
            // 0xA is the view model bit plus the full-invalidation bit. Flags of 1, which mean a
            // wifi change alone, leave both commands null and the title bar and button untouched.
            if ((mDirtyFlags & 0xAL) != 0x0L && mViewModel != null) {
                nextStepCommand = mViewModel.nextStepCommand;
                backCommand = mViewModel.backCommand;
            }
        }
        // This also runs with a null view model, in which case the title bar and button receive
        // null commands.
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.itemTitle.setBackCommand(backCommand);
            ViewBindings.clickCommand(this.nextStepButton, nextStepCommand);
        }
        // Title text and background come only from resources, so they are applied only on full
        // invalidation.
        if ((mDirtyFlags & 0x8L) != 0L) {
            this.itemTitle.setTitle(this.getRoot().getResources().getString(R.string.str_label_uploadlocal));
            this.itemTitle.setTitleBackground(this.getColorFromResource(this.getRoot(), R.color.cl_fafafa));
        }
        if (n != 0L) {
            // The label is built from the format string resource and s, which stays null without a
            // view model or field.
            TextViewBindings.onHtmlText(this.wifiNameText, this.wifiNameText.getResources().getString(R.string.str_format_wifiname), s);
        }
        // Runs the included title binding now so the values just handed to it appear in the same
        // pass.
        executeBindingsOn(this.itemTitle);
    }

    @Nullable
    public UploadCoursewareViewModel getViewModel() {
        return this.mViewModel;
    }

    public boolean getFunctionInvisible() {
        return this.mFunctionInvisible;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if this binding has any bit set or the included title still has work.
        return this.itemTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the static-resource bit is set, but every mask in executeBindings includes 0x8,
            // so every part of the layout is still redone.
            this.mDirtyFlags = 8L;
        }
        // Keeps the included title in step with this binding's full refresh.
        this.itemTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the slot given to updateRegistration and n2 is the property id the observable
        // reported. Returning true asks the base class to schedule a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelWifiField((ObservableField<String>) o, n2);
            }
            case 1: {
                return this.onChangeViewModel((UploadCoursewareViewModel) o, n2);
            }
        }
    }

    private boolean onChangeViewModelWifiField(final ObservableField<String> field, final int n) {
        // Only id 0, the whole-object change that ObservableField.set reports, marks the field
        // dirty. Other ids return false and cause no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final UploadCoursewareViewModel model, final int n) {
        // The same rule applies to the view model object: only an id 0 notification sets bit 0x2.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public void setFunctionInvisible(final boolean mFunctionInvisible) {
        this.mFunctionInvisible = mFunctionInvisible;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title observes the same lifecycle owner.
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object value) {
        boolean b = true;
        if (59 == n) {
            // A null value here fails when the Boolean is unboxed.
            this.setFunctionInvisible((Boolean) value);
        } else {
            if (216 != n) {
                b = false;
                return b;
            }
            this.setViewModel((UploadCoursewareViewModel) value);
        }
        return b;
    }

    public void setViewModel(@Nullable final UploadCoursewareViewModel mViewModel) {
        // Moves slot 1's listener from the previous view model to this one; a null value just
        // removes it.
        this.updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Reports the change under id 216, the same id setVariable routes to this setter.
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }
}
