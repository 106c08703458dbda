/*
 * Binds the plain search screen, a search box and a cancel button, to a SearchViewModel. Two
 * listener slots feed mDirtyFlags: slot 1 watches the view model (bit 0x2) and slot 0 watches its
 * keywordField (bit 0x1), while 0x4 requests a full rebind. executeBindings snapshots those bits
 * and re-reads the keyword whenever any of them is set. It re-applies the cancel and search-action
 * commands only for a new view model or a full rebind. The inverse listener, installed as a text
 * watcher, copies edits back into keywordField.
 */
package tv.torridex.pclass.databinding;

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
import android.widget.TextView;

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.EditTextBindings;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.activity.search.SearchViewModel;

public class ActSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    private SearchViewModel mViewModel;
    /**
     * Dirty bits: 0x1 keyword field, 0x2 view model, 0x4 full rebind.
     */
    private long mDirtyFlags;
    private InverseBindingListener etSearchandroidTextAttrChanged;

    static {
        // The layout has no included layouts and no views found only by id, so both tables are
        // null.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActSearchBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Two observable slots: 0 for keywordField and 1 for the view model.
        super(bindingComponent, root, 2);
        this.etSearchandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the edited text into keywordField; the edit is dropped if the view model
                // or its field is null.
                final String getTextString = TextViewBindingAdapter.getTextString(ActSearchBinding.this.etSearch);
                final SearchViewModel mViewModel = ActSearchBinding.this.mViewModel;
                final int n = 0;
                final int n2 = (mViewModel != null) ? 1 : 0;
                if (n2 != 0) {
                    final ObservableField<String> keywordField = mViewModel.keywordField;
                    int n3 = n;
                    if (keywordField != null) {
                        n3 = 1;
                    }
                    if (n3 != 0) {
                        keywordField.set(getTextString);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Three bound views: the root LinearLayout at index 0, the EditText at index 1 and the
        // cancel TextView at index 2.
        final Object[] mapBindings = mapBindings(bindingComponent, root, 3, ActSearchBinding.sIncludes, ActSearchBinding.sViewsWithIds);
        this.btnCancel = (TextView) mapBindings[2];
        this.btnCancel.setTag((Object) null);
        this.etSearch = (EditText) mapBindings[1];
        this.etSearch.setTag((Object) null);
        this.mboundView0 = (LinearLayout) mapBindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone reaches every branch of executeBindings, so no other bits need keeping.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        final boolean b = true;
        boolean b2 = false;
        // Only variable id 216 is accepted, via setViewModel; other ids return false.
        if (216 == n) {
            this.setViewModel((SearchViewModel) o);
            b2 = b;
        }
        return b2;
    }

    public void setViewModel(@Nullable final SearchViewModel mViewModel) {
        // Slot 1 follows the view model object; bit 0x2 makes the next pass re-read both the
        // keyword and the commands.
        this.updateRegistration(1, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(216);
        super.requestRebind();
    }

    @Nullable
    public SearchViewModel getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(final int i, final Object o, final int n) {
        // Slot 1 maps to the view model handler and slot 0 to the keyword handler; each marks its
        // bit only for property id 0.
        switch (i) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeViewModel((SearchViewModel) o, n);
            }
            case 0: {
                return this.onChangeViewModelKeywordField((ObservableField<String>) o, n);
            }
        }
    }

    private boolean onChangeViewModelKeywordField(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(final SearchViewModel searchViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a change during this pass schedules a fresh
            // one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SearchViewModel mViewModel = this.mViewModel;
        // Any dirty bit re-reads the keyword, including a change of the view model alone.
        final long n = mDirtyFlags & 0x7L;
        String keyword = null;
        ReplyCommand cancelCommand = null;
        ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = null;
        if (n != 0L) {
            ObservableField<String> keywordField = null;
            if (mViewModel != null) {
                keywordField = mViewModel.keywordField;
            }
            this.updateRegistration(0, keywordField);
            keyword = (keywordField != null) ? keywordField.get() : null;
            // Example: a keyword change sets only 0x1, so n is 1 but 0x6 is clear. The commands
            // stay unread and the click and editor-action bindings below are skipped, while the
            // text is still rewritten.
            if ((mDirtyFlags & 0x6L) != 0x0L && mViewModel != null) {
                cancelCommand = mViewModel.cancelCommand;
                actionSearchCommand = mViewModel.actionSearchCommand;
            }
        }
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            ViewBindings.clickCommand(this.btnCancel, cancelCommand);
            EditTextBindings.onEditorActionCommand(this.etSearch, actionSearchCommand);
        }
        if (n != 0L) {
            TextViewBindingAdapter.setText(this.etSearch, (CharSequence)keyword);
        }
        if ((mDirtyFlags & 0x4L) != 0x0L) {
            // The inverse text watcher is attached only on the full rebind that follows
            // construction or invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.etSearchandroidTextAttrChanged);
        }
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final DataBindingComponent dataBindingComponent) {
        return (ActSearchBinding) DataBindingUtil.inflate(layoutInflater, R.layout.act_search, viewGroup, b, dataBindingComponent);
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates detached from any parent, then binds through the tag check.
        return bind(layoutInflater.inflate(R.layout.act_search, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static ActSearchBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActSearchBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // The root must carry the tag layout/act_search_0; otherwise a RuntimeException reports
        // the tag found.
        if ("layout/act_search_0".equals(view.getTag())) {
            return new ActSearchBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
