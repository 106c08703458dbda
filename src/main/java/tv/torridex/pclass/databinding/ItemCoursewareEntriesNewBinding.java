/*
 * Binds one courseware list row. It holds the row's views, stores five bound values (downloading
 * flag, entry, truncate mode, downloading size and size) and writes them into those views. Each
 * setter stores its value, ORs its own bit into mDirtyFlags under the instance lock, and asks for
 * a rebind. executeBindings later takes and clears those bits and writes only the views whose
 * masks match. The truncate mode is an ObservableField registered as local field 0, so a set on it
 * comes back through onFieldChange and marks the same bit its setter uses. Instances come from the
 * static inflate and bind methods, which end in DataBindingUtil or the constructor.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.TextViewBindings;

public class ItemCoursewareEntriesNewBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.thumbnail, 5);
        sViewsWithIds.put(R.id.function, 6);
    }

    // views
    @NonNull
    public final android.widget.TextView filedonwloading;
    @NonNull
    public final tv.torridex.pclass.ui.widget.textview.MarqueeTextView filename;
    @NonNull
    public final android.widget.TextView filesize;
    @NonNull
    public final android.widget.ImageView function;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar progressbar;
    @NonNull
    public final android.widget.ImageView thumbnail;
    // variables
    @Nullable
    private boolean mIsDownloading;
    @Nullable
    private tv.torridex.pclass.bean.app.CoursewareItem mEntry;
    @Nullable
    private ObservableField<android.text.TextUtils.TruncateAt> mTruncateAt;
    @Nullable
    private String mDownloadingsize;
    @Nullable
    private String mSize;

    public ItemCoursewareEntriesNewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observable local fields; truncateAt is the only one, at id 0.
        super(bindingComponent, root, 1);
        // mapBindings fills 7 slots. Slots 0 to 4 are tag-bound views whose tags are cleared
        // below, and slots 5 and 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.filedonwloading = (android.widget.TextView) bindings[3];
        this.filedonwloading.setTag(null);
        this.filename = (tv.torridex.pclass.ui.widget.textview.MarqueeTextView) bindings[1];
        this.filename.setTag(null);
        this.filesize = (android.widget.TextView) bindings[4];
        this.filesize.setTag(null);
        this.function = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressbar = (android.widget.ProgressBar) bindings[2];
        this.progressbar.setTag(null);
        this.thumbnail = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // Schedules the first bind so every view gets its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the full-bind bit. It is part of every mask in executeBindings (0x21,
                // 0x22, 0x24, 0x28 and 0x30), so the next pass rewrites each bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero bits mean a setter call or observable change has not been applied to the
            // views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (85 == variableId) {
            setIsDownloading((Boolean) variable);
        }
        else if (49 == variableId) {
            setEntry((tv.torridex.pclass.bean.app.CoursewareItem) variable);
        }
        else if (200 == variableId) {
            setTruncateAt((ObservableField<android.text.TextUtils.TruncateAt>) variable);
        }
        else if (40 == variableId) {
            setDownloadingsize((String) variable);
        }
        else if (160 == variableId) {
            setSize((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsDownloading(boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            // Bit 0x2 selects the visibility updates of the progress bar, downloading text and
            // size text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public boolean getIsDownloading() {
        return this.mIsDownloading;
    }
    public void setEntry(@Nullable tv.torridex.pclass.bean.app.CoursewareItem Entry) {
        this.mEntry = Entry;
        synchronized(this) {
            // Bit 0x4 selects the filename text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.app.CoursewareItem getEntry() {
        return this.mEntry;
    }
    public void setTruncateAt(@Nullable ObservableField<android.text.TextUtils.TruncateAt> TruncateAt) {
        // Registers the new field as local field 0, so its later set calls arrive through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TruncateAt);
        this.mTruncateAt = TruncateAt;
        synchronized(this) {
            // Bit 0x1 selects both the read of truncateAt.get() and the ellipsize update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(200);
        super.requestRebind();
    }
    @Nullable
    public ObservableField<android.text.TextUtils.TruncateAt> getTruncateAt() {
        return this.mTruncateAt;
    }
    public void setDownloadingsize(@Nullable String Downloadingsize) {
        this.mDownloadingsize = Downloadingsize;
        synchronized(this) {
            // Bit 0x8 selects the filedonwloading text update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Nullable
    public String getDownloadingsize() {
        return this.mDownloadingsize;
    }
    public void setSize(@Nullable String Size) {
        this.mSize = Size;
        synchronized(this) {
            // Bit 0x10 selects the filesize text update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Nullable
    public String getSize() {
        return this.mSize;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (truncateAt) is observed; any other id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTruncateAt((ObservableField<android.text.TextUtils.TruncateAt>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTruncateAt(ObservableField<android.text.TextUtils.TruncateAt> TruncateAt, int fieldId) {
        // ObservableField.set reports field id 0. Marking bit 0x1 and returning true makes the
        // base class schedule a rebind that reapplies the ellipsize mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that runs during this pass sets
        // fresh bits and triggers another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one snapshot.
        boolean isDownloading = mIsDownloading;
        tv.torridex.pclass.bean.app.CoursewareItem entry = mEntry;
        ObservableField<android.text.TextUtils.TruncateAt> truncateAt = mTruncateAt;
        java.lang.String downloadingsize = mDownloadingsize;
        java.lang.String size = mSize;
        int binderVisibility = 0;
        int binderVisibility1 = 0;
        String entryFilename = null;
        int binderVisibility2 = 0;

        android.text.TextUtils.TruncateAt truncateAtGet = null;

        // read entry.filename
        if ((dirtyFlags & 0x24L) != 0) {

                // A null entry leaves entryFilename null, so the filename text is set to null.
                if (entry != null) {
                    // read entry.filename
                    entryFilename = entry.getFilename();
                }
        }
        // read truncateAt.get()
        if ((dirtyFlags & 0x21L) != 0) {

                // A null truncateAt, or one holding null, passes null to onEllipsize.
                if (truncateAt != null) {
                    // read truncateAt.get()
                    truncateAtGet = truncateAt.get();
                }
        }
        // read isDownloading ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x22L) != 0) {

            if ((dirtyFlags & 0x22L) != 0) {
                if (isDownloading) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
                // Example: true gives the progress bar and filedonwloading VISIBLE and filesize
                // GONE; false gives the reverse.
                if (isDownloading) {
                    binderVisibility = android.view.View.VISIBLE;
                }
                else {
                    binderVisibility = android.view.View.GONE;
                }
                // filedonwloading uses the same visibility as the progress bar.
                binderVisibility2 = binderVisibility;

                // read isDownloading ? View.GONE : View.VISIBLE
                if ((dirtyFlags & 0x22L) != 0) {
                    if (isDownloading) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }
                if (isDownloading) {
                    binderVisibility1 = android.view.View.GONE;
                }
                else {
                    binderVisibility1 = android.view.View.VISIBLE;
                }
        }
        // read downloadingsize
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.filedonwloading, downloadingsize);
        }
        // read isDownloading
        if ((dirtyFlags & 0x22L) != 0) {
            // All three visibilities are written together under mask 0x22, so the two states never
            // mix.
            this.filedonwloading.setVisibility(binderVisibility2);
            this.filesize.setVisibility(binderVisibility1);
            this.progressbar.setVisibility(binderVisibility);
        }
        // read entry.filename
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.filename, entryFilename);
        }
        // read truncateAt.get()
        if ((dirtyFlags & 0x21L) != 0) {
            // Ellipsize is written separately from the text, so changing only truncateAt (bit 0x1)
            // leaves the filename text alone.
            TextViewBindings.onEllipsize(this.filename, truncateAtGet);
        }
        // read size
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.filesize, size);
        }
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCoursewareEntriesNewBinding) DataBindingUtil.inflate(inflater, R.layout.item_courseware_entries_new, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_courseware_entries_new, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursewareEntriesNewBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view, including one whose tag is already
        // cleared by an earlier binding, throws with the tag it found.
        if (!"layout/item_courseware_entries_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursewareEntriesNewBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
