/*
 * Fills one search-result row from a StreamItem, the User it holds and a separate start-time
 * string, setting a cover image, a series badge, a title, a status, an avatar, a display name and
 * a start time. Setters and observer callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, reads only the values
 * whose masks are hit, and pushes them into the views. Two observer slots are used: slot 0 watches
 * the course, and slot 1 watches the user that course currently holds, re-registered on each pass
 * that touches the user. Instances come from the static inflate and bind helpers.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

public class ItemSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView idTextStatus;
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemStartTime;
    /**
     * Root layout plus three views that have no public id; executeBindings uses mboundView1 for
     * the cover, mboundView3 for the series badge and mboundView4 for the title.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AspectRatioImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Bits drive views as follows: 0x1 new course, 0x2 user, 0x4 start time, 0x8 cover, 0x10
     * status, 0x20 series flag, 0x40 title, 0x80 avatar, 0x100 display name, 0x200 full refresh.
     * Starting at -1 keeps everything dirty until the constructor's invalidateAll narrows it to
     * 0x200.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mStartTime;
    @Nullable
    private StreamItem mCourse;

    public ItemSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two observer slots that updateRegistration uses: 0 for the course and
        // 1 for its user.
        super(bindingComponent, root, 2);
        // Gathers the layout's 8 views into an array indexed by binding index; every cast below
        // depends on that index order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.idTextStatus = (TextView) bindings[2];
        this.idTextStatus.setTag(null);
        this.itemAvatar = (ImageView) bindings[5];
        this.itemAvatar.setTag(null);
        this.itemName = (TextView) bindings[6];
        this.itemName.setTag(null);
        this.itemStartTime = (TextView) bindings[7];
        this.itemStartTime.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AspectRatioImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 appears in every mask in executeBindings, so this single bit refreshes every
            // view.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including bits raised by setters whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes a generic variable id to its typed setter; an id this layout does not use returns
        // false.
        switch (variableId) {
            case 162:
                setStartTime((String) variable);
                return true;
            case 30:
                setCourse((tv.torridex.pclass.bean.stream.StreamItem) variable);
                return true;
        }
        return false;
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized (this) {
            // Only bit 0x4 is raised, so the next pass updates itemStartTime alone (mask 0x204).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getStartTime() {
        return mStartTime;
    }

    public void setCourse(@Nullable StreamItem Course) {
        // Moves observer slot 0 to the new course before storing it, so later field changes on
        // that course arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            // 0x1 is in every course-derived mask, so a new course refreshes every view except the
            // start time, whose mask 0x204 lacks it.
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
        // localFieldId is the observer slot (0 course, 1 user); returning true tells the base
        // class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeCourse((StreamItem) object, fieldId);
            case 1:
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        // fieldId 0 means the whole object changed, so it raises the same bit as setCourse. Each
        // other id raises one bit for one view: for example, 188 raises 0x8, which only the cover
        // mask 0x209 contains.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 165) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCourseUser(User CourseUser, int fieldId) {
        // Avatar and name stay separate: 8 raises 0x80, found only in masks 0x383 and 0x283, so a
        // new avatar URL reloads the image without resetting the name.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock before any read means a change arriving
        // mid-pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userAvatarUrl = null;
        java.lang.String userDisplayName = null;
        java.lang.String seriesCoverUrl = null;
        int seriesVISIBLEGONE = 0;
        java.lang.String startTime = mStartTime;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        tv.torridex.pclass.bean.stream.User courseUser = null;
        java.lang.String seriesTitle = null;
        java.lang.String coursestatus = null;
        boolean courseIsSeries = false;

        // 0x383 unites every bit that can change the user or its fields. For example, if only
        // 0x100 is set, 0x100 & 0x383 != 0, so the user is read again, but 0x100 & 0x283 == 0, so
        // the avatar is not reloaded.
        if ((dirtyFlags & 0x383L) != 0) {

                if (course != null) {
                    // read course.user
                    courseUser = course.getUser();
                }
                // Points observer slot 1 at the user just read, also when it is null, so later
                // avatar or name changes on that user reach onChangeCourseUser.
                updateRegistration(1, courseUser);

            if ((dirtyFlags & 0x283L) != 0) {

                    if (courseUser != null) {
                        // read course.user.avatarUrl
                        userAvatarUrl = courseUser.getAvatarUrl();
                    }
            }
            if ((dirtyFlags & 0x303L) != 0) {

                    if (courseUser != null) {
                        // read course.user.displayName
                        userDisplayName = courseUser.getDisplayName();
                    }
            }
        }
        if ((dirtyFlags & 0x221L) != 0) {

                // With no course, courseIsSeries stays false and the badge resolves to GONE.
                if (course != null) {
                    // read course.isSeries
                    courseIsSeries = course.getIsSeries();
                }
            if((dirtyFlags & 0x221L) != 0) {
                if(courseIsSeries) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read course.isSeries ? View.VISIBLE : View.GONE
                seriesVISIBLEGONE = ((courseIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The title, status and cover blocks each leave their value null when there is no course.
        if ((dirtyFlags & 0x241L) != 0) {

                if (course != null) {
                    // read course.title
                    seriesTitle = course.getTitle();
                }
        }
        if ((dirtyFlags & 0x211L) != 0) {

                if (course != null) {
                    // read course.status
                    coursestatus = course.getStatus();
                }
        }
        if ((dirtyFlags & 0x209L) != 0) {

                if (course != null) {
                    // read course.thumbnailUrl
                    seriesCoverUrl = course.getThumbnailUrl();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x211L) != 0) {

            TextViewBindingAdapter.setText(this.idTextStatus, coursestatus);
        }
        if ((dirtyFlags & 0x283L) != 0) {

            // The URL, null when there is no course or no user, goes to
            // ImageViewBindings.loadImage together with the img_original_handpic drawable and
            // TransformationManagers.cicle().
            ImageViewBindings.loadImage(this.itemAvatar, userAvatarUrl, R.drawable.img_original_handpic
                    , TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x303L) != 0) {

            TextViewBindingAdapter.setText(this.itemName, userDisplayName);
        }
        if ((dirtyFlags & 0x204L) != 0) {

            // Only startTime feeds this view, so course and user changes never touch it.
            TextViewBindingAdapter.setText(this.itemStartTime, startTime);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            // The cover uses its own drawable and TransformationManagers.round(4), gated only by
            // 0x8, 0x1 and 0x200.
            ImageViewBindings.loadImage(this.mboundView1, seriesCoverUrl, R.drawable.img_courseserial_cover
                    , TransformationManagers.round(4));
        }
        if ((dirtyFlags & 0x221L) != 0) {

            // GONE rather than INVISIBLE, so for a non-series course the badge takes no space in
            // the row.
            this.mboundView3.setVisibility(seriesVISIBLEGONE);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, seriesTitle);
        }
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; all inflate overloads end up as an
        // ItemSearchBinding for R.layout.item_search.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemSearchBinding) DataBindingUtil.inflate(inflater, R.layout.item_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no container layout params apply, then checks the root tag
        // through bind.
        return bind(inflater.inflate(R.layout.item_search, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks the item_search layout; any other view is rejected with a
        // RuntimeException before construction.
        if (!"layout/item_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchBinding(bindingComponent, view);
    }
}
