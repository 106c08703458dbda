/*
 * First step of the organization certification form: it collects the company name, license number
 * and license photo, then hands the filled identification info to the next step. On creation it
 * reads the IDENTIFICATE_INFO argument and pre-fills the fields from the locally stored
 * organization detail. The view model asks for a cropped picture through requestCropPic, which
 * stores the aspect ratio and the result command for onActivityResult to use when the camera or
 * gallery returns. jumpNextPage checks the name, writes the fields into the identification's org
 * extra and calls the hosting OrganizationsAuthActivity.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.IdentificateOrgExtra;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragInfoAuthBinding;
import tv.torridex.pclass.ui.activity.organization.OrganizationsAuthActivity;

/**
 * 描述：机构认证-提交机构信息 Fragment
 */
public class InfoAuthFragment extends AppFragment<InfoAuthViewModel, FragInfoAuthBinding>
    implements InfoAuthViewModel.InfoAuthCallback {
    /**
     * Set by requestCropPic and used in onActivityResult; a new request replaces it, so only the
     * latest request receives the path.
     */
    private ResponseCommand<String> resultCommand;
    /**
     * Crop aspect ratio of the pending request, for example 4 by 5 for license photos.
     */
    private int widthAspect;
    private int heightAspect;
    /**
     * Read from the arguments; when none were supplied it stays null, and jumpNextPage then stops
     * after checking the name.
     */
    private IdentificateInfo mIdentificateInfo;

    public static InfoAuthFragment newInstance() {
        return new InfoAuthFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_info_auth;
    }

    @Override
    protected InfoAuthViewModel getViewModel() {
        return new InfoAuthViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        initOrganizationsInfo();
        //恢复本地缓存数据
        OrgDetailInfo orgInfo = DBUtils.getInstance().getOrgDetailInfo();
        // Cached values are copied only when both the detail and its orgExtra exist; otherwise the
        // fields keep their defaults.
        if (orgInfo != null) {
            OrgDetailInfo.OrgExtra orgExtra = orgInfo.orgExtra;
            if (orgExtra != null) {
                mViewModel.comName.set(orgExtra.comName);
                mViewModel.licenseId.set(orgExtra.licenseId);
                mViewModel.licensePhotos.set(orgExtra.licensePhotos);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Arguments are read again each time the fragment becomes visible, so changes made to the
        // argument bundle while it was hidden are picked up.
        if (!hidden) {
            initOrganizationsInfo();
        }
    }

    private void initOrganizationsInfo() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIdentificateInfo = bundle.getParcelable("IDENTIFICATE_INFO");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null path from the crop helper is ignored, and so is any result that arrives before a
        // crop was requested.
        String path = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if (path != null && resultCommand != null) {
            resultCommand.accept(path);
        }
    }

    @Override
    public void requestCropPic(boolean isCamera, int widthAspect, int heightAspect, ResponseCommand<String> resultCommand) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = resultCommand;
        if (isCamera) {
            // The camera opens directly only when permission is granted and the camera check
            // succeeds; otherwise permission is requested, which also covers a granted camera that
            // failed the check.
            boolean isGrantCamera = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean isCameraCanUse = CropImageUtils.cameraIsCanUse();
            if (isGrantCamera && isCameraCanUse) {
                CropImageUtils.handleCameraRequest(this);
            } else {
                mRxPermissions.request(Manifest.permission.CAMERA).subscribe(aBoolean -> {
                    if (!aBoolean) {
                        // When permission is denied, a hint is shown and
                        // PermSettingUtils.checkMobile is called.
                        ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                        PermSettingUtils.checkMobile(mContext);
                    } else {
                        CropImageUtils.handleCameraRequest(this);
                    }
                });
            }
        } else {
            // The gallery path requests no runtime permission here.
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    @Override
    public void jumpNextPage() {
        String comName = mViewModel.comName.get();
        String licenseId = mViewModel.licenseId.get();
        String licensePhotos = mViewModel.licensePhotos.get();
        // Only the company name is required; the license id and photo may be empty.
        if (TextUtils.isEmpty(comName)) {
            ToastUtils.show("请输入公司名称");
            return;
        }
        if (mIdentificateInfo != null) {
            // The fields are written into the shared IdentificateInfo object in place, so the next
            // page receives the edits; if identificate or its orgExtra is null, the edits are
            // dropped but navigation still happens.
            if (mIdentificateInfo.identificate != null && mIdentificateInfo.identificate.orgExtra != null) {
                IdentificateOrgExtra identificateExtra = mIdentificateInfo.identificate.orgExtra;
                identificateExtra.comName = comName;
                identificateExtra.licenseId = licenseId;
                identificateExtra.licensePhotos = licensePhotos;
            }
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OrganizationsAuthActivity) {
                ((OrganizationsAuthActivity) activity).jumpIdentityAuthPage(mIdentificateInfo);
            }
        }
    }
}
