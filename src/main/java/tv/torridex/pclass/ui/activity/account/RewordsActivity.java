/*
 * Shows a refreshable list at route /ui/Rewords for the rewordsType passed in the intent.
 * getViewModel injects the extra through ARouter and builds a RewordsViewModel with a callback
 * wrapping the refresh layout. initData then binds it, adds dp_1 spacing, links the refresh layout
 * to the list and starts a refresh.
 */
package tv.torridex.pclass.ui.activity.account;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.ActRewordsBinding;

@Route(path = "/ui/Rewords")
public class RewordsActivity extends AppActivity<RewordsViewModel, ActRewordsBinding>{

    @Autowired(name = REWORDS_TYPE)
    String rewordsType;

    public final static String REWORDS_TYPE = "rewords_type";

    @Override
    protected RewordsViewModel getViewModel() {
        // Injection runs before the view model is built, so rewordsType is already filled when it
        // is passed in.
        ARouter.getInstance().inject(this);
        return new RewordsViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), rewordsType);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_rewords;
    }
}
