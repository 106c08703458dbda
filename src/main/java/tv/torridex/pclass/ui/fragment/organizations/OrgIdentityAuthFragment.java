/*
 * Collects an organization's identity-verification data. On creation it binds the view model,
 * hands it the IdentificateInfo from the fragment arguments, and pre-fills the real name, ID
 * number and three photos from the user and organization records stored locally. The view model
 * asks for images through requestCropPic, which saves the crop aspect ratio and the result
 * command, then opens the camera (after a permission check) or the gallery. onActivityResult later
 * sends the cropped file path back through that command. The arguments are read again each time
 * the fragment is shown after being hidden.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragOrgIdentityAuthBinding;

public class OrgIdentityAuthFragment extends AppFragment<OrgIdentityAuthViewModel, FragOrgIdentityAuthBinding> implements OrgIdentityAuthViewModel.IdentityAuthCallback{
    /**
     * Aspect ratio of the pending crop. requestCropPic stores it and onActivityResult reads it
     * back, because the result arrives in a separate callback.
     */
    private int widthAspect, heightAspect;
    /**
     * Receives the cropped file path. Each request replaces it, so only the most recent request
     * receives a result.
     */
    private ResponseCommand<String> resultCommand;

    public static OrgIdentityAuthFragment newInstance() {
        return new OrgIdentityAuthFragment();
    }

    @Override
    protected OrgIdentityAuthViewModel getViewModel() {
        return new OrgIdentityAuthViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        initOrganizationsInfo();
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        OrgDetailInfo orgDetailInfo = DBUtils.getInstance().getOrgDetailInfo();

        // Fields are pre-filled only when an organization record exists. The real name comes from
        // the user record, while the ID number and photos come from the organization record.
        if (orgDetailInfo != null) {
            String realName = userInfo.getRealName();
            mViewModel.realnameField.set(realName);
            String identifyNo = orgDetailInfo.ID;
            mViewModel.identityField.set(identifyNo);
            List<String> ID_Photos = orgDetailInfo.IDPhotos;
            // Photos are used only when exactly three are stored, in the order front, back,
            // shouchi; any other count leaves every photo field unset.
            if (ID_Photos != null && ID_Photos.size() == 3) {
                String ID_Photo_Front = ID_Photos.get(0);
                mViewModel.frontPicField.set(ID_Photo_Front);
                String ID_Photo_Back = ID_Photos.get(1);
                mViewModel.backPicField.set(ID_Photo_Back);
                String ID_Photo_Shouchi = ID_Photos.get(2);
                mViewModel.shouchiField.set(ID_Photo_Shouchi);
                // Besides the display fields, the same three values are put into IDPhotosField,
                // one fixed key for each side.
                mViewModel.IDPhotosField.put("IdentityAuthViewModel_front", ID_Photo_Front);
                mViewModel.IDPhotosField.put("IdentityAuthViewModel_back", ID_Photo_Back);
                mViewModel.IDPhotosField.put("IdentityAuthViewModel_shouchi", ID_Photo_Shouchi);

            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A hidden fragment stays alive, so the arguments are read again when it is shown to give
        // the view model the current IdentificateInfo.
        if (!hidden) {
            initOrganizationsInfo();
        }
    }
    private void initOrganizationsInfo() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            IdentificateInfo identificateInfo = arguments.getParcelable("IDENTIFICATE_INFO");
            mViewModel.identificateInfo = identificateInfo;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The stored aspect ratio is passed to the crop helper. Nothing is delivered when the path
        // is null or when no command is pending.
        String cropedFilePath = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (cropedFilePath != null && resultCommand != null) {
            resultCommand.accept(cropedFilePath);
        }
    }

    @Override
    public void requestCropPic(boolean camera, int widthAspect, int heightAspect, ResponseCommand<String> command) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        resultCommand = command;
        if (camera) {
            boolean grated = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraCanUsed = CropImageUtils.cameraIsCanUse();
            // Permission is requested when it is missing or when the camera reports that it cannot
            // be used. After a grant, the camera request goes ahead in both cases.
            if (!grated || !cameraCanUsed) {
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                           if (!granted) {
                               ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                               // On denial the user sees a toast, and PermSettingUtils.checkMobile
                               // is called with the context.
                               PermSettingUtils.checkMobile(mContext);
                           } else {
                               CropImageUtils.handleCameraRequest(this);
                           }
                        });
                // Returns here because any camera launch now happens later, inside the permission
                // subscription.
                return;
            } else {
                CropImageUtils.handleCameraRequest(this);
            }
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.frag_org_identity_auth;
    }
}
