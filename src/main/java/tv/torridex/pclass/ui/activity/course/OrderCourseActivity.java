/*
 * Order-course form screen at /ui/OrderCourse that also acts as its view model's
 * OrderCourseCallback. Through it, the view model asks for a cropped picture or for camera and
 * microphone permission before running an action. requestCropPic stores the aspect ratio and the
 * result command, then opens the camera or the gallery. onActivityResult later passes the returned
 * data to CropImageUtils with those stored values and forwards the cropped path. The charge field
 * swaps its hint on focus, and the replay toggle writes straight into the view model's
 * replayField.
 */
package tv.torridex.pclass.ui.activity.course;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.OrderCourseCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.common.util.filter.PointLengthFilter;
import tv.torridex.pclass.databinding.ActOrderCourseBinding;

@Route(path = "/ui/OrderCourse")
public class OrderCourseActivity extends AppActivity<OrderCourseViewModel, ActOrderCourseBinding> implements OrderCourseCallback {

    /**
     * Set by requestCropPic and read back in onActivityResult, so a crop result is handled with
     * the right ratio and command only after a request made through this screen.
     */
    private int widthAspect, heightAspect;
    private ResponseCommand<String> resultCommand;

    @Override
    protected OrderCourseViewModel getViewModel() {
        return new OrderCourseViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);

        EditText chargeInput = mBinding.charge;
        // While the charge field has focus its hint is removed; when it loses focus, the "free"
        // label hint comes back.
        RxView.focusChanges(chargeInput)
                .subscribe(hasFocus -> {
                    if (hasFocus) {
                        chargeInput.setHint(null);
                    } else {
                        chargeInput.setHint(R.string.str_label_free);
                    }
                });
        ActivityUtils.setEditTextInhibitInputSpace(chargeInput, new PointLengthFilter(1));

        mBinding.replayToggle.setOnToggleChanged(on -> mViewModel.replayField.set(on));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the field held focus, clearing it fires the focus listener with false, so the screen
        // shows the "free" hint again on return.
        mBinding.charge.clearFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A path is delivered only when it is non-null and a command is pending.
        String croppedPath = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (croppedPath != null && resultCommand != null) {
            resultCommand.accept(croppedPath);
        }
    }

    @Override
    public void requestCropPic(boolean takePhoto, int widthAspect, int heightAspect, ResponseCommand<String> resultCommand) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = resultCommand;
        // Using the camera needs both the permission and a usable camera. If either check fails,
        // the permission is requested, and a grant opens the camera without checking usability
        // again.
        if (takePhoto) {
            boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean canUse = CropImageUtils.cameraIsCanUse();
            if (granted && canUse) {
                CropImageUtils.handleCameraRequest(this);
            } else {
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted1 -> {
                            if (granted1) {
                                CropImageUtils.handleCameraRequest(this);
                            } else {
                                // A denial shows a toast and hands off to
                                // PermSettingUtils.checkMobile.
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            }
                        });
            }
        } else {
            // The gallery path asks for no permission here.
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    @Override
    public void requestLivePermissions(ReplyCommand command) {
        // Live streaming is refused below Android 5.0 (API 21): a toast is shown and the command
        // never runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show("您的手机暂不支持直播");
            return;
        }
        boolean hasCameraPerm = mRxPermissions.isGranted(Manifest.permission.CAMERA);
        boolean canCameraUse = CropImageUtils.cameraIsCanUse();
        // The camera is settled first, then audio, and the command runs only once both are in
        // place. For example, with the camera granted but audio missing, RECORD_AUDIO is requested
        // and the command runs on a grant.
        if (hasCameraPerm && canCameraUse) {
            boolean hasRecordPerm = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
            if (hasRecordPerm) {
                if (command != null) command.run();
            } else {
                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (!granted) {
                                // The message text depends on whether the device runs Android 6.0
                                // (API 23) or later.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                } else {
                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                }
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                if (command != null) command.run();
                            }
                        });
            }
        } else {
            // Reached when the camera permission is missing or the camera check fails. After a
            // grant, the audio check repeats the same steps as the branch above.
            mRxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (!granted) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                            } else {
                                ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
                            }
                            PermSettingUtils.checkMobile(mContext);
                        } else {
                            boolean hasRecordPerm = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                            if (hasRecordPerm) {
                                if (command != null) command.run();
                            } else {
                                mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                                        .subscribe(granted2 -> {
                                            if (!granted2) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record, 3);
                                                } else {
                                                    ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                                                }
                                                PermSettingUtils.checkMobile(mContext);
                                            } else {
                                                if (command != null) command.run();
                                            }
                                        });
                            }
                        }
                    });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_course;
    }
}
