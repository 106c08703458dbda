/*
 * Provides the spinning-ball loading indicator that the pull-to-refresh layout uses as its bottom
 * view. The constructor fixes its size, colour and indicator style, and the refresh layout then
 * drives it through the IBottomView callbacks: it fades in when loading starts and fades out when
 * loading finishes.
 */
package tv.torridex.pclass.ui.widget.footer;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.wang.avi.AVLoadingIndicatorView;
import com.wang.avi.indicators.BallSpinFadeLoaderIndicator;

import tv.torridex.pclass.R;

public class LoadingView extends AVLoadingIndicatorView implements IBottomView {

  public LoadingView(Context context) {
    this(context, null);
  }

  public LoadingView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * The 34dp size is converted to pixels so the square keeps the same physical size on every
   * screen density, and CENTER gravity takes effect when the parent is a FrameLayout.
   */
  public LoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    int radius = DensityUtil.dp2px(context, 34);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(radius, radius);
    lp.gravity = Gravity.CENTER;
    setLayoutParams(lp);

    setIndicatorColor(context.getResources().getColor(R.color.cl_app));
    setIndicator(new BallSpinFadeLoaderIndicator());
  }

  @Override
  public void startAnim(float pullDistance, float maxBottomHeight) {
    smoothToShow();
  }

  @Override
  public void onPullReleasing(float dy, float pullDistance, float maxBottomHeight) {

  }

  @Override
  public void onPullingUp(float dy, float pullDistance, float maxBottomHeight) {

  }

  @Override
  public void onFinish() {
    smoothToHide();
  }

  @Override
  public void reset() {

  }

  @Override
  public View getView() {
    return this;
  }

}
