/*
 * Binds a list-row layout to a DistributionItem plus three separate values, filling a thumbnail, a
 * status label, a series marker, a title and a rewards text. The item sits in observable slot 0,
 * so its change notifications flow through onFieldChange into onChangeCourse, which ORs one dirty
 * bit per changed property. Plain setters OR their own bits, and invalidateAll sets 0x100, which
 * every mask includes. executeBindings snapshots and clears the bits, calls only the item getters
 * whose bits are set, and updates the matching views. The inflate and bind factories all end in
 * the constructor.
 */
package tv.torridex.pclass.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import tv.torridex.pclass.R;

public class ItemDistributionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final tv.torridex.pclass.ui.widget.image.AspectRatioImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView textRewords;
    // variables
    private tv.torridex.pclass.bean.distribution.DistributionItem mCourse;
    private int mStatusColor;
    private String mStatus;
    private String mStartTime;

    public ItemDistributionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 1 reserves one observable slot; setCourse uses slot 0.
        super(bindingComponent, root, 1);
        // Six views are captured from the layout, and each tag is cleared after capture.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.textRewords = (android.widget.TextView) bindings[5];
        this.textRewords.setTag(null);
        setRootTag(root);
        // Forces the first full bind through bit 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x100, which every mask in executeBindings includes, so the next pass
            // refreshes all six views.
            mDirtyFlags = 0x100L;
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

    /**
     * Unknown ids return false. A null for the int id throws NullPointerException when it is
     * unboxed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (165 == variableId) {
            setStatus((String) variable);
        } else if (167 == variableId) {
            setStatusColor((int) variable);
        } else if (162 == variableId) {
            setStartTime((String) variable);
        } else if (30 == variableId) {
            setCourse((tv.torridex.pclass.bean.distribution.DistributionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 updates only the status label's text.
     */
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public String getStatus() {
        return this.mStatus;
    }

    /**
     * Bit 0x4 updates only the status label's background, independently of its text.
     */
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public int getStatusColor() {
        return this.mStatusColor;
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
    }

    @Nullable
    public String getStartTime() {
        return this.mStartTime;
    }

    public void setCourse(@Nullable tv.torridex.pclass.bean.distribution.DistributionItem Course) {
        // Moves the listener in slot 0 from any previous item to the new one, so changes to a
        // replaced item no longer dirty this binding. A null item leaves nothing registered.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            // Bit 0x1 is in all four item masks (0x111, 0x121, 0x141 and 0x181), so a new item
            // refreshes the thumbnail, series marker, title and rewards together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public tv.torridex.pclass.bean.distribution.DistributionItem getCourse() {
        return this.mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((tv.torridex.pclass.bean.distribution.DistributionItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(tv.torridex.pclass.bean.distribution.DistributionItem Course, int fieldId) {
        // This id sets the same bit as setCourse, so it refreshes every view derived from the
        // item.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognised ids mark nothing and return false, so no rebind follows from them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a notification that arrives mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        tv.torridex.pclass.bean.distribution.DistributionItem course = mCourse;
        int courseSeriesViewVISIBLEViewGONE = 0;
        java.lang.String courseThumbnailUrl = null;
        java.lang.String courseRewards = null;
        java.lang.String courseTitle = null;

        // 0x1f1 is the union of all item bits with 0x100. When only the status or its color
        // changed, no item getter is called.
        if ((dirtyFlags & 0x1f1L) != 0) {


            if ((dirtyFlags & 0x121L) != 0) {
                boolean courseSeries = false;

                // With a null item, courseSeries stays false and the strings stay null. For
                // example, setCourse(null) sets flags to 0x1, which hides the series marker and
                // sets the title and rewards to null.
                if (course != null) {
                    // read course.series
                    courseSeries = course.isSeries();
                }

                if ((dirtyFlags & 0x121L) != 0) {
                    if (courseSeries) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read course.series ? View.VISIBLE : View.GONE
                courseSeriesViewVISIBLEViewGONE = ((courseSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (course != null) {
                    // read course.rewards
                    courseRewards = course.getRewards();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (course != null) {
                    // read course.title
                    courseTitle = course.getTitle();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {


                if (course != null) {
                    // read course.thumbnailUrl
                    courseThumbnailUrl = course.getThumbnailUrl();
                }
            }
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // The URL may be null here when the item is null. The placeholder drawable and the
            // rounding transformation are passed on every call.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.mboundView1, courseThumbnailUrl, R.drawable.img_courseserial_cover, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // statusColor is used as given, so the default 0 gives a transparent background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x102L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Uses GONE, so a non-series item gives up the marker's space in the row.
            this.mboundView3.setVisibility((courseSeriesViewVISIBLEViewGONE));
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseTitle);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs for bit 0x80, a new item, or a full invalidate.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRewords, courseRewards);
        }
    }

    /**
     * Replaced by 0x100 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemDistributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDistributionBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_distribution, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemDistributionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the tag and binds.
        return bind(inflater.inflate(R.layout.item_distribution, null, false), bindingComponent);
    }

    @NonNull
    public static ItemDistributionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDistributionBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag by throwing RuntimeException,
        // so a view from another layout cannot be bound.
        if (!"layout/item_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDistributionBinding(bindingComponent, view);
    }

}
