/*
 * Shows one team's details. ARouter injects the team passed through the route, and its fields are
 * copied into the view model's observable fields and the list adapter's admin flag. As
 * TeamDetailCallback it runs a command only once READ_CONTACTS is granted, asking for it when
 * needed. It also passes activity results on to the UMeng share API.
 */
package tv.torridex.pclass.ui.activity.team;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.callback.TeamDetailCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActTeamDetailBinding;

@Route(path = "/ui/TeamDetail")
public class TeamDetailActivity extends AppActivity<TeamDetailViewModel, ActTeamDetailBinding> implements TeamDetailCallback {
    @Autowired(name = "mTeamItem")
    UserTeamListItem mTeamItem;

    @Override
    protected TeamDetailViewModel getViewModel() {
        return new TeamDetailViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Injection must run before mTeamItem is read below, or the field is still null.
        ARouter.getInstance().inject(this);
        mBinding.recyclerView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // If no team was passed, the view model's fields keep their defaults.
        if(mTeamItem != null) {
            mViewModel.avatarField.set(mTeamItem.getAvatarUrl());
            mViewModel.nameField.set(mTeamItem.getName());
            mViewModel.tidField.set(mTeamItem.getId());
            mViewModel.teamidField.set(mTeamItem.getTeamId());
            mViewModel.locationField.set(mTeamItem.getLocation());
            mViewModel.descriptionField.set(mTeamItem.getDescription());
            mViewModel.memberNumField.set(mTeamItem.getMembersCount());
            // The admin flag goes to both the adapter and the view model, so rows and screen
            // controls agree.
            mViewModel.mContentAdapter.setIsAdminField(mTeamItem.isIsAdmin());
            mViewModel.isAdminField.set(mTeamItem.isIsAdmin());
        }
    }
    /**
     * 获取视图显示底部状态的状态
     */
    protected boolean isSlideToBottom(RecyclerView recyclerView) {

        // Checks whether the visible part reaches the end of the content; for example, extent 800
        // plus offset 1200 against range 2000 gives true.
        if (recyclerView == null) return false;

        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                >= recyclerView.computeVerticalScrollRange())
            return true;

        return false;
    }

    @Override
    public void requestContactsPickPermissions(ReplyCommand command) {
        // A null command does nothing and does not ask for permission.
        if(command == null){
            return;
        }
        // If the permission is already granted, the command runs at once with no prompt.
        if(mRxPermissions.isGranted(Manifest.permission.READ_CONTACTS)){
            command.run();
        }else{
            mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                    .subscribe(granted -> {
                        // On denial a hint is shown and PermSettingUtils.checkMobile is called;
                        // the command is not run.
                        if (!granted) {
                            ToastUtils.show(R.string.str_hint_perm_contacts_disabled);
                            PermSettingUtils.checkMobile(mContext);
                        } else {
                            command.run();
                        }
                    });
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_team_detail;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs after super, so share flows started from this screen get their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
