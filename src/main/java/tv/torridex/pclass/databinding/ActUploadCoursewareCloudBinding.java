/*
 * Binds the cloud-upload layout to an UploadCoursewareCloudViewModel. The constructor maps a root
 * LinearLayout, an address TextView, a steps TextView and an included item_title binding, then
 * marks everything dirty. executeBindings copies the view model's address text into its label and
 * hands its back and function commands to the title bar. It also fills the title, function label,
 * colours and step text from resources. mDirtyFlags records what changed: invalidateAll,
 * setViewModel and the observer callbacks routed through onFieldChange write it, and
 * executeBindings reads and clears it in one step. The included title binding shares invalidation,
 * lifecycle owner and rebinding with this one.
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
import tv.torridex.pclass.ui.activity.course.UploadCoursewareCloudViewModel;

public class ActUploadCoursewareCloudBinding extends ViewDataBinding {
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
    private final TextView stepsText;
    /**
     * Pending-change bits, with the legend above executeBindings. They change only inside
     * synchronized(this), so a callback during a rebind cannot lose its bit.
     */
    private long mDirtyFlags;
    /**
     * Set only by setViewModel and may be null, in which case the address and commands are bound
     * as null.
     */
    @Nullable
    private UploadCoursewareCloudViewModel mViewModel;

    static {
        // Four binding positions; position 3 inside the root (position 0) is the included
        // item_title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        // Null because the kept views are all found by binding position.
        sViewsWithIds = null;
    }

    public ActUploadCoursewareCloudBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Two observable slots: 0 for addressField and 1 for the view model.
        super(dataBindingComponent, view, 2);
        // invalidateAll below replaces this all-ones value with 4.
        this.mDirtyFlags = -1L;
        // Array order: 0 root layout, 1 address text, 2 steps text, 3 included title.
        final Object[] mapBindings = ViewDataBinding.mapBindings(dataBindingComponent, view, 4, ActUploadCoursewareCloudBinding.sIncludes, ActUploadCoursewareCloudBinding.sViewsWithIds);
        this.itemTitle = (ItemTitleBinding) mapBindings[3];
        // Links the include to this binding so its rebinds run from here.
        this.setContainedBinding((ViewDataBinding) this.itemTitle);
        this.containerLayout = (LinearLayout) mapBindings[0];
        this.containerLayout.setTag((Object) null);
        this.addressText = (TextView) mapBindings[1];
        this.addressText.setTag((Object) null);
        this.stepsText = (TextView) mapBindings[2];
        // Tag cleared once the view is captured.
        this.stepsText.setTag((Object) null);
        // Lets DataBindingUtil find this binding from the root view.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Rejects, with a RuntimeException, any view not inflated from
        // act_upload_courseware_cloud, including one with no tag.
        if ("layout/act_upload_courseware_cloud_0".equals(view.getTag())) {
            return new ActUploadCoursewareCloudBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.act_upload_courseware_cloud, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActUploadCoursewareCloudBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil builds the binding itself and attaches the root to viewGroup only when b
        // is true.
        return (ActUploadCoursewareCloudBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_upload_courseware_cloud, viewGroup, b, dataBindingComponent);
    }

    // Dirty bits: 0x1 addressField, 0x2 view model, 0x4 static resources.
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Copy then clear under the lock, so changes reported during the update below start a new
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final UploadCoursewareCloudViewModel mViewModel = this.mViewModel;
        // 7 is 0x1|0x2|0x4, so the address is re-read on a field change, a new view model or full
        // invalidation. Example: after invalidateAll the flags are 4, and 4 & 7 = 4, so the field
        // is read and re-registered.
        final long n = mDirtyFlags & 7L;
        String text = null;
        ReplyCommand backCommand = null;
        ReplyCommand functionCommand = null;
        if (n != 0L) {
            ObservableField<String> addressField;
            if (mViewModel != null) {
                addressField = mViewModel.addressField;
            } else {
                addressField = null;
            }
            // Points slot 0 at the current view model's field, or clears it when there is none, so
            // later address edits raise bit 0x1.
            this.updateRegistration(0, addressField);
            if (addressField != null) {
                text = addressField.get();
            }
            // 0x6 skips the command lookup when only the address changed (flags 1, and 1 & 6 = 0).
            if ((mDirtyFlags & 0x6L) != 0L && mViewModel != null) {
                functionCommand = mViewModel.functionCommand;
                backCommand = mViewModel.backCommand;
            }
        }
        // This runs with a null view model too, giving the title bar null commands.
        if ((mDirtyFlags & 0x6L) != 0L) {
            this.itemTitle.setBackCommand(backCommand);
            this.itemTitle.setFunctionCommand(functionCommand);
        }
        // Only resource-based values are set here, so they are applied once per full invalidation.
        if ((mDirtyFlags & 0x4L) != 0L) {
            this.itemTitle.setFunction(this.getRoot().getResources().getString(R.string.str_label_uploadlocal));
            this.itemTitle.setFunctionColor(this.getColorFromResource(this.getRoot(), R.color.cl_030303));
            this.itemTitle.setTitle(this.getRoot().getResources().getString(R.string.str_label_uploadcloud));
            this.itemTitle.setTitleBackground(this.getColorFromResource(this.getRoot(), R.color.cl_fafafa));
            // The steps label gets no format string; its whole text comes from the string
            // resource.
            TextViewBindings.onHtmlText(this.stepsText, (String) null, this.stepsText.getResources().getString(R.string.str_label_uploadcloudsteps));
        }
        if (n != 0L) {
            // text is null when there is no view model or field.
            TextViewBindingAdapter.setText(this.addressText, text);
        }
        // Rebinds the include immediately so its new values show in this pass.
        executeBindingsOn(this.itemTitle);
    }

    @Nullable
    public UploadCoursewareCloudViewModel getViewModel() {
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
            // Only 0x4 is set, but every mask in executeBindings includes it, so the whole layout
            // is refreshed.
            this.mDirtyFlags = 4L;
        }
        this.itemTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the updateRegistration slot and n2 the property id sent by the observable;
        // returning true triggers a rebind.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelAddressField((ObservableField<String>) o, n2);
            }
            case 1: {
                return this.onChangeViewModel((UploadCoursewareCloudViewModel) o, n2);
            }
        }
    }

    private boolean onChangeViewModelAddressField(final ObservableField<String> field, final int n) {
        // Only id 0, the whole-value change that ObservableField.set reports, dirties the address.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final UploadCoursewareCloudViewModel model, final int n) {
        // Only an id 0 notification from the view model object sets bit 0x2; other ids are
        // ignored.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include observes the same lifecycle owner.
        this.itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        // Only id 216 is accepted; every other id returns false without side effects.
        boolean b = true;
        if (216 != n) {
            b = false;
        } else {
            this.setViewModel((UploadCoursewareCloudViewModel) viewModel);
        }
        return b;
    }

    public void setViewModel(@Nullable final UploadCoursewareCloudViewModel mViewModel) {
        // Moves slot 1's listener to the new view model, or drops it when the value is null.
        this.updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        // Uses id 216, matching setVariable.
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }
}
