/*
 * Shows the invite-anchor screen for one AnchorItem. The item arrives as the IDENTIFICATE_INFO
 * extra, is bound to the layout as info and is handed to InviteAnchorViewModel through initInfo.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.databinding.ActInviteAnchorBinding;

@Route(path = "/ui/InviteAnchor")
public class InviteAnchorActivity extends AppActivity<InviteAnchorViewModel, ActInviteAnchorBinding> {
    @Autowired(name = "IDENTIFICATE_INFO")
    AnchorItem mInfo;

    @Override
    protected InviteAnchorViewModel getViewModel() {
        return new InviteAnchorViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection comes first, so mInfo is filled before it is bound to the layout and given to
        // the model; a missing extra reaches both as null.
        ARouter.getInstance().inject(this);
        mBinding.setVm(mViewModel);
        mBinding.setInfo(mInfo);
        mViewModel.initInfo(mInfo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_anchor;
    }
}
