/*
 * Binds the frag_progress layout, which holds a content FrameLayout and three included page-state
 * layouts (empty, error, loading), each with its own child binding. Setters store the error
 * command, empty-state text or integer page state, set a dirty bit and request a rebind.
 * executeBindings then reads and clears those bits and pushes only the affected values into the
 * child bindings. Page state 0 shows the empty view, 2 the loading view and 3 the error view, and
 * any other value hides all three. Invalidation, pending checks, lifecycle owner and execution are
 * all passed on to the three children.
 */
package tv.torridex.pclass.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.command.ReplyCommand;

public class FragProgressBinding extends ViewDataBinding {
    /**
     * Layout tables shared by every instance and built once in the static block; mapBindings reads
     * them to place views into binding slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: index 0 is the root, 1 to 3 are the included layouts and 4 is the content
        // frame.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The includes sit under the root (slot 0) and fill slots 1, 2 and 3 in order; the name,
        // slot and layout arrays must stay aligned index by index.
        sIncludes.setIncludes(0, 
            new String[] {"pagestate_empty", "pagestate_error", "pagestate_loading"},
            new int[] {1, 2, 3},
            new int[] {tv.torridex.pclass.R.layout.pagestate_empty, tv.torridex.pclass.R.layout.pagestate_error, tv.torridex.pclass.R.layout.pagestate_loading});
        sViewsWithIds = new SparseIntArray();
        // The content frame has an id but no expression, so it is found by id and placed in slot
        // 4.
        sViewsWithIds.put(tv.torridex.pclass.R.id.pagestate_content, 4);
    }
    // views
    @NonNull
    public final FrameLayout pagestateContent;
    @Nullable
    public final PagestateEmptyBinding pagestateEmpty;
    @Nullable
    public final PagestateErrorBinding pagestateError;
    @Nullable
    public final PagestateLoadingBinding pagestateLoading;
    @NonNull
    public final FrameLayout rootView;
    // variables
    @Nullable
    private ReplyCommand mErrorCommand;
    @Nullable
    private java.lang.String mEmptyContent;
    @Nullable
    private int mPageState;

    public FragProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the count of observed local fields, which are the three child bindings numbered
        // 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // The casts below depend on these slot numbers matching the include and id tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.pagestateContent = (FrameLayout) bindings[4];
        this.pagestateEmpty = (PagestateEmptyBinding) bindings[1];
        setContainedBinding(this.pagestateEmpty);
        this.pagestateError = (PagestateErrorBinding) bindings[2];
        setContainedBinding(this.pagestateError);
        this.pagestateLoading = (PagestateLoadingBinding) bindings[3];
        setContainedBinding(this.pagestateLoading);
        this.rootView = (FrameLayout) bindings[0];
        // The layout marker tag is cleared, and setRootTag then attaches this binding to the root
        // so DataBindingUtil can find it again from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every value, even for
        // variables that were never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask executeBindings tests (0x50, 0x60, 0x48), so this
                // single bit forces all three update groups to run. Assignment replaces any bits
                // set earlier.
                mDirtyFlags = 0x40L;
        }
        pagestateEmpty.invalidateAll();
        pagestateError.invalidateAll();
        pagestateLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child also counts, because this binding runs the children's bindings
        // itself.
        if (pagestateEmpty.hasPendingBindings()) {
            return true;
        }
        if (pagestateError.hasPendingBindings()) {
            return true;
        }
        if (pagestateLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones passed to notifyPropertyChanged in the setters. An unknown id
        // returns false and changes nothing.
        if (50 == variableId) {
            setErrorCommand((ReplyCommand) variable);
        }
        else if (46 == variableId) {
            setEmptyContent((java.lang.String) variable);
        }
        else if (129 == variableId) {
            // Unboxing a null Integer for id 129 throws NullPointerException, because setPageState
            // takes a primitive int.
            setPageState((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setErrorCommand(@Nullable ReplyCommand ErrorCommand) {
        this.mErrorCommand = ErrorCommand;
        synchronized(this) {
            // 0x8 appears only in the mask 0x48, so only the error child's command is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getErrorCommand() {
        return mErrorCommand;
    }
    public void setEmptyContent(@Nullable java.lang.String EmptyContent) {
        this.mEmptyContent = EmptyContent;
        synchronized(this) {
            // 0x10 appears in the mask 0x50, which reruns the empty-text choice.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public java.lang.String getEmptyContent() {
        return mEmptyContent;
    }
    public void setPageState(int PageState) {
        this.mPageState = PageState;
        synchronized(this) {
            // 0x20 appears in the mask 0x60, which recomputes all three visibilities.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    public int getPageState() {
        return mPageState;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children get the same owner so that their own observers follow this lifecycle.
        pagestateEmpty.setLifecycleOwner(lifecycleOwner);
        pagestateError.setLifecycleOwner(lifecycleOwner);
        pagestateLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are the empty, error and loading child bindings, in the same
        // order as the slots. Any other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangePagestateEmpty((PagestateEmptyBinding) object, fieldId);
            case 1 :
                return onChangePagestateError((PagestateErrorBinding) object, fieldId);
            case 2 :
                return onChangePagestateLoading((PagestateLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagestateEmpty(PagestateEmptyBinding PagestateEmpty, int fieldId) {
        // Only fieldId 0, a change of the whole child, is treated as a change; other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagestateError(PagestateErrorBinding PagestateError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePagestateLoading(PagestateLoadingBinding PagestateLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables
        ReplyCommand errorCommand = mErrorCommand;
        java.lang.String emptyContent = mEmptyContent;
        int pageState = mPageState;
        boolean stateHasContent0 = false;
        boolean statePageState46 = false;
        boolean statePageState2 = false;
        boolean statePageState0 = false;
        java.lang.String StateHasContentContentStrPagestateEmptyPageStateJavaLangStringEmptyContentandStatePageState0 = null;

        // Runs when the empty text changed (0x10) or on a full invalidation (0x40). The extra bit
        // 0x100 or 0x80 records which branch of the null check was taken.
        if ((dirtyFlags & 0x50L) != 0) {
            stateHasContent0 = (emptyContent) != (null);

            if (((dirtyFlags & 0x50L) != 0)) {
                if (stateHasContent0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // Example: pageState 2 gives false, true, false, so only the loading view is visible.
        // pageState 1 gives all false and hides every state view.
        if ((dirtyFlags & 0x60L) != 0) {

                statePageState46 = pageState == 3;
                statePageState2 = pageState == 2;
                statePageState0 = pageState == 0;
        }

        if ((dirtyFlags & 0x50L) != 0) {

                // emptyContent, or the default empty text when it is null
                StateHasContentContentStrPagestateEmptyPageStateJavaLangStringEmptyContentandStatePageState0 = ((stateHasContent0) ? (emptyContent) : (getRoot().getResources().getString(tv.torridex.pclass.R.string.str_pagestate_empty)));
        }
        // Example: a null emptyContent passes the str_pagestate_empty resource text to the empty
        // child, while "No results" is passed through unchanged.
        if ((dirtyFlags & 0x50L) != 0) {

            this.pagestateEmpty.setContent(StateHasContentContentStrPagestateEmptyPageStateJavaLangStringEmptyContentandStatePageState0);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The three tests compare pageState against different values, so at most one state
            // view is visible at a time.
            this.pagestateEmpty.setVisible(statePageState0);
            this.pagestateError.setVisible(statePageState46);
            this.pagestateLoading.setVisible(statePageState2);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            // The command is passed as is, including null.
            this.pagestateError.setCommand(errorCommand);
        }
        // Children run after their variables are set, so their views show the new values in this
        // same pass.
        executeBindingsOn(pagestateEmpty);
        executeBindingsOn(pagestateError);
        executeBindingsOn(pagestateLoading);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates frag_progress and returns the binding created for it, which is
        // then cast to this type.
        return (FragProgressBinding)DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.frag_progress, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then validates it through bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_progress, null, false), bindingComponent);
    }
    @NonNull
    public static FragProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag marks it as the root of frag_progress is accepted. A null or
        // different tag throws RuntimeException.
        if (!"layout/frag_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragProgressBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pagestateEmpty
        flag 1 (0x2L): pagestateError
        flag 2 (0x4L): pagestateLoading
        flag 3 (0x8L): errorCommand
        flag 4 (0x10L): emptyContent
        flag 5 (0x20L): pageState
        flag 6 (0x40L): null
        flag 7 (0x80L): emptyContent == null
        flag 8 (0x100L): emptyContent != null
    flag mapping end*/
}
