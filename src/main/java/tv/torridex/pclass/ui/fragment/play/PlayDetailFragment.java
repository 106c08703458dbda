/*
 * Shows a stream's detail list with a subscribe bar that slides out and back as the list scrolls,
 * and checks camera and microphone access before going live. newInstance packs the stream, course
 * type and distribution flag into the arguments, and getViewModel reads them back to build
 * PlayDetailViewModel with a refresh callback over the refresh layout and this fragment as its
 * PlayDetailCallback. The scroll listener is attached only outside distribution mode and moves the
 * bar only for a non-liver viewer who has not subscribed. requestLivePermissions runs the given
 * command only after camera and audio permission are both granted.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.utils.ScrollingUtil;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.PlayDetailCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.CourseType;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragPlayDetailBinding;
import tv.torridex.pclass.ui.activity.play.tool.HidingScrollListener;

public class PlayDetailFragment extends AppFragment<PlayDetailViewModel, FragPlayDetailBinding>
		implements PlayDetailCallback {

	private HidingScrollListener mHideScrollListener;

	/**
	 * Argument key for the distribution flag, read both in getViewModel and in initData.
	 */
	public static final String IS_DISTRIBUTION = "isDistribution";

	public static PlayDetailFragment newInstance(StreamShowResult streamInfo, @CourseType int type, boolean isDistribution) {
		PlayDetailFragment fragment = new PlayDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putParcelable("mStreamDetail", streamInfo);
		bundle.putInt("CourseType", type);
		bundle.putBoolean(IS_DISTRIBUTION, isDistribution);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_play_detail;
	}

	@Override
	protected PlayDetailViewModel getViewModel() {
		Bundle bundle = getArguments();
		StreamShowResult streamInfo = bundle.getParcelable("mStreamDetail");
		int type = bundle.getInt("CourseType");
		// Relies on mBinding being inflated before this is called, since the refresh callback
		// wraps its refresh layout.
		return new PlayDetailViewModel(mContext,
				new RefreshCallbackImpl(mBinding.refreshLayout),
				type, streamInfo, this,
				bundle.getBoolean(IS_DISTRIBUTION));
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

		Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.pageDetail);
		// The default refresh setup is applied and then both pull-to-refresh and load-more are
		// turned off, so the layout never refreshes by gesture.
		mBinding.refreshLayout.setEnableRefresh(false);
		mBinding.refreshLayout.setEnableLoadmore(false);

		// 向布局文件注入 上下文引用，使实体类中可以直接使用
		mBinding.setViewModel(mViewModel);

		mHideScrollListener = new HidingScrollListener() {
			@Override
			public void onHide() {
				if (!mViewModel.isLiverField.get()) {
					hide(mBinding.itemSubscribe);
				}
			}

			@Override
			public void onShow() {
				if (!mViewModel.isLiverField.get()
						&& !mViewModel.streamDetailField.get().getIsSubscribe()) {
					show(mBinding.itemSubscribe);
				}
			}
		};

		// In distribution mode no listener is attached, so scrolling never moves the bar;
		// updateSubscribeButton still works because the listener is created either way.
		if (!getArguments().getBoolean(IS_DISTRIBUTION)) {
			mBinding.pageDetail.addOnScrollListener(mHideScrollListener);
		}

	}

	@Override
	public void updateSubscribeButton(boolean subscribe) {
		// The listener is null until initData runs, so earlier calls do nothing.
		if (mHideScrollListener != null) {
			if (subscribe) {
				mHideScrollListener.show(mBinding.itemSubscribe);
			} else {
				mHideScrollListener.hide(mBinding.itemSubscribe);
			}

			// Passes the same flag to the listener through setControlsVisible after moving the
			// bar.
			mHideScrollListener.setControlsVisible(subscribe);
		}
	}

	@Override
	public void subscribeByCharge(StreamShowResult streamInfo) {

	}

	@Override
	public void scrollDetailToTop(int deltaY) {
		// Only a positive deltaY scrolls, and not when the list is already at its top.
		if (deltaY > 0) {
			if (ScrollingUtil.isRecyclerViewToTop(mBinding.pageDetail)) {
				return;
			}

			mBinding.pageDetail.smoothScrollToPosition(0);
		}
	}

	@Override
	public void requestLivePermissions(final ReplyCommand playCommand) {
		// Below API 21 it shows a notice and never runs the command.
		if (Build.VERSION.SDK_INT < 21) {
			ToastUtils.show("您的手机暂不支持直播");
			return;
		}

		boolean permCamera = mRxPermissions.isGranted(Manifest.permission.CAMERA);
		boolean cameraState = CropImageUtils.cameraIsCanUse();

		// With camera permission granted and the camera usable, only audio permission is still
		// checked.
		if (permCamera && cameraState) {
			//检测是否有录音权限
			if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
				mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
						.subscribe(permRecord -> {
							if (!permRecord) {
								// The denial notice text depends on whether the device runs API 23
								// or later; the settings helper is opened afterwards.
								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
									ToastUtils.show(R.string.str_hint_need_perm_record, 3);
								} else {
									ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
								}
								PermSettingUtils.checkMobile(mContext);
							} else if (playCommand != null) {
								playCommand.run();
							}
						});
			} else {
				if (playCommand != null) {
					playCommand.run();
				}
			}
		} else {
			// Reached when permission is missing or the camera is unusable; e.g. a granted but
			// busy camera still requests camera permission, and a grant then moves on to the audio
			// check.
			mRxPermissions.request(Manifest.permission.CAMERA)
					.subscribe(permCam -> {
						if (!permCam) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
								ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
							} else {
								ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
							}
							PermSettingUtils.checkMobile(mContext);
						} else if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
							mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
									.subscribe(permRecord -> {
										if (!permRecord) {
											if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
												ToastUtils.show(R.string.str_hint_need_perm_record, 3);
											} else {
												ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
											}
											PermSettingUtils.checkMobile(mContext);
										} else {
											if (playCommand != null) {
												playCommand.run();
											}
										}
									});
						} else if (playCommand != null) {
							playCommand.run();
						}
					});
		}
	}
}
