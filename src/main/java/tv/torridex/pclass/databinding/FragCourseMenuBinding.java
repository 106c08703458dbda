/*
 * Binds the frag_course_menu layout to a CourseMenuViewModel, driving two views from it. The
 * model's layoutField, adapterField and poolField set up recyclerView through
 * RecyclerViewBindings.initializeModel. Its refreshCommand and loadmoreCommand are handed to
 * refreshLayout through RefreshLayoutBindings.initRefresh. setViewModel and changes in the three
 * observable fields set bits in mDirtyFlags and request a rebind. executeBindings then uses two
 * masks, so the list is rebuilt on any change while the refresh commands are reapplied only when
 * the model itself is replaced or the whole binding is invalidated. The static inflate and bind
 * methods create the binding after checking the root view's layout tag.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.common.bindings.RefreshLayoutBindings;
import tv.torridex.pclass.ui.fragment.series.CourseMenuViewModel;

public class FragCourseMenuBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No view is found by id alone. Every stored view carries a binding expression and is
        // located through its tag.
        sViewsWithIds = null;
    }

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private CourseMenuViewModel mViewModel;

    public FragCourseMenuBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 observable slots are used: 0 to 2 hold the model's three fields and 3 holds the model,
        // matching onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings returns 3 views: index 0 is the root LinearLayout, 1 is refreshLayout and 2
        // is recyclerView. Note that the order differs from the field order.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Makes sure that the first executeBindings runs both the list branch and the refresh
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 falls inside both masks tested in executeBindings, 0x1f and 0x18, so one
            // assignment forces both branches. For example, 0x10 & 0x18 = 0x10, which is nonzero.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 216 is accepted. Other ids return false and change nothing.
        if (216 == variableId) {
            setViewModel((CourseMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CourseMenuViewModel ViewModel) {
        // Moves the slot 3 listener from the old model to the new one. With null, the slot is
        // simply emptied.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in both masks, so a new model reruns both initializeModel and initRefresh.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public CourseMenuViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts to the type registered in that slot by updateRegistration. Renumbering
        // one place without the other would cast the wrong object.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeViewModel((CourseMenuViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // Reacts only to fieldId 0, a change of the whole field value. Other ids return false and
        // ask for no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAdapterField(android.databinding.ObservableField<RecyclerView.Adapter> ViewModelAdapterField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoolField(android.databinding.ObservableField<RecyclerView.RecycledViewPool> ViewModelPoolField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(CourseMenuViewModel ViewModel, int fieldId) {
        // Only a whole-model change sets bit 0x8. Changes to single properties are not tracked
        // here.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change made during this pass
        // sets new bits for a later pass instead of being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        CourseMenuViewModel viewModel = mViewModel;
        tv.torridex.pclass.common.command.ReplyCommand viewModelLoadmoreCommand = null;
        android.databinding.ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        android.databinding.ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        tv.torridex.pclass.common.command.ReplyCommand viewModelRefreshCommand = null;
        RecyclerView.LayoutManager viewModelLayout = null;
        RecyclerView.Adapter viewModelAdapter = null;
        RecyclerView.RecycledViewPool viewModelPool = null;

        // Any of the five bits rereads all three list fields, since initializeModel needs the
        // three values together.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.layoutField
                viewModelLayoutField = viewModel.layoutField;
                // read viewModel.adapterField
                viewModelAdapterField = viewModel.adapterField;
                // read viewModel.poolField
                viewModelPoolField = viewModel.poolField;
            }
            // Runs even with null fields, so a listener on an earlier model's field is dropped.
            updateRegistration(0, viewModelLayoutField);
            updateRegistration(1, viewModelAdapterField);
            updateRegistration(2, viewModelPoolField);


            if (viewModelLayoutField != null) {
                // read viewModel.layoutField.get()
                viewModelLayout = viewModelLayoutField.get();
            }
            if (viewModelAdapterField != null) {
                // read viewModel.adapterField.get()
                viewModelAdapter = viewModelAdapterField.get();
            }
            if (viewModelPoolField != null) {
                // read viewModel.poolField.get()
                viewModelPool = viewModelPoolField.get();
            }
        }
        // The commands are plain fields, not observables, so they are reread only on a new model
        // (0x8) or a full invalidate (0x10). A change to one list field alone, say 0x1, gives 0x1
        // & 0x18 = 0 and skips this read.
        if (( (dirtyFlags & 0x18L) != 0) && (viewModel != null)) {


            // read viewModel.loadmoreCommand
            viewModelLoadmoreCommand = viewModel.loadmoreCommand;
            // read viewModel.refreshCommand
            viewModelRefreshCommand = viewModel.refreshCommand;
        }
        // Reached by every dirty pass. With flags 0x4 from a pool change, 0x4 & 0x1f is nonzero,
        // so the list is set up again with all three current values.
        if ((dirtyFlags & 0x1fL) != 0) {

            RecyclerViewBindings.initializeModel(this.recyclerView, viewModelLayout, viewModelPool, viewModelAdapter);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Under the same 0x18 condition as the read above, so a null model passes null
            // commands. The last two command slots are always null for this layout.
            RefreshLayoutBindings.initRefresh(this.refreshLayout, viewModelRefreshCommand, viewModelLoadmoreCommand, (tv.torridex.pclass.common.command.ReplyCommand)null, (tv.torridex.pclass.common.command.ReplyCommand)null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.poolField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    @NonNull
    public static FragCourseMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated frag_course_menu view is added to root.
        return android.databinding.DataBindingUtil.<FragCourseMenuBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_course_menu, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragCourseMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind, so the tag check still applies.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_course_menu, null, false), bindingComponent);
    }
    @NonNull
    public static FragCourseMenuBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseMenuBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's exact tag throws a RuntimeException naming the tag it
        // actually has, so a view from another layout is never cast into these fields.
        if (!"layout/frag_course_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragCourseMenuBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.poolField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
