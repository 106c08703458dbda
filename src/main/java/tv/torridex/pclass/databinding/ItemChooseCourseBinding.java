/*
 * Fills item_choose_course from a ChooseCourseItem: a check box from getIsChosen, a cover loaded
 * from getThumbnailUrl, and a title from getTitle. Unlike a plain setter, setCourse registers the
 * course in observed slot 0, so its property notifications come back through onFieldChange, which
 * turns them into dirty bits. executeBindings snapshots and clears those bits under the lock, then
 * refreshes only the views whose masks match. As a result, a selection change re-ticks the box
 * without reloading the image or the text.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.ChooseCourseItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * Binds one row of the existing-course chooser (ChooseCourseAdapter): the check box follows
 * course.isChosen, which the course notifies as property 83, next to the cover and the title.
 */
public class ItemChooseCourseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final CheckBox itemCheck;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private ChooseCourseItem mCourse;

    public ItemChooseCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, 0: the course.
        super(bindingComponent, root, 1);
        // Four tagged views: the root at 0, the check box at 1, the cover at 2 and the title at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemCheck = (CheckBox) bindings[1];
        this.itemCheck.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x5, so a full invalidation refreshes the
                // check box, cover and title together.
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
        // Only id 30 is accepted; the value is cast to ChooseCourseItem, so an object of another
        // type throws ClassCastException.
        if (30 == variableId) {
            setCourse((ChooseCourseItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable ChooseCourseItem Course) {
        // Registering in slot 0 before the field is stored stops observing the previous course and
        // starts observing the new one. Property changes on a course that this row no longer shows
        // then cannot dirty it.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Nullable
    public ChooseCourseItem getCourse() {
        return mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot returns false and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((ChooseCourseItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(ChooseCourseItem Course, int fieldId) {
        // fieldId 0 stands for a change to the whole object and is treated like a new course (bit
        // 0x1, every view). fieldId 83 sets only 0x2, which reaches the check box alone. Any other
        // property returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps notifications that arrive
            // during this pass for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseCourseItem course = mCourse;
        boolean courseIsChosen = false;
        String courseThumbnailUrl = null;
        String courseTitle = null;

        // Example: the course notifies 83 and the flags become 0x2. Because 0x2 & 0x7 is non-zero,
        // isChosen is read again; because 0x2 & 0x5 is zero, the cover is not reloaded and the
        // title is not reset.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null course the defaults stay, so the box is unchecked and the cover and
                // title receive null.
                if (course != null) {
                    // read course.isChosen
                    courseIsChosen = course.getIsChosen();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                if (course != null) {
                    // read course.thumbnailUrl
                    courseThumbnailUrl = course.getThumbnailUrl();
                    // read course.title
                    courseTitle = course.getTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.itemCheck, courseIsChosen);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The cover loads with img_courseserial_cover as its fallback drawable and with the
            // round transformation from TransformationManagers.
            ImageViewBindings.loadImage(this.mboundView2, courseThumbnailUrl, R.drawable.img_courseserial_cover, TransformationManagers.round(4));
            TextViewBindingAdapter.setText(this.mboundView3, courseTitle);
        }
    }

    @NonNull
    public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemChooseCourseBinding>inflate(inflater, R.layout.item_choose_course, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_choose_course, null, false), bindingComponent);
    }
    @NonNull
    public static ItemChooseCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemChooseCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException for a view whose tag is not item_choose_course's marker.
        if (!"layout/item_choose_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemChooseCourseBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): course
        flag 1 (0x2L): course.isChosen
        flag 2 (0x4L): null
    flag mapping end*/
}
