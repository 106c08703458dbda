/*
 * Binds an invite-members screen. A ContactsViewModel supplies the back command, the invite
 * command and an observable string shown in the itemChoosed text view, and the title bar gets a
 * fixed string resource. Setters and change callbacks OR bits into mDirtyFlags and ask for a
 * rebind, and executeBindings then reads only what those bits call for. The search box, list, side
 * bar and label views are only captured as fields; no values are bound to them here.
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
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.activity.contacts.ContactsViewModel;
import tv.torridex.pclass.ui.widget.edittext.ClearEditText;
import tv.torridex.pclass.ui.widget.sidebar.SideBar;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ActContactsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 holds one included item_title layout at bindings index 3; the five id-only views
        // fill indices 4 through 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_title"}, new int[]{3}, new int[]{R.layout.item_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.sideBar, 7);
        sViewsWithIds.put(R.id.item_label, 8);
    }

    // views
    @NonNull
    public final TextView itemChoosed;
    @NonNull
    public final TextView itemLabel;
    @Nullable
    private final ItemTitleBinding itemTitle;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final StateButton inviteButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final FrameLayout search;
    @NonNull
    public final ClearEditText searchView;
    @NonNull
    public final SideBar sideBar;
    // variables
    @Nullable
    private ContactsViewModel mViewModel;
    /**
     * The bits are 0x1 for the itemChoosedField value, 0x2 for the view model and 0x4 for one-time
     * setup from invalidateAll. Starting at -1 keeps every bit set until the constructor's
     * invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1;

    /**
     * Two observable slots are used: local id 0 for itemChoosedField and 1 for the view model.
     * mapBindings fills nine entries, and only itemChoosed, the invite button and the root have
     * their tags cleared.
     */
    public ActContactsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemChoosed = (android.widget.TextView) bindings[1];
        this.itemChoosed.setTag(null);
        this.itemLabel = (android.widget.TextView) bindings[8];
        this.itemTitle = (tv.torridex.pclass.databinding.ItemTitleBinding) bindings[3];
        setContainedBinding(this.itemTitle);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inviteButton = (tv.torridex.pclass.ui.widget.state.StateButton) bindings[2];
        this.inviteButton.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[6];
        this.search = (android.widget.FrameLayout) bindings[4];
        this.searchView = (tv.torridex.pclass.ui.widget.edittext.ClearEditText) bindings[5];
        this.sideBar = (tv.torridex.pclass.ui.widget.sidebar.SideBar) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 lies inside both masks, 0x7 and 0x6, so a full invalidation rebinds the chosen text and
     * the commands and also sets the title string.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        itemTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 216 is accepted; any other id returns false and is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (216 == variableId) {
            setViewModel((ContactsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 refreshes the commands and re-registers on the new view model's itemChoosedField,
     * and slot 1 makes a field-0 change on the view model do the same.
     */
    public void setViewModel(@Nullable ContactsViewModel ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public ContactsViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemTitle.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to the handler for its slot; slots other than 0 and 1 yield false, meaning
     * no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItemChoosedField((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModel((ContactsViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * A field-0 change on itemChoosedField sets 0x1, which only mask 0x7 covers, so just the
     * itemChoosed text is rewritten and the commands and title are left alone.
     */
    private boolean onChangeViewModelItemChoosedField(ObservableField<java.lang.String> viewModelItemChoosedField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModel(ContactsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock so that a change made during the pass is kept
     * for the next one. It then updates only the views whose masks match, and runs the title bar's
     * bindings last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand viewModelBackCommand = null;
        java.lang.String viewModelItemChoosedFieldGet = null;
        ReplyCommand viewModelInviteCommand = null;
        tv.torridex.pclass.ui.activity.contacts.ContactsViewModel viewModel = mViewModel;
        ObservableField<java.lang.String> viewModelItemChoosedField = null;

        // Mask 0x7 holds every bit this binding uses, so this block runs on any change; the
        // commands are read only under 0x6, while the chosen text is reread each time.
        if ((dirtyFlags & 0x7L) != 0) {



            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backCommand
                    viewModelBackCommand = viewModel.backCommand;
                    // read viewModel.inviteCommand
                    viewModelInviteCommand = viewModel.inviteCommand;
                }
            }

            if (viewModel != null) {
                // read viewModel.itemChoosedField
                viewModelItemChoosedField = viewModel.itemChoosedField;
            }
            // Moves the slot-0 listener onto the current view model's itemChoosedField, so
            // swapping view models stops updates from the old field. With a null view model or
            // field nothing is read, and the text view gets null.
            updateRegistration(0, viewModelItemChoosedField);


            if (viewModelItemChoosedField != null) {
                // read viewModel.itemChoosedField.get()
                viewModelItemChoosedFieldGet = viewModelItemChoosedField.get();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.itemChoosed, viewModelItemChoosedFieldGet);
        }
        // The back command goes to the title bar and the invite command goes to the invite button
        // through ViewBindings.clickCommand; with a null view model both receive null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.itemTitle.setBackCommand(viewModelBackCommand);
            ViewBindings.clickCommand(this.inviteButton, viewModelInviteCommand);
        }
        // The title string from R.string.str_title_invitemember is set only during setup, since no
        // variable feeds it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemTitle.setTitle(getRoot().getResources().getString(R.string.str_title_invitemember));
        }
        // Pushes the title bar's pending values through now, so its views match this pass.
        executeBindingsOn(itemTitle);
    }

    /**
     * Overloads without a component default to DataBindingUtil's component. Those with a parent
     * use DataBindingUtil.inflate, while the parentless ones inflate unattached and go through
     * bind.
     */
    @NonNull
    public static ActContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActContactsBinding)DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.act_contacts, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActContactsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.act_contacts, null, false), bindingComponent);
    }

    @NonNull
    public static ActContactsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged with the act_contacts layout marker is accepted; anything else throws a
     * RuntimeException naming the tag found.
     */
    @NonNull
    public static ActContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/act_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActContactsBinding(bindingComponent, view);
    }
}
