/*
 * Lists the users of one card. It injects the card passed under "CardItem" and builds
 * CardUsersViewModel with it and a refresh callback over the layout's refresh view. It then binds
 * the view model, sets up the refresh view with the list and starts the first refresh.
 */
package tv.torridex.pclass.ui.activity.card;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActCardUsersBinding;

@Route(path = "/ui/CardUser")
public class CardUsersActivity extends AppActivity<CardUsersViewModel, ActCardUsersBinding> {

    @Autowired(name = "CardItem")
    CardItem mCardItem;

    @Override
    protected CardUsersViewModel getViewModel() {
        ARouter.getInstance().inject(this);
        return new CardUsersViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), mCardItem);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Starts loading as soon as setup is done. The card list screen instead refreshes from its
        // view model's onResume.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_users;
    }
}
