/*
 * Builds Glide bitmap transformations on demand through TransformationFactory. Each static method
 * captures its arguments in an anonymous factory. The context and Glide bitmap pool are taken from
 * the View passed to create, so one factory can serve views in different contexts. The blur, color
 * filter and circle crop come from glide-transformations, and rounding uses GlideRoundTransform.
 */
package tv.torridex.pclass.common.manager;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import tv.torridex.pclass.common.manager.transformation.GlideRoundTransform;

/**
 * @Description glide 变换管理类
 */

public class TransformationManagers {

    /**
     * Protected rather than private, so subclasses can still be declared.
     */
    protected TransformationManagers() {

    }

    /**
     * The color is captured now and applied as a filter each time create runs.
     */
    public static TransformationFactory color(final int color) {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                // The bitmap pool is fetched from Glide per call, using the view's context.
                return new ColorFilterTransformation(Glide.get(view.getContext()).getBitmapPool(), color);
            }
        };
    }

    /**
     * Uses BlurTransformation's default radius.
     */
    public static TransformationFactory blur() {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                return new BlurTransformation(view.getContext(), Glide.get(view.getContext()).getBitmapPool());
            }
        };
    }

    /**
     * Uses the same pool and context as blur() but passes an explicit radius.
     */
    public static TransformationFactory blur(final int radius) {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                return new BlurTransformation(view.getContext(), Glide.get(view.getContext()).getBitmapPool(), radius);
            }
        };
    }

    /**
     * The served glide-transformations (1.0.6) blurs without downsampling, so sampling is not
     * applied.
     */
    public static TransformationFactory blur(final int radius, final int sampling) {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                return new BlurTransformation(view.getContext(), Glide.get(view.getContext()).getBitmapPool(), radius);
            }
        };
    }

    /**
     * GlideRoundTransform takes the context and radius only, with no bitmap pool argument.
     */
    public static TransformationFactory round(final int radius) {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                return new GlideRoundTransform(view.getContext(), radius);
            }
        };
    }

    /**
     * Crops to a circle using the Glide bitmap pool of the view's context.
     */
    public static TransformationFactory cicle() {
        return new TransformationFactory() {
            @Override
            public Transformation<Bitmap> create(View view) {
                return new CropCircleTransformation(Glide.get(view.getContext()).getBitmapPool());
            }
        };
    }


    /**
     * create is called with the target view and returns a fresh transformation on each call.
     */
    public interface TransformationFactory {
        Transformation<Bitmap> create(View view);
    }
}
