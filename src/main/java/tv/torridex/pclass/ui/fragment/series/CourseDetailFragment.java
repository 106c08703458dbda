/*
 * Fragment that shows a series course's detail in a refresh layout whose pull-to-refresh and
 * load-more are both turned off. newInstance stores the series under "SeriesDetail", and
 * getViewModel reads it back to build a CourseDetailViewModel with type 1. The fragment also acts
 * as the course-detail callback that scrolls the list back to the top.
 */
package tv.torridex.pclass.ui.fragment.series;

import android.os.Bundle;

import com.lcodecore.tkrefreshlayout.utils.ScrollingUtil;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.callback.CourseDetailCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragCourseDetailBinding;

public class CourseDetailFragment extends AppFragment<CourseDetailViewModel, FragCourseDetailBinding>
        implements CourseDetailCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.frag_course_detail;
    }

    @Override
    protected CourseDetailViewModel getViewModel() {
        Bundle arguments = getArguments();
        // mBinding is dereferenced here, so this method relies on the binding already being
        // inflated.
        RefreshCallbackImpl refreshCallback = new RefreshCallbackImpl(mBinding.refreshLayout);
        // Expects the argument written by newInstance. A fragment created any other way would have
        // no arguments and fail here.
        GetSeriesStreamResult course = arguments.getParcelable("SeriesDetail");
        return new CourseDetailViewModel(mContext, 1, refreshCallback, course);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.pageDetail);
        mBinding.refreshLayout.setEnableRefresh(false);
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.setViewModel(mViewModel);
    }

    public static CourseDetailFragment newInstance(GetSeriesStreamResult course) {
        CourseDetailFragment fragment = new CourseDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("SeriesDetail", course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void scrollDetailToTop(int smoothScrollCode) {
        // Scrolls only when the code is positive and the list is not already at the top, so a code
        // of 0 or below never moves the list.
        if (smoothScrollCode > 0 && !ScrollingUtil.isRecyclerViewToTop(mBinding.pageDetail)) {
            mBinding.pageDetail.smoothScrollToPosition(0);
        }
    }

}
