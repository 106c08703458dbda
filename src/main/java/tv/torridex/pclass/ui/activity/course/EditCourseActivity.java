/*
 * Hosts the course editing screen. The router fills mStreamItem, and its presence switches the
 * layout into edit mode and seeds the EditCourseViewModel. The charge field gets input filters,
 * focus-driven hints and a fix-up for a leading dot. The activity also serves as the ViewModel's
 * OrderCourseCallback: requestCropPic stores crop aspects and a result command, then launches the
 * camera or gallery after any needed permission, and onActivityResult later hands the cropped path
 * to that command. requestLivePermissions checks the camera, then the microphone, and runs its
 * callback only when both are granted; otherwise it finishes the screen.
 */
package tv.torridex.pclass.ui.activity.course;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ScrollView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.OrderCourseCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.DecimalDigitsInputFilter;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.common.util.filter.PointLengthFilter;
import tv.torridex.pclass.databinding.ActEditCourseBinding;

@Route(path = "/ui/EditCourse")
public class EditCourseActivity extends AppActivity<EditCourseViewModel, ActEditCourseBinding> implements OrderCourseCallback {

    /**
     * Filled from the intent extra of the same name by ARouter.inject in initData; it stays null
     * when the screen is opened without a course, which turns editing off.
     */
    @Autowired(name = "mStreamItem")
    StreamShowResult mStreamItem;

    /**
     * 裁剪参数
     */
    private ResponseCommand<String> resultCommand;
    /**
     * Crop aspect ratio saved by requestCropPic so that onActivityResult can pass the same values
     * to the crop handler.
     */
    private int widthAspect;
    private int heightAspect;

    @Override
    protected EditCourseViewModel getViewModel() {
        // Passes the activity itself as the callback, so the ViewModel can ask it for cropped
        // pictures and live permissions.
        return new EditCourseViewModel(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_course;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before mStreamItem is read below; otherwise the field is still null and the
        // screen opens as not editable.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mBinding.setEditable(mStreamItem != null);

        // Copies the course into the ViewModel's fields only in edit mode.
        if (mStreamItem != null) {
            mViewModel.initCourse(mStreamItem);
        }

        //设置编辑框
        PointLengthFilter pointLengthFilter = new PointLengthFilter(1);
        ActivityUtils.setEditTextInhibitInputSpace(mBinding.charge, pointLengthFilter);
        // Drops the hint while the charge field has focus and restores the free label once focus
        // leaves, so an empty field reads as free.
        RxView.focusChanges(mBinding.charge).subscribe(hasFocus -> {
            if (hasFocus) {
                mBinding.charge.setHint(null);
            } else {
                mBinding.charge.setHint(R.string.str_label_free);
            }
        });
        mBinding.charge.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(2)});
        mBinding.charge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Rewrites a lone dot as "0." and puts the cursor at index 2, after the dot. The
                // setText call fires this watcher again, but "0." no longer matches, so it stops
                // there.
                if (str.equals(".")) {
                    mBinding.charge.setText("0.");
                    mBinding.charge.setSelection(2);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing focus on each resume makes the focus listener above restore the free hint on
        // the charge field.
        mBinding.charge.clearFocus();
    }

    /**
     * 适配键盘 scrollView
     *
     * @param scrollView
     */
    private void adaptiveKeyboardMine(ScrollView scrollView, View content, View scalLayout, View titleLayout) {
        initKeyboard();
        // The touch listener returns false, so touches still reach the scroll view normally.
        scrollView.setOnTouchListener((v, event) -> false);
        // Compares the old and new bottom of the scroll view. A drop of more than keyHeight is
        // treated as the keyboard opening and a rise of more than keyHeight as it closing; zero
        // bottoms, as on a first layout, are ignored.
        View.OnLayoutChangeListener listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > keyHeight) {
                // Example: a content bottom of 1800 and a new bottom of 1200 give dis 600, so the
                // content slides up from 0 to -600 in 100 ms.
                int dis = content.getBottom() - bottom;
                if (dis > 0) {
                    ObjectAnimator mAnimator;
                    mAnimator = ObjectAnimator.ofFloat(content, "translationY", 0.0f, -dis);
                    mAnimator.setDuration(100);
                    mAnimator.setInterpolator(new LinearInterpolator());
                    mAnimator.start();
                    //缩小动画
                    if (scalLayout != null) {
                        zoomIn(scalLayout, Math.max(dis, 0));
                    }
                }
                if (titleLayout != null) {
                    titleLayout.setVisibility(View.INVISIBLE);
                }

            } else if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyHeight) {
                // Uses the old, shorter bottom, so dis is positive only when the content had been
                // pushed past it; the slide returns from the current offset to 0.
                int dis = content.getBottom() - oldBottom;
                if (dis > 0) {
                    ObjectAnimator mAnimator = ObjectAnimator.ofFloat(content, "translationY", content.getTranslationY(), 0);
                    mAnimator.setDuration(100);
                    mAnimator.setInterpolator(new LinearInterpolator());
                    mAnimator.start();
                    //放大动画
                    if (scalLayout != null) {
                        zoomOut(scalLayout);
                    }
                }
                if (titleLayout != null) {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        RxView.focusChanges(mBinding.title).subscribe(hasFocus -> {
            if (hasFocus) {
                // While the title has focus the layout listener is detached, so resizes do not
                // move the content; it is attached again when focus leaves.
                scrollView.removeOnLayoutChangeListener(listener);
                mBinding.title.setHint(null);
            } else {
                scrollView.addOnLayoutChangeListener(listener);
                mBinding.title.setHint(R.string.str_hint_coursetitle);
            }
        });

        scrollView.addOnLayoutChangeListener(listener);
        // Writes the toggle state into replayField only when it differs from the current value.
        mBinding.replayToggle.setOnToggleChanged(isOpen -> {
            if (mViewModel.replayField.get() != isOpen) {
                mViewModel.replayField.set(isOpen);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns a path only for a crop result it handles, using the aspects saved by
        // requestCropPic; any other result gives null and is ignored.
        String resultPath = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (resultPath != null) {
            if (resultCommand != null) {
                resultCommand.accept(resultPath);
            }
        }
    }

    @Override
    public void requestCropPic(boolean isCamera, int widthAspect, int heightAspect, ResponseCommand<String> responseCommand) {
        // Saved before any launch, because the result comes back later through onActivityResult.
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = responseCommand;
        if (isCamera) {
            boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraIsCanUse = CropImageUtils.cameraIsCanUse();
            // Asks for the camera permission when it is missing or the camera reports as unusable.
            // The camera opens only if the answer is granted; otherwise a toast and the phone's
            // permission settings helper are shown.
            if (!granted || !cameraIsCanUse) {
                mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (!aBoolean) {
                        ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                        PermSettingUtils.checkMobile(mContext);
                    } else {
                        CropImageUtils.handleCameraRequest(EditCourseActivity.this);
                    }
                });
                return;
            }
            // The permission is held and the camera is usable, so the camera opens at once.
            CropImageUtils.handleCameraRequest(this);
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    @Override
    public void requestLivePermissions(ReplyCommand onSuccess) {
        //判断手机版本号
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ToastUtils.show("您的手机暂不支持直播");
        } else {
            boolean granted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraIsCanUse = CropImageUtils.cameraIsCanUse();
            // The camera is checked first. When its permission is missing or the camera is
            // unusable, the permission is requested, and a denial shows a message chosen by
            // Android version plus the settings helper.
            if (!granted || !cameraIsCanUse) {
                mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (!aBoolean) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ToastUtils.show(R.string.str_hint_need_perm_camera2, 3);
                        } else {
                            ToastUtils.show(R.string.str_hint_need_perm_camera, 3);
                        }
                        PermSettingUtils.checkMobile(mContext);
                    }
                });
                // The screen finishes right after issuing the request, without waiting for the
                // answer.
                finish();
            } else {
                // The microphone is checked only after the camera passes, and the same
                // request-then-finish pattern follows.
                boolean res = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                if (!res) {
                    mRxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(aBoolean -> {
                        if (!aBoolean) {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                ToastUtils.show(R.string.str_hint_need_perm_record, Toast.LENGTH_LONG);
                            } else {
                                ToastUtils.show(R.string.str_hint_need_perm_record2, 3);
                            }

                            PermSettingUtils.checkMobile(mContext);
                        }
                    });
                    finish();
                } else {
                    // onSuccess runs only when camera and microphone are both granted and the
                    // camera is usable; a null command is skipped.
                    if (onSuccess != null) {
                        onSuccess.run();
                    }
                }
            }
        }
    }
}
