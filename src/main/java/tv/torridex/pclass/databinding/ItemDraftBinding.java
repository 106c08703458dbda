/*
 * Binds one StreamItem and the User it holds to the views of the item_draft layout, and keeps
 * those views current as either object reports property changes. setCourse (or setVariable with id
 * 30) stores the item in observer slot 0. executeBindings later reads the item's user and
 * registers it in slot 1. Each change ORs a bit into mDirtyFlags. executeBindings takes and clears
 * those bits under the object's lock, recomputes only the values whose masks the bits hit, and
 * pushes them to the matching views. The static inflate and bind overloads create instances, and
 * bind refuses a view whose root tag belongs to another layout.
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
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemDraftBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the view id item_more to slot 6 of the bindings array, so that view is located by its
     * id. The other six slots are located by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_more, 6);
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
    /**
     * The layout's root, held in slot 0; it gets no data of its own.
     */
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private StreamItem mCourse;
    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to 0x80.
     */
    private long mDirtyFlags = -1L;

    public ItemDraftBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves two observer slots: 0 for the course and 1 for the course's user, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 7 views into slots 0 to 6, which the casts below read by index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.itemAvatar = (ImageView) bindings[2];
        // Binding tags are cleared once their views are found; itemMore's tag is left alone
        // because that view was found by id.
        this.itemAvatar.setTag(null);
        this.itemMore = (ImageView) bindings[6];
        this.itemName = (TextView) bindings[5];
        this.itemName.setTag(null);
        this.itemStartTime = (TextView) bindings[3];
        this.itemStartTime.setTag(null);
        this.itemStreamImage = (AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (TextView) bindings[4];
        this.itemTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the views show their initial values.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x80 lies inside every mask tested in executeBindings,
                // so this one bit alone refreshes every view.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the only accepted id; any other id returns false and changes nothing, and a
        // non-StreamItem value fails the cast with ClassCastException.
        if (30 == variableId) {
            setCourse((StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCourse(@Nullable StreamItem Course) {
        // Moves slot 0 onto the new item, so its later property changes reach onChangeCourse and
        // the previous item's no longer do.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 is part of every course-derived mask, so replacing the item refreshes all
            // five bound views.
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
        // localFieldId is the observer slot. Returning true reports that a bit was recorded and a
        // rebind is needed; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        // Maps the item's field ids to bits: 0 to 0x1, 207 to 0x2 so the user is reread, 188 to
        // 0x4 (thumbnail), 162 to 0x8 (start time) and 193 to 0x10 (title). Any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseUser(User User, int fieldId) {
        // For the user: 0 sets 0x2, which refreshes both the avatar and the name; 8 sets 0x20,
        // read only by the avatar mask; 39 sets 0x40, read only by the name mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a change that arrives while
            // views are being set adds fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String courseStartTime = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String userDisplayName = null;
        java.lang.String courseStartTimeJavaLangObjectNull = null;
        tv.torridex.pclass.bean.stream.User courseUser = null;
        java.lang.String courseThumbnailUrl = null;
        // Works from a local copy, so a setCourse call during this pass does not swap the item
        // halfway through.
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        java.lang.String courseTitle = null;

        // 0xff spans all eight bits, so any pending change enters the compute stage.
        if (((dirtyFlags & 0xffL) != 0)) {


            // 0xe3 is 0x80|0x40|0x20|0x2|0x1, so the user is reread when the item, the user
            // reference or either user field changed. For example, with only 0x20 set, the avatar
            // block (0xa3) runs but the name block (0xc3) does not.
            if (((dirtyFlags & 0xe3L) != 0)) {
                    if (course != null) {
                        // read course.user
                        courseUser = course.getUser();
                    }
                    // Re-registering on each such pass keeps slot 1 on whatever user the item now
                    // holds; with a null course, courseUser stays null.
                    updateRegistration(1, courseUser);

                if (((dirtyFlags & 0xa3L) != 0)) {

                        if (courseUser != null) {
                            // read course.user.avatarUrl
                            userAvatarUrl = courseUser.getAvatarUrl();
                        }
                }
                if (((dirtyFlags & 0xc3L) != 0)) {

                        if (courseUser != null) {
                            // read course.user.displayName
                            userDisplayName = courseUser.getDisplayName();
                        }
                }
            }
            // With a null course or a null start time, String.valueOf yields the text "null", and
            // that is what itemStartTime then shows.
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (course != null) {
                        // read course.startTime
                        courseStartTime = course.getStartTime();
                    }
                    // read String.valueOf(course.startTime)
                    courseStartTimeJavaLangObjectNull = java.lang.String.valueOf(courseStartTime);
            }


            if (((dirtyFlags & 0x91L) != 0)) {


                    if (course != null) {
                        // read course.title
                        courseTitle = course.getTitle();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {


                    if (course != null) {
                        // read course.thumbnailUrl
                        courseThumbnailUrl = course.getThumbnailUrl();
                    }
            }
        }
        // The apply stage repeats the masks, so a view is set only when its value was recomputed
        // above; the other locals stay null and are never applied.
        if ((dirtyFlags & 0xa3L) != 0) {

            // Passes the avatar URL with 0 as the resource argument and the transformation from
            // TransformationManagers.cicle().
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemAvatar, userAvatarUrl, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xc3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, userDisplayName);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemStartTime, courseStartTimeJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // Passes the thumbnail URL with img_courseserial_cover as the resource argument and no
            // transformation factory.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, tv.torridex.pclass.R.drawable.img_courseserial_cover, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
    }

    /**
     * 创建实例
     */
    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @return 创建结果
     */
    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back unattached before
        // bind checks its tag.
        return bind(inflater.inflate(R.layout.item_draft, null, false), bindingComponent);
    }

    /**
     * 创建实例
     */
    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @return 创建结果
     */
    @NonNull
    public static ItemDraftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemDraftBinding)DataBindingUtil.<ItemDraftBinding>inflate(inflater, R.layout.item_draft, root, attachToRoot, bindingComponent);
    }

    /**
     * 创建实例
     */
    @NonNull
    public static ItemDraftBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * 创建实例
     *
     * @return 创建结果
     */
    @NonNull
    public static ItemDraftBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/item_draft_0 is accepted; an untagged view or one from another
        // layout throws a RuntimeException before any view is mapped.
        if (!"layout/item_draft_0".equals(view.getTag())) {
            // 检查到View 的Tag 不是"layout/item_draft_0"
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDraftBinding(bindingComponent, view);
    }
}
