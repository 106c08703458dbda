/*
 * Binds a footer layout made of an order button and two frame areas, and attaches a ReplyCommand
 * to each of them through ViewBindings.clickCommand. A setter stores its command, ORs in one dirty
 * bit and requests a rebind. executeBindings later takes the bits and clears them under the object
 * lock. It then reapplies only the click handlers whose own bit, or the full-refresh bit 0x8, is
 * set. Instances come from the static inflate and bind factories, and every path ends in the
 * constructor after the root view's layout tag has been checked.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.ui.widget.state.StateButton;

public class ItemEditSubcourseFooterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final StateButton btnOrder;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final FrameLayout mboundView2;
    @Nullable
    private ReplyCommand mAddExistedCourseCommand;
    @Nullable
    private ReplyCommand mCreateSubCourseCommand;
    @Nullable
    private ReplyCommand mOrderSeriesCourseCommand;
    /**
     * Bit 0x1 marks the order command, 0x2 the add-existed command, 0x4 the create-subcourse
     * command and 0x8 a full refresh. The starting value -1 leaves every bit set until the
     * constructor's invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    public ItemEditSubcourseFooterBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Four slots are filled: 0 is the root, 1 and 2 are the frames, and 3 is the order button.
        // The casts below depend on those slot numbers.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, ItemEditSubcourseFooterBinding.sIncludes, ItemEditSubcourseFooterBinding.sViewsWithIds);
        this.btnOrder = (StateButton)bindings[3];
        // Each mapped view's tag is cleared once the view is held in a field.
        this.btnOrder.setTag((Object)null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (FrameLayout)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.mboundView2 = (FrameLayout)bindings[2];
        this.mboundView2.setTag((Object)null);
        this.setRootTag(root);
        // Without this first full invalidation, commands that are never set would never be
        // applied, so even a null command reaches the views on the first pass.
        this.invalidateAll();
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x8 on its own already matches every mask in
            // executeBindings.
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after any
            // setter until the next pass.
            return this.mDirtyFlags != 0L;
        }
    }
    
    /**
     * Sends a variable id to its typed setter, and each setter notifies with that same id. An
     * unknown id returns false and stores nothing. A value of the wrong type under a known id
     * throws ClassCastException at the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (122 == variableId) {
            this.setOrderSeriesCourseCommand((ReplyCommand)variable);
        }
        else if (1 == variableId) {
            this.setAddExistedCourseCommand((ReplyCommand)variable);
        }
        else if (32 == variableId) {
            this.setCreateSubCourseCommand((ReplyCommand)variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setOrderSeriesCourseCommand(@Nullable final ReplyCommand OrderSeriesCourseCommand) {
        this.mOrderSeriesCourseCommand = OrderSeriesCourseCommand;
        // The field is written before the lock is taken. The bit is ORed in so that other pending
        // bits survive.
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(122);
        super.requestRebind();
    }
    
    @Nullable
    public ReplyCommand getOrderSeriesCourseCommand() {
        return this.mOrderSeriesCourseCommand;
    }
    
    public void setAddExistedCourseCommand(@Nullable final ReplyCommand AddExistedCourseCommand) {
        this.mAddExistedCourseCommand = AddExistedCourseCommand;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Nullable
    public ReplyCommand getAddExistedCourseCommand() {
        return this.mAddExistedCourseCommand;
    }
    
    public void setCreateSubCourseCommand(@Nullable final ReplyCommand CreateSubCourseCommand) {
        this.mCreateSubCourseCommand = CreateSubCourseCommand;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(32);
        super.requestRebind();
    }
    
    @Nullable
    public ReplyCommand getCreateSubCourseCommand() {
        return this.mCreateSubCourseCommand;
    }
    
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Flags are read and reset in one locked step. A setter that runs while binding is
            // under way therefore sets its bit again and gets a later pass.
            this.mDirtyFlags = 0L;
        }
        final ReplyCommand OrderSeriesCourseCommand = this.mOrderSeriesCourseCommand;
        final ReplyCommand AddExistedCourseCommand = this.mAddExistedCourseCommand;
        final ReplyCommand CreateSubCourseCommand = this.mCreateSubCourseCommand;
        // Example: after only setCreateSubCourseCommand the flags are 0x4. Then 0x4&0x9 and
        // 0x4&0xA are 0, while 0x4&0xC is 4, so only the first frame is rebound. After
        // invalidateAll the flags are 0x8, and all three masks match.
        final long dirtyFlags2 = dirtyFlags & 0xAL;
        final long dirtyFlags3 = dirtyFlags & 0xCL;
        if ((dirtyFlags & 0x9L) != 0x0L) {
            ViewBindings.clickCommand(this.btnOrder, OrderSeriesCourseCommand);
        }
        if (dirtyFlags3 != 0L) {
            // The first frame carries the create-subcourse command, and the second frame carries
            // the add-existed command.
            ViewBindings.clickCommand(this.mboundView1, CreateSubCourseCommand);
        }
        if (dirtyFlags2 != 0L) {
            ViewBindings.clickCommand(this.mboundView2, AddExistedCourseCommand);
        }
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the default component. The four-argument form inflates through DataBindingUtil with
        // the given parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ItemEditSubcourseFooterBinding)DataBindingUtil.inflate(inflater, R.layout.item_edit_subcourse_footer, root, attachToRoot, bindingComponent);
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(R.layout.item_edit_subcourse_footer, (ViewGroup)null, false), bindingComponent);
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ItemEditSubcourseFooterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        // A root whose tag is null or any other string fails this check, so only a view inflated
        // from this layout is accepted.
        if (!"layout/item_edit_subcourse_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditSubcourseFooterBinding(bindingComponent, view);
    }
    
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind here.
        return false;
    }
}
