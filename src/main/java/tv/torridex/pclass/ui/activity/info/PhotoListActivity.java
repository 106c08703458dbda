/*
 * Shows the photo strings passed in the "photolist" extra in a swipeable pager, with a
 * "current/total" counter. initData injects the routed title, binds the view model and the title,
 * and hides the counter when the list extra is absent. Otherwise the pager adapter receives the
 * list and the counter updates on each page selection.
 */
package tv.torridex.pclass.ui.activity.info;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.Locale;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActPhotoListBinding;

@Route(path = "/ui/PhotoList")
public class PhotoListActivity extends AppActivity<PhotoListViewModel, ActPhotoListBinding> {

    ArrayList<String> photolist;
    @Autowired(name = "title")
    String title;

    @Override
    protected PhotoListViewModel getViewModel() {
        return new PhotoListViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before setTitle, because it is what fills title from the intent.
        ARouter.getInstance().inject(this);
        photolist = this.getIntent().getStringArrayListExtra("photolist");
        mBinding.setVm(mViewModel);
        mBinding.setTitle(title);
        if (photolist == null) {
            mBinding.content.setVisibility(View.GONE);
            return;
        }
        // The size is captured once, so the counter total assumes the list does not change after
        // the page opens.
        final int size = photolist.size();
        mBinding.content.setText("1/" + size);
        mBinding.viewpager.initAdapter(photolist);
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // position starts at zero, so the third of five pages reads "3/5".
                mBinding.content.setText(String.format(Locale.getDefault(),
                        "%d/%d", position + 1, size));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_photo_list;
    }
}
