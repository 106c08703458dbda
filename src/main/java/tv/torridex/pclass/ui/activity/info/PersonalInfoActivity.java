/*
 * Shows the personal profile under the route /ui/PersonalInfo by binding PersonalInfoViewModel to
 * act_personal_info and setting up the refresh layout. The activity also acts as the view model's
 * CropImageCallback. requestCropPic records the aspect ratio and the result command, then starts a
 * camera or gallery pick through CropImageUtils. onActivityResult later passes the cropped image's
 * URI to that command. Only one request is remembered at a time, so a second call replaces the
 * first call's ratio and command.
 */
package tv.torridex.pclass.ui.activity.info;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.CropImageCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActPersonalInfoBinding;

/**
 * 个人资料
 */
@Route(path = "/ui/PersonalInfo") public class PersonalInfoActivity extends AppActivity<PersonalInfoViewModel, ActPersonalInfoBinding> implements CropImageCallback {
    /**
     * These are kept between requestCropPic and onActivityResult, because the crop result arrives
     * in a separate callback that needs the same ratio.
     */
    private int widthAspect, heightAspect;
    private ResponseCommand<String> resultCommand;

    @Override protected PersonalInfoViewModel getViewModel() {
        return new PersonalInfoViewModel(mContext, this);
    }

    @Override protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initPureRefreshLayout(mContext, mBinding.refreshLayout);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String cropUri = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        // A null URI from CropImageUtils, or a missing command because requestCropPic was never
        // called, skips the callback.
        if (cropUri != null && resultCommand != null) {
            resultCommand.accept(cropUri);
        }
    }

    @Override protected int getLayoutId() {
        return R.layout.act_personal_info;
    }


    /**
     * 请求裁剪图片
     *
     * @param fromCamera   是否是相机拍摄
     * @param widthAspect  横向比例
     * @param heightAspect 纵向比例
     */
    @Override
    public void requestCropPic(boolean fromCamera, int widthAspect, int heightAspect, ResponseCommand<String> resultCommand) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = resultCommand;
        if (fromCamera) {
            boolean accessCamera = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraCanUse = CropImageUtils.cameraIsCanUse();
            // Permission is requested even when it is already held but the camera check fails. The
            // camera opens only if the emitted result is granted; otherwise a toast is shown and
            // the phone's permission settings are opened.
            if (!accessCamera || !cameraCanUse) {
                mRxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (!granted) {
                        ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                        PermSettingUtils.checkMobile(mContext); // 跳转到权限设置权限
                        return;
                    }
                    CropImageUtils.handleCameraRequest(this);
                });
                return;
            }
            CropImageUtils.handleCameraRequest(this);
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }
}
