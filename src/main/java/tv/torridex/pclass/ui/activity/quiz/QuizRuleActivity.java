/*
 * Shows the quiz rules page in a WebView under a transparent status bar. The page is loaded in
 * onResume rather than init, so it is reloaded each time the activity comes back to the
 * foreground. Window transparency is applied there too, while setStatusBar only sizes the
 * placeholder view.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.databinding.ActQuizRuleBinding;
import tv.torridex.pclass.ui.activity.CommonActivity;

@Route(path = "/ui/QuizRule")
public class QuizRuleActivity extends CommonActivity<ActQuizRuleBinding> {
    private static final int mSystemUiVisibility = 0x1302;

    @Override
    public void init() {
        // Only binds the view. The page itself is loaded in onResume.
        mBinding.setView(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the page and discards its
        // scroll position.
        mBinding.webview.loadUrl("http://quiz.example/answerCode/html/answerRules.html");

        // The transparent status bar is reapplied on every resume, after the page load has been
        // started.
        setTransparentForWindow(this);
    }

    @Override
    protected void setStatusBar() {
        View statusBarView = findViewById(R.id.statusbar_view);
        if (statusBarView != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_rule;
    }
}
