/*
 * Shows one SystemMessageItem's content as HTML-styled text in a TextView inside a linear layout.
 * Setters and change callbacks set bits in mDirtyFlags: 0x1 for the message, 0x2 for the view
 * model and 0x4 for a full invalidation. executeBindings reads and clears those bits and updates
 * the text. Only the message drives the view; the view model is stored and returned but never read
 * in executeBindings.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.ui.fragment.message.SystemMessageViewModel;

public class FragSystemMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mContentView;
    @Nullable
    private SystemMessageItem mMessage;
    @Nullable
    private SystemMessageViewModel mViewModel;

    private long mDirtyFlags = -1L;

    static {
        // No included layouts and no id-only views, so mapBindings finds just the two tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragSystemMessageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 2 observable slots: 0 for the message and 1 for the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        (this.mRootLayout = (LinearLayout)bindings[0]).setTag((Object)null);
        (this.mContentView = (TextView)bindings[1]).setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-invalidation bit. It is part of the 0x5 mask, so the next pass sets
            // the text.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * There are no included bindings, so pending work depends only on the local flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 111 goes to setMessage and id 216 to setViewModel; other ids return false.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (111 == variableId) {
            this.setMessage((SystemMessageItem)variable);
        }
        else if (216 == variableId) {
            this.setViewModel((SystemMessageViewModel)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable final SystemMessageItem message) {
        // Slot 0 watches the new message, so a change it reports with fieldId 0 sets bit 0x1
        // through onChangeMessage.
        this.updateRegistration(0, message);
        this.mMessage = message;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Nullable
    public SystemMessageItem getMessage() {
        return this.mMessage;
    }

    public void setViewModel(@Nullable final SystemMessageViewModel viewModel) {
        // Only the reference is stored. No slot is registered, no bit is set and no rebind is
        // requested, so this call alone leaves the views as they are.
        this.mViewModel = viewModel;
    }

    @Nullable
    public SystemMessageViewModel getViewModel() {
        return this.mViewModel;
    }

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeMessage((SystemMessageItem)object, fieldId);
            }
            case 1: {
                return this.onChangeViewModel((SystemMessageViewModel)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeMessage(final SystemMessageItem systemMessageItem, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Sets bit 0x2, which lies outside the 0x5 mask tested in executeBindings, so the pass it
     * leads to changes no view.
     */
    private boolean onChangeViewModel(final SystemMessageViewModel systemMessageViewModel, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    protected void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SystemMessageItem message = this.mMessage;
        // 0x5 combines the message bit with the full-invalidation bit. When neither is set, the
        // text is left untouched.
        final long n = mDirtyFlags & 0x5L;
        String messageContent2 = null;
        CharSequence fromHtml = null;
        if (n != 0L) {
            if (message != null) {
                messageContent2 = message.content;
            }
            // content is parsed as HTML, so markup in it becomes styled text rather than literal
            // tags.
            fromHtml = Html.fromHtml(messageContent2);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText((TextView)this.mContentView, fromHtml);
        }
    }

    @NonNull
    public static FragSystemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean b) {
        return inflate(inflater, root, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSystemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean b, @Nullable final DataBindingComponent component) {
        return (FragSystemMessageBinding)DataBindingUtil.inflate(inflater, R.layout.frag_system_message, root, b, component);
    }

    @NonNull
    public static FragSystemMessageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSystemMessageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.frag_system_message, null, false), component);
    }

    @NonNull
    public static FragSystemMessageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragSystemMessageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        if ("layout/frag_system_message_0".equals(view.getTag())) {
            return new FragSystemMessageBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
