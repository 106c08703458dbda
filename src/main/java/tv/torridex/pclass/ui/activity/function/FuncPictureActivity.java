/*
 * Shows one image file, given as a path in the extra mPath, in a zoomable photo view with the
 * system bars hidden. Glide loads the file through a file URI. GIF files keep their animation, and
 * other files are decoded as a single bitmap. The bars are hidden again when the device returns to
 * portrait, and the back button closes the page.
 */
package tv.torridex.pclass.ui.activity.function;

import android.annotation.TargetApi;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import tv.torridex.pclass.R;

@Route(path = "/ui/func/picture")
public class FuncPictureActivity extends AppCompatActivity {

    PhotoView photoView;
    private ImageView mBackView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI(getWindow().getDecorView());
        setContentView(R.layout.act_func_picture);

        String mPath = getIntent().getStringExtra("mPath");
        photoView = findViewById(R.id.func_photo_view);

        // Without a path nothing is loaded and the view stays empty, but the back button below is
        // still wired.
        if (mPath != null) {
            // The suffix check is case-sensitive. For example, photo.GIF takes the bitmap branch
            // and shows a still image.
            if(mPath.endsWith(".gif")) {
                Glide.with(this)
                        .load(Uri.fromFile(new File(mPath)))
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(photoView);
            } else {
                Glide.with(this)
                        .load(Uri.fromFile(new File(mPath)))
                        .asBitmap()
                        .into(photoView);
            }
        }

        mBackView = findViewById(R.id.btn_back);
        mBackView.setOnClickListener(v -> finish());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A change to landscape leaves the flags as they are; only portrait applies them again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            hideSystemUI(getWindow().getDecorView());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * Uses the same flag set as the PDF viewer's helper and applies it to the given view, here the
     * window's decor view.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void hideSystemUI(View view) {
        view.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }
}
