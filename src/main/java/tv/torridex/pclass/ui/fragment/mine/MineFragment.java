/*
 * Profile page fragment that also serves as the MineCallback for its view model, which asks it to
 * pick and crop pictures and to show badge counts. A crop request stores the wanted aspect ratio
 * and a result command, then opens the camera, checking or requesting the permission first, or the
 * gallery. onActivityResult passes those stored values to CropImageUtils and, when a path comes
 * back, hands it to the command. The message badge and the team badge are each created on their
 * first update and then reused.
 */
package tv.torridex.pclass.ui.fragment.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.MineCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.FragMineBinding;
import tv.torridex.pclass.ui.widget.badge.Badge;
import tv.torridex.pclass.ui.widget.badge.QBadgeView;

@SuppressWarnings("ConstantConditions")
public class MineFragment extends AppFragment<MineViewModel, FragMineBinding> implements MineCallback {

    // crop pic
    private int widthAspect;
    private int heightAspect;
    /**
     * Set on each crop request along with both aspects. A newer request overwrites them, so only
     * the latest request receives its result.
     */
    private ResponseCommand<String> resultCommand;

    private Badge mBadgeTarget;

    private Badge mTeamBadgeTarget;

    /**
     * Fragments need a public no-argument constructor so Android can recreate them.
     */
    public MineFragment() {
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected MineViewModel getViewModel() {
        return new MineViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    public void requestCropPic(boolean isCamera, int widthAspect, int heightAspect, ResponseCommand<String> command) {
        // Stored because the picture comes back later through onActivityResult, not from this
        // call.
        this.widthAspect = widthAspect;
        this.heightAspect = heightAspect;
        this.resultCommand = command;

        if (isCamera) {
            boolean haveCamera = mRxPermissions.isGranted(Manifest.permission.CAMERA);
            boolean cameraCanUse = CropImageUtils.cameraIsCanUse();

            // Both the permission and a usable camera are needed to go straight on. Otherwise the
            // permission is requested, and a grant opens the camera even when the usability check
            // had failed.
            if (haveCamera && cameraCanUse) {
                CropImageUtils.handleCameraRequest(this);
            } else {
                mRxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (!granted) {
                                ToastUtils.show(R.string.str_hint_perm_camera_disabled);
                                PermSettingUtils.checkMobile(mContext);
                            } else {
                                CropImageUtils.handleCameraRequest(this);
                            }
                        });
            }
        } else {
            // The gallery path asks for no permission here.
            CropImageUtils.handleGalleryRequest(this);
        }
    }

    @Override
    public void notifyNewMessage(int size) {
        // Built on the first update in exact mode, then reused for later counts.
        if (mBadgeTarget == null) {
            mBadgeTarget = new QBadgeView(mContext)
                    .bindTarget(mBinding.itemMessageCenter.getBadgeView())
                    .setExactMode(true)
                    .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        }
        mBadgeTarget.setBadgeNumber(size);
    }

    @Override
    public void notifyNewTeamMessage(int count) {
        if (mTeamBadgeTarget == null) {
            mTeamBadgeTarget = new QBadgeView(mContext)
                    .bindTarget(mBinding.itemTeam.getBadgeView())
                    .setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL)
                    .setBadgeTextSize(2.0f, true);
        }

        // A positive count shows as text, so 3 becomes "3". Zero or a negative count sets the text
        // to null.
        if (count > 0) {
            mTeamBadgeTarget.setBadgeText(Integer.toString(count));
        } else {
            mTeamBadgeTarget.setBadgeText(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every activity result goes through this call with the last stored aspects. A null path
        // is ignored.
        String resultPath = CropImageUtils.handleDefaultCropResult(this, requestCode,
                resultCode, data, widthAspect, heightAspect);

        if (resultPath != null && resultCommand != null) {
            // A failing command is only logged, so an error in its handler does not break the
            // result callback.
            try {
                resultCommand.accept(resultPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_mine;
    }

}
