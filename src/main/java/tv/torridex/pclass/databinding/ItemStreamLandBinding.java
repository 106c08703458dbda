/*
 * Binds a stream card layout to a StreamItem, its nested User, and separate status, status colour
 * and title values. The course is observed through slot 0, and its user through slot 1 once
 * executeBindings reads it, so changes on either object reach onFieldChange and set dirty bits.
 * Setters and field changes only set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears those bits, then refreshes the views whose masks overlap. The 0x800 bit
 * from invalidateAll is in every mask and forces a full pass.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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

public class ItemStreamLandBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id alone, so all 8 slots mapped below come from tagged views and
     * have their tags reset.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemStartTime;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final AspectRatioImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Dirty bits, guarded by synchronized(this): 0x1 course, 0x2 course user (also course field
     * 207), 0x4 status, 0x8 status colour, 0x20 title, 0x40/0x80/0x100 observed course fields,
     * 0x200/0x400 observed user fields, and 0x800 full rebind.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;
    @Nullable
    private String mStartTime;
    @Nullable
    private StreamItem mCourse;
    @Nullable
    private CharSequence mTitle;

    public ItemStreamLandBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the course and 1 for the user reached through it.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static ItemStreamLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStreamLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemStreamLandBinding) DataBindingUtil.<ItemStreamLandBinding>inflate(inflater, R.layout.item_stream_land, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStreamLandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStreamLandBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_stream_land, null, false), bindingComponent);
    }

    @NonNull
    public static ItemStreamLandBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStreamLandBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from item_stream_land by comparing the root tag, and reports
        // the tag actually found.
        if (!"layout/item_stream_land_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemStreamLandBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x800 alone is enough because every mask in executeBindings includes it.
            mDirtyFlags = 0x800L;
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
        if (165 == variableId) {
            setStatus((String) variable);
        } else if (167 == variableId) {
            setStatusColor((Integer) variable);
        } else if (162 == variableId) {
            setStartTime((String) variable);
        } else if (30 == variableId) {
            setCourse((StreamItem) variable);
        } else if (193 == variableId) {
            setTitle((CharSequence) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized (this) {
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
     * Bit 0x8 triggers only mboundView2's background update, through
     * Converters.convertColorToDrawable.
     */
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

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
    }

    @Nullable
    public String getStartTime() {
        return mStartTime;
    }

    /**
     * Re-registers slot 0 on the new course. Bit 0x1 is in every course and user mask, so the next
     * pass also re-reads the user and re-registers slot 1 against it.
     */
    public void setCourse(@Nullable StreamItem Course) {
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
     * Bit 0x20 updates only mboundView4's text.
     */
    public void setTitle(@Nullable CharSequence Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(193);
        super.requestRebind();
    }

    @Nullable
    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 events come from the course and slot 1 events from its user; other slots return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeCourse((StreamItem) object, fieldId);
            case 1:
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }

    /**
     * Course field 207 sets 0x2, the same bit as a whole-user change, which re-reads course.user
     * and refreshes both the avatar and the name. Ids 188, 95 and 220 map to 0x40, 0x80 and 0x100,
     * which match the thumbnail, series-visibility and watched-count masks respectively.
     */
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 220) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * User field 8 sets 0x200, which reloads only the avatar (mask 0xa03). Field 39 sets 0x400,
     * which updates only itemName (mask 0xc03). Field 0 means the whole user changed and refreshes
     * both.
     */
    private boolean onChangeCourseUser(User CourseUser, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        tv.torridex.pclass.bean.stream.StreamItem course = mCourse;
        java.lang.CharSequence title = mTitle;
        int courseWatchedCount = 0;
        java.lang.String courseUserAvatarUrl = null;
        boolean courseIsSeries = false;
        java.lang.String courseThumbnailUrl = null;
        tv.torridex.pclass.bean.stream.User courseUser = null;
        java.lang.String javaLangStringCourseGetWatchedCount = null;
        java.lang.String courseUserDisplayName = null;
        int courseGetIsSeries0x8View0 = 0;
        // Course-derived block. It is skipped entirely when only status, colour or title bits are
        // set, since 0xfc3 excludes 0x4, 0x8 and 0x20.
        if ((dirtyFlags & 0xfc3L) != 0) {
            // The watched count becomes text, so a null course yields "0".
            if ((dirtyFlags & 0x901L) != 0) {
                if (course != null) {
                    // read course.watchedCount
                    courseWatchedCount = course.getWatchedCount();
                }
                // read String.valueOf(notVariable course!=null?course.watchedCount:0)
                javaLangStringCourseGetWatchedCount = java.lang.String.valueOf(courseWatchedCount);
            }
            // Reading the user here also moves observable slot 1 onto it. With a null course,
            // courseUser stays null and that null is what gets registered.
            if ((dirtyFlags & 0xe03L) != 0) {
                if (course != null) {
                    // read course.user
                    courseUser = course.getUser();
                }
                updateRegistration(1, courseUser);
                // For example, user field 39 gives a snapshot of 0x400. 0xe03 matches, so the user
                // is re-read; 0xa03 does not, so the avatar is skipped; 0xc03 does, so the name is
                // re-read.
                if ((dirtyFlags & 0xa03L) != 0) {

                    if (courseUser != null) {
                        // read course.user.avatarUrl
                        courseUserAvatarUrl = courseUser.getAvatarUrl();
                    }
                }
                if ((dirtyFlags & 0xc03L) != 0) {

                    if (courseUser != null) {
                        // read course.user.displayName
                        courseUserDisplayName = courseUser.getDisplayName();
                    }
                }
            }
            // isSeries chooses mboundView3's visibility: true gives VISIBLE, while false or a null
            // course gives GONE.
            if ((dirtyFlags & 0x881L) != 0) {
                if (course != null) {
                    // read course.isSeries
                    courseIsSeries = course.getIsSeries();
                }
                if ((dirtyFlags & 0x881L) != 0) {
                    if (courseIsSeries) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (courseIsSeries) {
                    courseGetIsSeries0x8View0 = View.VISIBLE;
                } else {
                    courseGetIsSeries0x8View0 = View.GONE;
                }
            }
            // The thumbnail URL stays null when the course is null.
            if ((dirtyFlags & 0x841L) != 0) {
                if (course != null) {
                    // read course.thumbnailUrl
                    courseThumbnailUrl = course.getThumbnailUrl();
                }
            }
        }
        if ((dirtyFlags & 0xa03L) != 0) {
            // The avatar load passes the img_original_handpic drawable and
            // TransformationManagers.cicle(), whereas the thumbnail load below passes a null
            // transformation.
            ImageViewBindings.loadImage(this.itemAvatar, courseUserAvatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, courseUserDisplayName);
        }
        if ((dirtyFlags & 0x901L) != 0) {
            // itemStartTime is filled with the watched-count text derived above.
            TextViewBindingAdapter.setText(this.itemStartTime, javaLangStringCourseGetWatchedCount);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            ImageViewBindings.loadImage(this.mboundView1, courseThumbnailUrl, R.drawable.img_courseserial_cover, (TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The status colour becomes a ColorDrawable background for mboundView2, whose text
            // comes from status under its own bit, 0x4.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x804L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            this.mboundView3.setVisibility(courseGetIsSeries0x8View0);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, title);
        }
    }
}
