/*
 * Binds the frag_course_detail layout to a CourseDetailViewModel so that the list in pageDetail
 * follows the model's layoutField, adapterField and poolField. The constructor finds the layout's
 * views and stores them in fields. After that, setViewModel or a change in any of the three
 * observable fields sets a bit in mDirtyFlags and asks for a rebind. executeBindings takes and
 * clears those bits under the lock, rereads the fields, moves its listeners onto them, and passes
 * their current values to RecyclerViewBindings.initializeModel. The static inflate and bind
 * methods are the only ways in, and bind rejects a root view whose tag names a different layout.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.RecyclerViewBindings;
import tv.torridex.pclass.ui.fragment.series.CourseDetailViewModel;

public class FragCourseDetailBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // refreshLayout has an id but no expression, so it is found by id and placed at index 2 of
        // the bindings array, where the constructor reads it.
        sViewsWithIds.put(R.id.refreshLayout, 2);
    }

    @NonNull
    public final RecyclerView pageDetail;
    @NonNull
    public final TwinklingRefreshLayout refreshLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private CourseDetailViewModel mViewModel;

    public FragCourseDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots that updateRegistration uses: 0 to 2 for the
        // three fields and 3 for the model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // mapBindings walks the view tree and returns 3 views, indexed as read below: 0 is the
        // root LinearLayout, 1 is pageDetail and 2 is refreshLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pageDetail = (RecyclerView) bindings[1];
        this.pageDetail.setTag(null);
        this.refreshLayout = (TwinklingRefreshLayout) bindings[2];
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings pushes the model state to the
        // list, even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 alone is enough: executeBindings tests
            // the mask 0x1f, which contains it, so 0x10 & 0x1f = 0x10 is nonzero and every branch
            // runs.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one left by a field change that has not
            // been executed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 216 is the only variable id this binding handles. Any other id returns false, so the
        // caller can tell the variable was not applied.
        if (216 == variableId) {
            setViewModel((CourseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable CourseDetailViewModel ViewModel) {
        // Slot 3 starts listening to the new model and drops its listener on the previous one. A
        // null model just empties the slot.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside the 0x1f mask, so a new model makes executeBindings reread all
            // three of its fields.
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding hear that variable 216 changed before executeBindings is
        // scheduled.
        notifyPropertyChanged(216);
        super.requestRebind();
    }
    @Nullable
    public CourseDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, and each case casts to the type
        // stored in that slot. The slot numbers here and in executeBindings must therefore stay in
        // step.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLayoutField((android.databinding.ObservableField<RecyclerView.LayoutManager>) object, fieldId);
            case 1 :
                return onChangeViewModelAdapterField((android.databinding.ObservableField<RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeViewModelPoolField((android.databinding.ObservableField<RecyclerView.RecycledViewPool>) object, fieldId);
            case 3 :
                return onChangeViewModel((CourseDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLayoutField(android.databinding.ObservableField<RecyclerView.LayoutManager> ViewModelLayoutField, int fieldId) {
        // fieldId 0 is how an ObservableField reports that its whole value changed. Any other id
        // returns false and leaves the flags alone, so no rebind follows.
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
    private boolean onChangeViewModel(CourseDetailViewModel ViewModel, int fieldId) {
        // Only a whole-object change of the model sets its bit. A change reported under any other
        // property id is ignored.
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
        // The flags are copied and cleared under the lock, so a change that arrives during the
        // reads below sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<RecyclerView.LayoutManager> viewModelLayoutField = null;
        CourseDetailViewModel viewModel = mViewModel;
        android.databinding.ObservableField<RecyclerView.Adapter> viewModelAdapterField = null;
        android.databinding.ObservableField<RecyclerView.RecycledViewPool> viewModelPoolField = null;
        RecyclerView.LayoutManager viewModelLayout = null;
        RecyclerView.Adapter viewModelAdapter = null;
        RecyclerView.RecycledViewPool viewModelPool = null;

        // Any of the five bits rereads all three fields, because initializeModel always takes the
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
            // Registration runs even when a field is null, so a listener left on a field of an
            // earlier model is removed.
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
        if ((dirtyFlags & 0x1fL) != 0) {

            // When the model or one of its fields is null, the matching argument here stays null.
            RecyclerViewBindings.initializeModel(this.pageDetail, viewModelLayout, viewModelPool, viewModelAdapter);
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
    public static FragCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Without a component argument, the overloads fall back to DataBindingUtil's default
        // component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates frag_course_detail under root, and attachToRoot decides whether
        // the new view is added to root.
        return android.databinding.DataBindingUtil.<FragCourseDetailBinding>inflate(inflater, tv.torridex.pclass.R.layout.frag_course_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the layout tag is still checked.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.frag_course_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragCourseDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragCourseDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's exact tag. Otherwise a RuntimeException quoting the
        // tag that was actually found is thrown, before any field is cast from the wrong view
        // tree.
        if (!"layout/frag_course_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragCourseDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.layoutField
        flag 1 (0x2L): viewModel.adapterField
        flag 2 (0x4L): viewModel.poolField
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
