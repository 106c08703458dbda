/*
 * Screen at route /ui/Subscriber that lists a stream's subscribers in a refreshable grid. The view
 * model gets a refresh callback that wraps the layout's refresh view. initData injects the stream
 * id from the intent and hands it to the view model, so later page loads query that stream.
 */
package tv.torridex.pclass.ui.activity.play;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.DividerDecoration;
import tv.torridex.pclass.databinding.ActSubscriberBinding;

@Route(path = "/ui/Subscriber")
public class SubscriberActivity extends AppActivity<SubscriberViewModel, ActSubscriberBinding> {
    @Autowired(name = "mStreamId")
    String mStreamId;

    @Override
    protected int getLayoutId() {
        return R.layout.act_subscriber;
    }

    @Override
    protected SubscriberViewModel getViewModel() {
        return new SubscriberViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection must come before initStreamId, or the view model receives a null id.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mViewModel.initStreamId(mStreamId);

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        // Adds a divider drawable between the recycler's items, on top of the grid gaps set in the
        // view model.
        DividerDecoration decoration = new DividerDecoration(mContext, 1);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.divider_vert2));
        mBinding.recyclerView.addItemDecoration(decoration);
        // Load-more starts enabled. loadData later switches it through the callback depending on
        // whether a full page came back.
        mBinding.refreshLayout.setEnableLoadmore(true);
    }
}
