/*
 * Lets the image picker load pictures through Glide. displayImage turns a local path into a file
 * URI and loads it as a bitmap into the view, showing default_image while loading and on failure,
 * with the disk cache turned off. clearMemoryCache is empty.
 */
package tv.torridex.pclass.common.util.loader;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

import tv.torridex.pclass.R;

/**
 * ================================================
 * 实现 ImageLoader, 提供选择图片的框架所需要的图片加载功能
 * <p>
 * </p>
 * ================================================
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // A path that cannot be loaded ends in the error image rather than an exception at this
        // call.
        Glide.with(activity) //配置上下文
                .load(Uri.fromFile(new File(path))) //设置图片路径
                .asBitmap() //强制Glide返回一个Bitmap对象
                .placeholder(R.mipmap.default_image)
                .error(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView); //显示到目标控件
    }


    @Override
    public void clearMemoryCache() {

    }
}
