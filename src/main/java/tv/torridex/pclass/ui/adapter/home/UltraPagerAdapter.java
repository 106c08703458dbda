/*
 * Supplies a ViewPager with one rounded banner page per image URL, loading each image with Glide
 * and passing taps to a callback along with the banner entry at the same index. The page count
 * comes from the image list alone, while taps read the banner list at that same position, so the
 * two lists must line up index for index. Each page view is added to the container when created
 * and removed when destroyed, and the view itself is the page's key.
 */
package tv.torridex.pclass.ui.adapter.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.BannerV4Item;
import tv.torridex.pclass.common.manager.TransformationManagers;

public class UltraPagerAdapter extends PagerAdapter {

    private final List<BannerV4Item> mBanners;
    private final List<String> mImages;
    private final BannerItemCallback mCallback;

    public UltraPagerAdapter(List<BannerV4Item> banners, List<String> images, BannerItemCallback callback) {
        mBanners = banners;
        mImages = images;
        mCallback = callback;
    }

    @Override
    public int getCount() {
        // A null or empty image list gives zero pages, so the pager creates no pages.
        return mImages == null || mImages.size() <= 0 ? 0 : mImages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Inflated with no parent; the view is attached to the container by hand further down, and
        // destroyItem reverses that.
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_home_banner_item, null, false);
        ImageView image = view.findViewById(R.id.iv_banner);


        Context context = view.getContext();

        // Corner radius in pixels, read from the dp_4 dimension so the rounding scales with screen
        // density.
        int radius = context.getResources().getDimensionPixelSize(R.dimen.dp_4);
        String imageUrl = mImages.get(position);

        // The banner background drawable shows both while loading and on failure. The source image
        // is cached on disk and decoded as a bitmap so the rounding transform can apply to it.
        Glide.with(context)
                .load(imageUrl)
                .asBitmap()
                .transform(TransformationManagers.round(radius).create(image))
                .placeholder(R.drawable.banner_bg)
                .error(R.drawable.banner_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(image);


        if (mCallback != null) {
            // The listener captures this page's position, so a tap reports the banner at the
            // page's own index.
            image.setOnClickListener(v -> mCallback.onClick(mBanners.get(position)));
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are keyed by their view, which is what instantiateItem returns.
        return view == object;
    }


}
