/*
 * Shows the local-upload page: it reads an optional path from the router extras, passes it to the
 * view model, then binds the model to its layout.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActUploadCoursewareLocalBinding;

@Route(path = "/ui/UploadCoursewareLocal")
public class UploadCoursewareLocalActivity extends AppActivity<UploadCoursewareLocalViewModel, ActUploadCoursewareLocalBinding> {

    /**
     * The key, space included, must match the one UploadCoursewareViewModel puts in withString;
     * when that extra is absent, url stays null.
     */
    @Autowired(name = "url microcourse")
    String url;

    @Override
    protected UploadCoursewareLocalViewModel getViewModel() {
        return new UploadCoursewareLocalViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection fills url, so it has to run before init reads it.
        ARouter.getInstance().inject(this);
        mViewModel.init(url);
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_upload_courseware_local;
    }
}
