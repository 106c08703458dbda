/*
 * Binds one paid-course list item. It shows a StreamItem's thumbnail, series badge, title, author
 * avatar and name, and price, plus a status label whose text and background color come from two
 * separate variables. Setters and change callbacks from the observed StreamItem and its nested
 * User only set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot
 * of those bits, clears them, and writes only the views whose masks intersect the snapshot. The
 * nested User is registered again on each pass that reads course.user, so a swapped user or a
 * change to one of its fields still reaches this binding.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.bindings.TextViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemDiscoverChargeitemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no views found only by id,
        // so mapBindings fills all eight slots from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    public final ImageView itemAvatar;
    @NonNull
    public final TextView itemName;
    @NonNull
    public final TextView itemPrice;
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
    // variables
    @Nullable
    private String mStatus;
    @Nullable
    private int mStatusColor;
    @Nullable
    private StreamItem mCourse;
    // dirty flags
    private long mDirtyFlags = -1L;

    public ItemDiscoverChargeitemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots: slot 0 for the course and slot 1 for its user,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        // The slots follow layout order: 0 to 4 are the root and the inner bound views, and 5 to 7
        // are the public avatar, name and price views.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.itemAvatar = (ImageView) bindings[5];
        // The tags only serve to find views during mapBindings, so each one is cleared; setRootTag
        // then links the root view to this binding.
        this.itemAvatar.setTag(null);
        this.itemName = (TextView) bindings[6];
        this.itemName.setTag(null);
        this.itemPrice = (TextView) bindings[7];
        this.itemPrice.setTag(null);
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
        // Replaces the all-ones starting flags with the full-refresh bit, so the first pass writes
        // every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x400 is part of every mask tested in executeBindings, so a full
                // invalidation recomputes and rewrites every view binding.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is set, including the full-refresh bit, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, which tells the caller that this layout has no such variable.
        // A null passed for id 167 throws when it is unboxed for the int setter.
        if (165 == variableId) {
            setStatus((String) variable);
        }
        else if (167 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (30 == variableId) {
            setCourse((StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x4 lies outside the 0x7f3 course mask, so a status change skips every course
            // read and only reaches the 0x404 text write.
            mDirtyFlags |= 0x4L;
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
            // Bit 0x8 is only in the 0x408 mask, so a color change only replaces the status view's
            // background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public int getStatusColor() {
        return mStatusColor;
    }
    public void setCourse(@Nullable StreamItem Course) {
        // Registers the new course in slot 0 before storing it, so later property changes on it
        // arrive through onChangeCourse in place of the previous course's changes.
        updateRegistration(0, Course);
        this.mCourse = Course;
        synchronized(this) {
            // Bit 0x1 is in every course-derived mask, so a new course redraws the thumbnail,
            // badge, title, price, avatar and name.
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
        // Slot 0 is the course registered in setCourse and slot 1 is the user registered during
        // executeBindings; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCourse((StreamItem) object, fieldId);
            case 1 :
                return onChangeCourseUser((User) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each changed property to a bit that only its own view mask includes: 0x10 to the
     * thumbnail mask 0x411, 0x20 to the badge mask 0x421, 0x40 to the title mask 0x441, 0x80 to
     * the price mask 0x481, and 0x2 to the user masks. A fieldId of 0 means the whole object
     * changed and is treated like a new course. Returning true schedules a rebind.
     */
    private boolean onChangeCourse(StreamItem Course, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // This bit is shared with a change of the user object itself, because both require reading
        // course.user again and registering it again.
        if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 reaches only the avatar mask 0x503 and 0x200 only the name mask 0x603, so a
     * renamed user does not reload the avatar.
     */
    private boolean onChangeCourseUser(User CourseUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 39) {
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
            // The snapshot is taken and cleared under the lock, so a change that arrives during a
            // pass sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        StreamItem course = mCourse;
        // The defaults matter: if the course is null, the text views get null, the badge becomes
        // GONE, and the charge of 0.0 selects the fixed label.
        User courseUser = null;
        java.lang.String courseUserAvatarUrl = null;
        java.lang.String courseUserDisplayName = null;
        boolean courseIsSeries = false;
        int mboundView3Visibility = 0;
        java.lang.String courseTitle = null;
        java.lang.String courseThumbnailUrl = null;
        double courseCharge = 0.0;
        boolean coursePriceGreater0 = false;
        java.lang.String coursePriceFormat = null;
        java.lang.String coursePriceText = null;

        // Mask 0x7f3 is the union of all course and user bits plus full refresh, so changes to
        // status or color alone (0x4, 0x8) skip this whole block.
        if ((dirtyFlags & 0x7f3L) != 0) {

            if ((dirtyFlags & 0x703L) != 0) {
                if (course != null) {
                    // read course.user
                    courseUser = course.getUser();
                }
                // Registers whichever user the course now holds, or none when there is no course
                // or no user, so slot 1 follows the current nested user.
                updateRegistration(1, courseUser);

                if ((dirtyFlags & 0x503L) != 0 && courseUser != null) {
                    // read course.user.avatarUrl
                    courseUserAvatarUrl = courseUser.getAvatarUrl();
                }
                if ((dirtyFlags & 0x603L) != 0 && courseUser != null) {
                    // read course.user.displayName
                    courseUserDisplayName = courseUser.getDisplayName();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (course != null) {
                    // read course.isSeries
                    courseIsSeries = course.getIsSeries();
                }
                if (courseIsSeries) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
                // read course.isSeries ? View.VISIBLE : View.GONE
                mboundView3Visibility = courseIsSeries ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x441L) != 0 && course != null) {
                // read course.title
                courseTitle = course.getTitle();
            }
            if ((dirtyFlags & 0x411L) != 0 && course != null) {
                // read course.thumbnailUrl
                courseThumbnailUrl = course.getThumbnailUrl();
            }
            // Example: a charge of 12.5 sets 0x4000 and takes the format from
            // str_format_label_courseprice, while a charge of 0 or below takes "%s" and later the
            // fixed label.
            if ((dirtyFlags & 0x481L) != 0) {
                if (course != null) {
                    // read course.charge
                    courseCharge = course.getCharge();
                }
                // read course.charge > 0.0
                coursePriceGreater0 = courseCharge > 0.0;
                if (coursePriceGreater0) {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
                // read course.charge > 0.0 ? @string/str_format_label_courseprice : "%s"
                coursePriceFormat = coursePriceGreater0 ? itemPrice.getResources().getString(R.string.str_format_label_courseprice) : "%s";
            }
        }

        // Runs only when this pass saw a positive charge; for example, 12.5 becomes "12.50".
        // String.format here uses the default locale, so the decimal separator follows the device
        // locale.
        if ((dirtyFlags & 0x4000L) != 0) {
            // read String.format("%.2f", course.charge)
            coursePriceText = java.lang.String.format("%.2f", courseCharge);
        }

        if ((dirtyFlags & 0x481L) != 0) {
            // free courses show a fixed label instead of the price
            coursePriceText = coursePriceGreater0 ? coursePriceText : "\u514d\u8d39";
        }
        else {
            // Without a price bit the text stays null, and in that case the price view is not
            // written either.
            coursePriceText = null;
        }

        if ((dirtyFlags & 0x503L) != 0) {
            // The avatar loads with a placeholder drawable and the circular transformation from
            // TransformationManagers.cicle(); a null URL is still passed to loadImage.
            ImageViewBindings.loadImage(this.itemAvatar, courseUserAvatarUrl, R.drawable.img_original_handpic, TransformationManagers.cicle());
        }
        if ((dirtyFlags & 0x603L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, courseUserDisplayName);
        }
        if ((dirtyFlags & 0x481L) != 0) {
            // The format and the value go in as separate arguments, for example the price resource
            // format with "12.50", or "%s" with the fixed label.
            TextViewBindings.onHtmlText(this.itemPrice, coursePriceFormat, coursePriceText);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            // The thumbnail passes a null transformation factory, unlike the avatar, and uses its
            // own cover placeholder.
            ImageViewBindings.loadImage(this.mboundView1, courseThumbnailUrl, R.drawable.img_courseserial_cover, (TransformationManagers.TransformationFactory) null);
        }
        if ((dirtyFlags & 0x408L) != 0) {
            // Text and background share this view but are written independently, under 0x404 and
            // 0x408, so one can change without the other.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(statusColor));
        }
        if ((dirtyFlags & 0x404L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, status);
        }
        if ((dirtyFlags & 0x421L) != 0) {
            // GONE rather than INVISIBLE, so a non-series item gives up the badge's space in the
            // row.
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x441L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, courseTitle);
        }
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When no component is given, each overload falls back to the default DataBindingComponent
        // and ends in DataBindingUtil.inflate or bind.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ItemDiscoverChargeitemBinding>inflate(inflater, tv.torridex.pclass.R.layout.item_discover_chargeitem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so parent layout params do not apply until the caller attaches
        // the view.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_chargeitem, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeitemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The tag check rejects a view inflated from any other layout before the constructor casts
        // its children.
        if (!"layout/item_discover_chargeitem_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverChargeitemBinding(bindingComponent, view);
    }
}
