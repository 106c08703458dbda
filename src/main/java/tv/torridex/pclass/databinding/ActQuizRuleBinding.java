/*
 * Binds the quiz rules screen. The constructor maps the root, back image, status bar, header and
 * WebView from the inflated tree and creates one click command. executeBindings attaches that
 * command to the back image on a full invalidation. A tap on the back image then reaches
 * _internalCallbackRun, which calls back() on whatever view is set at that moment. setVariable
 * accepts only the view variable.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.ReplyCommand;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.contract.Contract;

public class ActQuizRuleBinding extends ViewDataBinding implements ReplyCommand.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private Contract.View mView;
    /**
     * Bits: 0x1 means the view changed, 0x2 means a full invalidation; starting at -1 sets both.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final tv.torridex.pclass.common.command.ReplyCommand mCallback15;
    @NonNull
    public final RelativeLayout idRe;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View statusBar;
    @NonNull
    public final WebView webview;

    static {
        // No included layouts; the status bar, header and WebView are found by id in slots 2 to 4,
        // while slots 0 and 1 are the tagged root and back image.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.status_bar, 2);
        ActQuizRuleBinding.sViewsWithIds.put(R.id.idRe, 3);
        ActQuizRuleBinding.sViewsWithIds.put(R.id.webview, 4);
    }

    public ActQuizRuleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view) {
        // Zero observer slots: nothing here is observed, which is why onFieldChange returns false.
        super(bindingComponent, view, 0);
        final Object[] mapBindings = ViewDataBinding.mapBindings(bindingComponent, view, 5, ActQuizRuleBinding.sIncludes, ActQuizRuleBinding.sViewsWithIds);
        this.idRe = (RelativeLayout)mapBindings[3];
        this.imgBack = (ImageView)mapBindings[1];
        this.imgBack.setTag((Object)null);
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.statusBar = (View)mapBindings[2];
        this.webview = (WebView)mapBindings[4];
        this.setRootTag(view);
        // Created before invalidateAll so the first binding pass has a command to attach; this
        // binding is its listener and 1 its id.
        this.mCallback15 = new ReplyCommand(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit executeBindings tests before attaching the click command.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int bindingVariable, @Nullable final Object o) {
        // Only id 215 is accepted; it goes to setView, and any other id returns false.
        final boolean b = 215 == bindingVariable;
        if (b) {
            this.setView((Contract.View)o);
        }
        return b;
    }

    public void setView(@Nullable final Contract.View mView) {
        this.mView = mView;
        // Setting 0x1 schedules a pass that changes no view; clicks still reach the new view
        // because the callback reads mView when it runs.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(215);
        super.requestRebind();
    }

    @Nullable
    public Contract.View getView() {
        return this.mView;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final Contract.View mView = this.mView;
        // The command is attached only on full invalidation and needs no reattaching when the view
        // changes, because it looks up mView at click time.
        if ((mDirtyFlags & 0x2L) != 0x0L) {
            ViewBindings.clickCommand(this.imgBack, this.mCallback15);
        }
    }

    @Override
    public final void _internalCallbackRun(int n) {
        // The id is not checked since this layout has one callback; with no view set the tap does
        // nothing.
        final Contract.View mView = this.mView;
        final boolean b = mView != null;
        if (b) {
            mView.back();
        }
    }

    @NonNull
    public static ActQuizRuleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRuleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return DataBindingUtil.inflate(layoutInflater, R.layout.act_quiz_rule, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActQuizRuleBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRuleBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent, so the root stays detached, then checks and wraps it through
        // bind.
        return bind(layoutInflater.inflate(R.layout.act_quiz_rule, (ViewGroup)null, false), dataBindingComponent);
    }

    @NonNull
    public static ActQuizRuleBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActQuizRuleBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry this layout's tag, otherwise a RuntimeException naming the tag found
        // is thrown.
        if ("layout/act_quiz_rule_0".equals(view.getTag())) {
            return new ActQuizRuleBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
