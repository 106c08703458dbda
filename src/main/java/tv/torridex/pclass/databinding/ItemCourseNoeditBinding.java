/*
 * Binds a course card to a course item plus a status text and colour. The course supplies the
 * thumbnail, title, start time and series label, and the course's user supplies the avatar and
 * name. Two objects are observed: the course in slot 0 and that course's user in slot 1.
 * executeBindings re-registers slot 1 whenever the course or user is dirty, so user changes keep
 * arriving after the course switches users. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind, and executeBindings consumes the bits, with 0x400 forcing
 * every view.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemCourseNoeditBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id; all eight slots of the bindings array hold views with bindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemStartTime;
    @NonNull
    public final AspectRatioImageView itemStreamImage;
    @NonNull
    public final TextView itemTitle;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private StreamItem mCourse;
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 2 passed to the superclass reserves the two observable slots, one for the course and one
     * for its user; the array size 8 matches slots 0 to 7 read below.
     */
    public ItemCourseNoeditBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemAvatar = (ImageView) bindings[4];
        this.itemAvatar.setTag(null);
        this.itemName = (TextView) bindings[7];
        this.itemName.setTag(null);
        this.itemStartTime = (TextView) bindings[5];
        this.itemStartTime.setTag(null);
        this.itemStreamImage = (AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (TextView) bindings[6];
        this.itemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // A full refresh on creation fills every view from the initial fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is in every mask of executeBindings, so this bit alone refreshes all views;
            // pending bits are replaced, not kept.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any unconsumed bit, whether from a setter, a field change or invalidateAll, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (165 == variableId) {
            setStatus((String) variable);
        }
        else if (167 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (30 == variableId) {
            setCourse((StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 refreshes only the status text; the status colour's bit 0x8 drives the background of
     * the same view.
     */
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public String getStatus() {
        return mStatus;
    }
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public int getStatusColor() {
        return mStatusColor;
    }
    /**
     * Observes the new course in slot 0. Bit 0x1 sits in every course-derived mask, and through
     * the 0x703 mask it also makes executeBindings re-register the user slot.
     */
    public void setCourse(@Nullable StreamItem Course) {
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public StreamItem getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }
    /**
     * Field ids map to bits: 188 sets 0x10 (thumbnail), 95 sets 0x20 (series label), 162 sets 0x40
     * (start time) and 193 sets 0x80 (title). 207 sets 0x2, the same bit a user change sets, so
     * the avatar and name are recomputed from whatever user the course now returns. Id 0 sets 0x1,
     * which refreshes everything course-derived.
     */
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
            return false;
    }
    /**
     * Id 8 sets 0x100 (avatar, mask 0x503) and 39 sets 0x200 (name, mask 0x603); id 0 sets 0x2 and
     * refreshes both.
     */
    private boolean onChangeCourseUser(User CourseUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = this.mStatus;
        int statusColor = this.mStatusColor;
        StreamItem course = this.mCourse;
        java.lang.String courseUserName = null;
        java.lang.String courseUserHeadImgPath = null;
        java.lang.String courseStartTime = null;
        java.lang.String courseTitle = null;
        java.lang.String courseThumbnailUrl = null;
        int seriesVisibility = 0;

        // 0x7f3 joins every course and user mask, so course work is skipped when only status bits
        // are pending.
        if ((dirtyFlags & 0x7f3L) != 0) {
            if ((dirtyFlags & 0x703L) != 0) {
                User courseUser = null;
                    if (course != null) {
                        courseUser = course.getUser();
                    }
                    // Runs even when courseUser is null, so with no course or no user the slot is
                    // cleared and the previous user's changes stop triggering rebinds.
                    updateRegistration(1, courseUser);
                // Example: user field 8 sets 0x100. Since 0x100 & 0x703 is non-zero, this block
                // runs; 0x100 & 0x503 reloads the avatar, and 0x100 & 0x603 is zero, so the name
                // is left alone.
                if ((dirtyFlags & 0x503L) != 0) {
                        if (courseUser != null) {
                            courseUserHeadImgPath = courseUser.getAvatarUrl();
                        }
                }
                if ((dirtyFlags & 0x603L) != 0) {
                        if (courseUser != null) {
                            courseUserName = courseUser.getDisplayName();
                        }
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                boolean isSeries = false;
                    if (course != null) {
                        isSeries = course.getIsSeries();
                    }
                if (isSeries) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // The series label shows only when the course reports a series; with no course
                // isSeries stays false and the label is GONE.
                seriesVisibility = isSeries ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x441L) != 0) {
                // String.valueOf never returns null, so the start-time view always receives a
                // String here.
                courseStartTime = String.valueOf(course != null ? course.getStartTime() : null);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (course != null) {
                        courseTitle = course.getTitle();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                    if (course != null) {
                        courseThumbnailUrl = course.getThumbnailUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x503L) != 0) {
            // The avatar load passes 0 as the placeholder argument and the
            // TransformationManagers.cicle() factory; the cover image below passes a drawable
            // placeholder and no transformation.
            ImageViewBindings.loadImage(this.itemAvatar, courseUserHeadImgPath, 0, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x603L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, courseUserName);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.itemStartTime, courseStartTime);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, R.drawable.img_courseserial_cover, (TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The status colour int becomes a drawable through Converters.convertColorToDrawable
            // before it is set as the background.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.mboundView3.setVisibility(seriesVisibility);
        }
    }


    /**
     * These factories mirror each other; the short forms fill in the default DataBindingComponent.
     */
    @NonNull
    public static ItemCourseNoeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseNoeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseNoeditBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_course_noedit, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemCourseNoeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseNoeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and then calling bind applies the same tag check as binding
        // an existing view.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_course_noedit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCourseNoeditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseNoeditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's first variant is accepted; anything else throws
        // before any view is cast.
        if (!"layout/item_course_noedit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseNoeditBinding(bindingComponent, view);
    }
}
