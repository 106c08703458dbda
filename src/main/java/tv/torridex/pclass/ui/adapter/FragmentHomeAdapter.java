package tv.torridex.pclass.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.ui.fragment.home.HomeCategoryFragment;
import tv.torridex.pclass.ui.fragment.home.HomeHotFragment;

/**
 * Tabs of the home page: the first page is the hot list, every later page lists the courses of
 * the category its title names, asked for by the category's id.
 */
public class FragmentHomeAdapter extends FragmentPagerAdapter {

    private final List<String> mTitles;

    public FragmentHomeAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Page 0 is always the hot list, so the first title is only shown and never looked up as a
        // category.
        if (position == 0) {
            return HomeHotFragment.newInstance();
        }
        // Each later title must be a category name that CategoriesUtils knows.
        return HomeCategoryFragment.newInstance(CategoriesUtils.getCategoriesIdByName(mTitles.get(position)));
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
