/*
 * Data-binding adapters for ViewPager: one relays page scroll, selection and scroll-state
 * callbacks to optional commands, and the others set a paging flag on PageDiyViewPager or set a
 * PagerAdapter. The scroll relay keeps the latest scroll state inside its listener, so each
 * scrolled event can carry that state in a ViewPagerDataWrapper.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.ui.widget.viewpager.PageDiyViewPager;

public class ViewPagerBindings {

    /**
     * @param viewPager
     * @param onPageScrolledCommand 滑动的过程
     * @param onPageSelectedCommand 页面选择
     * @param onPageScrollStateChangedCommand 页面状态变化
     */
    @BindingAdapter(value = {"onPageScrolledCommand","onPageSelectedCommand","onPageScrollStateChangedCommand"},requireAll = false)
    public static void onScrollChangeCommand(ViewPager viewPager,final ResponseCommand<?super ViewPagerDataWrapper> onPageScrolledCommand,final ResponseCommand<Integer> onPageSelectedCommand ,final ResponseCommand<Integer> onPageScrollStateChangedCommand){
        // requireAll is false, so any of the three commands may be absent and arrive null, which
        // is why each callback checks its own command.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Starts at 0, ViewPager.SCROLL_STATE_IDLE, until the first state change arrives.
            private int state;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageScrolledCommand != null){
                    // A failing command only prints its stack trace, so its exception does not
                    // escape into the pager's callback.
                    try {
                        onPageScrolledCommand.accept(new ViewPagerDataWrapper(position,positionOffset,positionOffsetPixels,state));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageSelectedCommand != null){
                    try {
                        onPageSelectedCommand.accept(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Stored before the command runs, so later onPageScrolled wrappers report this
                // state even if the command throws.
                this.state = state;
                if (onPageScrollStateChangedCommand != null){
                    try {
                        onPageScrollStateChangedCommand.accept(state);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @BindingAdapter("isPagingEnable")
    public static void loadPage(PageDiyViewPager diyViewPager, boolean isPagingEnable) {
        diyViewPager.setPagingEnabled(isPagingEnable);
    }

    @BindingAdapter("adapter") public static void initAdapter(ViewPager viewPager,
            PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }

    /**
     * position is a float although ViewPager passes an int, so page 2 arrives as 2.0;
     * positionOffset runs from 0 up to, but not including, 1 toward the next page.
     */
    public static class ViewPagerDataWrapper{
        public float positionOffset;
        public float position;
        public int positionOffsetPixels;
        public int state;

        public ViewPagerDataWrapper(float position, float positionOffset, int positionOffsetPixels, int state) {
            this.positionOffset = positionOffset;
            this.position = position;
            this.positionOffsetPixels = positionOffsetPixels;
            this.state = state;
        }
    }

}
