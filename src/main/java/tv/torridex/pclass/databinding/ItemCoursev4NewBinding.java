/*
 * Binds a course card layout to a StreamItem course plus a separate status string, writing title,
 * cover image, watched count, series marker and a styled status label into eight mapped views.
 * Changes never touch views directly: setters and course field callbacks set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then snapshots and clears the bits and
 * refreshes only the matching view groups. The course is observed through slot 0, and instances
 * come from the static inflate and bind methods, which check the root view's tag.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.common.bindings.ImageViewBindings;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

public class ItemCoursev4NewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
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
  @NonNull
  private final TextView mboundView3;
  @NonNull
  private final TextView mboundView5;
  @Nullable
  private String mStatus;
  @Nullable
  private int mStatusColor;
  @Nullable
  private StreamItem mCourse;
  /**
   * Bits: 0x1 course replaced, 0x2 status string, 0x8 thumbnail, 0x10 title, 0x20 course status,
   * 0x40 series flag, 0x80 watched count, 0x100 everything.
   */
  private long mDirtyFlags = -1;

  /**
   * Picks the eight views out of the mapped array by fixed index and drops their binding tags. It
   * then tags the root and calls invalidateAll so the first pass binds every view. super receives
   * 1 as the count of observable slots.
   */
  public ItemCoursev4NewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.gifView = (ImageView) bindings[4];
    this.gifView.setTag(null);
    this.itemName = (TextView) bindings[6];
    this.itemName.setTag(null);
    this.itemStreamImage = (AspectRatioImageView) bindings[1];
    this.itemStreamImage.setTag(null);
    this.itemTitle = (TextView) bindings[2];
    this.itemTitle.setTag(null);
    this.itemWatcher = (TextView) bindings[7];
    this.itemWatcher.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (TextView) bindings[5];
    this.mboundView5.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * 0x100 is included in every mask below, so this forces a full recompute and rewrite on the next
   * pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  /**
   * Any bit still set under the lock means a rebind is outstanding.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ids 165, 167 and 30 route to setStatus, setStatusColor and setCourse; any other id returns
   * false. The casts throw on a mismatched type, and a null for 167 cannot unbox to int.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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

  /**
   * Bit 0x2 appears only in mask 0x102, so this refreshes the label's text without recomputing its
   * colour, size or background.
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
   * updateRegistration comes first so the new course's property events route to onChangeCourse
   * through slot 0. The 0x1 bit then dirties every course-driven group at once.
   */
  public void setCourse(@Nullable StreamItem Course) {
    updateRegistration(0, Course);
    this.mCourse = Course;
    synchronized(this) {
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
   * Slot 0 is the only registered observable, so every other id returns false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeCourse((StreamItem) object, fieldId);
    }
    return false;
  }
  /**
   * Each recognised property id sets its own bit and returns true so a rebind is scheduled;
   * unknown ids return false. Id 0 means the whole object changed and matches setCourse's bit.
   */
  private boolean onChangeCourse(StreamItem Course, int fieldId) {
    if (fieldId == 0) {
      // whole course changed
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 188) {
      // thumbnail url
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 193) {
      // title
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 165) {
      // status
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 95) {
      // series flag
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 220) {
      // watched count
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Values are computed first and then written, both under the same masks. For example, a
   * watched-count change sets 0x80. That bit hits 0x181, so both count views update, but misses
   * 0x111 and 0x121, so the title and status styling are left as they are.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and reset happen in one locked step, so changes made during this pass set new bits
    // for a following pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String status = mStatus;
    StreamItem course = mCourse;
    java.lang.String title = null;
    java.lang.String watchedCount = null;
    java.lang.String thumbnailUrl = null;
    java.lang.String courseStatus = null;
    boolean isSeries = false;
    boolean isPending = false;
    boolean isReady = false;
    boolean isLive = false;
    boolean isReadyOrPending = false;
    boolean isHighlighted = false;
    int seriesVisibility = 0;
    int gifVisibility = 0;
    int statusGravity = 0;
    int statusTextColor = 0;
    float statusTextSize = 0.0f;
    Drawable statusBackground = null;

    // Union of the course masks; a pass triggered only by the status string (0x2) skips every
    // course getter.
    if ((dirtyFlags & 0x1f9L) != 0) {

      if ((dirtyFlags & 0x181L) != 0) {
        // without a course the count shows as "0"
        watchedCount = java.lang.String.valueOf(course != null ? course.getWatchedCount() : 0);
      }
      if ((dirtyFlags & 0x141L) != 0) {
        if (course != null) {
          isSeries = course.getIsSeries();
        }
        if (isSeries) {
          dirtyFlags |= 0x100000L;
        }
        else {
          dirtyFlags |= 0x80000L;
        }
        seriesVisibility = isSeries ? View.VISIBLE : View.GONE;
      }
      if ((dirtyFlags & 0x111L) != 0) {
        if (course != null) {
          title = course.getTitle();
        }
      }
      // With a null course, courseStatus stays null and all three checks are false. The label is
      // then grey, left-aligned and sp_13 with no background, and the gif is hidden.
      if ((dirtyFlags & 0x121L) != 0) {
        if (course != null) {
          courseStatus = course.getStatus();
        }
        // Calling equals on the literal means a null status yields false instead of throwing.
        isPending = "pending".equals(courseStatus);
        isReady = "ready".equals(courseStatus);
        isLive = "live".equals(courseStatus);
        if (isPending) {
          dirtyFlags |= 0x400000L;
        }
        else {
          dirtyFlags |= 0x200000L;
        }
        if (isReady) {
          dirtyFlags |= 0x400L | 0x10000L | 0x40000L;
        }
        else {
          dirtyFlags |= 0x200L | 0x8000L | 0x20000L;
        }
        if (isLive) {
          dirtyFlags |= 0x1000000L;
        }
        else {
          dirtyFlags |= 0x800000L;
        }
        // For example, "ready" gives the rect background, centred text, sp_10 and green. "live"
        // gives left gravity, sp_13, no background, a visible gif and green. "pending" matches
        // "live" except the gif stays hidden.
        statusBackground = isReady ? getDrawableFromResource(mboundView3, R.drawable.bg_coursenew_rect_normal) : null;
        statusGravity = isReady ? android.view.Gravity.CENTER : android.view.Gravity.LEFT;
        statusTextSize = isReady ? mboundView3.getResources().getDimension(R.dimen.sp_10) : mboundView3.getResources().getDimension(R.dimen.sp_13);
        gifVisibility = isLive ? View.VISIBLE : View.GONE;

        isReadyOrPending = isPending || isReady;
        if (isReadyOrPending) {
          dirtyFlags |= 0x1000L;
        }
        else {
          dirtyFlags |= 0x800L;
        }
        // pending, ready and live courses are shown in green
        isHighlighted = isReadyOrPending || isLive;
        if (isHighlighted) {
          dirtyFlags |= 0x4000L;
        }
        else {
          dirtyFlags |= 0x2000L;
        }
        statusTextColor = isHighlighted ? getColorFromResource(mboundView3, R.color.cl_app_green) : getColorFromResource(mboundView3, R.color.cl_868686);
      }
      if ((dirtyFlags & 0x109L) != 0) {
        if (course != null) {
          thumbnailUrl = course.getThumbnailUrl();
        }
      }
    }
    // Writes reuse the computation masks because skipped groups leave their locals at 0, null or
    // false, which would otherwise clear views that did not change.
    if ((dirtyFlags & 0x121L) != 0) {
      this.gifView.setVisibility(gifVisibility);
      ViewBindingAdapter.setBackground(this.mboundView3, statusBackground);
      this.mboundView3.setGravity(statusGravity);
      this.mboundView3.setTextColor(statusTextColor);
      TextViewBindingAdapter.setTextSize(this.mboundView3, statusTextSize);
    }
    if ((dirtyFlags & 0x181L) != 0) {
      // The same count string goes to both itemName and itemWatcher.
      TextViewBindingAdapter.setText(this.itemName, watchedCount);
      TextViewBindingAdapter.setText(this.itemWatcher, watchedCount);
    }
    if ((dirtyFlags & 0x109L) != 0) {
      // Loads the cover with img_courseserial_cover as the resource argument and a round(8)
      // transformation; a missing course passes a null url.
      ImageViewBindings.loadImage(this.itemStreamImage, thumbnailUrl, R.drawable.img_courseserial_cover, TransformationManagers.round(8));
    }
    if ((dirtyFlags & 0x111L) != 0) {
      TextViewBindingAdapter.setText(this.itemTitle, title);
    }
    if ((dirtyFlags & 0x102L) != 0) {
      // Bit 0x2 drives the label text while 0x20 drives its styling, so the two inputs refresh
      // mboundView3 independently.
      TextViewBindingAdapter.setText(this.mboundView3, status);
    }
    if ((dirtyFlags & 0x141L) != 0) {
      // GONE rather than INVISIBLE, so the series marker takes no space for non-series courses.
      this.mboundView5.setVisibility(seriesVisibility);
    }
  }
  /**
   * The inflate overloads either use DataBindingUtil with this layout id or inflate without a
   * parent and pass the view to bind, using the default component unless one is given.
   */
  @NonNull
  public static ItemCoursev4NewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCoursev4NewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (ItemCoursev4NewBinding)DataBindingUtil.<ItemCoursev4NewBinding>inflate(inflater, R.layout.item_coursev4_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemCoursev4NewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemCoursev4NewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.item_coursev4_new, null, false), bindingComponent);
  }
  @NonNull
  public static ItemCoursev4NewBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * Binding maps views by index, so a root view lacking this layout's tag is refused with a
   * RuntimeException.
   */
  @NonNull
  public static ItemCoursev4NewBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/item_coursev4_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemCoursev4NewBinding(bindingComponent, view);
  }
}
