/*
 * Binds a personal-subscription list row to a StreamItem course, that course's User, and three
 * plain values (status text, status color, start time), pushing them into views mapped from the
 * row layout. Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose mask overlaps them. The course is watched in listener slot 0 and its user in slot 1,
 * so property changes on either arrive through onFieldChange without any setter call. Instances
 * come from the static inflate and bind factories, which require the row layout's root tag.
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

public class ItemPersonalSubscribeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemStartTime;
    /**
     * Pending-work bit map: 1 course, 2 course user, 4 status, 8 status color, 16 start time,
     * 32/64/128 course thumbnail, series flag and title, 256/512 user avatar and display name,
     * 1024 full refresh; read and written only under the object lock.
     */
    private long mDirtyFlags;
    @Nullable
    private StreamItem mCourse;
    @Nullable
    private String mStartTime;
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;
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

    public ItemPersonalSubscribeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable listener slots, used for the course (slot 0) and its user
        // (slot 1); mapBindings then picks eight views out of the root and their tags are cleared.
        super(bindingComponent, root, 2);
        // -1 marks every bit dirty until invalidateAll below narrows it to the full-refresh bit
        // 1024.
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is part of every view mask in executeBindings, so the next pass rewrites all
            // bound views.
            this.mDirtyFlags = 1024L;
        }//end sync
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; the color value must be a non-null Integer because it is unboxed.
        if (165 == variableId) {
            setStatus((String) variable);
        } else if (167 == variableId) {
            setStatusColor(((Integer) variable).intValue());
        } else if (162 == variableId) {
            setStartTime((String) variable);
        } else if (30 == variableId) {
            setCourse((StreamItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        // Only bit 4 is set, so executeBindings touches just the status text, not the rest of the
        // row.
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }//end sync
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Nullable
    public String getStatus() {
        return this.mStatus;
    }

    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }//end sync
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    public int getStatusColor() {
        return this.mStatusColor;
    }

    public void setStartTime(@Nullable String StartTime) {
        this.mStartTime = StartTime;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }//end sync
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public String getStartTime() {
        return this.mStartTime;
    }

    /**
     * Same store, flag, notify and rebind pattern as the other setters, plus listener handling for
     * the observable course.
     */
    public void setCourse(@Nullable StreamItem Course) {
        // Moves the slot-0 listener from the previous course to this one, or clears it for null,
        // before storing, so later property changes on the new course set dirty bits.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }//end sync
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public StreamItem getCourse() {
        return this.mCourse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 routes course changes and slot 1 user changes; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeCourse((StreamItem) object, fieldId);
            case 1:
                return onChangeCourseUser((User) object, fieldId);
        }//end switch
        return false;
    }

    private boolean onChangeCourse(StreamItem CourseObj, int fieldId) {
        // Field id 0 means the whole object changed; bit 1 appears in every course-derived mask,
        // so all course and user values are reread.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }//end sync
            return true;
        } else if (fieldId == 188) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }//end sync
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }//end sync
            return true;
        } else if (fieldId == 193) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }//end sync
            return true;
        } else if (fieldId == 207) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }//end sync
            return true;
        }//end if else
        return false;
    }

    private boolean onChangeCourseUser(User UserObj, int fieldId) {
        // Bit 2 belongs to both user masks (1283 avatar, 1539 name), so a whole-object change on
        // the user refreshes both.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }//end sync
            return true;
        } else if (fieldId == 8) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }//end sync
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }//end sync
            return true;
        }//end if else
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and zeroed together, so a change arriving during binding sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }//end sync
        String status = this.mStatus;
        int statusColor = this.mStatusColor;
        String startTime = this.mStartTime;
        StreamItem course = this.mCourse;
        String localUserDisplayName1 = null;
        int localCourseIsSeries2VISIBLEint0 = 0;
        boolean localCourseIsSeries2 = false;
        String localCourseThumbnailUrl3 = null;
        User courseUser6 = null;
        String localUserAvatarUrl5 = null;
        String localCourseTitle7 = null;
        // 2019 is the union of every course- and user-derived bit; when only status, color or
        // start time changed this block is skipped.
        if ((dirtyFlags & 2019L) != 0) {
            // 1795 covers bits 1, 2, 256, 512 and 1024, the cases where any user value may have
            // changed.
            if ((dirtyFlags & 1795L) != 0) {
                if (course != null) {
                    courseUser6 = course.getUser();
                }//end if
                // Runs on every entry to this branch so the slot-1 listener follows whichever user
                // the current course holds; a null course leaves courseUser6 null and clears it.
                updateRegistration(1, courseUser6);
                if ((dirtyFlags & 1283L) != 0) {
                    if (courseUser6 != null) {
                        localUserAvatarUrl5 = courseUser6.getAvatarUrl();
                    }//end if
                }//end if
                if ((dirtyFlags & 1539L) != 0) {
                    if (courseUser6 != null) {
                        localUserDisplayName1 = courseUser6.getDisplayName();
                    }//end if
                }//end if
            }//end if
            // Example: with course null the flag stays false, so the series view (mboundView3) is
            // set to GONE; a series course makes it VISIBLE.
            if ((dirtyFlags & 1089L) != 0) {
                if (course != null) {
                    localCourseIsSeries2 = course.getIsSeries();
                }//end if
                if ((dirtyFlags & 1089L) != 0) {
                    if (localCourseIsSeries2) {
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 2048L;
                    }//end if else
                }//end if
                localCourseIsSeries2VISIBLEint0 = localCourseIsSeries2 ? View.VISIBLE : View.GONE;
            }//end if
            if ((dirtyFlags & 1153L) != 0) {
                if (course != null) {
                    localCourseTitle7 = course.getTitle();
                }//end if
            }//end if
            if ((dirtyFlags & 1057L) != 0) {
                if (course != null) {
                    localCourseThumbnailUrl3 = course.getThumbnailUrl();
                }//end if
            }//end if
        }//end if
        // Entered for bit 1024, 256, 2 or 1; with no course or user the avatar URL is null and
        // loadImage gets it together with the placeholder drawable and circular transformation.
        if ((dirtyFlags & 1283L) != 0) {
            ImageViewBindings.loadImage(this.itemAvatar, localUserAvatarUrl5, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }//end if
        if ((dirtyFlags & 1539L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, localUserDisplayName1);
        }//end if
        if ((dirtyFlags & 1040L) != 0) {
            TextViewBindingAdapter.setText(this.itemStartTime, startTime);
        }//end if
        // The thumbnail is loaded with a round(4) transformation and a cover placeholder,
        // refreshed on bits 1024, 32 or 1.
        if ((dirtyFlags & 1057L) != 0) {
            ImageViewBindings.loadImage(this.mboundView1, localCourseThumbnailUrl3, R.drawable.img_courseserial_cover, TransformationManagers.round(4));
        }//end if
        if ((dirtyFlags & 1032L) != 0) {
            // The same view (mboundView2) gets its background from the status color and its text
            // from the status, under separate bits 8 and 4, so either can change alone.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(statusColor));
        }//end if
        if ((dirtyFlags & 1028L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }//end if
        if ((dirtyFlags & 1089L) != 0) {
            this.mboundView3.setVisibility(localCourseIsSeries2VISIBLEint0);
        }//end if
        if ((dirtyFlags & 1153L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, localCourseTitle7);
        }//end if
    }//end executeBindings

    @NonNull
    public static ItemPersonalSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_personal_subscribe, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemPersonalSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalSubscribeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and binds the result through
        // bind.
        return bind(inflater.inflate(R.layout.item_personal_subscribe, null, false), bindingComponent);
    }

    @NonNull
    public static ItemPersonalSubscribeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPersonalSubscribeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying the row layout's root tag is accepted; any other view, or a missing
        // tag, throws RuntimeException.
        if (!"layout/item_personal_subscribe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }//end if
        return new ItemPersonalSubscribeBinding(bindingComponent, view);
    }
}
