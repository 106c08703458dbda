/*
 * Binds a course-menu list row to six variables: a course item, a position and four status values
 * (text, colour, visibility and background). These drive the text, colour, background and
 * visibility of the row's views. Each setter stores its value, ORs a bit into mDirtyFlags and
 * requests a rebind; field changes reported by the observed course do the same through
 * onFieldChange. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views whose masks intersect them, with 0x400 standing for a full refresh. Every inflate
 * and bind factory ends in the constructor, which starts with that full refresh.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.bindings.TextViewBindings;

public class ItemCourseMenuBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than through binding expressions: the next-page container and the
     * function button land in slots 7 and 8 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_nextpage, 7);
        sViewsWithIds.put(R.id.btn_function, 8);
    }
    // views
    @NonNull
    public final ImageView btnFunction;
    @NonNull
    public final LinearLayout itemNextpage;
    @NonNull
    public final TextView itemPos;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    // variables
    @Nullable
    private StreamItem mCourse;
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;
    @Nullable
    private boolean mStatusVisible;
    @Nullable
    private int mPosition;
    @Nullable
    private Drawable mStatusBackground;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to the superclass reserves one observable slot, slot 0, which holds the course.
     * mapBindings fills a 9-element array: slots 0 to 6 hold the views with bindings, and slots 7
     * and 8 hold the views found by id.
     */
    public ItemCourseMenuBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnFunction = (ImageView) bindings[8];
        this.itemNextpage = (LinearLayout) bindings[7];
        this.itemPos = (TextView) bindings[1];
        // The tag only served to locate the view during mapBindings, so it is cleared once the
        // view is held in a field.
        this.itemPos.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // Starts with a full refresh so the first executeBindings fills every view from the
        // initial field values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every mask tested in executeBindings, so this single bit refreshes
            // every view; it replaces, rather than adds to, any bits already pending.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter, a course field change or invalidateAll has not
            // yet been consumed by executeBindings.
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
        else if (168 == variableId) {
            setStatusVisible((Boolean) variable);
        }
        else if (166 == variableId) {
            setStatusBackground((Drawable) variable);
        }
        else if (30 == variableId) {
            setCourse((StreamItem) variable);
        }
        else if (135 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its dirty bit under the lock,
     * notify listeners with the variable's id, then request a rebind. For status the bit is 0x2,
     * which only the 0x402 mask tests, so only the status text is redone.
     */
    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public int getStatusColor() {
        return mStatusColor;
    }
    public void setStatusVisible(boolean StatusVisible) {
        this.mStatusVisible = StatusVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    public boolean getStatusVisible() {
        return mStatusVisible;
    }
    /**
     * Bit 0x10 is tested only by the 0x410 mask, so only the status view's background is
     * reapplied.
     */
    public void setStatusBackground(@Nullable Drawable StatusBackground) {
        this.mStatusBackground = StatusBackground;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Nullable
    public Drawable getStatusBackground() {
        return mStatusBackground;
    }
    /**
     * Registers the new course in observable slot 0 before storing it, so later field changes on
     * that object reach onFieldChange. Bit 0x1 appears in every course-derived mask, so a new
     * course refreshes the title, both times and the child-type label together.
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
    /**
     * Bit 0x20 re-formats only the position label; for example position 3 becomes the string "3",
     * which is passed along with the format resource.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }
    public int getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each course field id to its own bit so only dependent views refresh: 23 sets 0x40
     * (child-type label), 193 sets 0x80 (title), 162 sets 0x100 (start time), 43 sets 0x200
     * (duration), and 0 sets 0x1, which every course mask includes. Returning true makes the base
     * class request a rebind; unknown ids return false.
     */
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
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
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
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
        java.lang.String mStatus = this.mStatus;
        int mStatusColor = this.mStatusColor;
        boolean mStatusVisible = this.mStatusVisible;
        android.graphics.drawable.Drawable mStatusBackground = this.mStatusBackground;
        StreamItem mCourse = this.mCourse;
        int mPosition = this.mPosition;
        int statusVisibility = 0;
        int childTypeOldVisibility = 0;
        java.lang.String mCourseTitle = null;
        java.lang.String courseStartTimeText = null;
        java.lang.String courseDurationText = null;
        java.lang.String positionJavaLangString = null;

        // Example: setStatusVisible(false) sets 0x8; 0x8 & 0x408 is non-zero, so visibility
        // becomes GONE and is applied below, while the text, colour and background masks stay
        // untouched.
        if ((dirtyFlags & 0x408L) != 0) {
            if (mStatusVisible) {
                    dirtyFlags |= 0x4000L;
            } else {
                    dirtyFlags |= 0x2000L;
            }
            statusVisibility = mStatusVisible ? View.VISIBLE : View.GONE;
        }
        // 0x7c1 is the union of the course masks below, so all course work is skipped unless the
        // course, one of its fields or a full refresh is pending.
        if ((dirtyFlags & 0x7c1L) != 0) {
            if ((dirtyFlags & 0x601L) != 0) {
                // Built from a fixed prefix and the duration; the null check keeps a missing
                // course from throwing.
                courseDurationText = "\u65f6\u957f\uff1a" + (mCourse != null ? mCourse.getDuration() : null);
            }
            if ((dirtyFlags & 0x441L) != 0) {
                java.lang.String mCourseChildType = null;
                    if (mCourse != null) {
                        mCourseChildType = mCourse.getChildType();
                    }
                // Comparing from the literal side means a null child type, including the no-course
                // case, counts as not old.
                boolean childTypeOld = "old".equals(mCourseChildType);
                if (childTypeOld) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
                // only old-style subcourses show this label
                childTypeOldVisibility = childTypeOld ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x501L) != 0) {
                // Same pattern as the duration text, entered through bit 0x100 from a start-time
                // field change.
                courseStartTimeText = "\u65f6\u95f4\uff1a" + (mCourse != null ? mCourse.getStartTime() : null);
            }
            if ((dirtyFlags & 0x481L) != 0) {
                    if (mCourse != null) {
                        mCourseTitle = mCourse.getTitle();
                    }
            }
        }
        // Position text is computed outside the course block because position is not part of the
        // course masks.
        if ((dirtyFlags & 0x420L) != 0) {
                positionJavaLangString = String.valueOf(mPosition);
        }

        if ((dirtyFlags & 0x420L) != 0) {
            // The format string is read from the row's resources on each refresh, and the
            // formatting itself is left to TextViewBindings.onHtmlText.
            TextViewBindings.onHtmlText(this.itemPos, this.itemPos.getResources().getString(R.string.str_format_subcourse_position), positionJavaLangString);
        }
        if ((dirtyFlags & 0x410L) != 0) {
            // The status view takes four separate inputs (background, text, colour, visibility),
            // each guarded by its own bit, so changing one leaves the others as they are.
            ViewBindingAdapter.setBackground(this.mboundView2, mStatusBackground);
        }
        if ((dirtyFlags & 0x402L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mStatus);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            this.mboundView2.setTextColor(mStatusColor);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            this.mboundView2.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            this.mboundView3.setVisibility(childTypeOldVisibility);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, mCourseTitle);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, courseStartTimeText);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, courseDurationText);
        }
    }


    /**
     * These factories differ only in whether a parent and a DataBindingComponent are given;
     * without a component the default one is used.
     */
    @NonNull
    public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCourseMenuBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_course_menu, parent, attachToParent, bindingComponent);
    }
    @NonNull
    public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then calls bind, so the root's tag check still applies.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_course_menu, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCourseMenuBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCourseMenuBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout's first variant; a view from another layout
        // fails here instead of in the casts inside the constructor.
        if (!"layout/item_course_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCourseMenuBinding(bindingComponent, view);
    }
}
