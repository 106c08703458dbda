/*
 * Serves a fixed list of fragments to a pager, one page for each entry in list order.
 */
package tv.torridex.pclass.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page each in list order.
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public CommonPagerAdapter(List<? extends Fragment> fragments, FragmentManager fm) {
        super(fm);
        // Copied, so changes the caller later makes to its list do not change the pages.
        this.mFragments = new ArrayList<>(fragments);
    }

    @Override
    public Fragment getItem(int position) {
        // position must be 0 to getCount() - 1; outside that range the list throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
