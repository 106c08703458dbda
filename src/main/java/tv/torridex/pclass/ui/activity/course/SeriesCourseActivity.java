/*
 * Screen at the /ui/SeriesCourse route for editing a series course pack. It injects the pack from
 * the intent before building its view model, binds that view model to the layout, and sets up the
 * charge field's hint and input filter. As the CropImageCallback, it records the crop aspect ratio
 * and the result callback in requestCropPic. It then starts the camera, asking for permission
 * first when needed, or the gallery. Later, onActivityResult hands the cropped file path to that
 * callback.
 */
package tv.torridex.pclass.ui.activity.course;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.CropImageCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.common.util.filter.PointLengthFilter;
import tv.torridex.pclass.databinding.ActSeriesCourseBinding;

@Route(path = "/ui/SeriesCourse")
public class SeriesCourseActivity extends AppActivity<SeriesCourseViewModel,
        ActSeriesCourseBinding> implements CropImageCallback {

    @Autowired(name = "mStreamDetail")
    StreamShowResult mSeriesPack;

    private int widthAspect;//图片裁剪宽度比例
    private int heightAspect;//图片裁剪高度比例
    private ResponseCommand<String> resultCommand;

    @Override
    protected SeriesCourseViewModel getViewModel() {
        // Injection must run here, before the view model is constructed, or mSeriesPack would
        // still be null when it is passed in.
        ARouter.getInstance().inject(this);
        return new SeriesCourseViewModel(mContext, this, mSeriesPack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_series_course;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData(Bundle bundle) {
        mBinding.setViewModel(mViewModel);

        EditText charge = mBinding.charge;

        // The hint is cleared while the field has focus, so it does not sit behind typed text, and
        // is set back to str_label_free when focus leaves.
        RxView.focusChanges(charge).subscribe(aBoolean -> {
            if (aBoolean) {
                charge.setHint(null);
            } else {
                charge.setHint(R.string.str_label_free);
            }
        });

        // Applies PointLengthFilter with argument 1 to the charge field through ActivityUtils.
        ActivityUtils.setEditTextInhibitInputSpace((charge), new PointLengthFilter(1));

        // One-way link: each toggle change is pushed into the view model's replayField.
        mBinding.replayToggle.setOnToggleChanged((on) -> mViewModel.replayField.set(on));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on every resume fires the focus listener with false, which restores the
        // hint.
        mBinding.charge.clearFocus();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reuses the aspect values stored by requestCropPic. A null path, or no pending callback,
        // means nothing is delivered.
        String path = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (path != null && resultCommand != null)
            resultCommand.accept(path);
    }

    @SuppressLint("CheckResult")
    @Override
    public void requestCropPic(boolean requestCamera, int widthAspect, int heightAspect, ResponseCommand<String> callback) {
        // Kept in fields because the crop result arrives later in onActivityResult, which needs
        // these values and the callback.
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = callback;
        if (requestCamera) {
            //判断相机权限
            boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraIsCanUse = CropImageUtils.cameraIsCanUse();
            // If the camera permission is missing, or CropImageUtils reports the camera unusable,
            // a permission request runs first. A refusal shows a toast and calls
            // PermSettingUtils.checkMobile; a grant opens the camera.
            if (!granted || !cameraIsCanUse) {
                //申请权限
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (!aBoolean) {
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                //启动摄像头
                                CropImageUtils.handleCameraRequest(this);
                            }
                        });
                // Returning here leaves the camera launch to the permission result, so the camera
                // is not started twice.
                return;
            }
            //启动摄像头
            CropImageUtils.handleCameraRequest(this);
        } else {
            // The gallery path skips the camera permission check entirely.
            CropImageUtils.handleGalleryRequest(this);
        }
    }
}
