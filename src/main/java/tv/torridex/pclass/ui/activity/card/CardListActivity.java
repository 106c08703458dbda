/*
 * Shows the cards of one stream. It injects the stream detail passed on the route and builds
 * CardListViewModel with it and a refresh callback that wraps the layout's refresh view. It then
 * sets up that refresh view with the list and binds the view model.
 */
package tv.torridex.pclass.ui.activity.card;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActCardListBinding;

@Route(path = "/ui/CardList")
public class CardListActivity extends AppActivity<CardListViewModel, ActCardListBinding> {

    @Autowired(name = "mStreamDetail")
    StreamShowResult mStreamDetail;

    @Override
    protected CardListViewModel getViewModel() {
        // Must run before the constructor call, because the view model keeps this value and reads
        // the stream id from it on every page request.
        ARouter.getInstance().inject(this);
        return new CardListViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), mStreamDetail);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_list;
    }
}
