/*
 * Binds a home-list footer whose single text view both shows the footer string and runs a
 * ReplyCommand when clicked. setCommand sets dirty bit 0x1, setFooter sets 0x2, and invalidateAll
 * sets 0x4, each followed by a rebind request. executeBindings takes and clears the bits under the
 * object lock, rewrites the text when 0x2 or 0x4 is set, and reattaches the click command when 0x1
 * or 0x4 is set. The static factories reach the constructor only for a root tagged with this
 * layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

public class ItemHomeFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private ReplyCommand mCommand;
    @Nullable
    private String mFooter;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * The starting value -1 keeps every bit set until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeFooterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Two slots are filled: 0 is the root layout and 1 is the text view that receives both the
        // text and the click handler.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, ItemHomeFooterBinding.sIncludes, ItemHomeFooterBinding.sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (TextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.setRootTag(root);
        // Forces the first pass to apply both the text and the command, even if neither has been
        // set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Id 26 goes to setCommand and 54 to setFooter, the same ids those setters notify with. Any
     * other id returns false. A value of the wrong type under a known id throws
     * ClassCastException.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            this.setCommand((ReplyCommand)variable);
        }
        else if (54 == variableId) {
            this.setFooter((String)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCommand(@Nullable final ReplyCommand Command) {
        this.mCommand = Command;
        // The bit is ORed in, so a pending footer change made earlier is kept.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Nullable
    public ReplyCommand getCommand() {
        return this.mCommand;
    }

    public void setFooter(@Nullable final String Footer) {
        this.mFooter = Footer;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Nullable
    public String getFooter() {
        return this.mFooter;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and reset in one locked step, so a setter running during the pass
            // sets its bit again and gets a later pass.
            this.mDirtyFlags = 0L;
        }
        final ReplyCommand Command = this.mCommand;
        final String Footer = this.mFooter;
        // Example: after only setFooter the flags are 0x2. Then 0x2&0x6 is 2 and the text is
        // rewritten, while 0x2&0x5 is 0 and the click handler is left alone. After invalidateAll
        // the flags are 0x4, which matches both masks.
        final long dirtyFlags2 = dirtyFlags & 0x5L;
        if ((dirtyFlags & 0x6L) != 0x0L) {
            // The text is applied before the click command; both target the same view.
            TextViewBindingAdapter.setText(this.mboundView1, Footer);
        }
        if (dirtyFlags2 != 0L) {
            ViewBindings.clickCommand(this.mboundView1, Command);
        }
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemHomeFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_home_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag through bind.
        return bind(inflater.inflate(R.layout.item_home_footer, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ItemHomeFooterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHomeFooterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A null tag or any other tag throws, with the actual tag included in the message.
        if (!"layout/item_home_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeFooterBinding(bindingComponent, view);
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }
}
