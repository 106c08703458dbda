/*
 * Binds one courseware entry row. A CoursewareItem supplies the file name, a separate string
 * supplies the size, and an observable TruncateAt controls how the name is ellipsized. Setters
 * record dirty bits (0x1 truncation, 0x2 entry, 0x4 size, 0x8 everything) and request a rebind,
 * and executeBindings then snapshots the bits and updates only the views whose inputs changed.
 * Only the truncation holder is observed, so it alone can trigger an update by changing its
 * contents; entry and size refresh only when their setters run.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.ui.widget.textview.MarqueeTextView;

public class ItemCoursewareEntriesBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // thumbnail and delete are found by id at indices 3 and 4. They carry no binding
        // expressions, so the constructor leaves their tags alone and executeBindings never
        // updates them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 3);
        sViewsWithIds.put(R.id.delete, 4);
    }

    @Nullable
    private CoursewareItem mEntry;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final MarqueeTextView filename;

    @NonNull
    public final TextView filesize;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    public final ImageView thumbnail;
    @Nullable
    private ObservableField<TextUtils.TruncateAt> mTruncateAt;
    @Nullable
    private String mSize;
    private long mDirtyFlags = -1L;

    public ItemCoursewareEntriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local field 0, is reserved for the truncation holder.
        super(bindingComponent, root, 1);
        // Five views in all: indices 0 to 2 come from bound expressions and 3 to 4 from
        // sViewsWithIds.
        Object object[] = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        delete = (ImageView) object[4];
        filename = (MarqueeTextView) object[1];
        filename.setTag(null);
        filesize = (TextView) object[2];
        filesize.setTag(null);
        mboundView0 = (LinearLayout) object[0];
        mboundView0.setTag(null);
        thumbnail = (ImageView) object[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of masks 0xa, 0x9 and 0xc, so it refreshes the name, the ellipsize mode
            // and the size.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * An unknown id returns false, so the caller knows this layout did not take the variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            setEntry((CoursewareItem) variable);
        } else if (200 == variableId) {
            setTruncateAt((ObservableField<TextUtils.TruncateAt>) variable);
        } else if (160 == variableId) {
            setSize((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The entry is not registered for observation, so changes inside the same CoursewareItem show
     * only after setEntry or invalidateAll runs again.
     */
    public void setEntry(@Nullable CoursewareItem Entry) {
        this.mEntry = Entry;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable
    public CoursewareItem getEntry() {
        return mEntry;
    }

    public void setTruncateAt(@Nullable ObservableField<TextUtils.TruncateAt> TruncateAt) {
        // Moves the listener in slot 0 to the new holder, so a later set on that holder reaches
        // onChangeTruncateAt.
        updateRegistration(0, TruncateAt);
        this.mTruncateAt = TruncateAt;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }

    @Nullable
    public ObservableField<TextUtils.TruncateAt> getTruncateAt() {
        return mTruncateAt;
    }

    public void setSize(@Nullable String Size) {
        this.mSize = Size;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }

    @Nullable
    public String getSize() {
        return mSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTruncateAt((ObservableField<TextUtils.TruncateAt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTruncateAt(ObservableField<TextUtils.TruncateAt> TruncateAt, int fieldId) {
        // Field id 0 is the holder's own change signal; it sets 0x1 and returns true so a rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so changes made during the update are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entryFilename = null;
        tv.torridex.pclass.bean.app.CoursewareItem entry = mEntry;
        android.databinding.ObservableField<android.text.TextUtils.TruncateAt> truncateAt = mTruncateAt;
        android.text.TextUtils.TruncateAt truncateAtGet = null;
        java.lang.String size = mSize;

        // 0xa = entry | all. A null entry leaves the file name null.
        if ((dirtyFlags & 0xaL) != 0) {



                if ((dirtyFlags & 0xaL) != 0) {
                        // read entry.filename
                        entryFilename = (entry != null) ? (entry.getFilename()) : (null);
                }
        }
        // 0x9 = truncation | all. A null holder, or a holder with no value, passes null on to
        // onEllipsize.
        if ((dirtyFlags & 0x9L) != 0) {


                if (truncateAt != null) {
                        // read truncateAt.get()
                        truncateAtGet = truncateAt.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.filename, entryFilename);
        }
        if ((dirtyFlags & 0x9L) != 0) {

                // This runs after the filename text is set in the same pass, so the mode applies
                // to the current name.
                tv.torridex.pclass.common.bindings.TextViewBindings.onEllipsize(this.filename, truncateAtGet);
        }
        // 0xc = size | all; the size text comes straight from setSize and is not formatted here.
        if ((dirtyFlags & 0xcL) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.filesize, size);
        }
    }
    @NonNull
    public static ItemCoursewareEntriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCoursewareEntriesBinding)android.databinding.DataBindingUtil.<ItemCoursewareEntriesBinding>inflate(inflater, R.layout.item_courseware_entries, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCoursewareEntriesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent; bind then checks the root tag before creating the binding.
        return bind(inflater.inflate(R.layout.item_courseware_entries, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCoursewareEntriesBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker is rejected with a RuntimeException
        // showing the tag found.
        if (!"layout/item_courseware_entries_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursewareEntriesBinding(bindingComponent, view);
    }
}
