/*
 * Routed screen for ordered courses that passes itself to its view model as a
 * CourseOrderedContract, so the view model can ask it for camera and microphone permissions.
 * requestLivePermissions does nothing but show a toast below API 21. If CAMERA is granted and the
 * camera is usable, only RECORD_AUDIO is checked; otherwise CAMERA is requested, and a grant moves
 * on to the audio check. yesCommand runs only after audio is also granted. Every denial shows a
 * toast for the missing permission and calls PermSettingUtils.checkMobile.
 */
package tv.torridex.pclass.ui.activity.course;

import android.Manifest;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActCourseOrderedBinding;

@Route(path = "/ui/CourseOrdered")
public class CourseOrderedActivity
        extends AppActivity<CourseOrderedViewModel, ActCourseOrderedBinding> implements CourseOrderedContract {
    @Override
    protected CourseOrderedViewModel getViewModel() {
        // The refresh callback wraps the binding's refresh layout; this activity is the contract
        // that gives the view model requestLivePermissions.
        return new CourseOrderedViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout),this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Applies the shared refresh-layout setup to the binding's refresh layout and list.
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * Can finish later: yesCommand may run now or inside a permission result callback, and a null
     * yesCommand just skips that last step.
     */
    @Override
    public void requestLivePermissions(ReplyCommand yesCommand) {
        // Below API 21 only a toast is shown and nothing is requested.
        if (Build.VERSION.SDK_INT < 21) {
            ToastUtils.show("您的手机暂不支持微课录制");
            return;
        }
        boolean hasCameraPerm = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        // A granted permission is not enough: CropImageUtils.cameraIsCanUse must also report the
        // camera usable, or the CAMERA request branch below is taken.
        boolean hasCameraEnable = CropImageUtils.cameraIsCanUse();
        if (hasCameraPerm && hasCameraEnable) {
            // If the camera is fine but audio was missing, yesCommand runs once audio is granted.
            if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(hasRecordPerm -> {
                            // On denial, a record-permission string is chosen by whether the
                            // device runs Android M or later, then PermSettingUtils.checkMobile is
                            // called.
                            if (!hasRecordPerm) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                } else {
                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                }
                                PermSettingUtils.checkMobile(mContext);
                            } else if (yesCommand != null) {
                                yesCommand.run();
                            }
                        });
                // Returns so that yesCommand runs only from the request callback.
                return;
            }
            if (yesCommand != null) {
                yesCommand.run();
            }
        } else {
            // Reached when the permission is missing or the camera is not usable; a grant here
            // moves on to audio without calling cameraIsCanUse again.
            mRxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(hasCamera -> {
                        if (!hasCamera) {
                            // The camera denial string likewise depends on the Android M check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                            }else{
                                ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
                            }
                            PermSettingUtils.checkMobile(mContext);
                        }else{
                            // If audio is already granted here, yesCommand runs at once.
                            if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                        .subscribe(hasRecordPerm -> {
                                            if (!hasRecordPerm) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                                } else {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                                }
                                                PermSettingUtils.checkMobile(mContext);
                                            }else{
                                                if (yesCommand != null) {
                                                    yesCommand.run();
                                                }
                                            }
                                        });
                            } else {
                                if (yesCommand != null) {
                                    yesCommand.run();
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_course_ordered;
    }
}
