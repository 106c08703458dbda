/*
 * Screen routed at /ui/ExistedCourse where existing courses are picked for a stream. ARouter fills
 * mSeriesPack from the launch Intent, and the view model is built with it and a refresh callback
 * on the binding's refresh layout. initData then binds everything and starts the first refresh.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActExistedCourseBinding;

/**
 * 描述：选择已有课程
 */
@Route(path = "/ui/ExistedCourse")
public class ExistedCourseActivity extends AppActivity<ExistedCourseViewModel, ActExistedCourseBinding> {
    @Autowired(name = "mStreamDetail")
    StreamShowResult mSeriesPack;

    @Override
    protected ExistedCourseViewModel getViewModel() {
        // Injection has to run before the constructor call below, or mSeriesPack would still be
        // null when handed to the view model. The call also reads mBinding, so the binding must
        // already exist at this point.
        ARouter.getInstance().inject(this);
        return new ExistedCourseViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), mSeriesPack);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // The refresh layout and list are configured above before the refresh is started, so the
        // first load runs against a fully wired list.
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_existed_course;
    }
}
