/*
 * Screen that receives a StreamShowResult and an optional StreamItem as ARouter extras and hands
 * both to a CreateSubcourseViewModel. When the StreamItem is present, the screen presets the
 * replay toggle from its free-watch flag.
 */
package tv.torridex.pclass.ui.activity.course;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.databinding.ActCreateSubcourseBinding;

@Route(path = "/ui/CreateSubCourse")
public class CreateSubcourseActivity extends AppActivity<CreateSubcourseViewModel, ActCreateSubcourseBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_create_subcourse;
    }

    @Autowired(name = "mStreamDetail")
    StreamShowResult mSeriesPack;
    @Autowired(name = "SubCourse")
    StreamItem mSubCourse;
    @Override
    protected CreateSubcourseViewModel getViewModel() {
        // Injection has to happen here, not in initData, because the constructor below reads both
        // injected fields.
        ARouter.getInstance().inject(this);
        return new CreateSubcourseViewModel(mContext, this, mSeriesPack, mSubCourse);
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Without a SubCourse extra the toggle keeps its layout default; with one, it follows
        // getIsFreeWatch.
        if(mSubCourse != null) {
            if(mSubCourse.getIsFreeWatch()) {
                mBinding.replayToggle.setToggleOn();
            } else {
                mBinding.replayToggle.setToggleOff();
            }
        }
    }
}
