/*
 * Hosts the micro-course list. It builds its view model with a refresh callback tied to the
 * binding's refresh layout, then passes that view model to the layout's data binding and sets up
 * the refresh layout around the recycler view.
 */
package tv.torridex.pclass.ui.fragment.microcourse;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.databinding.FragMicroCourseBinding;

@SuppressWarnings("ConstantConditions")
public class MicroCourseFragment extends AppFragment<MicroCourseViewModel, FragMicroCourseBinding> {

    @Override
    protected MicroCourseViewModel getViewModel() {
        // mBinding must already be inflated when this runs, because the callback wraps its refresh
        // layout.
        return new MicroCourseViewModel(mContext,
                new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        // The refresh layout is set up after the view model is bound, so pulls to refresh reach a
        // view model that is already attached.
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_micro_course;
    }
}
