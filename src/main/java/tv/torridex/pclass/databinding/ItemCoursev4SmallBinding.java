/*
 * Binds one small course list item to a StreamItem course and a separate status string. Setters
 * and change callbacks from the course only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, computes each derived value whose inputs
 * changed, and pushes it into the views. The course bit 0x1 and the full-refresh bit 0x100 are in
 * every course mask, so replacing the course refreshes everything derived from it, while each
 * per-property bit refreshes only its own views. Instances come from the static inflate and bind
 * factories.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemCoursev4SmallBinding extends ViewDataBinding {

    /**
     * Both are null, so no included layouts and no id-only views are mapped; every view kept below
     * comes from a binding expression.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Last course passed to setCourse. executeBindings tolerates null here: it yields a count of
     * "0", false for isSeries, and null title, status and URL.
     */
    @Nullable
    private StreamItem mCourse;
    /**
     * Text shown in mboundView3. It is independent of course.status, which only styles that view.
     */
    @Nullable
    private String mStatus;

    @NonNull
    public final ImageView gifView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final AspectRatioImageView itemStreamImage;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemWatcher;

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Status label: its text follows mStatus, while its background, gravity, colour and size
     * follow the course status.
     */
    @NonNull
    private final TextView mboundView3;

    /**
     * Shown only when the course is a series, and hidden with GONE otherwise.
     */
    @NonNull
    private final TextView mboundView5;
    @Nullable
    private int mStatusColor;
    /**
     * Bit set of pending changes: 0x1 is course replaced or wholly changed, 0x2 is status,
     * 0x8/0x10/0x20/0x40/0x80 are single course properties, and 0x100 is everything. It starts at
     * -1 (all bits set) and is read and written only while holding the instance lock.
     */
    private long mDirtyFlags = -1L;

    public ItemCoursev4SmallBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field 0, which setCourse uses for the course.
        super(bindingComponent, root, 1);
        // Collects the 8 views of the layout by binding index, so each index cast below must match
        // the layout's order of bound views.
        Object object[] = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        gifView = (ImageView) object[4];
        // Clearing the tag the layout used to mark bound views leaves the view's tag free for
        // other use; the same is done for every bound view below.
        gifView.setTag(null);
        itemName = (TextView) object[6];
        itemName.setTag(null);
        itemStreamImage = (AspectRatioImageView) object[1];
        itemStreamImage.setTag(null);
        itemTitle = (TextView) object[2];
        itemTitle.setTag(null);
        itemWatcher = (TextView) object[7];
        itemWatcher.setTag(null);
        mboundView0 = (LinearLayout) object[0];
        mboundView0.setTag(null);
        mboundView3 = (TextView) object[3];
        mboundView3.setTag(null);
        mboundView5 = (TextView) object[5];
        mboundView5.setTag(null);
        setRootTag(root);
        // Forces a full first pass so no view keeps its layout default.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is in every mask executeBindings tests, so this bit
            // alone refreshes every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any change is recorded but not yet applied by executeBindings.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id to the typed setter. It returns false for an id this
     * layout does not declare, so the caller can tell the variable was not taken.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (165 == variableId) {
            setStatus((String) variable);
        } else if (167 == variableId) {
            setStatusColor((Integer) variable);
        } else if (30 == variableId) {
            setCourse((StreamItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id setVariable uses for status, then schedules
        // executeBindings instead of touching the view now.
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

    public void setCourse(@Nullable StreamItem Course) {
        // Moves the change listener in local slot 0 from the previous course to this one, so later
        // property changes on the course reach onFieldChange.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            // Bit 0x1 is in every course mask, so a new course refreshes the title, thumbnail,
            // count, series marker and status styling.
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
        // Slot 0 is the only observed slot and holds the course; a change from any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        // Field id 0 means the whole object changed, so it sets the same bit as replacing the
        // course. Each other known id sets one bit that selects only the views depending on that
        // property; for example, 188 sets 0x8, which with mask 0x109 reloads only the thumbnail.
        // Returning true makes the base class rebind, while an unknown id returns false and
        // nothing is redone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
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

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change recorded while views are
        // being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        java.lang.String stringOfCourseWatchedCount = null;
        boolean courseIsSeries = false;
        int mboundView5Int8IntGONEIntVISIBL = 0;
        java.lang.String courseTitle = null;
        java.lang.String courseStatus = null;
        boolean courseStatusPending = false;
        boolean courseStatusReady = false;
        boolean courseStatusLive = false;
        int courseStatusLiveViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable courseStatusReadyBgCoursenewRectNormalNull = null;
        float courseStatusReadySp8Sp10 = 0f;
        int courseStatusReadyGravityCENTERGravityLEFT = 0;
        boolean courseStatusReadyOrPending = false;
        boolean courseStatusLiveOrReadyOrPending = false;
        int courseStatusTextColor = 0;
        java.lang.String courseThumbnailUrl = null;

        // 0x1f9 is the union of every course-related bit; if none is set, the course is not read
        // at all.
        if ((dirtyFlags & 0x1f9L) != 0) {



                // 0x181 = course (0x1) | field 220 (0x80) | all (0x100). With a null course this
                // becomes String.valueOf(0), i.e. "0".
                if ((dirtyFlags & 0x181L) != 0) {
                        // read String.valueOf(course.watchedCount)
                        stringOfCourseWatchedCount = java.lang.String.valueOf(((course) != (null)) ? (course.getWatchedCount()) : (0));
                }
                // 0x141 adds field 95 (0x40). A series shows mboundView5; anything else, including
                // a null course, hides it with GONE.
                if ((dirtyFlags & 0x141L) != 0) {
                        // read course.isSeries
                        courseIsSeries = (course != null) ? (course.getIsSeries()) : (false);
                        if((dirtyFlags & 0x141L) != 0) {
                                if(courseIsSeries) {
                                        dirtyFlags |= 0x100000L;
                                }
                                else {
                                        dirtyFlags |= 0x80000L;
                                }
                        }


                        // read isSeries ? View.VISIBLE : View.GONE
                        mboundView5Int8IntGONEIntVISIBL = ((courseIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x111 adds field 193 (0x10) for the title.
                if ((dirtyFlags & 0x111L) != 0) {
                        // read course.title
                        courseTitle = (course != null) ? (course.getTitle()) : (null);
                }
                // 0x121 adds field 165 (0x20). The constants are on the left of equals, so a null
                // course or null status makes all three flags false instead of throwing. For
                // example, "ready" gives the background drawable, sp_8 size, CENTER gravity and a
                // hidden gif, while "live" gives no background, sp_10, LEFT gravity and a visible
                // gif.
                if ((dirtyFlags & 0x121L) != 0) {
                        // read course.status
                        courseStatus = (course != null) ? (course.getStatus()) : (null);
                        // read "pending".equals(course.status)
                        courseStatusPending = ("pending").equals(courseStatus);
                        // read "ready".equals(course.status)
                        courseStatusReady = ("ready").equals(courseStatus);
                        // read "live".equals(course.status)
                        courseStatusLive = ("live").equals(courseStatus);
                        if((dirtyFlags & 0x121L) != 0) {
                                if(courseStatusPending) {
                                        dirtyFlags |= 0x400000L;
                                }
                                else {
                                        dirtyFlags |= 0x200000L;
                                }
                        }
                        if((dirtyFlags & 0x121L) != 0) {
                                if(courseStatusReady) {
                                        dirtyFlags |= 0x400L;
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                        dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x20000L;
                                }
                        }
                        if((dirtyFlags & 0x121L) != 0) {
                                if(courseStatusLive) {
                                        dirtyFlags |= 0x1000000L;
                                }
                                else {
                                        dirtyFlags |= 0x800000L;
                                }
                        }

                        // read courseStatusReady ? @drawable/bg_coursenew_rect_normal : null
                        courseStatusReadyBgCoursenewRectNormalNull = ((courseStatusReady) ? (getDrawableFromResource(mboundView3, R.drawable.bg_coursenew_rect_normal)) : (null));
                        // read courseStatusReady ? @dimen/sp_8 : @dimen/sp_10
                        courseStatusReadySp8Sp10 = ((courseStatusReady) ? (mboundView3.getResources().getDimension(R.dimen.sp_8)) : (mboundView3.getResources().getDimension(R.dimen.sp_10)));
                        // read courseStatusReady ? Gravity.CENTER : Gravity.LEFT
                        courseStatusReadyGravityCENTERGravityLEFT = ((courseStatusReady) ? (android.view.Gravity.CENTER) : (android.view.Gravity.LEFT));
                        // read courseStatusLive ? View.VISIBLE : View.GONE
                        courseStatusLiveViewVISIBLEViewGONE = ((courseStatusLive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x109 adds field 188 (0x8) for the thumbnail URL.
                if ((dirtyFlags & 0x109L) != 0) {
                        // read course.thumbnailUrl
                        courseThumbnailUrl = (course != null) ? (course.getThumbnailUrl()) : (null);
                }
        }
        // This sits outside the 0x1f9 block but uses the same 0x121 guard, so the flags it reads
        // were set above in this same pass.
        if ((dirtyFlags & 0x121L) != 0) {
                // read courseStatusReady || courseStatusPending
                courseStatusReadyOrPending = courseStatusReady || courseStatusPending;
                if(courseStatusReadyOrPending) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
        }
        // Live, ready or pending selects cl_app_green; a null status or any other value selects
        // cl_868686.
        if ((dirtyFlags & 0x121L) != 0) {
                // read courseStatusLive || courseStatusReadyOrPending
                courseStatusLiveOrReadyOrPending = courseStatusLive || courseStatusReadyOrPending;
                if(courseStatusLiveOrReadyOrPending) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }

                // read courseStatusLiveOrReadyOrPending ? @color/cl_app_green : @color/cl_868686
                courseStatusTextColor = ((courseStatusLiveOrReadyOrPending) ? (getColorFromResource(mboundView3, R.color.cl_app_green)) : (getColorFromResource(mboundView3, R.color.cl_868686)));
        }
        // The five status-driven properties are applied together because they all derive from the
        // same status comparison.
        if ((dirtyFlags & 0x121L) != 0) {
                this.gifView.setVisibility(courseStatusLiveViewVISIBLEViewGONE);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, courseStatusReadyBgCoursenewRectNormalNull);
                this.mboundView3.setGravity(courseStatusReadyGravityCENTERGravityLEFT);
                this.mboundView3.setTextColor(courseStatusTextColor);
                android.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView3, courseStatusReadySp8Sp10);
        }
        if ((dirtyFlags & 0x181L) != 0) {

                // Both views receive the same watched-count string.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, stringOfCourseWatchedCount);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemWatcher, stringOfCourseWatchedCount);
        }
        if ((dirtyFlags & 0x109L) != 0) {

                // Hands the URL, a placeholder drawable and a rounding transformation to the app's
                // image loader; a null URL is passed through as is.
                tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemStreamImage, courseThumbnailUrl, R.drawable.img_courseserial_cover, tv.torridex.pclass.common.manager.TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x111L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, courseTitle);
        }
        // 0x102 = status setter | all, so the label text changes only with mStatus or a full
        // refresh.
        if ((dirtyFlags & 0x102L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, status);
        }
        if ((dirtyFlags & 0x141L) != 0) {

                this.mboundView5.setVisibility(mboundView5Int8IntGONEIntVISIBL);
        }
    }
    @NonNull
    public static ItemCoursev4SmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4SmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCoursev4SmallBinding)android.databinding.DataBindingUtil.<ItemCoursev4SmallBinding>inflate(inflater, R.layout.item_coursev4_small, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCoursev4SmallBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4SmallBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root gets no layout params from a container, then
        // checks the tag and binds through bind.
        return bind(inflater.inflate(R.layout.item_coursev4_small, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCoursev4SmallBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCoursev4SmallBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other view fails with a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_coursev4_small_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCoursev4SmallBinding(bindingComponent, view);
    }
}
