/*
 * Loads an image into an ImageView through Glide from a uri string, a drawable resource or both,
 * optionally applying a transformation that a TransformationFactory builds for this view. With a
 * factory, exactly one request is made: the uri with the resource as its fallback and error image,
 * else the resource alone, else the uri alone. Without a factory, the resource and the uri are
 * requested one after the other into the same view. The disk cache holds sources in their original
 * form.
 */
package tv.torridex.pclass.common.bindings;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tv.torridex.pclass.common.manager.TransformationManagers;

/**
 * ImageView关系绑定
 */
public final class ImageViewBindings {
	/**
	 * 加载图片
	 */
	@BindingAdapter(requireAll = false, value = {"uri", "defaultRes", "transformation"})
	public static void loadImage(ImageView imageView,
	                             @Nullable String uri,
	                             @DrawableRes int defaultRes,
	                             @Nullable TransformationManagers.TransformationFactory factory) {
		// Only a null uri clears the current bitmap; an empty string does not. If no resource is
		// given either, nothing further is loaded.
		if (uri == null) {
			imageView.setImageBitmap(null);
		}

		Context context = imageView.getContext();

		if (factory != null) {
			// 使用transformation
			if (defaultRes != 0 && !TextUtils.isEmpty(uri)) {
				Glide
						.with(context)
						.load(Uri.parse(uri))
						.asBitmap()
						.fitCenter()
						.fallback(defaultRes)
						.error(defaultRes)
						.transform(factory.create(imageView))
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(imageView);
			} else if (defaultRes != 0) {
				Glide
						.with(context)
						.load(defaultRes)
						.asBitmap()
						.fitCenter()
						.transform(factory.create(imageView))
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(imageView);
			} else if (!TextUtils.isEmpty(uri)) {
				Glide
						.with(context)
						.load(uri)
						.asBitmap()
						.fitCenter()
						.transform(factory.create(imageView))
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(imageView);
			}
		} else {
			// When both are set, the uri request into the same view replaces the resource request,
			// so the resource is not kept as an error image here.
			if (defaultRes != 0) {
				Glide
						.with(context)
						.load(defaultRes)
						.fitCenter()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(imageView);
			}
			if (!TextUtils.isEmpty(uri)) {
				Glide
						.with(context)
						.load(Uri.parse(uri))
						.fitCenter()
						.diskCacheStrategy(DiskCacheStrategy.SOURCE)
						.into(imageView);
			}
		}
	}
}
