/*
 * Binds a course list item layout to a StreamItem, a status string and a status color, and pushes
 * their values into ten views. Setters and change callbacks only record which inputs changed, as
 * bits in mDirtyFlags, and then request a rebind. executeBindings later reads and clears those
 * bits and updates only the views whose inputs changed. The course and its user are watched
 * through two listener slots, and the user slot is re-registered each time the user is read.
 * Instances come from the static inflate and bind factories, which require the root view to carry
 * this layout's tag.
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
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemCourseBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives item_more a fixed slot, index 9, in the array mapBindings returns; the constructor
     * reads itemMore from that slot and, unlike the other views, leaves its tag in place.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_more, 9);
    }

    // views
    @NonNull
    public final ImageView itemAvatar;

    @NonNull
    public final ImageView itemMore;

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

    @NonNull
    private final TextView mboundView4;

    // variables
    @Nullable
    private String mStatus;
    /**
     * Holds a color int; until setStatusColor runs it is 0, and the first full bind still turns
     * that 0 into the background of mboundView3.
     */
    @Nullable
    private int mStatusColor;
    @Nullable
    private StreamItem mCourse;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the course, 1 for its user;
        // any other slot is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property change on the course into a dirty bit; returning true tells the base class
     * a rebind is needed. A whole-object change sets 0x1, which every course-derived mask in
     * executeBindings includes, so all course views refresh.
     */
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // thumbnailUrl
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // isSeries
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // user
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // startTime
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // title
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes both the avatar and the name, while 0x100 and 0x200 each refresh only one
     * of them.
     */
    private boolean onChangeCourseUser(User CourseUser, int fieldId) {
        // 0: whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // avatarUrl
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // displayName
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits: 0x1 course, 0x2 course.user, 0x4 status, 0x8 statusColor,
    // 0x10 thumbnailUrl, 0x20 isSeries, 0x40 startTime, 0x80 title,
    // 0x100 avatarUrl, 0x200 displayName, 0x400 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching the course and course.user slots used
        // with updateRegistration.
        super(bindingComponent, root, 2);
        // Collects the layout's 10 views into an array indexed by binding slot; each entry is then
        // cast to the view type the layout is expected to hold there.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.itemAvatar = (ImageView) bindings[5];
        this.itemAvatar.setTag(null);
        this.itemMore = (ImageView) bindings[9];
        this.itemName = (TextView) bindings[8];
        this.itemName.setTag(null);
        this.itemStartTime = (TextView) bindings[6];
        this.itemStartTime.setTag(null);
        this.itemStreamImage = (AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (TextView) bindings[7];
        this.itemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // setRootTag links the root view back to this binding, and invalidateAll schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x400 is part of every mask executeBindings
                // checks, so this one bit is enough to refresh every view.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit and the initial all-ones value, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id; an unknown id changes nothing and returns false, so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
        // status
        if (165 == variableId) {
            setStatus((String) variable);
        }
        // statusColor
        else if (167 == variableId) {
            // The value must be a non-null Integer, since it is unboxed to the int parameter.
            setStatusColor((Integer) variable);
        }
        // course
        else if (30 == variableId) {
            setCourse((StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value and marks 0x4; the text reaches mboundView3 on the next
     * executeBindings.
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
    /**
     * Marks 0x8, which only the background of mboundView3 depends on.
     */
    public void setStatusColor(@Nullable int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Nullable
    public int getStatusColor() {
        return mStatusColor;
    }
    public void setCourse(@Nullable StreamItem Course) {
        // Moves observable slot 0 onto the new course, so property changes on it arrive through
        // onFieldChange and changes on the previous course stop reaching this binding.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives while views
            // are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseStatus = null;
        int statusBgColorValue = 0;
        tv.torridex.pclass.bean.stream.StreamItem course = null;
        java.lang.String courseStartTimeStr = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String userDisplayName = null;
        java.lang.String courseThumbnailUrl = null;
        tv.torridex.pclass.bean.stream.User courseUser = null;
        int courseQuizRaceViewVISIBLEViewGONE = 0;
        int courseIsSeriesViewVISIBLEViewGONE = 0;
        java.lang.String courseTitle = null;

        // All three variables are read on every pass; the masks below decide which derived values
        // are computed and which views are written.
        courseStatus = mStatus;
        statusBgColorValue = mStatusColor;
        course = mCourse;


        // 0x7f3 covers every course and user bit plus full rebind and leaves out only 0x4 (status)
        // and 0x8 (statusColor), which need no reads from the course.
        if ((dirtyFlags & 0x7f3L) != 0) {


            if ((dirtyFlags & 0x401L) != 0) {

                    // read course.quizRace
                    boolean courseQuizRaceJavaLangObjectNull = false;
                    // With no course, quizRace counts as absent, so the quiz-race label
                    // mboundView2 is hidden.
                    java.lang.Object courseQuizRace = (course != null) ? course.getQuizRace() : null;


                    courseQuizRaceJavaLangObjectNull = (courseQuizRace) != (null);
                    if((dirtyFlags & 0x401L) != 0) {
                        if(courseQuizRaceJavaLangObjectNull) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read course.quizRace != null ? View.VISIBLE : View.GONE
                    courseQuizRaceViewVISIBLEViewGONE = ((courseQuizRaceJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x703 is the course, user, avatarUrl, displayName and full-rebind bits; any of them
            // means the user must be read again.
            if ((dirtyFlags & 0x703L) != 0) {


                    // read course.user
                    courseUser = (course != null) ? course.getUser() : null;
                    // Re-registering on every read keeps slot 1 on the course's current user; with
                    // no user, the avatar URL and name stay null.
                    updateRegistration(1, courseUser);


                    if (courseUser != null) {
                        // Example: an avatarUrl change sets only 0x100, and 0x100 & 0x703 is
                        // non-zero, so the user is read. 0x100 & 0x503 is non-zero, so the avatar
                        // is fetched, but 0x100 & 0x603 is 0, so the name is left alone.
                        if ((dirtyFlags & 0x503L) != 0) {
                            // read course.user.avatarUrl
                            userAvatarUrl = courseUser.getAvatarUrl();
                        }
                        if ((dirtyFlags & 0x603L) != 0) {
                            // read course.user.displayName
                            userDisplayName = courseUser.getDisplayName();
                        }
                    }
            }


            if ((dirtyFlags & 0x421L) != 0) {

                    // read course.isSeries
                    boolean courseIsSeries = false;
                    // A missing course counts as not a series, which hides the series label
                    // mboundView4.
                    courseIsSeries = course != null ? course.getIsSeries() : false;
                    if((dirtyFlags & 0x421L) != 0) {
                        if(courseIsSeries) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read course.isSeries ? View.VISIBLE : View.GONE
                    courseIsSeriesViewVISIBLEViewGONE = ((courseIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if ((dirtyFlags & 0x441L) != 0) {


                    // read String.valueOf(course.startTime)
                    courseStartTimeStr = java.lang.String.valueOf(course != null ? course.getStartTime() : null);
            }


            if ((dirtyFlags & 0x481L) != 0) {


                    // read course.title
                    courseTitle = course != null ? course.getTitle() : null;
            }


            // 0x411 is thumbnailUrl, the whole course or full rebind.
            if ((dirtyFlags & 0x411L) != 0) {


                    // read course.thumbnailUrl
                    courseThumbnailUrl = course != null ? course.getThumbnailUrl() : null;
            }
        }


        // Each view update is guarded by the same mask as the read that feeds it, so a view is
        // written only when its value was computed above; otherwise the local would still hold its
        // initial null or 0.
        if ((dirtyFlags & 0x503L) != 0) {

            // The avatar gets no placeholder (0) and the transformation returned by
            // TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.itemAvatar, userAvatarUrl, 0, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x603L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, userDisplayName);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemStartTime, courseStartTimeStr);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            // The thumbnail shows img_courseserial_cover as its placeholder and uses no
            // transformation; the null is typed as a TransformationFactory.
            ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, R.drawable.img_courseserial_cover, (TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            this.mboundView2.setVisibility(courseQuizRaceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x408L) != 0) {

            // The color int is wrapped in a drawable before it becomes the background, and only a
            // status color change or a full rebind reaches this line.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(statusBgColorValue));
        }
        if ((dirtyFlags & 0x404L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, courseStatus);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            this.mboundView4.setVisibility(courseIsSeriesViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseBinding)DataBindingUtil.<ItemCourseBinding>inflate(inflater, R.layout.item_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is checked before
        // the binding is built.
        return bind(inflater.inflate(R.layout.item_course, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag names a different layout, or that has no tag, is rejected, so this
        // binding is only ever built over item_course's views.
        if (!"layout/item_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseBinding(bindingComponent, view);
    }
}
