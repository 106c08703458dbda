/*
 * Receives a tapped banner; BannerAdapter hands this listener to each UltraPagerAdapter it builds.
 */
package tv.torridex.pclass.ui.adapter.home;

import tv.torridex.pclass.bean.app.BannerV4Item;

public interface BannerItemCallback {

    void onClick(BannerV4Item banner);
}
