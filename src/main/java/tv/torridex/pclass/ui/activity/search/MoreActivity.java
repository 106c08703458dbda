/*
 * Screen at /ui/More that shows the paged stream list for the StreamHotResult passed in its
 * intent, handing that object to an ActivitiesViewModel after injection.
 */
package tv.torridex.pclass.ui.activity.search;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamHotResult;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActActivitiesBinding;

@Route(path = "/ui/More")
public class MoreActivity extends AppActivity<ActivitiesViewModel, ActActivitiesBinding> {
    @Autowired(name = "streamHotResult")
    StreamHotResult streamHotResult;

    @Override
    protected ActivitiesViewModel getViewModel() {
        return new ActivitiesViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Injection must come before setStreamHotResult, since a null streamHotResult makes that
        // call throw when it reads the title.
        ARouter.getInstance().inject(this);
        mViewModel.setStreamHotResult(streamHotResult);
        // No refresh is started here; the first page is loaded by the view model's onResume.
        Pclass.initDefaultRefreshLayout(mContext,mBinding.refreshLayout,mBinding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_activities;
    }
}
