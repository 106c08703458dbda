/*
 * Hosts the report screen for one stream and answers its view model's requests for a cropped
 * picture. initData injects the launch extra and hands the stream id to ReportViewModel.
 * requestCropPic stores the requested aspect ratio and a result callback, then opens the camera
 * (asking permission first if needed) or the gallery. onActivityResult passes the returned data
 * through the crop helper and delivers the resulting URL to the stored callback.
 */
package tv.torridex.pclass.ui.activity.play;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.CropImageCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActReportBinding;

@Route(path = "/ui/Report")
public class ReportActivity extends AppActivity<ReportViewModel, ActReportBinding> implements CropImageCallback {

    @Autowired(name = "mStreamId")
    String mStreamId;

    /**
     * Set by the latest requestCropPic and read back in onActivityResult; a new request overwrites
     * the previous one.
     */
    private int widthAspect;
    private int heightAspect;
    private ResponseCommand<String> resultCommand;

    @Override
    protected int getLayoutId() {
        return R.layout.act_report;
    }

    @Override
    protected ReportViewModel getViewModel() {
        return new ReportViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection runs after the view model already exists, so the stream id reaches it through
        // initStreamId rather than its constructor.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mViewModel.initStreamId(mStreamId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String resultUrl = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        // Results the helper turns into no URL are ignored, as are results arriving before any
        // crop request set a callback.
        if(resultUrl != null && resultCommand != null){
            resultCommand.accept(resultUrl);
        }
    }

    @Override
    public void requestCropPic(boolean isCamera, int widthAspect, int heightAspect, ResponseCommand<String> command) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = command;
        if(isCamera) {
            boolean isCameraGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean isCameraCanUse = CropImageUtils.cameraIsCanUse();
            // Permission is requested only when the camera is not granted or not usable; a refusal
            // shows a hint and the settings check, and the camera is not opened.
            if(!isCameraGranted || !isCameraCanUse){
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (!granted) {
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                                return;
                            }
                            CropImageUtils.handleCameraRequest(this);
                        });
            }else CropImageUtils.handleCameraRequest(this);

        }else CropImageUtils.handleGalleryRequest(this);
    }

}
