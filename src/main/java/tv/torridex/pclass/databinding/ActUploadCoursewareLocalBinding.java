/*
 * Binds the local-upload layout to an UploadCoursewareLocalViewModel. The constructor maps a root
 * LinearLayout, a wifi TextView, an address TextView and an included item_title binding.
 * executeBindings then fills the wifi label through a format resource, sets the address text,
 * hands the back command to the title bar and sets the title from resources. Each text has its own
 * dirty bit and mask, so a change to one field rewrites only that label. invalidateAll,
 * setViewModel and the callbacks routed through onFieldChange write mDirtyFlags, and
 * executeBindings consumes it in one locked snapshot.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.course.UploadCoursewareLocalViewModel;

public class ActUploadCoursewareLocalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final TextView addressText;
    @NonNull
    private final LinearLayout containerLayout;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final TextView wifiNameText;
    /**
     * Pending-change bits, with the legend above executeBindings. All updates run under
     * synchronized(this), so callbacks that arrive mid-rebind keep their bits.
     */
    private long mDirtyFlags;
    /**
     * Set only via setViewModel; a null value leads to null texts and a null back command.
     */
    @Nullable
    private UploadCoursewareLocalViewModel mViewModel;

    static {
        // Four binding positions; position 3 under the root is the included item_title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        // Null because every kept view is found by binding position.
        sViewsWithIds = null;
    }

    public ActUploadCoursewareLocalBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Three observable slots: 0 for wifiField, 1 for addressField, 2 for the view model.
        super(dataBindingComponent, view, 3);
        // invalidateAll replaces this with 8 at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Array order: 0 root, 1 wifi text, 2 address text, 3 included title.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActUploadCoursewareLocalBinding.sIncludes, ActUploadCoursewareLocalBinding.sViewsWithIds);
        this.itemTitle = (ItemTitleBinding) mapBindings[3];
        // Ties the include to this binding so its rebinds run from here.
        this.setContainedBinding((ViewDataBinding) this.itemTitle);
        this.containerLayout = (LinearLayout) mapBindings[0];
        this.containerLayout.setTag((Object) null);
        this.wifiNameText = (TextView) mapBindings[1];
        this.wifiNameText.setTag((Object) null);
        this.addressText = (TextView) mapBindings[2];
        // Tag cleared once the view is captured.
        this.addressText.setTag((Object) null);
        // Lets DataBindingUtil look up this binding from the root view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for act_upload_courseware_local is accepted; any other view throws a
        // RuntimeException that shows the tag it found.
        if ("layout/act_upload_courseware_local_0".equals(view.getTag())) {
            return new ActUploadCoursewareLocalBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated without a parent, then checked and bound by bind.
        return bind(layoutInflater.inflate(R.layout.act_upload_courseware_local, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareLocalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActUploadCoursewareLocalBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_upload_courseware_local, viewGroup, b, dataBindingComponent);
    }

    // Dirty bits: 0x1 wifiField, 0x2 addressField, 0x4 view model, 0x8 static resources.
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Snapshot and clear under the lock, so a field change during the update below sets new
        // bits for another pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UploadCoursewareLocalViewModel mViewModel = this.mViewModel;
        String text = null;
        String text2 = null;
        ReplyCommand backCommand = null;
        // 0xF covers all four bits; when none is set, nothing is read.
        if ((mDirtyFlags & 0xFL) != 0x0L) {
            // 0xD is 0x1|0x4|0x8, so wifi is re-read on its own change, a new view model or full
            // invalidation, but not for an address change. Example: flags of 2 give 2 & 0xD = 0,
            // so the wifi label keeps its text.
            if ((mDirtyFlags & 0xDL) != 0x0L) {
                ObservableField<String> wifiField;
                if (mViewModel != null) {
                    wifiField = mViewModel.wifiField;
                } else {
                    wifiField = null;
                }
                // Moves slot 0 to the current wifi field, or clears it when there is none.
                this.updateRegistration(0, wifiField);
                if (wifiField != null) {
                    text = wifiField.get();
                }
            }
            // 0xE is 0x2|0x4|0x8. With flags of 2 from an address change, 2 & 0xE = 2, so only
            // this branch runs and only addressText is updated.
            if ((mDirtyFlags & 0xEL) != 0x0L) {
                ObservableField<String> addressField;
                if (mViewModel != null) {
                    addressField = mViewModel.addressField;
                } else {
                    addressField = null;
                }
                // Slot 1 now follows the current address field, or nothing.
                this.updateRegistration(1, addressField);
                if (addressField != null) {
                    text2 = addressField.get();
                }
            }
            // 0xC means a new view model or full invalidation; field changes alone never re-read
            // the back command.
            if ((mDirtyFlags & 0xCL) != 0x0L && mViewModel != null) {
                backCommand = mViewModel.backCommand;
            }
        }
        // This also runs with a null view model, passing a null back command.
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.itemTitle.setBackCommand(backCommand);
        }
        // Resource-only values, applied on full invalidation.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.itemTitle.setTitle(this.getRoot().getResources().getString(R.string.str_label_uploadlocal));
            this.itemTitle.setTitleBackground(this.getColorFromResource(this.getRoot(), R.color.cl_fafafa));
        }
        // Uses the same mask as the read above, so the label is rewritten only when text was
        // recomputed; text is null when there is no field.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            TextViewBindings.onHtmlText(this.wifiNameText, this.wifiNameText.getResources().getString(R.string.str_format_wifiname), text);
        }
        if ((mDirtyFlags & 0xEL) != 0x0L) {
            // Paired with the address read in the same way; text2 is null when no field exists.
            TextViewBindingAdapter.setText(this.addressText, text2);
        }
        // Rebinds the include now so it shows its new values in this pass.
        executeBindingsOn(this.itemTitle);
    }

    @Nullable
    public UploadCoursewareLocalViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending if own bits remain or the include has work queued.
        return this.itemTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x8 is set, but each mask in executeBindings contains it, so everything is
            // redone.
            this.mDirtyFlags = 8L;
        }
        // The include is refreshed alongside this binding.
        this.itemTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the updateRegistration slot and n2 the observable's property id; returning true
        // schedules a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelWifiField((ObservableField<String>) o, n2);
            }
            case 1: {
                return this.onChangeViewModelAddressField((ObservableField<String>) o, n2);
            }
            case 2: {
                return this.onChangeViewModel((UploadCoursewareLocalViewModel) o, n2);
            }
        }
    }

    private boolean onChangeViewModelWifiField(final ObservableField<String> field, final int n) {
        // Only id 0, the whole-value notice that ObservableField.set sends, dirties the wifi text.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelAddressField(final ObservableField<String> field, final int n) {
        // The same rule applies to the address field, which sets bit 0x2.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final UploadCoursewareLocalViewModel model, final int n) {
        // Only id 0 notifications from the view model set 0x4.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the lifecycle owner.
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        // Only id 216 is accepted; any other id returns false and does nothing.
        boolean b = true;
        if (216 != n) {
            b = false;
        } else {
            this.setViewModel((UploadCoursewareLocalViewModel) viewModel);
        }
        return b;
    }

    public void setViewModel(@Nullable final UploadCoursewareLocalViewModel mViewModel) {
        // Moves slot 2's listener to the new view model, or removes it when the value is null.
        this.updateRegistration(2, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        // Uses the same id 216 that setVariable routes to this setter.
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }
}
