/*
 * Hosts the micro-course recording entry screen: it binds a MicroCourseViewModel to the
 * act_micro_course layout and serves as that model's Callback. When the model asks for live
 * permissions, the activity checks the Android version, then the camera, then the microphone. It
 * requests each one still missing through mRxPermissions and runs the supplied ReplyCommand only
 * once both are held. A denial shows a version-specific hint and calls
 * PermSettingUtils.checkMobile instead.
 */
package tv.torridex.pclass.ui.activity.microcourse;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActMicroCourseBinding;

@Route(path = "/ui/MicroCourse")
public class MicroCourseActivity extends AppActivity<MicroCourseViewModel, ActMicroCourseBinding>
        implements MicroCourseViewModel.Callback
{

    @Override
    protected MicroCourseViewModel getViewModel()
    {
        // Passes itself as the Callback, so the model's recordCommand reaches
        // requestLivePermissions below.
        return new MicroCourseViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        mBinding.setVm(mViewModel);
        // Storage access is requested up front, and once the user answers, the subscriber calls
        // ServerConfig.getDir for the micro_course folder whatever the result.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> ServerConfig.getDir("micro_course"));
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.act_micro_course;
    }

    /**
     * Runs onLive only after camera and microphone permission are both in hand. A null onLive
     * still goes through the whole permission flow, but nothing follows a grant. Below API 21
     * nothing is requested and only a toast is shown.
     */
    @Override
    public void requestLivePermissions(ReplyCommand onLive)
    {
        if (Build.VERSION.SDK_INT < 21) {//5.0以下不支持
            ToastUtils.show("您的手机暂不支持微课录制");
        } else if(mRxPermissions.isGranted(Manifest.permission.CAMERA) & CropImageUtils.cameraIsCanUse())//已授权且相机可用（两项检查都会执行）
        {
            // The camera is already granted and usable, so only the microphone can be missing; if
            // it is already held, onLive runs at once with no prompt.
            if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (!granted) {
                                if(Build.VERSION.SDK_INT >= 23)
                                {
                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                }else {
                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                }

                                // After a denial onLive is not run; PermSettingUtils.checkMobile
                                // is called with the context instead.
                                PermSettingUtils.checkMobile(mContext);
                            } else if (onLive != null) {
                                onLive.run();
                            }
                        });
            } else if (onLive != null) {
                onLive.run();
            }
        } else {
            //申请相机权限
            mRxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        // The camera was missing or unusable, so it is requested first. Only on a
                        // grant is the microphone checked and, if needed, requested in a nested
                        // subscription, so the two prompts appear one after the other.
                        if (!granted) {
                            if(Build.VERSION.SDK_INT >= 23)
                            {
                                ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                            }else {
                                ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
                            }

                            PermSettingUtils.checkMobile(mContext);
                        } else if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                            mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                    .subscribe(granted1 -> {
                                        if (!granted1) {
                                            if(Build.VERSION.SDK_INT >= 23)
                                            {
                                                ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                            }else {
                                                ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                            }

                                            PermSettingUtils.checkMobile(mContext);
                                        } else {
                                            if (onLive != null) {
                                                onLive.run();
                                            }
                                        }
                                    });
                        } else if (onLive != null) {
                            onLive.run();
                        }
                    });
        }
    }
}
