/*
 * Identity-authentication screen that shows the selected tags, introduction and credentials passed
 * in its arguments. It also serves as the view model's callback for picking and cropping an image.
 * The arguments are copied into the view model's observable fields when data is first set up, and
 * again each time the fragment is shown after being hidden. requestCropPic stores the crop aspect
 * ratio and result callback, then starts a camera or gallery request. onActivityResult reads the
 * crop outcome with the stored ratio and passes the resulting string to that callback.
 */
package tv.torridex.pclass.ui.fragment.anchor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragIdentityAuthBinding;

public class IdentityAuthFragment extends AppFragment<IdentityAuthViewModel, FragIdentityAuthBinding> implements IdentityAuthViewModel.IdentityAuthCallback {

    /**
     * Argument keys read by initPersonInfo; callers put the tag list, introduction text and
     * credentials list under these names.
     */
    public static final String TAG_SELECTEDTAGS = "IdentityAuthFragment_SELECTEDTAGS";
    public static final String TAG_INTRODUCE = "IdentityAuthFragment_INTRODUCE";
    public static final String TAG_CREDENTIALS = "IdentityAuthFragment_CREDENTIALS";

    /**
     * Kept between requestCropPic and onActivityResult, since the crop result is handled in a
     * later callback.
     */
    private int widthAspect;
    private int heightAspect;
    private ResponseCommand<String> resultCommand;

    public static IdentityAuthFragment newInstance() {
        return new IdentityAuthFragment();
    }

    @Override
    protected IdentityAuthViewModel getViewModel() {
        // Passes this fragment as the callback, so the view model can call requestCropPic on it.
        return new IdentityAuthViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding receives the view model before its fields are filled from the arguments.
        mBinding.setVm(mViewModel);
        initPersonInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-reading the arguments on show picks up any change made to them while the fragment was
        // hidden.
        if(!hidden){
            initPersonInfo();
        }
    }

    private void initPersonInfo() {
        Bundle bundle = getArguments();
        // With no arguments, the view model's fields are left as they are.
        if (bundle != null) {
            ArrayList<String> selectedTags = bundle.getStringArrayList(TAG_SELECTEDTAGS);
            String introduce = bundle.getString(TAG_INTRODUCE);
            ArrayList<String> credentials = bundle.getStringArrayList(TAG_CREDENTIALS);
            setPersonInfo(selectedTags, introduce, credentials);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result means this activity result was not a finished crop, so nothing is
        // reported.
        String result = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (result == null) {
            return;
        }
        // Stays null until requestCropPic has run, so any result arriving earlier is dropped.
        if (resultCommand != null) {
            resultCommand.accept(result);
        }
    }

    @Override
    public void requestCropPic(boolean isCamera, int widthAspect, int heightAspect, ResponseCommand<String> resultCommand) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = resultCommand;
        if (isCamera) {
            // Permission is requested when either the grant is missing or the camera reports it
            // can't be used; after that, only the granted flag from the request decides whether
            // the camera opens.
            boolean isGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean isCameraCanUse = CropImageUtils.cameraIsCanUse();
            if (!isGranted || !isCameraCanUse) {
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            // On refusal the user gets a toast, and the context is passed to
                            // PermSettingUtils.checkMobile.
                            if (!granted) {
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                CropImageUtils.handleCameraRequest(this);
                            }
                        });
            } else {
                CropImageUtils.handleCameraRequest(this);
            }
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    private void setPersonInfo(ArrayList<String> selectedTags, String introduce, ArrayList<String> credentials) {
        ((IdentityAuthViewModel) mViewModel).selectTagsField.clear();
        // After the clear above, a null list leaves the field empty rather than keeping old
        // entries.
        if (selectedTags != null && selectedTags.size() >= 0) {
            ((IdentityAuthViewModel) mViewModel).selectTagsField.addAll(selectedTags);
        }
        ((IdentityAuthViewModel) mViewModel).introduceField.set(introduce);
        ((IdentityAuthViewModel) mViewModel).credentialsField.clear();
        // Credentials follow the same rule: cleared first and filled only from a non-null list.
        // introduceField above is set even when the text is null.
        if (credentials != null && credentials.size() >= 0) {
            ((IdentityAuthViewModel) mViewModel).credentialsField.addAll(credentials);
        }
    }

    @Override
    protected int getLayoutId() {
        // Content layout inflated by AppFragment for this screen.
        return R.layout.frag_identity_auth;
    }

}
