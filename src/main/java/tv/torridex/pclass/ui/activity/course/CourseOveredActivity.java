/*
 * Screen reached through the /ui/CourseOvered route that binds a CourseOveredViewModel to the
 * act_course_overed layout.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.ActCourseOveredBinding;

/**
 * 已结束的课程页面
 */
@Route(path = "/ui/CourseOvered")
public class CourseOveredActivity extends AppActivity<CourseOveredViewModel, ActCourseOveredBinding> {

    @Override
    protected CourseOveredViewModel getViewModel() {
        // The view model reports refresh progress through a RefreshCallbackImpl wrapping the
        // binding's refreshLayout.
        return new CourseOveredViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // The refresh layout and recycler view get the app's default setup after the view model is
        // bound.
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_course_overed;
    }
}
