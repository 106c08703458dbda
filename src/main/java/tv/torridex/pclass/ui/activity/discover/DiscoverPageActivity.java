/*
 * Lists the course streams of one discover type in a pull-to-refresh recycler view. The type comes
 * from the "discover_type" extra. getViewModel injects that extra into type before building the
 * view model, and it also reads mBinding.refreshLayout, so the binding must already exist when
 * getViewModel is called.
 */
package tv.torridex.pclass.ui.activity.discover;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActDiscoverPageBinding;

@Route(path = "/ui/DiscoverPage")
public class DiscoverPageActivity extends AppActivity<DiscoverPageViewModel, ActDiscoverPageBinding> {

    @Autowired(name = "discover_type")
    int type;

    @Override
    protected int getLayoutId() {
        return R.layout.act_discover_page;
    }

    @Override
    protected DiscoverPageViewModel getViewModel() {
        // Must run before the constructor below, which uses type to pick the title and the request
        // endpoint.
        ARouter.getInstance().inject(this);
        return new DiscoverPageViewModel(mContext, type, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Runs after the view model is bound; it configures the same refresh layout that the view
        // model's callback wraps.
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

}
