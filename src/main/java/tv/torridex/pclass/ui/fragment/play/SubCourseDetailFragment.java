/*
 * Shows the detail page of one sub-course inside a series, building a SubCourseDetailViewModel
 * from the arguments packed by newInstance: the parent series, the sub-course item and its detail,
 * and whether it can go live. As the PlayDetailCallback, it is called back by the view model to
 * show or hide the floating subscribe bar, scroll the list to the top, check camera and audio
 * permissions before live work, and open the pay activity. The bar hides and reappears on scroll
 * only while the series is unsubscribed and the user is not the liver.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.utils.ScrollingUtil;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.PlayDetailCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragSubcourseDetailBinding;
import tv.torridex.pclass.ui.activity.play.PayActivity;
import tv.torridex.pclass.ui.activity.play.tool.HidingScrollListener;

public class SubCourseDetailFragment extends AppFragment<SubCourseDetailViewModel, FragSubcourseDetailBinding>
        implements PlayDetailCallback {

    HidingScrollListener mHideScrollListener;
    /**
     * Set from the arguments in getViewModel and read in initData to decide whether the scroll
     * listener is attached.
     */
    private StreamShowResult mSeriesPack;

    public static SubCourseDetailFragment newInstance(StreamShowResult seriesDetail,StreamShowResult streamDetail,
                                                      StreamItem mSubCourse, boolean mSubCourseLive) {

        SubCourseDetailFragment fragment = new SubCourseDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("mStreamDetail",seriesDetail);//父课程
        bundle.putParcelable("SubCourse",mSubCourse);//子课程
        bundle.putBoolean("SubCourseCanLive",mSubCourseLive);
        bundle.putParcelable("SubCourseDetail",streamDetail);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected SubCourseDetailViewModel getViewModel() {

        Bundle args = getArguments();
        mSeriesPack = args.getParcelable("mStreamDetail");
        StreamShowResult mSubCourseDetail = args.getParcelable("SubCourseDetail");
        StreamItem mSubCourse = args.getParcelable("SubCourse");
        boolean mSubCourseCanLive = args.getBoolean("SubCourseCanLive");
        return new SubCourseDetailViewModel(mContext,
                new RefreshCallbackImpl(mBinding.refreshLayout),this,mSeriesPack,
                mSubCourseDetail,mSubCourse,mSubCourseCanLive);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Pclass.initDefaultRefreshLayout(mContext,mBinding.refreshLayout, mBinding.pageDetail);
        // Pull-to-refresh and load-more are switched off, though the refresh layout is still
        // passed to the view model through RefreshCallbackImpl.
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.setViewModel(mViewModel);

        mHideScrollListener = new HidingScrollListener() {
            @Override
            public void onHide() {
                // On hide, the bar is hidden for non-livers; on show it comes back only if the
                // bound stream is not yet subscribed.
                if (!mViewModel.isLiverField.get())
                    hide(mBinding.itemSubscribe);
            }

            @Override
            public void onShow() {
                if (!mViewModel.isLiverField.get()){
                    if (!mViewModel.streamDetailField.get().getIsSubscribe()){
                        show(mBinding.itemSubscribe);
                    }
                }
            }
        };

        // The listener is attached only for an unsubscribed series. It is still created in every
        // case, so updateSubscribeButton can drive the bar even when scrolling does not.
        if (mSeriesPack != null ){
            if (!mSeriesPack.getIsSubscribe()){
                mBinding.pageDetail.addOnScrollListener(mHideScrollListener);
            }
        }
    }

    @Override
    public void updateSubscribeButton(boolean show) {
        // Besides showing or hiding the bar, the new state is also passed to setControlsVisible on
        // the listener.
        if (mHideScrollListener != null) {
            if (show) {
                mHideScrollListener.show(mBinding.itemSubscribe);
            } else {
                mHideScrollListener.hide(mBinding.itemSubscribe);
            }
            mHideScrollListener.setControlsVisible(show);
        }
    }

    @Override
    public void scrollDetailToTop(int count) {
        // Scrolls only when count is positive and the list is not already at the top.
        if (count > 0) {
            if (!ScrollingUtil.isRecyclerViewToTop(mBinding.pageDetail))
                mBinding.pageDetail.smoothScrollToPosition(0);
        }
    }

    @Override
    public void requestLivePermissions(ReplyCommand replyCommand) {
        // Below Android 5.0, live is refused with a toast and the command is not run.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show("您的手机暂不支持直播");
            return;
        }

        // Audio is considered only once the camera is granted and usable; if audio is already
        // granted too, the command runs at once. A denied audio request shows a hint whose text
        // depends on the SDK level, then calls PermSettingUtils.checkMobile.
        boolean hasCamera = mRxPermissions.isGranted(android.Manifest.permission.CAMERA);
        boolean isCanUse = CropImageUtils.cameraIsCanUse();
        if (hasCamera && isCanUse) {
            boolean hasAudio = mRxPermissions.isGranted(android.Manifest.permission.RECORD_AUDIO);
            if (!hasAudio) {
                mRxPermissions.request(android.Manifest.permission.RECORD_AUDIO).subscribe(granted -> {
                    if (!granted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                        else
                            ToastUtils.show(R.string.str_hint_need_perm_record2, 3);

                        PermSettingUtils.checkMobile(mContext);
                    }
                });
                return;
            }

            if (replyCommand != null) {
                replyCommand.run();
            }

            return;
        }

        // Otherwise the camera is requested first. After a grant, audio is requested if missing,
        // and the command runs once audio is granted.
        mRxPermissions.request(android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (!granted) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                            ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                        else
                            ToastUtils.show(R.string.str_hint_need_perm_camera, 3);

                        PermSettingUtils.checkMobile(mContext);
                    } else {

                        boolean hasAudio = mRxPermissions.isGranted(android.Manifest.permission.RECORD_AUDIO);
                        if (!hasAudio) {
                            mRxPermissions.request(android.Manifest.permission.RECORD_AUDIO).subscribe(granted2 -> {
                                if (!granted2) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                                        ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                    else
                                        ToastUtils.show(R.string.str_hint_need_perm_record2, 3);

                                    PermSettingUtils.checkMobile(mContext);
                                } else {
                                    if (replyCommand != null) {
                                        replyCommand.run();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_subcourse_detail;
    }

    @Override
    public void subscribeByCharge(StreamShowResult streamDetail) {

        Intent intent = new Intent(mContext,PayActivity.class);
        intent.putExtra("mStreamDetail",streamDetail);
        // Opens PayActivity for result with request code 2 and a slide-left transition.
        startActivityForResult(intent,2);
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
