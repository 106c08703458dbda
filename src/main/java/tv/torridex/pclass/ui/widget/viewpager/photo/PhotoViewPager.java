/*
 * Shows zoomable photos from a list of URLs. initAdapter wraps a copy of the list in a private
 * PagerAdapter, which inflates item_photo for each page and loads its URL into the PhotoView with
 * Glide. Pages leaving the pager are removed from the container. The touch intercept catches
 * IllegalArgumentException and reports that touch as not intercepted.
 */
package tv.torridex.pclass.ui.widget.viewpager.photo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.widget.viewpager.BaseViewPager;

/**
 * Pager of zoomable photos, one page per image URL.
 */
public class PhotoViewPager extends BaseViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAdapter(List<String> photos) {
        // Each call replaces the previous adapter and its pages.
        setAdapter(new PhotoPagerAdapter(photos));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A pinch on a zoomed photo can leave the pager a pointer index it no longer has; that
        // touch is then not intercepted.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static class PhotoPagerAdapter extends PagerAdapter {

        private final List<String> mPhotos;

        PhotoPagerAdapter(List<String> photos) {
            // Copied, so later changes to the caller's list do not alter the page count the pager
            // has already read.
            mPhotos = new ArrayList<>(photos);
        }

        @Override
        public int getCount() {
            return mPhotos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key object, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext())
                    .inflate(R.layout.item_photo, container, false);
            PhotoView photoView = view.findViewById(R.id.item_photo_view);
            Glide.with(container.getContext()).load(mPhotos.get(position)).into(photoView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem always returns the View it added.
            container.removeView((View) object);
        }
    }
}
