/*
 * Screen at /ui/SubCourse that lists a series course's sub-courses. It injects its extras and
 * builds a SubCourseViewModel from the series pack, or from the series detail when the pack is
 * absent. It then binds the view model and sets up the refresh layout with pull-to-refresh turned
 * off.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActSubcourseBinding;

@Route(path = "/ui/SubCourse")
public class SubCourseActivity extends AppActivity<SubCourseViewModel, ActSubcourseBinding> {

    @Autowired(name = "mStreamDetail")
    StreamShowResult mSeriesCourse;

    @Autowired(name = "SeriesDetail")
    GetSeriesStreamResult mSeriesDetail;

    @Autowired(name = "mFromPage")
    int mFromPage;

    @Override
    protected SubCourseViewModel getViewModel() {
        ARouter.getInstance().inject(this);
        SubCourseViewModel courseViewModel;
        // mBinding must already exist when getViewModel runs, since the refresh callback wraps its
        // refreshLayout.
        RefreshCallbackImpl callback = new RefreshCallbackImpl(mBinding.refreshLayout);

        // The pack extra wins when both are present; only the detail path preloads existing
        // sub-course rows.
        if (mSeriesCourse != null) {
            courseViewModel = new SubCourseViewModel(mContext, callback, mSeriesCourse, mFromPage);
        } else {
            courseViewModel = new SubCourseViewModel(mContext, callback, mSeriesDetail, mFromPage);
        }
        return courseViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_subcourse;
    }

    @Override
    protected void initData(Bundle bundle) {
        mBinding.setViewModel(mViewModel);
        //刷新控件初始化
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Only pull-to-refresh is disabled; load-more is switched by the view model through the
        // callback's enableLoadmore.
        mBinding.refreshLayout.setEnableRefresh(false);
    }
}
