/*
 * Binds the micro-course screen to a MicroCourseViewModel, with the model's back and record
 * commands becoming click handlers on the back button and the title's function image. setVm or
 * setVariable stores the model and marks bit 1 dirty, and invalidateAll sets bit 2.
 * executeBindings clears the flags under a lock and rewires both clicks whenever either bit is
 * set. The title text view is only looked up by id and carries no binding.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import tv.torridex.pclass.ui.activity.microcourse.MicroCourseViewModel;

public class ActMicroCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView btnBack;
    private long mDirtyFlags = -1;
    @Nullable
    private MicroCourseViewModel mVm;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView titleFunction;
    @NonNull
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.tv_title, 3);
    }

    public ActMicroCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, used for the view model.
        super(bindingComponent, root, 1);
        // Four slots: 0 root, 1 back button, 2 function image (these three are found by binding
        // tag), 3 title text (found through sViewsWithIds).
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnBack = (ImageView) bindings[1];
        this.btnBack.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleFunction = (ImageView) bindings[2];
        this.titleFunction.setTag(null);
        // Found by id, so its tag is not cleared like the others.
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test in executeBindings, so both clicks are rebound
            // even with no model set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 218 is the only variable id accepted; any other id returns false and changes nothing.
        if (218 == variableId) {
            setVm((MicroCourseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable MicroCourseViewModel Vm) {
        // Moves the slot 0 listener to the new model so onFieldChange follows it.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(218);
        super.requestRebind();
    }

    @Nullable
    public MicroCourseViewModel getVm() {
        return this.mVm;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeVm((MicroCourseViewModel) object, fieldId);
    }

    private boolean onChangeVm(MicroCourseViewModel microCourseViewModel, int fieldId) {
        // Only fieldId 0, a change of the whole model, marks it dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        ReplyCommand recordCommand = null;
        ReplyCommand backCommand = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MicroCourseViewModel Vm = this.mVm;
        // A null model leaves both commands null, and clickCommand is then called with null for
        // each view.
        if ((dirtyFlags & 3) != 0 && Vm != null) {
            recordCommand = Vm.recordCommand;
            backCommand = Vm.backCommand;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewBindings.clickCommand(this.btnBack, backCommand);
            // The record command goes on the title's function image, not on the title text.
            ViewBindings.clickCommand(this.titleFunction, recordCommand);
        }
    }

    @NonNull
    public static ActMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActMicroCourseBinding) DataBindingUtil.inflate(inflater, R.layout.act_micro_course, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActMicroCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMicroCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.act_micro_course, null, false), bindingComponent);
    }

    @NonNull
    public static ActMicroCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActMicroCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws instead of being bound to
        // the wrong views.
        if ("layout/act_micro_course_0".equals(view.getTag())) {
            return new ActMicroCourseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
