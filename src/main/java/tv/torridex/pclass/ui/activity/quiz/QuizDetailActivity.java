/*
 * Shows a quiz contest's detail screen. init injects the route extras, closes the screen when no
 * contest message arrived, binds contest, award and user data, and prepares the invite and share
 * dialogs. While resumed, it asks the presenter about card use and polls the counter and home
 * message every three seconds until ON_STOP. Presenter callbacks such as showCounter,
 * showInviteCode, updateContestMessage and showCodeUsed write their results back into the binding.
 * Share buttons screenshot the web view holding the loaded share page and pass the bitmap to a
 * platform-specific BaseShare, with loading shown until it reports back.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.CountMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import tv.torridex.pclass.common.handler.BaseShare;
import tv.torridex.pclass.common.handler.PyqShare;
import tv.torridex.pclass.common.handler.QQShare;
import tv.torridex.pclass.common.handler.SinaShare;
import tv.torridex.pclass.common.handler.WeChatShare;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.NumberUtils;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.contract.QuizDetailContract;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ActQuizDetailBinding;
import tv.torridex.pclass.presenter.QuizDetailPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.widget.dialog.QuizDetailShareDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizInviteDialog;

@Route(path = "/ui/QuizDetail")
public class QuizDetailActivity
        extends BaseActivity<QuizDetailPresenter, ActQuizDetailBinding>
        implements QuizDetailContract.View, QuizDetailShareDialog.OnClickListener,
        BaseShare.OnStatusChangedListener {
    /**
     * Hides the navigation bar, lays content out behind it, keeps the layout stable as bars
     * change, and with sticky immersive lets swiped-in bars show only transiently.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * The name must match the intent extra key read by the injector and written by
     * showAudiencePage. The field is package-private so the injector in this package can assign
     * it.
     */
    @Autowired(name = "contest message")
    QuizStream mHomeContestMessage;
    @Autowired(name = "quiz system setting")
    QuizSystemSetting mQuizSystemSetting;
    private QuizInviteDialog mContestInviteDialog;
    /**
     * Holds the latest count from showCounter and is forwarded to the audience page. It stays 0
     * until the first counter result arrives.
     */
    private int mResurgenceCount;
    private QuizDetailShareDialog dialog;


    @Override
    public void init() {
        // Must run before the null check, since both autowired fields are filled only here.
        ARouter.getInstance().inject(this);
        // Returning here leaves both dialogs unset. onResume checks the message for null, so it
        // does not poll after this exit.
        if (mHomeContestMessage == null) {
            finish();
            return;
        }
        mBinding.setView(this);
        mBinding.setQuizRace(mHomeContestMessage.stream.quizRace);
        mBinding.setHomeMessage(mHomeContestMessage);
        mBinding.setAward(mHomeContestMessage.award);
        mBinding.setMyAward(NumberUtils.numToStr(mHomeContestMessage.award.awards));
        mBinding.setUserInfo(DBUtils.getInstance().getUserInfo());
        mContestInviteDialog = new QuizInviteDialog();
        mContestInviteDialog.setCancelable(true);
        // The invite dialog's entered string goes straight to the presenter's submit.
        mContestInviteDialog.setOnClickListener(s -> mPresenter.submit(s));
        dialog = new QuizDetailShareDialog();
        dialog.setOnClickListener(this);
        dialog.setCancelable(true);
        // Runs once at start. updateContestMessage runs it again on each refresh.
        hideQuizEntrance();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the web view's pause and resume in step with the activity.
        mBinding.webview.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.webview.onResume();
        if (mHomeContestMessage != null) {
            mPresenter.getIsUsedCard(mHomeContestMessage.stream._id);
            // Poll the counter and home message every 3 seconds until the activity stops
            Observable.interval(0, 3, TimeUnit.SECONDS)
                    .compose(provider.bindUntilEvent(Lifecycle.Event.ON_STOP))
                    .compose(SimpleTransformer.create())
                    .subscribe(aLong -> {
                        // The initial delay is 0, so the first tick fires at once on resume.
                        mPresenter.getCounter(mHomeContestMessage.stream._id);
                        mPresenter.getHomeMessage();
                    });
        }
        // Reapplied on every resume, so the transparent, immersive window state is set again when
        // the screen returns.
        setTransparentForWindow(this);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever the window regains focus, so the immersive flags are set again after
        // any change made while focus was elsewhere.
        if (hasFocus) {
            setTransparentForWindow(this);
        }
    }

    @Override
    protected void setStatusBar() {
        // Layouts without this placeholder view are skipped. When it exists, it is sized to the
        // status bar height so the content below starts beneath the translucent bar.
        View statusbarView = findViewById(R.id.statusbar_view);
        if (statusbarView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            statusbarView.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        }
    }

    private static void setTransparentForWindow(Activity activity) {
        // API 21 and up gets a transparent status bar plus the immersive flags. API 19–20 only
        // gets the translucent-status flag, and older versions get nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    @Override
    public void showShareDialog() {
        // The dialog opens at once, before the code arrives. showInviteCode later sets its text
        // and loads the share page.
        mPresenter.createInviteCode(mHomeContestMessage.stream._id);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void showContestAudience() {
        // The presenter decides from the race status and later calls showAudiencePage.
        mPresenter.requestRaceStatus(mHomeContestMessage.stream.quizRace._id);
    }

    @Override
    public void showRank() {
        ARouter.getInstance().build("/ui/QuizRank").navigation();
    }

    @Override
    public void showInviteDialog() {
        mContestInviteDialog.show(getSupportFragmentManager());
    }

    @Override
    public void showInviteCodeUsed() {
        ToastUtils.show("邀请码使用成功");
        // Marks the code as used in the binding, then refreshes the resurgence counter.
        mBinding.setIsUseCode(true);
        mPresenter.getCounter(mHomeContestMessage.stream.streamId);
    }

    public int getResurgenceCount() {
        return mResurgenceCount;
    }

    public void setResurgenceCount(int mResurgenceCount) {
        this.mResurgenceCount = mResurgenceCount;
    }

    @Override
    public void showCounter(CountMessage countMessage) {
        // Stores the count for the audience page and shows it in the counter text.
        setResurgenceCount(countMessage.count);
        mBinding.tvResurgenceCount.setText(String.valueOf(countMessage.count));
    }

    @Override
    public void showInviteCode(InviteCode inviteCode) {
        // Without a code there is nothing to show in the dialog or on the share page.
        if (inviteCode == null) {
            return;
        }
        if (dialog != null) {
            if (inviteCode != null) {
                dialog.setText(inviteCode.inviteCode.code);
            }


        }
        // The display name and code are URI-encoded so characters like spaces or ampersands do not
        // break the query string.
        mBinding.webview.loadUrl(String.format(
                "http://quiz-share.example/weChat_web_develop/answerCode/html/sharePage.html?userName=%s&code=%s",
                Uri.encode(DBUtils.getInstance().getUserInfo().getDisplayName()),
                Uri.encode(inviteCode.inviteCode.code)));
    }

    @Override
    public void showWithdraw() {
        // Passes the current awards value as a float extra.
        ARouter.getInstance().build("/ui/QuizWithdraw")
                .withFloat("Award_award", mHomeContestMessage.award.awards)
                .navigation();
    }

    @Override
    public void showAudiencePage(boolean isLate) {
        // The keys match this class's @Autowired names, so the audience page can inject the same
        // objects. The resurgence count is the last value from showCounter.
        ARouter.getInstance().build("/ui/QuizAudience")
                .withObject("contest message", mHomeContestMessage)
                .withInt("resurgence count", mResurgenceCount)
                .withObject("quiz system setting", mQuizSystemSetting)
                .withBoolean("audience late", isLate)
                .navigation();
    }

    @Override
    public void updateContestMessage(QuizStream homeContestMessage) {
        // A null update is still stored, but the binding keeps its previous award and the entrance
        // state is left unchanged.
        this.mHomeContestMessage = homeContestMessage;
        if (mHomeContestMessage != null) {
            mBinding.setMyAward(NumberUtils.numToStr(mHomeContestMessage.award.awards));
            hideQuizEntrance();
        }
    }

    private void hideQuizEntrance() {
        // Calling equals on the literal avoids a NullPointerException when status is null.
        // INVISIBLE keeps the button's space in the layout, and nothing here shows it again.
        if ("over".equals(mHomeContestMessage.stream.status)) {
            mBinding.btnEnterQuiz.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showRule() {
        ARouter.getInstance().build("/ui/QuizRule")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    @Override
    public void showCodeUsed(boolean isUsed) {
        // Refreshes the counter by stream _id and updates the used-code flag in the binding.
        mPresenter.getCounter(mHomeContestMessage.stream._id);
        mBinding.setIsUseCode(isUsed);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_detail;
    }

    @Override
    public void share(View view) {
        // The screenshot is taken before the platform is chosen, even when the clicked id matches
        // no case.
        Bitmap bitmap = ActivityUtils.viewShot(mBinding.webview);
        BaseShare share = null;
        switch (view.getId()) {
            case R.id.wechat:
                share = new WeChatShare();
                break;
            case R.id.friend:
                share = new PyqShare();
                break;
            case R.id.sina:
                share = new SinaShare();
                break;
            case R.id.qq:
                share = new QQShare();
                break;
        }
        // An unmatched view id leaves share null, so nothing is sent.
        if (share != null) {
            share.share(this, bitmap, this);
        }
    }

    @Override
    public void back() {
        super.back();
    }

    @Override
    public void onShareStart() {
        // Paired with onShareResult, which dismisses this loading state.
        showLoading();
    }

    @Override
    public void onShareResult() {
        dismissLoading();
    }
}
