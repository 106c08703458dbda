/*
 * Shows a PDF whose file path comes in the intent extra mPath, in full screen. The system bars are
 * hidden before the layout is set, and the pager is given the path so it can build its adapter.
 * When the activity is destroyed, the adapter is closed if it is a PDFPagerAdapter, so anything it
 * holds open is released with the page.
 */
package tv.torridex.pclass.ui.activity.function;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.ui.widget.viewpager.pdf.PDFPagerAdapter;
import tv.torridex.pclass.ui.widget.viewpager.pdf.PDFViewPager;

@Route(path = "/ui/func/pdf")
public class FuncPdfActivity extends AppCompatActivity {

    PDFViewPager pdfView;
    private ImageView mBackView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideSystemUI(getWindow().getDecorView());
        setContentView(R.layout.act_func_pdf);

        String mPath = getIntent().getStringExtra("mPath");
        pdfView = findViewById(R.id.func_pdf_view);
        mBackView = findViewById(R.id.btn_back);
        mBackView.setOnClickListener(v -> finish());
        pdfView.initAdapter(mPath);
    }

    /**
     * Combines layout flags that keep content laid out under the bars with flags that hide them.
     * IMMERSIVE_STICKY lets a swipe show the bars for a moment before they hide again.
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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PagerAdapter adapter = pdfView.getAdapter();
        // This check covers a pager whose adapter was never set, or was set to a different adapter
        // type.
        if (adapter != null && adapter instanceof PDFPagerAdapter) {
            ((PDFPagerAdapter)adapter).close();
        }
    }
}
