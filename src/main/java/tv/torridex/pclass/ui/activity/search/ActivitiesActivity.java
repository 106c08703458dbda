/*
 * Screen opened at the /ui/Activities route that shows a refreshable list driven by
 * ActivitiesViewModel. The routed column is injected in initData and handed to the view model, and
 * the refresh callback ties the view model's loading back to the layout's refresh widget.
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

@Route(path = "/ui/Activities")
public class ActivitiesActivity extends AppActivity<ActivitiesViewModel, ActActivitiesBinding> {
    /**
     * The home column to list, handed over as for /ui/More: the view model loads by its type.
     */
    @Autowired(name = "streamHotResult")
    StreamHotResult streamHotResult;

    /**
     * 获取对应布局文件ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.act_activities;
    }

    /**
     * 获取初始化ViewModel
     */
    @Override
    protected ActivitiesViewModel getViewModel() {
        // Reads mBinding.refreshLayout, so the binding must already be inflated before the base
        // class asks for the view model.
        return new ActivitiesViewModel(mContext,
                new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    /**
     * 初始化Activity数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Injection must precede the next line; otherwise the view model receives the field's
        // default null instead of the routed column.
        ARouter.getInstance().inject(this);
        mViewModel.setStreamHotResult(streamHotResult);
        Pclass.initDefaultRefreshLayout(mContext,
                mBinding.refreshLayout, mBinding.recyclerView);
    }
}
