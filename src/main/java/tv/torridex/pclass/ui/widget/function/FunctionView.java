/*
 * Builds a clickable row that inflates item_function into itself, showing a title, an optional
 * image, a divider line and a description. Values come from XML attributes at construction time or
 * later from the data-binding adapters. Attributes are read only when an AttributeSet is passed,
 * so a view created in code keeps the inflated layout's own defaults until an adapter sets values.
 */
package tv.torridex.pclass.ui.widget.function;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.BindingAdapter;
import android.databinding.DataBindingUtil;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import tv.torridex.pclass.R;
import tv.torridex.pclass.databinding.ItemFunctionBinding;

public class FunctionView extends RelativeLayout {

  private final ItemFunctionBinding mBinding;

  public FunctionView(Context context) {
    this(context, null);
  }

  public FunctionView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // attachToRoot is true, so the inflated layout becomes this view's child, and mBinding keeps
    // the reference the static adapters below write through.
    mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_function,
        this, true);

    if (attrs != null) {
      // Styleable indices: 0 desc, 1 image, 2 line, 3 title
      TypedArray ta =
          context.obtainStyledAttributes(attrs, R.styleable.FunctionView);
      String title = ta.getString(3);
      int image = ta.getResourceId(1, 0);
      boolean line = ta.getBoolean(2, true);
      String desc = ta.getString(0);
      ta.recycle();

      mBinding.itemTitle.setText(title);
      // A missing image attribute reads as 0, which makes the image GONE so it takes no space in
      // the row.
      if (image != 0) {
        mBinding.itemImage.setImageResource(image);
        mBinding.itemImage.setVisibility(View.VISIBLE);
      } else {
        mBinding.itemImage.setVisibility(View.GONE);
      }
      // The line defaults to visible, and false makes it INVISIBLE, so it still keeps its space in
      // the layout.
      mBinding.itemLine.setVisibility(line ? View.VISIBLE : View.INVISIBLE);
      mBinding.itemDesc.setText(desc);
    }

    setBackgroundResource(R.drawable.bg_item_selector);
    setClickable(true);
  }

  @BindingAdapter("function_title")
  public static void setTitle(FunctionView view, String title) {
    view.mBinding.itemTitle.setText(title);
  }

  @BindingAdapter("function_image")
  public static void setImage(FunctionView view, @DrawableRes int res) {
    view.mBinding.itemImage.setImageResource(res);
    view.mBinding.itemImage.setVisibility(View.VISIBLE);
  }

  @BindingAdapter("function_desc")
  public static void setImage(FunctionView view, String desc) {
    view.mBinding.itemDesc.setText(desc);
  }

  /**
   * Hands callers the itemFunction child of the inflated layout so they can work on it directly.
   */
  public View getBadgeView() {
    return mBinding.itemFunction;
  }
}
