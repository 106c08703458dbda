/*
 * Builds a list row from widget_organizations_view with main, second and title texts, an optional
 * right icon loaded by URI, a next arrow and a bottom line. The constructor reads these from XML
 * and sets their visibility. The data-binding adapters can later override single parts through
 * mBinding and the package-private fields. Clicks and the selector background both go to the inner
 * content view rather than to this layout.
 */
package tv.torridex.pclass.ui.widget.function;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.WidgetOrganizationsViewBinding;

public class OrganizationsItemView extends LinearLayout {

  /**
   * Assigned in every constructor path before the early return, so the static adapters can always
   * reach the child views through it.
   */
  private WidgetOrganizationsViewBinding mBinding;


  /**
   * These fields keep the values read from XML; the iconRightUri adapter reads iconRightDefault as
   * its error image.
   */
  @Nullable String mainText;
  @Nullable String secondText;
  @Nullable String titleText;
  boolean secondTextEnabled;
  boolean iconRightNextEnabled;
  boolean lineBottomEnabled;
  @Nullable String iconRightUri;
  @DrawableRes int iconRightDefault;

  public OrganizationsItemView(Context context) {
    this(context, null);
  }

  public OrganizationsItemView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public OrganizationsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    mBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_organizations_view,
            this, true);

    // Without attributes the children keep what the inflated layout declares, and iconRightDefault
    // stays 0.
    if (attrs == null) {
      return;
    }

    // Styleable indices of R.styleable.ItemView
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ItemView);
    // A missing string reads as null and a missing resource id as 0; the colour defaults apply
    // only when the colour attribute is absent.
    mainText = ta.getString(4);
    secondText = ta.getString(6);
    int mainTextColor = ta.getColor(5, 0xFF393939);
    int secondTextColor = ta.getColor(7, 0xFF646B8E);
    titleText = ta.getString(8);
    iconRightNextEnabled = ta.getBoolean(1, false);
    lineBottomEnabled = ta.getBoolean(3, true);
    iconRightUri = ta.getString(2);
    iconRightDefault = ta.getResourceId(0, 0);
    ta.recycle();

    // 一级文字, 默认颜色
    mBinding.mainText.setText(String.valueOf(mainText));
    // Visibility decides what shows. String.valueOf turns null into the text "null", but a null or
    // empty value makes the view INVISIBLE, so it keeps its space.
    mBinding.mainText.setVisibility(TextUtils.isEmpty(mainText) ? View.INVISIBLE : View.VISIBLE);
    mBinding.mainText.setTextColor(mainTextColor);
    // 二级文字, 默认颜色
    mBinding.secondText.setText(String.valueOf(secondText));
    mBinding.secondText.setVisibility(TextUtils.isEmpty(secondText) ? View.INVISIBLE : View.VISIBLE);
    mBinding.secondText.setTextColor(secondTextColor);
    // 标题, 默认颜色
    mBinding.titleText.setText(String.valueOf(titleText));
    mBinding.titleText.setVisibility(TextUtils.isEmpty(titleText) ? View.INVISIBLE : View.VISIBLE);
    mBinding.iconRightNext.setVisibility(iconRightNextEnabled ? View.VISIBLE : View.GONE);
    mBinding.lineBottom.setVisibility(lineBottomEnabled ? View.VISIBLE : View.INVISIBLE);
    // Together with the block below, the icon ends up VISIBLE whenever iconRightDefault is
    // non-zero, whatever the URI; with only a URI it stays GONE, though the Glide load still
    // targets it.
    mBinding.iconRight.setVisibility(!TextUtils.isEmpty(iconRightUri) && iconRightDefault != 0
        ? View.VISIBLE : View.GONE);
    if (iconRightDefault != 0) {
      mBinding.iconRight.setImageResource(iconRightDefault);
      mBinding.iconRight.setVisibility(View.VISIBLE);
    }
    if (!TextUtils.isEmpty(iconRightUri)) {
      // Glide loads asynchronously, so the default drawable set above shows until the
      // circle-cropped bitmap replaces it.
      Glide.with(context).load(iconRightUri).asBitmap().transform(
          new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(mBinding.iconRight);
    }

    // The background and clickability go on the content child, which is the same view
    // setOnClickListener forwards to.
    mBinding.content.setBackgroundResource(R.drawable.bg_item_selector);
    mBinding.content.setClickable(true);
  }

  @Override
  public void setOnClickListener(@Nullable OnClickListener l) {
    // Forwards the listener to content so taps land on the view with the selector background; this
    // outer layout keeps no listener.
    mBinding.content.setOnClickListener(l);
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Expects the SavedState made by onSaveInstanceState; only the wrapped super state is passed
    // on, and a new layout pass is requested afterwards.
    super.onRestoreInstanceState(((SavedState) state).getSuperState());
    requestLayout();
  }

  @Override
  public Parcelable onSaveInstanceState() {
    Parcelable nSavedState = super.onSaveInstanceState();
    // Wraps the LinearLayout's own state so the restore side can unwrap it with getSuperState.
    return new SavedState(nSavedState);
  }

  /**
   * Holds the saved state: writeToParcel appends currentPosition after the super state, and the
   * Parcel constructor reads them back in the same order, so the two must change together.
   */
  static class SavedState extends BaseSavedState {

    int currentPosition;
    public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
      @Override
      public SavedState createFromParcel(Parcel parcel) {
        return new SavedState(parcel);
      }

      @Override
      public SavedState[] newArray(int i) {
        return new SavedState[i];
      }
    };

    public SavedState(Parcelable superState) {
      super(superState);
    }

    private SavedState(Parcel in) {
      super(in);
      currentPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
      super.writeToParcel(parcel, i);
      parcel.writeInt(currentPosition);
    }
  }

  @BindingAdapter("iconRightUri")
  public static void initializeItemIconRightUri(
      @NonNull OrganizationsItemView layout, String uri) {
    // A null or empty URI leaves the current icon. Otherwise the image is centre-cropped, then
    // circle-cropped, and iconRightDefault is shown if the load fails.
    if (!TextUtils.isEmpty(uri)) {
      Glide.with(layout.getContext()).load(uri).asBitmap().error(
          layout.iconRightDefault).centerCrop().transform(
          new CropCircleTransformation(Glide.get(layout.getContext()).getBitmapPool())).into(
          layout.mBinding.iconRight);
    }
  }

  @BindingAdapter("mainText")
  public static void initializeItemMainText(@NonNull OrganizationsItemView layout,
                                            @Nullable String mainText) {
    // A null value leaves the text and visibility unchanged. An empty string is still set and made
    // VISIBLE, unlike the constructor, which hides empty text.
    if (mainText != null) {
      layout.mBinding.mainText.setText(mainText);
      layout.mBinding.mainText.setVisibility(View.VISIBLE);
    }
  }

  @BindingAdapter("secondText")
  public static void initializeItemSecondText(@NonNull OrganizationsItemView layout,
                                              @Nullable String secondText) {
    if (secondText != null) {
      layout.mBinding.secondText.setText(secondText);
      layout.mBinding.secondText.setVisibility(View.VISIBLE);
    }
  }

  @BindingAdapter("iconRightNextEnabled")
  public static void initializeIconRightNextEnabled(@NonNull OrganizationsItemView layout,
                                                    boolean iconRightNextEnabled) {
    // GONE, not INVISIBLE, so a hidden arrow frees its space in the row.
    layout.mBinding.iconRightNext.setVisibility(
        iconRightNextEnabled ? View.VISIBLE : View.GONE);
  }

  @BindingAdapter("lineBottomEnabled")
  public static void initializeItemLineBottomVisibility(@NonNull OrganizationsItemView layout,
                                                        boolean enabled) {
    // Same rule as the XML attribute: false hides the line but keeps its space.
    layout.mBinding.lineBottom.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
  }

}
