/*
 * Binds one course card row to an observable StreamItem plus a status text and a status color. The
 * course is registered as observed slot 0 and its user as slot 1, so property changes reported by
 * either reach onFieldChange, which sets dirty bits; the setters set bits directly.
 * executeBindings tests those bits against masks, reads only the course and user properties whose
 * bits changed, and writes them to the avatar, name, thumbnail, title, watcher count, status badge
 * and series label. Flags are read and cleared under the object lock before any view is touched.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;

@SuppressWarnings("unchecked")
public class ItemCoursev4Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final android.widget.ImageView itemAvatar;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final tv.torridex.pclass.ui.widget.image.AspectRatioImageView itemStreamImage;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    public final android.widget.TextView itemWatcher;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private java.lang.String mStatus;
    private int mStatusColor;
    @Nullable
    private tv.torridex.pclass.bean.stream.StreamItem mCourse;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCoursev4Binding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 2 is the number of observed objects: slot 0 for the course and slot 1 for its user,
        // matching the slot ids given to updateRegistration.
        super(bindingComponent, root, 2);
        // With no sViewsWithIds table, all eight slots are views that take bound values, and each
        // one has its tag cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemAvatar = (android.widget.ImageView) bindings[5];
        this.itemAvatar.setTag(null);
        this.itemName = (android.widget.TextView) bindings[6];
        this.itemName.setTag(null);
        this.itemStreamImage = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (android.widget.TextView) bindings[4];
        this.itemTitle.setTag(null);
        this.itemWatcher = (android.widget.TextView) bindings[7];
        this.itemWatcher.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings, so a full refresh rewrites
            // every view in the row.
            mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A null value for id 167 throws NullPointerException when the Integer is unboxed for
        // setStatusColor; an unknown id returns false.
        if (165 == variableId) {
            setStatus((java.lang.String) variable);
        } else if (167 == variableId) {
            setStatusColor((java.lang.Integer) variable);
        } else if (30 == variableId) {
            setCourse((tv.torridex.pclass.bean.stream.StreamItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable java.lang.String Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public java.lang.String getStatus() {
        return mStatus;
    }

    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public int getStatusColor() {
        return mStatusColor;
    }

    public void setCourse(@Nullable tv.torridex.pclass.bean.stream.StreamItem Course) {
        // Registers the new course in observed slot 0 before storing it, so its property change
        // events arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public tv.torridex.pclass.bean.stream.StreamItem getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for the course and 1 for its
        // user; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((tv.torridex.pclass.bean.stream.StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((tv.torridex.pclass.bean.stream.User) object, fieldId);
        }
        return false;
    }
    // Maps changed property ids of the observed course to dirty flag bits
    private boolean onChangeCourse(tv.torridex.pclass.bean.stream.StreamItem CloudClassCourse, int fieldId) {
        // Field id 0 counts as a change to the whole course and sets the same bit as setCourse, so
        // every course-dependent view is refreshed; unlisted ids return false and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            // Bit 0x10 is read only through mask 0x411, so it reloads just the thumbnail; 0x20,
            // 0x40 and 0x80 below likewise drive only the series label, title and watcher count.
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 95) {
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
        else if (fieldId == 207) {
            // Id 207 sets the user bit 0x2, which re-reads course.user, moves the slot 1
            // registration and refreshes both avatar and name.
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized (this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    // Maps changed property ids of the course's user to dirty flag bits
    private boolean onChangeCourseUser(tv.torridex.pclass.bean.stream.User CloudClassCourseUser, int fieldId) {
        // A whole-user change shares bit 0x2 with a replaced user; id 8 sets 0x100, read only by
        // the avatar mask 0x503, and id 39 sets 0x200, read only by the name mask 0x603.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized (this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized (this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        java.lang.String courseUserAvatarUrl = null;
        java.lang.String courseTitle = null;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        java.lang.String courseUserDisplayName = null;
        java.lang.String courseThumbnailUrl = null;
        java.lang.String courseWatchedCountString = null;
        int courseIsSeriesVisibilityCourseVISIBLEIsSeriesVisibilityCourseInvisibleIsSeriesViewVISIBLEViewGONE = 0;
        tv.torridex.pclass.bean.stream.User courseUser = null;
        int count = 0;

        // 0x7f3 is the union of every course and user bit plus the full-refresh bit, so status
        // (0x4) and color (0x8) changes skip all course reads.
        if ((dirtyFlags & 0x7f3L) != 0) {


            if ((dirtyFlags & 0x481L) != 0) {

                    // With no course, count stays 0 and the watcher text becomes "0".
                    if (course != null) {
                        // read course.watchedCount
                        count = course.getWatchedCount();
                    }


                    // read String.valueOf(course.watchedCount)
                    courseWatchedCountString = java.lang.String.valueOf(count);
            }

            if ((dirtyFlags & 0x703L) != 0) {

                    if (course != null) {
                        // read course.user
                        courseUser = course.getUser();
                    }
                    // Runs whenever a user-related bit is set, so the slot 1 listener follows
                    // whatever user the course currently returns, including null when there is no
                    // course or user.
                    updateRegistration(1, courseUser);


                    if (courseUser != null) {
                        // Example: a user change with field id 39 leaves flags 0x200; 0x200 &
                        // 0x703 enters this block, 0x200 & 0x503 is zero so the avatar is skipped,
                        // and 0x200 & 0x603 is nonzero so only the name is read and later set.
                        if ((dirtyFlags & 0x503L) != 0) {
                            // read course.user.avatarUrl
                            courseUserAvatarUrl = courseUser.getAvatarUrl();
                        }
                        if ((dirtyFlags & 0x603L) != 0) {
                            // read course.user.displayName
                            courseUserDisplayName = courseUser.getDisplayName();
                        }
                    }
            }
            if ((dirtyFlags & 0x421L) != 0) {

                    if (course != null) {
                        // read course.isSeries
                        courseIsSeriesVisibilityCourseVISIBLEIsSeriesVisibilityCourseInvisibleIsSeriesViewVISIBLEViewGONE = (course.getIsSeries()) ? android.view.View.VISIBLE : android.view.View.GONE;
                    } else {
                        // A missing course hides the series label instead of leaving it in its
                        // last state.
                        courseIsSeriesVisibilityCourseVISIBLEIsSeriesVisibilityCourseInvisibleIsSeriesViewVISIBLEViewGONE = android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x441L) != 0) {

                    if (course != null) {
                        // read course.title
                        courseTitle = course.getTitle();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {

                    if (course != null) {
                        // read course.thumbnailUrl
                        courseThumbnailUrl = course.getThumbnailUrl();
                    }
            }
        }
        if ((dirtyFlags & 0x503L) != 0) {
            // With no course or user the URL stays null; resource 0 and the transformation from
            // TransformationManagers.cicle() are passed to loadImage.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemAvatar, courseUserAvatarUrl, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x603L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, courseUserDisplayName);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, R.drawable.img_courseserial_cover, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x441L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemWatcher, courseWatchedCountString);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // The color bit 0x8 only repaints the badge background and the status bit 0x4 only
            // resets its text, so either can change without touching the other.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            this.mboundView3.setVisibility(courseIsSeriesVisibilityCourseVISIBLEIsSeriesVisibilityCourseInvisibleIsSeriesViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemCoursev4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCoursev4Binding)DataBindingUtil.<ItemCoursev4Binding>inflate(inflater, R.layout.item_coursev4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCoursev4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.item_coursev4, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCoursev4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout by throwing RuntimeException that includes
        // the actual tag.
        if (!"layout/item_coursev4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursev4Binding(bindingComponent, view);
    }
}
