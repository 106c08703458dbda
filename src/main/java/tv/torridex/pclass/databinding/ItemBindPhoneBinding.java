/*
 * Connects the item_bind_phone layout, a LinearLayout root holding one Button, to two inputs: a
 * ReplyCommand and an int page. Each setter stores its value, sets one bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only the views that the set bits reach. The page decides the root's visibility, and the command
 * goes to ViewBindings.clickCommand for the button. Instances come from the static inflate
 * overloads or from bind, which checks the root's layout tag before constructing.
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
import android.widget.Button;
import android.widget.LinearLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.ViewBindings;
import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * Binds the bind-phone prompt that the course, draft and subscription pages include. It shows
 * only while the page is 1 (no phone bound yet), and its button runs bindPhoneCommand.
 */
public class ItemBindPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Button mboundView1;
    // variables
    @Nullable
    private ReplyCommand mBindPhoneCommand;
    private int mPage;

    public ItemBindPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the layout's two tagged views into an array, with the root at index
        // 0 and the button at 1. No views are looked up by id only, because sViewsWithIds is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags that let mapBindings find the views are cleared once the views are stored;
        // setRootTag then marks the root as belonging to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so until a setter runs, the root gets GONE from the
        // default page 0 and the button gets a null command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks used by executeBindings, 0x6 for visibility and 0x5
                // for the click, so this one bit refreshes every view. Plain assignment also
                // replaces any bits set earlier.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Returns false for any id other than 11 or 128, telling the caller that the variable is
        // not part of this layout. For 128 the value must be a non-null Integer, because it is
        // unboxed into setPage.
        if (11 == variableId) {
            setBindPhoneCommand((ReplyCommand) variable);
        }
        else if (128 == variableId) {
            setPage((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBindPhoneCommand(@Nullable ReplyCommand BindPhoneCommand) {
        this.mBindPhoneCommand = BindPhoneCommand;
        synchronized(this) {
            // Bit 0x1 reaches only the click block (mask 0x5), so a new command rebinds the button
            // without recomputing visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public ReplyCommand getBindPhoneCommand() {
        return mBindPhoneCommand;
    }
    public void setPage(int Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    public int getPage() {
        return mPage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setter that runs during this
        // pass sets fresh bits and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReplyCommand bindPhoneCommand = mBindPhoneCommand;
        int page = mPage;
        int pageInt1ViewVISIBLEViewGONE = 0;

        // Example: setPage(1) leaves the flags at 0x2, 0x2 & 0x6 is non-zero, and page == 1 gives
        // VISIBLE; setPage(0) or setPage(2) gives GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read page == 1 ? View.VISIBLE : View.GONE
                pageInt1ViewVISIBLEViewGONE = ((page) == (1)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView0.setVisibility(pageInt1ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindings.clickCommand(this.mboundView1, bindPhoneCommand);
        }
    }

    @NonNull
    public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBindPhoneBinding>inflate(inflater, R.layout.item_bind_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and attachToRoot false returns the detached root, which bind
        // then checks and wraps.
        return bind(inflater.inflate(R.layout.item_bind_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBindPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBindPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for any view whose tag is not this layout's marker, such as
        // the root of another layout.
        if (!"layout/item_bind_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBindPhoneBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bindPhoneCommand
        flag 1 (0x2L): page
        flag 2 (0x4L): null
    flag mapping end*/
}
