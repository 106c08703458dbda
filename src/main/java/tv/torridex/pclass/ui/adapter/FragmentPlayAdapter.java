package tv.torridex.pclass.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of the play and series screens: the given fragments, each titled by the title at the
 * same index.
 */
public class FragmentPlayAdapter extends CommonPagerAdapter {

    private final List<String> mTitles;

    public FragmentPlayAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fragments, fm);
        this.mTitles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The page count comes from the fragments, so there must be a title for each, or this
        // lookup fails.
        return mTitles.get(position);
    }
}
