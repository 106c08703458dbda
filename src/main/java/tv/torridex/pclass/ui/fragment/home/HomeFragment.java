/*
 * Hosts the home screen's tabs and view pager. The view model reports the category titles through
 * the HomeCallback method initAdapter, which adds a fixed first tab, builds the pager adapter and
 * links the tabs to the pager. Each resume, and each time the fragment is shown again, calls
 * sysSet on the view model. The view model answers through the status listener set in initData,
 * which shows or hides the access image.
 */
package tv.torridex.pclass.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.callback.HomeCallback;
import tv.torridex.pclass.common.util.ScreenUtils;
import tv.torridex.pclass.databinding.FragHomeBinding;
import tv.torridex.pclass.ui.adapter.FragmentHomeAdapter;

public class HomeFragment extends AppFragment<HomeViewModel, FragHomeBinding> implements HomeCallback {
    private FragmentHomeAdapter adapter;
    private FragmentManager mFragmentManager;

    public static HomeFragment newInstance() {

        return new HomeFragment();
    }


    @Override
    protected HomeViewModel getViewModel() {
        return new HomeViewModel(mContext, this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mFragmentManager = getChildFragmentManager();
        mBinding.setViewModel(mViewModel);
        // The view model reports its status through these two methods, and the access image's
        // visibility follows that result.
        mViewModel.setOnStatusChangListener(new HomeViewModel.OnStatusChangListener() {
            @Override
            public void onTrueChang() {
                mBinding.imHomeAccess.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFalseChang() {
                mBinding.imHomeAccess.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        mViewModel.sysSet();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden/shown switches do not go through onResume, so sysSet is repeated here to keep the
        // access image current.
        if (!hidden) {
            mViewModel.sysSet();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initAdapter(List<String> list) {
        // Inserts a fixed title at index 0, changing the caller's list; a list of three categories
        // becomes four tabs with the extra one first.
        if (list == null) return;
        list.add(0, "热门");
        adapter = new FragmentHomeAdapter(
                mFragmentManager,
                list);
        for (int i = 0; i < list.size(); i++) {
            mBinding.tablayout.addTab(mBinding.tablayout.newTab().setText(list.get(i)));
        }
        // The tabs are linked to the pager before its adapter is set.
        mBinding.tablayout.setupWithViewPager(mBinding.viewPager);
        //缓存fragment的数量，多余1个，避免多次创建Fragment
        mBinding.viewPager.setOffscreenPageLimit(3);
        mBinding.viewPager.setAdapter(adapter);

        // The listener is never removed, so this check runs on every layout pass. When tabs
        // measure, say, 600 px on a 1080 px screen, the tab bar is stretched to full width in
        // fixed mode with fill gravity. A width of zero (not yet measured), or one at least as
        // wide as the screen, leaves it unchanged.
        mBinding.tablayout.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int tabLayoutWidth = mBinding.tablayout.getMeasuredWidth();
                        int screenWidth = ScreenUtils.getScreenWidth(AppApplication.getAppContext());
                        if (tabLayoutWidth > 0 && tabLayoutWidth < screenWidth) {
                            ViewGroup.LayoutParams layoutParams = mBinding.tablayout.getLayoutParams();
                            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                            mBinding.tablayout.setTabMode(TabLayout.MODE_FIXED);
                            mBinding.tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
                            mBinding.tablayout.setLayoutParams(layoutParams);
                            mBinding.tablayout.requestLayout();
                        }
                    }

                });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

}
