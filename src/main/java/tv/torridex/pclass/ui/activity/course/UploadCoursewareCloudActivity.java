/*
 * Shows the cloud-upload page for courseware under its router path. getViewModel builds the view
 * model with this activity as its callback, and initData binds that model to the
 * act_upload_courseware_cloud layout so the layout can read its fields and commands.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActUploadCoursewareCloudBinding;

@Route(path = "/ui/UploadCoursewareCloud")
public class UploadCoursewareCloudActivity extends AppActivity<UploadCoursewareCloudViewModel, ActUploadCoursewareCloudBinding> {

    @Override
    protected UploadCoursewareCloudViewModel getViewModel() {
        return new UploadCoursewareCloudViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_upload_courseware_cloud;
    }
}
