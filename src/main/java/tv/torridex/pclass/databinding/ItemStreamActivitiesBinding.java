/*
 * Binds one stream list row to a status string and a StreamItem, pushing the item's watched count,
 * thumbnail, title, series flag and status into the row's views. Setters and observed StreamItem
 * property changes only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, clears them, and refreshes only the views whose masks overlap the
 * snapshot. The constructor calls invalidateAll, which sets the 0x100 bit that every mask
 * includes, so the first pass fills every bound view. Instances come from the static inflate and
 * bind factories, which require the root view to carry this layout's tag.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemStreamActivitiesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of the two views with no bound expressions to slots 7 and 8 of the array that
     * mapBindings returns.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_firstcourse, 7);
        sViewsWithIds.put(R.id.page_charge, 8);
    }

    @NonNull public final LinearLayout itemFirstcourse;
    @NonNull public final TextView itemName;
    @NonNull public final AspectRatioImageView itemStreamImage;
    @NonNull public final TextView itemTitle;
    @NonNull public final TextView itemWatcher;
    @NonNull public final RecyclerView pageCharge;
    @NonNull

    private final LinearLayout mboundView0;
    @NonNull

    private final TextView mboundView3;
    @NonNull

    private final TextView mboundView4;
    /**
     * Pending-change bits, guarded by synchronized(this). 0x1 marks a new course and 0x2 a new
     * status, 0x8 through 0x80 mark observed fields of the course, and 0x100 means rebind
     * everything. Starting at -1 sets every bit until the constructor's invalidateAll narrows it
     * to 0x100.
     */
    private long mDirtyFlags = -1;
    @Nullable

    private String mStatus;
    @Nullable

    private int mStatusColor;
    @Nullable

    private StreamItem mFirstCourse;

    public ItemStreamActivitiesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable slot, which setFirstCourse uses as slot 0 so
        // that StreamItem property changes reach onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings walks the inflated tree and returns 9 slots. Slots 0 to 6 have their tags
        // reset to null below, while slots 7 and 8 are found through sViewsWithIds and keep their
        // tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.itemFirstcourse = (LinearLayout) bindings[7];
        this.itemName = (TextView) bindings[5];
        this.itemName.setTag(null);
        this.itemStreamImage = (AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (TextView) bindings[2];
        this.itemTitle.setTag(null);
        this.itemWatcher = (TextView) bindings[6];
        this.itemWatcher.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.pageCharge = (RecyclerView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x100 alone is enough: every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, that is, between a setter or field change and the
            // next executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (165 == variableId) {
            setStatus((String) variable);
        }
        else if (167 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (53 == variableId) {
            setFirstCourse((StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the status and sets bit 0x2, which the 0x102 mask in executeBindings turns into new
     * text and a new text size for mboundView3.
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
    }
    public int getStatusColor() {
        return mStatusColor;
    }
    /**
     * updateRegistration(0, ...) moves observable slot 0 to the new item, so its change
     * notifications arrive through onFieldChange with localFieldId 0. Bit 0x1 then refreshes every
     * course-derived view, because each course mask includes 0x1.
     */
    public void setFirstCourse(@Nullable StreamItem FirstCourse) {
        updateRegistration(0, FirstCourse);
        this.mFirstCourse = FirstCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public StreamItem getFirstCourse() {
        return mFirstCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCourse((StreamItem) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the observed StreamItem to a dirty bit: 0 (the whole object) maps to
     * 0x1, and 188, 193, 165, 95 and 220 map to 0x8 through 0x80. Each of those bits appears in
     * exactly one per-view mask. For example, field 193 sets 0x10, which matches only 0x111, so
     * only itemTitle is updated. Unknown ids return false.
     */
    private boolean onChangeFirstCourse(StreamItem FirstCourse, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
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
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 220) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, and everything below works on this snapshot.
        java.lang.String status = mStatus;
        float statusMboundView3AndroidDimenSp12AndroidDimenSp14 = 0;
        tv.torridex.pclass.bean.stream.StreamItem firstCourse = mFirstCourse;
        int firstCourseWatchedCount = 0;
        Drawable statusReadyDrawableBgCoursenewRectNormalDrawableNull = null;
        boolean javaLangStringReadyStatus = false;
        java.lang.String firstCourseThumbnailUrl = null;
        int firstCourseGetIsSeries0x8View8View0 = 0;
        java.lang.String javaLangStringFirstCourseGetWatchedCount = null;
        int statusReadyJavaLangIntegerGravity17Gravity3 = 0;
        java.lang.String firstCourseTitle = null;
        boolean firstCourseIsSeries = false;
        java.lang.String firstCourseStatus = null;
        boolean javaLangStringFirstCourseStatusReady = false;

        // Status-driven values: "ready" selects the sp_12 dimension and anything else, including a
        // null status, selects sp_14. getDimension returns the size in pixels.
        if ((dirtyFlags & 0x102L) != 0) {



                if (status != null) {
                    // read status.equals("ready")
                    javaLangStringReadyStatus = status.equals("ready");
                }
            if((dirtyFlags & 0x102L) != 0) {
                if(javaLangStringReadyStatus) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read javaLangStringReadyStatus ? @dimen/sp_12 : @dimen/sp_14
                statusMboundView3AndroidDimenSp12AndroidDimenSp14 = javaLangStringReadyStatus ? mboundView3.getResources().getDimension(R.dimen.sp_12) : mboundView3.getResources().getDimension(R.dimen.sp_14);
        }
        // Outer gate: the course block runs only when the course, one of its observed fields or
        // the full-invalidate bit is dirty. A null firstCourse leaves every value at its default
        // of 0, false or null.
        if ((dirtyFlags & 0x1f9L) != 0) {

            // The watched count becomes text, so a null course yields "0".
            if ((dirtyFlags & 0x181L) != 0) {

                if (firstCourse != null) {
                    // read firstCourse.watchedCount
                    firstCourseWatchedCount = firstCourse.getWatchedCount();
                }


                // read String.valueOf(firstCourse.watchedCount)
                javaLangStringFirstCourseGetWatchedCount = String.valueOf(firstCourseWatchedCount);
            }

            // isSeries chooses mboundView4's visibility: true gives VISIBLE, while false or a null
            // course gives GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (firstCourse != null) {
                        // read firstCourse.isSeries
                        firstCourseIsSeries = firstCourse.getIsSeries();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(firstCourseIsSeries) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if (firstCourseIsSeries) {
                    firstCourseGetIsSeries0x8View8View0 = View.VISIBLE;
                } else {
                    firstCourseGetIsSeries0x8View8View0 = View.GONE;
                }
            }
            // The thumbnail URL stays null when the course is null, and the image loader below
            // then receives null.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (firstCourse != null) {
                        // read firstCourse.thumbnailUrl
                        firstCourseThumbnailUrl = firstCourse.getThumbnailUrl();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (firstCourse != null) {
                        // read firstCourse.title
                        firstCourseTitle = firstCourse.getTitle();
                    }
            }
            // The course's own status, not mStatus, decides mboundView3's background and gravity.
            // "ready" gives the bg_coursenew_rect_normal drawable and 0x11 (Gravity.CENTER).
            // Anything else, including null, gives no background and 0x3 (Gravity.LEFT). The text
            // and size of the same view come from mStatus instead.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (firstCourse != null) {
                        // read firstCourse.status
                        firstCourseStatus = firstCourse.getStatus();
                    }
                    if (firstCourseStatus != null) {
                        // read firstCourse.status.equals("ready")
                        javaLangStringFirstCourseStatusReady = firstCourseStatus.equals("ready");
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(javaLangStringFirstCourseStatusReady) {
                            dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                    }
                }

                    // read javaLangStringFirstCourseStatusReady ? @drawable/bg_coursenew_rect_normal : null
                    statusReadyDrawableBgCoursenewRectNormalDrawableNull = javaLangStringFirstCourseStatusReady ? getDrawableFromResource(mboundView3, R.drawable.bg_coursenew_rect_normal) : null;

                    // read javaLangStringFirstCourseStatusReady ? 0x11 : 0x3
                    statusReadyJavaLangIntegerGravity17Gravity3 = javaLangStringFirstCourseStatusReady ? 0x11 : 0x3;
            }
        }

        // Views are written only for the masks that fired. For example, after setFirstCourse alone
        // the snapshot is 0x1, so itemName, itemWatcher, itemStreamImage, itemTitle, mboundView3's
        // background and gravity, and mboundView4 all update. mboundView3's text and size (mask
        // 0x102) are left as they were.
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.itemName, javaLangStringFirstCourseGetWatchedCount);
            TextViewBindingAdapter.setText(this.itemWatcher, javaLangStringFirstCourseGetWatchedCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Passes the img_courseserial_cover drawable and a TransformationManagers.round(8)
            // transformation along with the URL.
            ImageViewBindings.loadImage(this.itemStreamImage, firstCourseThumbnailUrl, R.drawable.img_courseserial_cover, TransformationManagers.round(8));
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.itemTitle, firstCourseTitle);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView3, statusReadyDrawableBgCoursenewRectNormalDrawableNull);
            this.mboundView3.setGravity(statusReadyJavaLangIntegerGravity17Gravity3);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, status);
            // The size is the pixel value from getDimension chosen above.
            TextViewBindingAdapter.setTextSize(this.mboundView3, statusMboundView3AndroidDimenSp12AndroidDimenSp14);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView4.setVisibility(firstCourseGetIsSeries0x8View8View0);
        }
    }

    @NonNull
    public static ItemStreamActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; attachToRoot decides whether the row is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStreamActivitiesBinding)DataBindingUtil.<ItemStreamActivitiesBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_stream_activities, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemStreamActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamActivitiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_stream_activities, null, false), bindingComponent);
    }
    @NonNull
    public static ItemStreamActivitiesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemStreamActivitiesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_stream_activities by comparing the root tag. The
        // exception message includes the tag actually found.
        if (!"layout/item_stream_activities_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStreamActivitiesBinding(bindingComponent, view);
    }
}
