/*
 * Shows one category's content. It reads the category name from the launching intent and uses it
 * as the page title. It then loads a HomeCategoryFragment for the id that CategoriesUtils maps
 * from that name. When the extra is missing, neither a title nor a fragment is set.
 */
package tv.torridex.pclass.ui.activity.discover;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.databinding.ActCategoryBinding;
import tv.torridex.pclass.ui.fragment.home.HomeCategoryFragment;

/**
 * 分类页
 */
@Route(path = "/ui/Category")
public class CategoryActivity extends AppActivity<CategoryViewModel, ActCategoryBinding> {
    /**
     * Intent extra key for the category name, which callers must put as a String.
     */
    public static final String CATEGORY = "category";

    @Override
    protected int getLayoutId() {
        return R.layout.act_category;
    }

    @Override
    protected CategoryViewModel getViewModel() {
        return new CategoryViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        String category = getIntent().getStringExtra(CATEGORY);
        if (category != null) {
            // "gaokao" is the only name given a fixed display title; every other name is shown as
            // received.
            if(category.contentEquals("gaokao")) {
                mBinding.setTitle("高考");
            } else {
                mBinding.setTitle(category);
            }
            // replace swaps out any fragment already in R.id.fragment, including one restored
            // after recreation. commitAllowingStateLoss lets the commit go through even after
            // state has been saved.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment, HomeCategoryFragment.newInstance(CategoriesUtils.getCategoriesIdByName(category)))
                    .commitAllowingStateLoss();
        }
    }

}
