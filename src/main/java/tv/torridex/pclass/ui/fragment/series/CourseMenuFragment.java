/*
 * Hosts the course menu screen: newInstance stores a series detail as a parcelable argument, and
 * getViewModel reads it back to build a CourseMenuViewModel with a refresh callback over the
 * binding's refresh layout. initData binds that view model and sets up the default refresh layout
 * and list. The fragment is also the view model's CourseMenuCallback, checking the camera and
 * audio permissions needed to go live before running a command.
 */
package tv.torridex.pclass.ui.fragment.series;

import android.os.Build;
import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.callback.CourseMenuCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragCourseMenuBinding;

public class CourseMenuFragment extends AppFragment<CourseMenuViewModel, FragCourseMenuBinding>
        implements CourseMenuCallback {

    public static final String SeriesDetail = "CourseMenuFragment_SeriesDetail";

    public static CourseMenuFragment newInstance(GetSeriesStreamResult result) {
        CourseMenuFragment fragment = new CourseMenuFragment();
        Bundle args = new Bundle();
        args.putParcelable(SeriesDetail, result);
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    protected CourseMenuViewModel getViewModel() {
        // Expects the arguments set by newInstance; the series detail is read back under the
        // SeriesDetail key.
        Bundle args = getArguments();
        GetSeriesStreamResult seriesDetail = args.getParcelable(SeriesDetail);
        return new CourseMenuViewModel(mContext,
                new RefreshCallbackImpl(mBinding.refreshLayout),
                this,
                seriesDetail);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }


    @Override
    public void requestLivePermissions(ReplyCommand command) {
        // Below API 21 the user is only told their phone does not support live streaming, and no
        // permission is requested.
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.show("您的手机暂不支持直播");
            return;
        }

        boolean haveCamera = mRxPermissions.isGranted("android.permission.CAMERA");
        // Besides the camera grant, the camera must also pass the usability check, or the camera
        // request path below is taken.
        boolean canCamera = CropImageUtils.cameraIsCanUse();

        if (haveCamera && canCamera) {
            boolean haveRecord = mRxPermissions.isGranted("android.permission.RECORD_AUDIO");
            // If audio is missing it is requested, and only a denial is handled here: the command
            // is not run on this path even when the grant succeeds.
            if (!haveRecord) {
                mRxPermissions.request("android.permission.RECORD_AUDIO")
                        .subscribe(granted -> {
                            if (!granted) {   // 拒绝授权
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                } else {
                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                }
                                PermSettingUtils.checkMobile(mContext);
                            }
                        });
                return;
            }

            // Both permissions are held and the camera is usable, so the command runs at once.
            if (command != null) {
                command.run();
            }
        } else {
            // Reached when the camera is either not granted or not usable. A request for a
            // permission already held completes as granted, so the flow moves on to the audio
            // check.
            mRxPermissions.request("android.permission.CAMERA")
                    .subscribe(granted -> {
                        if (!granted) {   // 拒绝授权
                            // The hint shown on denial differs between API 23 and later and older
                            // versions. PermSettingUtils.checkMobile is called after every denial
                            // in this method.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                            } else {
                                ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
                            }
                            PermSettingUtils.checkMobile(mContext);
                        } else {
                            // The command runs only after both camera and audio are granted,
                            // whether audio was already held or granted now.
                            boolean haveRecord = mRxPermissions.isGranted("android.permission.RECORD_AUDIO");
                            if (!haveRecord) {
                                mRxPermissions.request("android.permission.RECORD_AUDIO")
                                        .subscribe(recordGranted -> {
                                            if (!recordGranted) {   // 拒绝授权
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record, 1);
                                                } else {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                                }
                                                PermSettingUtils.checkMobile(mContext);
                                            } else {
                                                if (command != null) {
                                                    command.run();
                                                }
                                            }
                                        });
                            } else if (command != null) {
                                command.run();
                            }
                        }
                    });
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_course_menu;
    }
}
