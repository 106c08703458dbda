/*
 * Connects one discover-list course row's views to a StreamItem (its title, thumbnail, watched
 * count, series flag and user avatar and name) and to a separately set status text and status
 * colour. The setters and the field-change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, and re-reads and re-sets only the
 * views whose bits are set. The course and its user are observed through local field slots 0 and
 * 1, so edits inside those objects reach the views without calling setCourse again. The static
 * inflate and bind helpers create the binding from the item_discover_freeitem layout.
 */
package tv.torridex.pclass.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import tv.torridex.pclass.R;

/**
 * Bits in mDirtyFlags: 0x1 course, 0x2 course.user, 0x4 status, 0x8 statusColor, 0x10
 * thumbnailUrl, 0x20 isSeries, 0x40 title, 0x80 watchedCount, 0x100 avatarUrl, 0x200 displayName
 * and 0x400 full rebind; every mask in executeBindings is an OR of these bits.
 */
public class ItemDiscoverFreeitemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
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
    /**
     * mboundView2 shows the status text on a background in statusColor; mboundView3 is visible
     * only when the course is a series.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;
    /**
     * Observed in local slot 0, while its user is observed in slot 1, so changes to either arrive
     * through onFieldChange.
     */
    @Nullable
    private tv.torridex.pclass.bean.stream.StreamItem mCourse;

    public ItemDiscoverFreeitemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local field slots: course (0) and course.user (1).
        super(bindingComponent, root, 2);
        // With sViewsWithIds null, all 8 views are found by their layout binding tags, and each
        // setTag(null) below clears the tag that was used to find that view.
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
        // Stores this binding on the root view so it can be fetched again from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x400 and schedules the first
        // full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask in executeBindings, so the next pass re-reads and
                // re-sets every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 165 status, 167 statusColor, 30 course
        boolean variableSet = true;
        // Unknown ids return false. Each value is cast to its setter's type, so a wrong type
        // throws ClassCastException, and the colour is unboxed from Integer, so a null value for
        // id 167 throws NullPointerException.
        if (165 == variableId) {
            setStatus((String) variable);
        }
        else if (167 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (30 == variableId) {
            setCourse((tv.torridex.pclass.bean.stream.StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Only the 0x404 mask matches this bit, so the next pass sets just mboundView2's text;
            // the course reads are skipped because 0x4 & 0x7f3 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public String getStatus() {
        return this.mStatus;
    }
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            // Only the 0x408 mask matches, so just mboundView2's background is rebuilt from the
            // colour.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public int getStatusColor() {
        return this.mStatusColor;
    }
    public void setCourse(@Nullable tv.torridex.pclass.bean.stream.StreamItem Course) {
        // Moves the slot 0 listener from the previous course to this one; a null course removes
        // it.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 is in every course mask, so all course-derived views, including the user's
            // avatar and name, are refreshed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.stream.StreamItem getCourse() {
        return this.mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number says which observed object changed: 0 is the course and 1 is its user.
        // Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((tv.torridex.pclass.bean.stream.StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((tv.torridex.pclass.bean.stream.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(tv.torridex.pclass.bean.stream.StreamItem Course, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // thumbnailUrl
        if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // isSeries
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // title
        if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // user
        if (fieldId == 207) {
            // A change to the user field sets 0x2, so executeBindings calls getUser again and
            // moves the slot 1 listener to the new user.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // watchedCount
        if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Unrecognised field ids return false because no bound view depends on them.
        return false;
    }
    private boolean onChangeCourseUser(tv.torridex.pclass.bean.stream.User CourseUser, int fieldId) {
        // whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // avatarUrl
        if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // displayName
        if (fieldId == 39) {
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
            // The flags are copied and reset under the lock, so a change that arrives while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        int watchedCountGetInteger0 = 0;
        java.lang.String courseWatchedCountToString = null;
        java.lang.String courseUserAvatarUrl = null;
        java.lang.String courseUserDisplayName = null;
        java.lang.String courseThumbnailUrl = null;
        java.lang.String courseTitle = null;
        tv.torridex.pclass.bean.stream.User course_user = null;
        int isSeriesViewGONEViewVISIBLE = 0;
        boolean isSeries = false;

        // 0x7f3 covers every bit that comes from the course, so a pass caused only by status or
        // statusColor skips all of these reads.
        if ((dirtyFlags & 0x7f3L) != 0) {
            if ((dirtyFlags & 0x481L) != 0) {
                // A null course leaves the count at 0, so itemWatcher shows "0".
                if(course != null) {
                    // read course.watchedCount
                    watchedCountGetInteger0 = course.getWatchedCount();
                }
                // read String.valueOf(course.watchedCount)
                courseWatchedCountToString = java.lang.String.valueOf(watchedCountGetInteger0);
            }


            if ((dirtyFlags & 0x703L) != 0) {

                    if(course != null) {
                        // read course.user
                        course_user = course.getUser();
                    }
                // Registers slot 1 on the user read just now; a null course or user clears that
                // registration.
                updateRegistration(1, course_user);


                // Example: an avatarUrl change sets 0x100, which matches 0x703 and 0x503 but not
                // 0x603, so only itemAvatar reloads and itemName is left untouched.
                if ((dirtyFlags & 0x503L) != 0) {



                        if(course_user != null) {
                            // read course.user.avatarUrl
                            courseUserAvatarUrl = course_user.getAvatarUrl();
                        }
                }
                if ((dirtyFlags & 0x603L) != 0) {



                        if(course_user != null) {
                            // read course.user.displayName
                            courseUserDisplayName = course_user.getDisplayName();
                        }
                }
            }
            // A null course leaves isSeries false, so mboundView3 is set to GONE.
            if ((dirtyFlags & 0x421L) != 0) {

                    if(course != null) {
                        // read course.isSeries
                        isSeries = course.getIsSeries();
                    }


                if((dirtyFlags & 0x421L) != 0) {
                    if(isSeries) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read course.isSeries ? View.VISIBLE : View.GONE
                    isSeriesViewGONEViewVISIBLE = ((isSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x441L) != 0) {



                    if(course != null) {
                        // read course.title
                        courseTitle = course.getTitle();
                    }
            }
            if ((dirtyFlags & 0x411L) != 0) {



                    if(course != null) {
                        // read course.thumbnailUrl
                        courseThumbnailUrl = course.getThumbnailUrl();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a view is only set after its value
        // has been read in this pass. Values from a null course or user are null here.
        if ((dirtyFlags & 0x503L) != 0) {

            // Loads the avatar with placeholder 0 and the transformation returned by
            // TransformationManagers.cicle().
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemAvatar, courseUserAvatarUrl, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x603L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, courseUserDisplayName);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // Loads the thumbnail with img_courseserial_cover as the placeholder and no
            // transformation.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, R.drawable.img_courseserial_cover, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemWatcher, courseWatchedCountToString);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // Converts the colour int into a ColorDrawable and sets it as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, android.databinding.adapters.Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.mboundView3.setVisibility(isSeriesViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ItemDiscoverFreeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The shorter overloads pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDiscoverFreeitemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_discover_freeitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFreeitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds, so the root's tag must pass the check in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_freeitem, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverFreeitemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverFreeitemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag; any other view, including a view whose tag
        // is null, is rejected with a RuntimeException.
        if (!"layout/item_discover_freeitem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverFreeitemBinding(bindingComponent, view);
    }
}
