/*
 * Binds one discover-list row for a charged course. It keeps status text, status colour, a click
 * command and a StreamItem, and it writes the course's thumbnail, series marker, start time, title
 * and price, its user's avatar and name, the status views and the click handler. Setters store
 * values and set bits in mDirtyFlags; executeBindings reads and clears those bits and updates only
 * the views whose masks match, with 0x1000 standing for a full bind. The StreamItem is observed as
 * local field 1, and its User as local field 0. The User is registered again in each pass that
 * reads it, so property changes on either object come back through onFieldChange and mark the bits
 * of the views they feed.
 */
package tv.torridex.pclass.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.bindings.TextViewBindings;

public class ItemDiscoverChargeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Views reached by id rather than by a binding tag: slot 10 for item_firstcourse and slot
        // 11 for page_charge. The constructor leaves their tags untouched.
        sViewsWithIds.put(R.id.item_firstcourse, 10);
        sViewsWithIds.put(R.id.page_charge, 11);
    }

    // views
    @NonNull
    public final android.widget.ImageView itemAvatar;
    @NonNull
    public final android.widget.FrameLayout itemFirstcourse;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.widget.TextView itemStartTime;
    @NonNull
    public final tv.torridex.pclass.ui.widget.image.AspectRatioImageView itemStreamImage;
    @NonNull
    public final android.widget.TextView itemTitle;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // variables
    @Nullable
    private tv.torridex.pclass.common.command.ReplyCommand mCommand;
    @Nullable
    private tv.torridex.pclass.bean.stream.StreamItem mFirstCourse;
    @Nullable
    private String mStatus;
    /**
     * Colour int that executeBindings turns into the statusView background drawable.
     */
    @Nullable
    private int mStatusColor;
    @NonNull
    private final android.widget.TextView statusView;
    @NonNull
    private final android.widget.TextView seriesView;
    @NonNull
    private final android.widget.TextView priceView;
    @NonNull
    private final android.widget.TextView clickView;
    @NonNull
    public final android.support.v7.widget.RecyclerView pageCharge;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDiscoverChargeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the count of observable local fields: 0 for the nested User and 1 for the
        // StreamItem.
        super(bindingComponent, root, 2);
        // mapBindings fills 12 slots. Slots 0 to 9 are tag-bound views whose tags are cleared
        // below, and slots 10 and 11 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.itemAvatar = (android.widget.ImageView) bindings[4];
        this.itemAvatar.setTag(null);
        this.itemFirstcourse = (android.widget.FrameLayout) bindings[10];
        this.itemName = (android.widget.TextView) bindings[7];
        this.itemName.setTag(null);
        this.itemStartTime = (android.widget.TextView) bindings[5];
        this.itemStartTime.setTag(null);
        this.itemStreamImage = (tv.torridex.pclass.ui.widget.image.AspectRatioImageView) bindings[1];
        this.itemStreamImage.setTag(null);
        this.itemTitle = (android.widget.TextView) bindings[6];
        this.itemTitle.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[2];
        this.statusView.setTag(null);
        this.seriesView = (android.widget.TextView) bindings[3];
        this.seriesView.setTag(null);
        this.priceView = (android.widget.TextView) bindings[8];
        this.priceView.setTag(null);
        this.clickView = (android.widget.TextView) bindings[9];
        this.clickView.setTag(null);
        this.pageCharge = (android.support.v7.widget.RecyclerView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1000 is part of every mask in executeBindings except the 0x40000 check, which
                // is itself set within the same pass, so the next pass rewrites each bound view.
                mDirtyFlags = 0x1000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (165 == variableId) {
            setStatus((String) variable);
        }
        else if (167 == variableId) {
            setStatusColor((Integer) variable);
        }
        else if (26 == variableId) {
            setCommand((tv.torridex.pclass.common.command.ReplyCommand) variable);
        }
        else if (53 == variableId) {
            setFirstCourse((tv.torridex.pclass.bean.stream.StreamItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStatus(@Nullable String Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x4 selects only the statusView text update.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public String getStatus() {
        return this.mStatus;
    }
    public void setStatusColor(int StatusColor) {
        this.mStatusColor = StatusColor;
        synchronized(this) {
            // Bit 0x8 selects the statusView background update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    public int getStatusColor() {
        return this.mStatusColor;
    }
    public void setCommand(@Nullable tv.torridex.pclass.common.command.ReplyCommand Command) {
        this.mCommand = Command;
        synchronized(this) {
            // Bit 0x10 selects the click command update on clickView.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.common.command.ReplyCommand getCommand() {
        return this.mCommand;
    }
    public void setFirstCourse(@Nullable tv.torridex.pclass.bean.stream.StreamItem FirstCourse) {
        // Registers the new item as local field 1 so its property changes reach
        // onChangeFirstCourse.
        updateRegistration(1, FirstCourse);
        this.mFirstCourse = FirstCourse;
        synchronized(this) {
            // Bit 0x2 is part of every StreamItem mask (0x1063, 0x1202, 0x1802, 0x1102, 0x1082 and
            // 0x1402), so a new item redraws all views drawn from it, including the user's avatar
            // and name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    @Nullable
    public tv.torridex.pclass.bean.stream.StreamItem getFirstCourse() {
        return this.mFirstCourse;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field: 0 is the nested User and 1 is the StreamItem. Anything else
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstCourseUser((tv.torridex.pclass.bean.stream.User) object, fieldId);
            case 1 :
                return onChangeFirstCourse((tv.torridex.pclass.bean.stream.StreamItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstCourseUser(tv.torridex.pclass.bean.stream.User FirstCourseUser, int fieldId) {
        // Field id 0 marks the whole user changed. Bit 0x1 is in masks 0x1063, 0x1043 and 0x1023,
        // so both name and avatar are read again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // avatarUrl
        else if (fieldId == 8) {
            // Sets only the avatar bit 0x20 (mask 0x1023), leaving the name untouched.
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // displayName
        else if (fieldId == 39) {
            // Sets only the name bit 0x40 (mask 0x1043).
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstCourse(tv.torridex.pclass.bean.stream.StreamItem FirstCourse, int fieldId) {
        // Field id 0 marks the whole item changed, which reuses the setter's bit 0x2 and redraws
        // every item-based view.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // thumbnailUrl
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // isSeries
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // user
        else if (fieldId == 207) {
            // A new user object sets 0x1, so executeBindings reads the user again, registers it
            // again and redraws the name and avatar.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // startTime
        else if (fieldId == 162) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // title
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // charge
        else if (fieldId == 18) {
            synchronized(this) {
                    // Bit 0x800 is in mask 0x1802, which recomputes both the price text and its
                    // format.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so changes that arrive during this pass
        // set fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String status = mStatus;
        int statusColor = mStatusColor;
        tv.torridex.pclass.common.command.ReplyCommand command = mCommand;
        tv.torridex.pclass.bean.stream.StreamItem firstCourse = mFirstCourse;
        android.graphics.drawable.Drawable itemViewStatusColorViewBackgroundColor = null;
        tv.torridex.pclass.bean.stream.User firstCourseUser = null;
        int binderVisibility = 0;
        java.lang.String itemViewFirstCourseStartTime = null;
        java.lang.String itemViewFirstCourseUserDisplayName = null;
        java.lang.String firstCourseUserAvatarUrl = null;
        java.lang.String chargeText = null;
        java.lang.String formatLabelCourseprice = null;
        double doubleFirstCourseCharge = 0;
        java.lang.String firstCourseThumbnailUrl = null;
        java.lang.String firstCourseTitle = null;
        boolean firstCourseCharge = false;
        boolean firstCourseIsSeries = false;
        // read firstCourse.user
        if ((dirtyFlags & 0x1063L) != 0) {

                // A null firstCourse leaves firstCourseUser null, so the name and avatar below
                // receive null.
                if (firstCourse != null) {
                    // read firstCourse.user
                    firstCourseUser = firstCourse.getUser();
                }
            // Ties local field 0 to the user just read, so only the current item's user reports
            // changes.
            this.updateRegistration(0, firstCourseUser);

            // read firstCourse.user.displayName
            if ((dirtyFlags & 0x1043L) != 0) {
                    if (firstCourseUser != null) {
                        itemViewFirstCourseUserDisplayName = firstCourseUser.getDisplayName();
                    }
            }
            // read firstCourse.user.avatarUrl
            if ((dirtyFlags & 0x1023L) != 0) {
                    if (firstCourseUser != null) {
                        firstCourseUserAvatarUrl = firstCourseUser.getAvatarUrl();
                    }
            }
        }
        // read firstCourse.startTime
        if ((dirtyFlags & 0x1202L) != 0) {
            // The start time is shown as the String.valueOf text of whatever getStartTime returns.
            itemViewFirstCourseStartTime = java.lang.String.valueOf(firstCourse != null ? firstCourse.getStartTime() : null);
        }
        // read firstCourse.charge > 0
        if ((dirtyFlags & 0x1802L) != 0) {

                // A null firstCourse leaves the charge at 0, which takes the free-course branch.
                if (firstCourse != null) {
                    // read firstCourse.charge
                    doubleFirstCourseCharge = firstCourse.getCharge();
                }


                // read firstCourse.charge > 0
                firstCourseCharge = (doubleFirstCourseCharge) > (0);
            if ((dirtyFlags & 0x1802L) != 0) {
                if(firstCourseCharge) {
                        // 0x40000 marks the positive-charge case for this pass and gates the
                        // two-decimal formatting below.
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // read firstCourse.charge > 0 ? @string/str_format_label_courseprice : "%s"
                formatLabelCourseprice = ((firstCourseCharge) ? (priceView.getResources().getString(R.string.str_format_label_courseprice)) : ("%s"));
        }
        // read firstCourse.isSeries ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x1102L) != 0) {

                if (firstCourse != null) {
                    // read firstCourse.isSeries
                    firstCourseIsSeries = firstCourse.getIsSeries();
                }
            if ((dirtyFlags & 0x1102L) != 0) {
                if(firstCourseIsSeries) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // Example: isSeries true makes seriesView VISIBLE, false makes it GONE.
                binderVisibility = ((firstCourseIsSeries) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read statusColor
        if ((dirtyFlags & 0x1008L) != 0) {
            // Converters.convertColorToDrawable wraps the colour int in a ColorDrawable for use as
            // a background.
            itemViewStatusColorViewBackgroundColor = android.databinding.adapters.Converters.convertColorToDrawable(statusColor);
        }
        // read String.format("%.2f", firstCourse.charge)
        if ((dirtyFlags & 0x40000L) != 0) {
            // Example: 12.5 gives "12.50" and 3 gives "3.00". String.format uses the default
            // locale, so the decimal separator follows it.
            chargeText = java.lang.String.format("%.2f", java.lang.Double.valueOf(doubleFirstCourseCharge));
        }
        // read firstCourse.thumbnailUrl
        if ((dirtyFlags & 0x1082L) != 0) {

                if (firstCourse != null) {
                    // read firstCourse.thumbnailUrl
                    firstCourseThumbnailUrl = firstCourse.getThumbnailUrl();
                }
        }
        // read firstCourse.title
        if ((dirtyFlags & 0x1402L) != 0) {

                if (firstCourse != null) {
                    // read firstCourse.title
                    firstCourseTitle = firstCourse.getTitle();
                }
        }
        // free courses show a fixed label instead of the price
        if ((dirtyFlags & 0x1802L) != 0) {
            // Overrides the null chargeText for a charge of 0 or less; a positive charge keeps the
            // formatted number.
            if (!firstCourseCharge) {
                chargeText = "\u514d\u8d39";
            }
        }
        else {
            // With no price-related bit set, priceView is not written below either, since it uses
            // the same mask.
            chargeText = null;
        }
        // read statusColor
        if ((dirtyFlags & 0x1008L) != 0) {
            ViewBindingAdapter.setBackground(this.statusView, itemViewStatusColorViewBackgroundColor);
        }
        // read firstCourse.user.avatarUrl
        if ((dirtyFlags & 0x1023L) != 0) {
            // Loads the avatar with 0 as the third argument and the transformation returned by
            // TransformationManagers.cicle().
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemAvatar, firstCourseUserAvatarUrl, 0, tv.torridex.pclass.common.manager.TransformationManagers.cicle());
        }
        // read firstCourse.user.displayName
        if ((dirtyFlags & 0x1043L) != 0) {
            TextViewBindingAdapter.setText(this.itemName, itemViewFirstCourseUserDisplayName);
        }
        // read firstCourse.startTime
        if ((dirtyFlags & 0x1202L) != 0) {
            TextViewBindingAdapter.setText(this.itemStartTime, itemViewFirstCourseStartTime);
        }
        // read firstCourse.thumbnailUrl
        if ((dirtyFlags & 0x1082L) != 0) {
            // Loads the thumbnail with img_courseserial_cover as the third argument and no
            // transformation.
            tv.torridex.pclass.common.bindings.ImageViewBindings.loadImage(this.itemStreamImage, firstCourseThumbnailUrl, R.drawable.img_courseserial_cover, (tv.torridex.pclass.common.manager.TransformationManagers.TransformationFactory)null);
        }
        // read firstCourse.title
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.itemTitle, firstCourseTitle);
        }
        // read status
        if ((dirtyFlags & 0x1004L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, status);
        }
        // read firstCourse.isSeries ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x1102L) != 0) {
            this.seriesView.setVisibility(binderVisibility);
        }
        // read firstCourse.charge
        if ((dirtyFlags & 0x1802L) != 0) {
            // The format and the charge text go to onHtmlText as separate arguments.
            TextViewBindings.onHtmlText(this.priceView, formatLabelCourseprice, chargeText);
        }
        // read command
        if ((dirtyFlags & 0x1010L) != 0) {
            // Attaches the current command, which may be null, to clickView.
            tv.torridex.pclass.common.bindings.ViewBindings.clickCommand(this.clickView, command);
        }
    }
    @NonNull
    public static ItemDiscoverChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemDiscoverChargeBinding) DataBindingUtil.inflate(inflater, tv.torridex.pclass.R.layout.item_discover_charge, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemDiscoverChargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag check in bind.
        return bind(inflater.inflate(tv.torridex.pclass.R.layout.item_discover_charge, null, false), bindingComponent);
    }
    @NonNull
    public static ItemDiscoverChargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemDiscoverChargeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. Any other view throws a RuntimeException that
        // reports the tag found.
        if (!"layout/item_discover_charge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDiscoverChargeBinding(bindingComponent, view);
    }
}
