/*
 * Blurs either a bitmap or a snapshot of a view with RenderScript's blur intrinsic. The view
 * overload draws the view into a new ARGB_8888 bitmap and passes it to the bitmap overload, which
 * blurs it into an output bitmap and destroys every RenderScript object it created before
 * returning that output.
 */
package tv.torridex.pclass.ui.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.FloatRange;
import android.support.annotation.MainThread;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;
import android.view.View;

public class BlurUtils {

    /**
     * 模糊view
     *
     * @param context           Context对象
     * @param view              需要模糊的view
     * @param blurFactor        范围：(0-25]
     * @return 返回模糊后的图像
     */
    @MainThread
    public static Bitmap blur(Context context, View view, @FloatRange(from = 0f, to = 25f) float blurFactor) {
        return blur(context, getScreenshot(view), blurFactor);
    }

    /**
     * 模糊bitmap
     *
     * @param context            Context对象
     * @param bitmap             需要被模糊的bitmap
     * @param blurFactor         范围：(0-25]
     * @return 返回模糊后的图像
     */
    public static Bitmap blur(Context context, Bitmap bitmap, @FloatRange(from = 0f, to = 25f) float blurFactor) {
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), false);
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript rs = RenderScript.create(context);
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, tmpIn.getElement());
        // The radius must lie in (0, 25]. The intrinsic rejects values outside that range, so 0
        // does not work even though the annotation admits it.
        theIntrinsic.setRadius(blurFactor);
        theIntrinsic.setInput(tmpIn);
        // forEach writes the blur of tmpIn into tmpOut. copyTo then moves the result into
        // outputBitmap; without it the returned bitmap would keep unblurred pixels.
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        theIntrinsic.destroy();
        tmpIn.destroy();
        tmpOut.destroy();
        // The context is destroyed last, after the script and allocations made from it.
        rs.destroy();
        return outputBitmap;
    }

    /**
     * 获取View的截图
     *
     * @param view 需要被截图的View
     */
    @MainThread
    private static Bitmap getScreenshot(View view) {
        // The snapshot takes the view's current laid-out size, so the view must already be
        // measured. Bitmap.createBitmap throws when the width or height is 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
