/*
 * Shows a banner carousel as a single vlayout row built on an UltraViewPager. setData derives one
 * image URL and one title per banner plus the auto-scroll interval, and rebuilds only when the
 * list changed. Each bind then makes a new UltraPagerAdapter from the banners, images and click
 * callback, and configures the indicator, page size, looping and auto-scroll. GlideImageLoader
 * loads an image path into an ImageView with rounded corners for the com.youth.banner ImageLoader
 * interface.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tmall.ultraviewpager.UltraViewPager;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.BannerV4Item;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.ui.widget.viewpager.transformer.ScaleTransformer;

public class BannerAdapter extends DelegateAdapter.Adapter<BannerAdapter.BannerViewHolder> {

    private Context mContext;
    private final int itemType;
    /**
     * Picture URLs in the same order as banners; setData replaces the whole list and never edits
     * it in place.
     */
    List<String> images = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Null until the first setData; afterwards at least an empty list, because setData turns null
     * into one.
     */
    List<BannerV4Item> banners;
    /**
     * Seconds between automatic page turns, taken from the first banner, or 5 when the list is
     * empty.
     */
    private int mCountDown;
    BannerItemCallback mCallback;

    public BannerAdapter(Context context, int type, BannerItemCallback callback) {
        this.mContext = context;
        this.itemType = type;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        SingleLayoutHelper helper = new SingleLayoutHelper();
        helper.setMarginTop(mContext.getResources().getDimensionPixelSize(R.dimen.dp_8));
        return helper;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater
                .from(mContext)
                .inflate(R.layout.item_home_banner, parent, false);
        return new BannerViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(BannerViewHolder holder, int position) {
        UltraViewPager ultraViewPager = (UltraViewPager)holder.itemView.
                findViewById(R.id.ultra_viewpager);
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        //initialize UltraPagerAdapter，and add child view to UltraViewPager
        UltraPagerAdapter adapter = new UltraPagerAdapter(banners, images, mCallback);
        ultraViewPager.setAdapter(adapter);
        //initialize built-in indicator
        ultraViewPager.initIndicator();
        //set style of indicators
        int paddingSmall = mContext.getResources().getDimensionPixelSize(R.dimen.dp_3);
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.BLACK)
                .setNormalColor(Color.parseColor("#FFD6D6D6"))
                .setRadius(paddingSmall);
        //set the alignment
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        ultraViewPager.getIndicator().build();
        // Pages fill 96% of the width, so neighbouring pages show at the edges.
        ultraViewPager.setMultiScreen(0.96f);
        ultraViewPager.setRatio(2.0f);
        ultraViewPager.setAutoMeasureHeight(true);
        ultraViewPager.setPageTransformer(false, new ScaleTransformer());
        //scroll with infinite loop
        ultraViewPager.setInfiniteLoop(true);
        //autoscroll
        ultraViewPager.setAutoScroll(mCountDown * 1000);
    }

    public void setData(List<BannerV4Item> banners) {
        // A null list is replaced by an empty one so the comparison and loop below work and
        // getItemCount reports 0.
        if (banners == null) {
            banners = new ArrayList<>();
        }
        // Rebuilds only when the new list differs from the old one.
        if (this.banners == null || !this.banners.equals(banners)) {
            this.banners = banners;
            // Fresh lists are built instead of clearing the old ones, so an adapter made by an
            // earlier bind keeps the lists it was given.
            List<String> images = new ArrayList<>();
            List<String> titles = new ArrayList<>();
            for (BannerV4Item banner : banners) {
                images.add(banner.getPicUrl());
                titles.add(banner.getTitle());
            }
            if (banners.size() > 0) {
                // E.g. a first banner with countDown 3 makes the pager turn every 3 × 1000 = 3000
                // ms; an empty list falls back to 5 seconds.
                this.mCountDown = banners.get(0).getCountDown();
            } else {
                this.mCountDown = 5;
            }
            this.images = images;
            this.titles = titles;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // One row only when at least one banner exists.
        return banners != null && banners.size() > 0 ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Counts holders in static fields: createdTimes only grows, while existing drops when the
     * garbage collector finalizes a holder.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public BannerViewHolder(View itemView) {
            super(itemView);
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }
    }


    /**
     * Loads the path, cast to String, as a bitmap with corners rounded by dp_8, shows banner_bg
     * while loading and on error, and caches the source data on disk.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // The radius comes from the adapter's mContext, while Glide is bound to the context
            // passed in.
            int pixelRound = mContext.getResources().getDimensionPixelSize(R.dimen.dp_8);
            Glide.with(context).load((String) path).asBitmap()
                    .transform(TransformationManagers.round(pixelRound).create(imageView))
                    .placeholder(R.drawable.banner_bg)
                    .error(R.drawable.banner_bg)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }
}
