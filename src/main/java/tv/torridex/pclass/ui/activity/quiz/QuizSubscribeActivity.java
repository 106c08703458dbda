/*
 * Screen for signing up to a quiz race. Each resume asks the presenter for the current QuizStream,
 * which showBackground stores and uses for the title and poster. showSubscribeDialog either
 * subscribes for free with the stream id or, when the injected setting requires it, opens a
 * verification dialog whose text is submitted. showResult then either shows a failure toast or
 * moves on to the detail screen, handing over both the setting and the stream.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.contract.QuizSubscribeContract;
import tv.torridex.pclass.databinding.ActQuizSubscribeBinding;
import tv.torridex.pclass.presenter.QuizSubscribePresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.widget.dialog.ContestVerificationDialog;

@Route(path = "/ui/QuizSubscribe")
public class QuizSubscribeActivity extends BaseActivity<QuizSubscribePresenter,
        ActQuizSubscribeBinding> implements QuizSubscribeContract.View {
    /**
     * Filled by ARouter.inject in init from the Intent extra of the same name. It may stay null,
     * which showSubscribeDialog treats as a free subscription.
     */
    @Autowired(name = "quiz system setting")
    QuizSystemSetting mQuizSystemSetting;
    /**
     * Set only by showBackground. While it or its stream is still null, showSubscribeDialog refuses
     * to subscribe and shows a loading toast.
     */
    private QuizStream mHomeContestMessage;
    /**
     * Kept so onDestroy can release the ImmersionBar set up in setStatusBar.
     */
    protected ImmersionBar mImmersionBar ;

    /**
     * Only LAYOUT_STABLE is set, so the status and navigation bars stay visible.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;

    @Override
    protected void setStatusBar(){
        mImmersionBar = ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();

        // A statusbar_view placeholder, when present, is sized to the real status bar height so
        // content sits below the translucent bar. Layouts without one skip this step.
        View statusbarView = findViewById(R.id.statusbar_view);
        if (statusbarView != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            ViewGroup.LayoutParams layoutParams = statusbarView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        }

        // Runs after ImmersionBar.init, so its window settings are the last ones applied.
        setTransparentForWindow(this);
    }


    /**
     * android 4.4 设置透明
     */
    private static void setTransparentForWindow(Activity activity) {
        // API 21+ gets a transparent status bar and mSystemUiVisibility. API 19–20 use the
        // translucent-status flag, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= 19) {
            activity.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
    }

    @Override
    public void init() {
        // Must run before mQuizSystemSetting is read anywhere.
        ARouter.getInstance().inject(this);
        mBinding.setView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, so the stream used for subscribing is refreshed when the user
        // comes back.
        mPresenter.getHomeMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mImmersionBar!= null){
            mImmersionBar.destroy();
        }
    }

    @Override
    public void showSubscribeDialog() {
        if (mHomeContestMessage == null || mHomeContestMessage.stream == null) {
            ToastUtils.show("加载中, 请稍后...");
            return;
        }
        // A missing setting is treated like one that needs no subscription, so no code is asked
        // for.
        if (mQuizSystemSetting == null || !mQuizSystemSetting.quizRaceNeedSubscribe) {
            mPresenter.freeSubscribe(mHomeContestMessage.stream.streamId);
            return;
        }
        // The string entered in the dialog goes to mPresenter.submit, and the dialog can be
        // cancelled.
        ContestVerificationDialog dialog = new ContestVerificationDialog();
        dialog.setOnClickListener(s -> mPresenter.submit(s));
        dialog.setCancelable(true);
        dialog.show(getSupportFragmentManager());
    }

    private void goContestDetail() {
        // Both objects travel as serialized extras. This screen finishes only on arrival, so if
        // navigation fails the user stays here.
        ARouter.getInstance().build("/ui/QuizDetail")
                .withObject("quiz system setting", mQuizSystemSetting)
                .withObject("contest message", mHomeContestMessage)
                .navigation(mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        QuizSubscribeActivity.this.finish();
                    }

                });
    }

    @Override
    public void showResult(Boolean b) {
        if (b) {
            ToastUtils.show("报名成功");
            goContestDetail();
        } else {
            ToastUtils.show("报名失败，请从H5获取验证码");
        }
    }

    @Override
    public void showBackground(QuizStream homeContestMessage) {
        mHomeContestMessage = homeContestMessage;
        // The stream is stored even when incomplete, but the title and poster are bound only when
        // every link down to the poster is non-null.
        if (mHomeContestMessage != null && mHomeContestMessage.stream != null
                && mHomeContestMessage.stream.quizRace != null
                && mHomeContestMessage.stream.quizRace.poster != null) {
            mBinding.tvTitle.setText(homeContestMessage.stream.title);
            mBinding.setImgUrl(homeContestMessage.stream.quizRace.poster);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_subscribe;
    }
}
