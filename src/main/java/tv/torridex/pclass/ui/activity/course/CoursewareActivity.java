/*
 * Screen for the courseware list. It builds a CoursewareViewModel wired to the refresh layout
 * through a RefreshCallbackImpl, and to itself as the CoursewareCallback, then binds that view
 * model into the layout. The view model asks for storage access through requestStoragePermission
 * and passes a command that runs once both storage permissions are granted. A denial instead hands
 * the context to PermSettingUtils.checkMobile. initData also requests the same permissions up
 * front, with the same handling of a denial but nothing to run on grant.
 */
package tv.torridex.pclass.ui.activity.course;

import android.Manifest;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.functions.Consumer;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.CoursewareCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.ActCoursewareBinding;

@Route(path = "/ui/CourseWare")
public class CoursewareActivity extends AppActivity<CoursewareViewModel, ActCoursewareBinding> implements CoursewareCallback {


    @Override
    protected CoursewareViewModel getViewModel() {
        // Reads mBinding.refreshLayout, so the base class must have inflated the binding before it
        // asks for the view model.
        return new CoursewareViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), this);
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Starts with load-more off; the view model later passes each page's next-page flag to
        // enableLoadmore on the callback that wraps this layout.
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(!aBoolean) {
                    PermSettingUtils.checkMobile(mContext);
                }
            }
        });
    }

    @Override
    public void requestStoragePermission(final ReplyCommand command) {

        // RxPermissions emits true for several permissions only when all of them are granted, so
        // the command runs only with both read and write access.
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if(aBoolean) {
                    command.run();
                } else {
                    PermSettingUtils.checkMobile(mContext);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_courseware;
    }
}
