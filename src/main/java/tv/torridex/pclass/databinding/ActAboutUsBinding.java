/*
 * Data binding for the act_about_us layout: it maps the layout's views and holds an included
 * item_title binding. It pushes an AboutUsViewModel's versionField text, protocolCommand click
 * handler and backCommand into those views, along with a fixed title string. Setting the view
 * model, or a change in versionField, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views each
 * bit affects. Bit 0 is versionField, bit 1 the view model, and bit 2 the initial pass.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.aboutus.AboutUsViewModel;

public class ActAboutUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight binding slots in total; the root at slot 0 includes item_title, whose binding
        // lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts ( 8 );
        sIncludes.setIncludes ( 0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title} );
        // Views with ids but no bound expressions get slots 4 to 7, which the constructor casts
        // into the public fields.
        sViewsWithIds = new SparseIntArray ();
        sViewsWithIds.put ( R.id.item_icon, 4 );
        sViewsWithIds.put ( R.id.item_appname, 5 );
        sViewsWithIds.put ( R.id.item_url, 6 );
        sViewsWithIds.put ( R.id.item_company, 7 );
    }

    @NonNull
    public final TextView itemAppname;
    @NonNull
    public final TextView itemCompany;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    public final TextView itemUrl;
    /**
     * All bits start set until the constructor's invalidateAll narrows the flags to the
     * initial-pass bit.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final ItemTitleBinding mboundView0;
    @NonNull
    private final LinearLayout mboundView01;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private AboutUsViewModel mViewModel;

    public ActAboutUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: 0 for versionField and 1 for the view model,
        // matching onFieldChange.
        super ( bindingComponent, root, 2 );
        Object[] bindings = ViewDataBinding.mapBindings ( bindingComponent, root, 8, sIncludes, sViewsWithIds );
        this.itemAppname = (TextView) bindings[5];
        this.itemCompany = (TextView) bindings[7];
        this.itemIcon = (ImageView) bindings[4];
        this.itemUrl = (TextView) bindings[6];
        this.mboundView0 = (ItemTitleBinding) bindings[3];
        setContainedBinding ( this.mboundView0 );
        this.mboundView01 = (LinearLayout) bindings[0];
        // mapBindings has already located these views, so their tags are cleared.
        this.mboundView01.setTag ( null );
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag ( null );
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag ( null );
        // Stores this binding on the root view so DataBindingUtil can find it again.
        setRootTag ( root );
        // Forces a full first rebind, so the title string is written at least once.
        invalidateAll ();
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ActAboutUsBinding.inflate ( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActAboutUsBinding) DataBindingUtil.inflate ( inflater, R.layout.act_about_us,
                root, attachToRoot, bindingComponent );
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        return ActAboutUsBinding.inflate ( inflater, DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag before constructing.
        return ActAboutUsBinding.bind ( inflater.inflate ( R.layout.act_about_us, null, false ), bindingComponent );
    }

    @NonNull
    public static ActAboutUsBinding bind(@NonNull View view) {
        return ActAboutUsBinding.bind ( view, DataBindingUtil.getDefaultComponent () );
    }

    @NonNull
    public static ActAboutUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/act_about_us_0 is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/act_about_us_0".equals ( view.getTag () )) {
            throw new RuntimeException ( "view tag isn't correct on view:" + view.getTag () );
        }
        return new ActAboutUsBinding ( bindingComponent, view );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so only bit 4 is set. executeBindings still
            // refreshes every view, because each mask it tests (7, 6 and 4) contains 4.
            this.mDirtyFlags = 4L;
        }
        // The included title binding is invalidated too, since hasPendingBindings counts its
        // state.
        this.mboundView0.invalidateAll ();
        requestRebind ();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any of this binding's own bits is set or the included binding has pending
            // work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings ()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 216 routes to setViewModel; any other id returns false and changes nothing.
        if (216 == variableId) {
            setViewModel ( (AboutUsViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable AboutUsViewModel ViewModel) {
        // Registers the new view model in observable slot 1 so its notifications reach
        // onFieldChange; passing null unregisters it.
        updateRegistration ( 1, ViewModel );
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 1 makes executeBindings re-read versionField and both commands from the new view
            // model.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged ( 216 );
        super.requestRebind ();
    }

    @Nullable
    public AboutUsViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner ( lifecycleOwner );
        // The included binding shares the lifecycle owner so its observers follow the same
        // lifecycle.
        this.mboundView0.setLifecycleOwner ( lifecycleOwner );
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. The return value tells the
        // framework whether a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVersionField ( (ObservableField<String>) object, fieldId );
            case 1:
                return onChangeViewModel ( (AboutUsViewModel) object, fieldId );
        }
        return false;
    }

    private boolean onChangeViewModelVersionField(ObservableField<String> ViewModelVersionField, int fieldId) {
        // fieldId 0 is a whole-object change; any other field id returns false and schedules
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(AboutUsViewModel ViewModel, int fieldId) {
        // Only a whole-object notification from the view model dirties it; notifications for its
        // individual properties are ignored here.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelVersionFieldGet = null;
        ReplyCommand viewModelProtocolCommand = null;
        ObservableField<String> viewModelVersionField = null;
        ReplyCommand viewModelBackCommand = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so changes arriving during the update
            // set fresh bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AboutUsViewModel viewModel = this.mViewModel;

        // Mask 7 re-reads versionField when it changed, when the view model changed, or on the
        // first pass. For example, setViewModel alone gives flags 2, and 2 & 7 is nonzero, so the
        // field is re-registered and read.
        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.versionField
                viewModelVersionField = viewModel.versionField;
            }
            // Re-registering slot 0 moves observation to the current view model's field, or drops
            // it when the view model or field is null.
            updateRegistration ( 0, viewModelVersionField );


            if (viewModelVersionField != null) {
                // read viewModel.versionField.get()
                viewModelVersionFieldGet = viewModelVersionField.get ();
            }
        }
        // Mask 6 leaves out bit 0, so a versionField change alone (flags 1) skips re-reading the
        // commands.
        if ((dirtyFlags & 6) != 0) {

            if (viewModel != null) {
                // read viewModel.protocolCommand
                viewModelProtocolCommand = viewModel.protocolCommand;
                // read viewModel.backCommand
                viewModelBackCommand = viewModel.backCommand;
            }
        }
        if ((dirtyFlags & 6) != 0) {

            this.mboundView0.setBackCommand ( viewModelBackCommand );
            // With a null view model, both commands are passed as null.
            ViewBindings.clickCommand ( this.mboundView2, viewModelProtocolCommand );
        }
        // The title is written only on passes that include bit 4, which are those after
        // invalidateAll.
        if ((dirtyFlags & 4) != 0) {

            this.mboundView0.setTitle ( getRoot ().getResources ().getString ( R.string.str_mine_subtitle_aboutus ) );
        }
        if ((dirtyFlags & 7) != 0) {

            TextViewBindingAdapter.setText ( this.mboundView1, viewModelVersionFieldGet );
        }
        // Runs the included binding's pending updates right after this binding's own.
        executeBindingsOn ( mboundView0 );
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.versionField
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
