/*
 * Binds the discover password layout: a click ReplyCommand is set as a variable and attached to
 * its TextView, and its RecyclerView is exposed for the caller to fill. setCommand sets a dirty
 * bit, and executeBindings passes the current command to ViewBindings.clickCommand whenever that
 * bit or the full-rebind bit is set. The static helpers inflate item_discover_password or bind an
 * already inflated view.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

public class ItemDiscoverPasswordBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the RecyclerView is found by id, in slot 2; the root (slot 0) and the TextView
        // (slot 1) are found by tag.
        sViewsWithIds.put(R.id.page_password, 2);
    }
    @NonNull
    public final android.support.v7.widget.RecyclerView pagePassword;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mCommand;

    public ItemDiscoverPasswordBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed local fields, because the command is only stored and never watched for
        // changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears each tag that mapBindings used; pagePassword was found by id, so its tag is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.pagePassword = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means full rebind, while bit 0x1 means the command changed; the single
                // mask 0x3 in executeBindings covers both.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable id 26: command
        boolean variableSet = true;
        // Any other id returns false. A non-ReplyCommand value throws ClassCastException.
        if (26 == variableId) {
            setCommand((tv.torridex.pclass.common.command.ReplyCommand) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommand(@Nullable tv.torridex.pclass.common.command.ReplyCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the command's id, and then schedules the
        // rebind.
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.common.command.ReplyCommand getCommand() {
        return this.mCommand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The copy and reset happen under the lock, so a setCommand call made during the pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        tv.torridex.pclass.common.command.ReplyCommand command = mCommand;
        // Example: setCommand(null) sets 0x1, which matches 0x3, so clickCommand is called with
        // null as it stands.
        if ((dirtyFlags & 0x3L) != 0) {

            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.mboundView1, command);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemDiscoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDiscoverPasswordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_discover_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverPasswordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_password, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverPasswordBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverPasswordBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a view with a null
        // tag.
        if (!"layout/item_discover_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverPasswordBinding(bindingComponent, view);
    }
}
