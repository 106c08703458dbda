/*
 * Screen for creating a team or, when launched with a TeamItemInfo extra, editing one. initData
 * injects that extra, copies its values into the view model's observable fields and sets
 * editTeamEnable on the binding. The view model talks back through CreateTeamCallback.
 * attatchTeamTypeDataSource fills the spinner. requestCropPic starts a camera or gallery crop
 * whose result arrives in onActivityResult and goes to the stored command. The aspect values and
 * command saved by requestCropPic are read in onActivityResult, so each crop request must come
 * before its result, and a newer request overwrites an older one.
 */
package tv.torridex.pclass.ui.activity.team;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.team.TeamItemInfo;
import tv.torridex.pclass.callback.CreateTeamCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActCreateTeamBinding;

/**
 * 创建(编辑)团队
 */
@Route(path = "/ui/CreateTeam")
public class CreateTeamActivity extends AppActivity<CreateTeamViewModel, ActCreateTeamBinding> implements CreateTeamCallback {
    /**
     * Saved by requestCropPic and read in onActivityResult to finish the crop and deliver its
     * path.
     */
    private int widthAspect;
    private int heightAspect;
    private ResponseCommand<String> resultCommand;
    @Override
    protected CreateTeamViewModel getViewModel() {
        // The activity passes itself as the callback, so the view model can reach the spinner and
        // the crop flow.
        return new CreateTeamViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Injection must run before the null check below. Otherwise mTeamItemInfo is still null
        // and the screen opens in create mode.
        ARouter.getInstance().inject(this);
        if (mTeamItemInfo != null) {
            mViewModel.avatarField.set(mTeamItemInfo.getAvatarUrl());
            mViewModel.nameField.set(mTeamItemInfo.getName());
            // A non-null tidField is what later makes createTeamCommand take the edit path instead
            // of create.
            mViewModel.tidField.set(mTeamItemInfo.getId());
            mViewModel.locationField.set(mTeamItemInfo.getLocation());
            mViewModel.descriptionField.set(mTeamItemInfo.getDescription());
        }
        mBinding.setEditTeamEnable(mTeamItemInfo != null);
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_team;
    }

    /**
     * Set by the generated injector from a JSON string extra. It is package-private so that the
     * injector, which lives in the same package, can assign it.
     */
    @Autowired(name = "mTeamItemInfo")
    TeamItemInfo mTeamItemInfo;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A path is forwarded only when the crop helper returns non-null and a request has stored
        // a command.
        String q = CropImageUtils.handleDefaultCropResult(this, requestCode, resultCode, data, widthAspect, heightAspect);
        if(q != null && resultCommand != null){
            resultCommand.accept(q);
        }
    }

    @Override
    public void attatchTeamTypeDataSource(List<String> types) {
        // A null list is ignored. When editing, the spinner preselects the entry that exactly
        // matches the stored industry. For example, types [A, B, C] with industry "B" selects
        // index 1, and an industry missing from the list leaves the default selection.
        if (types != null) {
            mBinding.spinner.attachDataSource(types);
            if (mTeamItemInfo != null) {
                String typeName = mTeamItemInfo.getIndustry();
                if (typeName != null) {
                    int index = types.indexOf(typeName);
                    if (index != -1)
                        mBinding.spinner.setSelectedIndex(index);
                }
            }
        }
    }

    @Override
    public void requestCropPic(final boolean fromCamera, int widthAspect, int heightAspect, ResponseCommand<String> resultCommand) {
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = resultCommand;
        if (fromCamera) {
            boolean hasCameraPerm = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean isCameraAvaliable = CropImageUtils.cameraIsCanUse();

            // The permission is requested when either the grant or the camera check fails. The
            // camera opens only if the request reports it granted.
            if (!hasCameraPerm || !isCameraAvaliable) {
                mRxPermissions.request(Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            // On denial, the camera is not opened; a hint is shown and
                            // PermSettingUtils.checkMobile is called instead.
                            if (!aBoolean) {
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                CropImageUtils.handleCameraRequest(CreateTeamActivity.this);
                            }
                        });

            } else {
                CropImageUtils.handleCameraRequest(CreateTeamActivity.this);
            }
        } else {
            CropImageUtils.handleGalleryRequest(this);
        }
    }
}
