/*
 * Binds a StreamItem and an int position to the item_edit_subcourse layout, whose root is a
 * SwipeHorizontalMenuLayout holding a content view and a right-side menu with btnDelete. The item
 * is observed through slot 0, so its property changes OR bits into mDirtyFlags. The position is a
 * plain value that sets its own bit only when replaced through setPosition. executeBindings takes
 * and clears the bits, recomputes just the pieces their masks select, and applies them: position
 * text, two visibilities, title, start time and duration. The static bind and inflate overloads
 * create instances, and bind refuses a view whose root tag is not this layout's.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tubb.smrv.SwipeHorizontalMenuLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;

public class ItemEditSubcourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are found by id instead of by tag, in slots 7 to 10. They are exposed as
        // public fields but receive no bound values here.
        sViewsWithIds.put(R.id.smContentView, 7);
        sViewsWithIds.put(R.id.item_next, 8);
        sViewsWithIds.put(R.id.smMenuViewRight, 9);
        sViewsWithIds.put(R.id.btnDelete, 10);
    }

    /**
     * Every bit is set at first, so hasPendingBindings is true until the first pass runs.
     */
    private long mDirtyFlags = -1;

    // views
    @NonNull
    public final TextView btnDelete;
    @NonNull
    public final LinearLayout itemNext;
    @NonNull
    public final TextView itemPosition;
    @NonNull
    public final RelativeLayout smContentView;
    @NonNull
    public final LinearLayout smMenuViewRight;
    @NonNull
    public final SwipeHorizontalMenuLayout swipeLayout;
    // variables
    @Nullable
    private StreamItem mCourse;
    @Nullable
    private int mPosition;
    /**
     * These private views take the bound values: 2 the free-watch visibility, 3 the childType
     * visibility, 4 the title, 5 the start time and 6 the duration.
     */
    private TextView mboundView2;
    private TextView mboundView3;
    private TextView mboundView4;
    private TextView mboundView5;
    private TextView mboundView6;

    public ItemEditSubcourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one observer slot is needed, for the course; the position is not observed.
        super(bindingComponent, root, 1);
        // Collects 11 views into slots 0 to 10; tags are cleared only on the views located by tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnDelete = (TextView) bindings[10];
        this.itemNext = (LinearLayout) bindings[8];
        this.itemPosition = (TextView) bindings[1];
        this.itemPosition.setTag(null);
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
        this.smContentView = (RelativeLayout) bindings[7];
        this.smMenuViewRight = (LinearLayout) bindings[9];
        // Slot 0 is the root swipe layout.
        this.swipeLayout = (SwipeHorizontalMenuLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemEditSubcourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditSubcourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not layout/item_edit_subcourse_0 with a
        // RuntimeException before any view is mapped.
        if (!"layout/item_edit_subcourse_0".equals(view.getTag())) {
            // 检查到View 的Tag 不是"layout/item_edit_subcourse_0"
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditSubcourseBinding(bindingComponent, view);
    }

    /**
     * 创建实例
     */
    @NonNull
    public static ItemEditSubcourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @return 创建结果
     */
    @NonNull
    public static ItemEditSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.item_edit_subcourse, null, false), bindingComponent);
    }

    /**
     * 创建实例
     */
    @NonNull
    public static ItemEditSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @return 创建结果
     */
    @NonNull
    public static ItemEditSubcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemEditSubcourseBinding) DataBindingUtil.<ItemEditSubcourseBinding>inflate(inflater, R.layout.item_edit_subcourse, root, attachToRoot, bindingComponent);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x80, which lies in both the 0xfd and 0x82 masks, so every view is
            // recomputed and applied.
            mDirtyFlags = 0x80L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Two ids are accepted. For 135 the value is cast to Integer and unboxed: a null value
        // throws NullPointerException and a non-Integer value throws ClassCastException.
        if (30 == variableId) {
            setCourse((StreamItem) variable);
        } else if (135 == variableId) {
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourse(@Nullable StreamItem Course) {
        // Moves slot 0 onto the new item, so its later property changes reach onChangeCourse.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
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
     * Registers no observer and sets only 0x2, which only the 0x82 mask reads, so a new position
     * refreshes itemPosition alone.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
            case 0:
                return onChangeCourse((StreamItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        // Maps the item's field ids to bits: 0 to 0x1 (all course views), 87 to 0x4 (free-watch
        // visibility), 23 to 0x8 (childType visibility), 193 to 0x10 (title), 162 to 0x20 (start
        // time) and 43 to 0x40 (duration).
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 162) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 43) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the bits together under the lock keeps a change made during this
            // pass pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseChildType = null;
        java.lang.String courseTitleJavaLangObjectNull = null;
        java.lang.String courseStartTimeJavaLangObjectNull = null;
        boolean courseIsFreeWatch = false;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        java.lang.String courseStartTime = null;
        java.lang.String courseDuration = null;
        java.lang.String courseTitle = null;
        java.lang.String positionJavaLangObjectNull = null;
        int positionInt1 = 0;
        int mboundView4AndroidViewVisibilityInvisibleViewVISIBLE = 0;
        int mboundView3AndroidViewVisibilityInvisibleViewGONE = 0;

        // 0xfd is every low bit except 0x2, so a position-only change skips all course reads. For
        // example, setPosition alone leaves 0x2, and 0x2 & 0xfd is 0.
        if (((dirtyFlags & 0xfdL) != 0)) {


            if (((dirtyFlags & 0xc1L) != 0)) {

                // With a null course or a null duration, the concatenation gives the prefix
                // followed by "null".
                if (course != null) {
                    // read course.duration
                    courseDuration = course.getDuration();
                }
                // read ("时长："+(course.duration))
                courseTitleJavaLangObjectNull = ("时长：" + (courseDuration));
            }
            if (((dirtyFlags & 0x85L) != 0)) {
                    // A null course leaves courseIsFreeWatch false, so the view gets INVISIBLE,
                    // which hides it but keeps its layout space.
                    if (course != null) {
                        // read course.isFreeWatch
                        courseIsFreeWatch = course.getIsFreeWatch();
                    }
                if((dirtyFlags & 0x85L) != 0) {
                    if(courseIsFreeWatch) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read course.isFreeWatch ? View.VISIBLE : View.INVISIBLE
                    mboundView4AndroidViewVisibilityInvisibleViewVISIBLE = ((courseIsFreeWatch) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (course != null) {
                        // read course.childType
                        courseChildType = course.getChildType();
                    }
                    // read ("old".equals(course.childType))
                    // read (("old".equals(course.childType)) ? View.VISIBLE : View.GONE)
                if((dirtyFlags & 0x89L) != 0) {
                    if("old".equals(courseChildType)) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // "old".equals handles a null course or a null childType by giving GONE, which
                    // also removes the view's space; only the exact lowercase "old" gives VISIBLE.
                    mboundView3AndroidViewVisibilityInvisibleViewGONE = (("old".equals(courseChildType)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            if (((dirtyFlags & 0xa1L) != 0)) {


                    if (course != null) {
                        // read course.startTime
                        courseStartTime = course.getStartTime();
                    }
                    // read ("时间："+(course.startTime))
                    courseStartTimeJavaLangObjectNull = ("时间：" + (courseStartTime));
            }


            if (((dirtyFlags & 0x91L) != 0)) {


                    if (course != null) {
                        // read course.title
                        courseTitle = course.getTitle();
                    }
            }
        }
        // Runs on bit 0x2 or 0x80. The position becomes text, for example 3 becomes "3", and
        // positionInt1 holds a string resource id whose text is fetched in the apply stage.
        if (((dirtyFlags & 0x82L) != 0)) {

                // read String.valueOf(position)
                positionJavaLangObjectNull = java.lang.String.valueOf(mPosition);


                // read @string/str_format_subcourse_position
                positionInt1 = tv.torridex.pclass.R.string.str_format_subcourse_position;
        }
        if ((dirtyFlags & 0x82L) != 0) {

            // Resolves the format through itemPosition's resources and hands both the format and
            // the position text to TextViewBindings.onHtmlText.
            tv.torridex.pclass.common.bindings.TextViewBindings.onHtmlText(this.itemPosition, this.itemPosition.getResources().getString(positionInt1), positionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The visibility computed from isFreeWatch is applied to mboundView2.
            this.mboundView2.setVisibility(mboundView4AndroidViewVisibilityInvisibleViewVISIBLE);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView3.setVisibility(mboundView3AndroidViewVisibilityInvisibleViewGONE);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The title goes to mboundView4 unchanged, including when it is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, courseTitle);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, courseStartTimeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView6 receives courseTitleJavaLangObjectNull, which holds the duration text
            // built under mask 0xc1.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, courseTitleJavaLangObjectNull);
        }
    }

}
