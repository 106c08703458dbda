/*
 * Shows a series screen with two swipeable tabs, a menu fragment and a detail fragment, under a
 * transparent status bar. getViewModel first has ARouter fill mStreamId and isDistribution from
 * the Intent, then hands both to SeriesViewModel. initData binds that view model and wires a
 * MagicIndicator tab strip to the ViewPager. The pages appear only when the view model reports
 * data through onLoadSeriesData, which builds the fragment adapter once. Lifecycle hooks reapply
 * the window flags on resume and pass activity results and destruction on to UMShareAPI.
 */
package tv.torridex.pclass.ui.activity.series;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.callback.SeriesCallback;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.KeyboardBugWorkaround;
import tv.torridex.pclass.databinding.ActSeriesBinding;
import tv.torridex.pclass.ui.adapter.FragmentPlayAdapter;
import tv.torridex.pclass.ui.fragment.series.CourseDetailFragment;
import tv.torridex.pclass.ui.fragment.series.CourseMenuFragment;

@Route(path = "/ui/Series")
public class SeriesActivity extends AppActivity<SeriesViewModel, ActSeriesBinding> implements SeriesCallback{

    @Override
    protected SeriesViewModel getViewModel() {

        // Injection must run before the constructor call below; otherwise mStreamId would still be
        // null and isDistribution false when they are passed to the view model.
        ARouter.getInstance().inject(this);

        return new SeriesViewModel(mContext,this,mStreamId,isDistribution);
    }

    @Override
    protected void setStatusBar() {

        KeyboardBugWorkaround.assistActivity(this,true);

        setTransparentForWindow(this);
    }

    /**
     * On API 21 and up, the status bar turns transparent and the navigation bar is hidden in
     * sticky immersive mode with a stable layout. On API 19 and 20 only the translucent status
     * flag is set, and older versions are left unchanged.
     */
    private static void setTransparentForWindow(Activity activity) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_series;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return true;
    }

    /**
     * Filled by ARouter injection from the "SeriesDetail" extra; stays null if the launching
     * Intent lacks it.
     */
    @Autowired(name = "SeriesDetail")
    String mStreamId;

    /**
     * The default of false is kept when the launching Intent carries no "isDistribution" extra.
     */
    @Autowired(name = "isDistribution")
    boolean isDistribution = false;

    /**
     * Stays null until the first onLoadSeriesData call; once it is non-null, the pages count as
     * built.
     */
    private FragmentPlayAdapter mAdapter;

    private int mSystemUiVisibility;

    @Override
    protected void initData(Bundle savedInstanceState) {

        mBinding.setViewModel(mViewModel);

        mSystemUiVisibility = mBinding.getRoot().getSystemUiVisibility();

        // These titles must stay in the same order as the fragments added in onLoadSeriesData,
        // menu first and detail second, so that tapping a tab selects the matching page.
        initAutoIndicator(Arrays.asList("目录","详情"),mContext,mBinding.tabs,mBinding.viewPager);

        int statusBarHeight = ActivityUtils.getStatusBarHeight(mContext);

        View itemLayoutTitle = mBinding.itemLayoutTitle;

        // Pushes the title bar down by the status bar height because the transparent status bar
        // lets content draw beneath it; for example, a 24 px status bar gives a 24 px top padding.
        if(itemLayoutTitle != null) {

            itemLayoutTitle.setPadding(0,statusBarHeight,0,0);
        }
    }

    private void initAutoIndicator(final List<String> categoriesItems,
                                   Context context, MagicIndicator magicIndicator, ViewPager viewPager) {

        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(context);

        // Adjust mode spreads the titles across the full width; because getTitleWeight returns 1
        // for each, the two titles get half the width each.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setSkimOver(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);

                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));

                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));

                simplePagerTitleView.setText(categoriesItems.get(index));

                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17.f);

                simplePagerTitleView.setAllCaps(false);

                // Jumps to the tapped page without smooth scrolling; the page change listener
                // below then moves the highlight.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);

                // The underline is only as wide as the title text, drawn in the selected-title
                // colour with the dp_2 dimension as its thickness.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);

                indicator.setColors(context.getResources().getColor(R.color.cl_app_green));

                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));

                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });

        magicIndicator.setNavigator(commonNavigator);

        // The navigator is not tied to the ViewPager on its own, so every scroll, selection and
        // scroll-state change is forwarded to keep the tab highlight and underline in step with
        // swiping.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                magicIndicator.onPageScrollStateChanged(state);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reapplied on every resume so the window flags set in setStatusBar are restored when the
        // user comes back to this screen.
        setTransparentForWindow(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the UMShareAPI resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards results to UMShareAPI so that share or authorization flows started from this
        // screen receive their outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadSeriesData(GetSeriesStreamResult result) {

        // Builds the pages only once: later calls with a new result are ignored, and the fragments
        // keep the data from the first result.
        if(mAdapter == null){

            List<String> titles = Arrays.asList("目录","详情");

            List<Fragment> fragments = new ArrayList<>();

            CourseMenuFragment courseMenuFragment = CourseMenuFragment.newInstance(result);

            CourseDetailFragment courseDetailFragment = CourseDetailFragment.newInstance(result);

            fragments.add(courseMenuFragment);
            fragments.add(courseDetailFragment);

            // The adapter titles repeat the tab-strip labels from initData, so both lists have to
            // change together.
            mAdapter = new FragmentPlayAdapter(getSupportFragmentManager(), titles, fragments);

            mBinding.viewPager.setAdapter(mAdapter);
        }
    }
}
