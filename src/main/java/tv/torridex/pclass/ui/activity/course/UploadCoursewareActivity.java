/*
 * Screen at /ui/UploadCourseware that builds its view model first, then injects the url extra in
 * initData and passes it on.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActUploadCoursewareBinding;

@Route(path = "/ui/UploadCourseware")
public class UploadCoursewareActivity extends AppActivity<UploadCoursewareViewModel, ActUploadCoursewareBinding> {
    @Autowired(name = "url microcourse")
    String url;

    @Override
    protected UploadCoursewareViewModel getViewModel() {

        return new UploadCoursewareViewModel(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_upload_courseware;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Injection happens after getViewModel, so the view model is built without the url. It
        // receives the url through init before being bound.
        ARouter.getInstance().inject(this);
        mViewModel.init(url);
        mBinding.setViewModel(mViewModel);
    }
}
