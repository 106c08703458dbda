/*
 * Runs the viewer side of a live quiz broadcast. It reads the contest stream and settings passed
 * through ARouter, opens MQTT through the presenter, and either plays the stream or counts down to
 * its start. Question, answer, award, audience-count and chat events arrive through the
 * QuizAudienceContract.View methods and are shown in a QuizAnswerFragment, in dialogs or in the
 * comment list. Answer callbacks from the fragment use the revival counters to decide whether a
 * wrong or late answer is forgiven, then upload it. A WebView holding the invite-code share page
 * is captured as the image to share.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.fashare.timer_view.DigitalTimerView;
import com.fashare.timer_view.ITimer;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.AnswerContestMessage;
import tv.torridex.pclass.bean.contest.AwardContestMessage;
import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.QuizSystemSetting;
import tv.torridex.pclass.bean.contest.SendContestMessage;
import tv.torridex.pclass.common.handler.BaseShare;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.contract.QuizAudienceContract;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ActQuizAudienceBinding;
import tv.torridex.pclass.presenter.QuizAudiencePresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.adapter.contest.CommentAdapter;
import tv.torridex.pclass.ui.fragment.contest.QuizAnswerFragment;
import tv.torridex.pclass.ui.widget.dialog.BottomCommentDialog;
import tv.torridex.pclass.ui.widget.dialog.LandAlertDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizAwardDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizFailedDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizLateDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizNoWinnerDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizResurgenceDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizShareDialog;
import tv.torridex.pclass.ui.widget.dialog.QuizTimeoutDialog;
import tv.torridex.pclass.vm.ContestAudienceVM;

/**
 * 答题直播
 */
@Route(path = "/ui/QuizAudience")
public class QuizAudienceActivity extends BaseActivity<QuizAudiencePresenter, ActQuizAudienceBinding>
        implements QuizAudienceContract.View, QuizAnswerFragment.OnUIListener, BaseShare.OnStatusChangedListener {
    private static final int mSystemUiVisibility = 0x1106;

    /**
     * Filled by QuizAudienceActivity_MembersInjector.injectVM; holds the observable counters
     * (lives, audience) bound to the layout through mBinding.setVm.
     */
    @Inject
    ContestAudienceVM VM;

    @Autowired(name = "contest message")
    QuizStream mContestMessage;

    @Autowired(name = "audience late")
    boolean isAudienceLate;

    @Autowired(name = "resurgence count")
    int mResurgenceCount;

    @Autowired(name = "quiz system setting")
    QuizSystemSetting mQuizSystemSetting;


    private CommentAdapter mCommentAdapter;
    private BottomCommentDialog mBottomCommentDialog;
    private QuizResurgenceDialog mContestResurgenceDialog;
    private QuizFailedDialog mContestFailedDialog;
    private QuizAwardDialog mContestAwardDialog;
    private QuizLateDialog mContestLateDialog;
    private QuizShareDialog mContestShareDialog;
    private QuizNoWinnerDialog mContestNoWinnerDialog;
    private QuizTimeoutDialog mContestTimeoutDialog;
    /**
     * The question currently on screen; showContestAnswer only reacts while it is non-null and
     * then clears it, so a repeated answer message for the same question is ignored.
     */
    private SendContestMessage mLastContestSendMessage;
    /**
     * Starts true so that an award shown before any answer treats the viewer as out; each answer
     * callback rewrites it.
     */
    private boolean mContestFailed = true;
    /**
     * Revivals spent in this contest; every check requires it to differ from 2, so at most two
     * revivals are accepted even if more cards are held.
     */
    private int mResurgenceUsedCount;
    /**
     * Number of questions the viewer got past, counting forgiven answers; shown in the failure
     * dialog.
     */
    private int mContestOverCount = 0;

    @Override
    public int getLayoutId() {
        // Android requires enableSlowWholeDocumentDraw before any WebView is created; it lets the
        // whole share page be drawn when ActivityUtils.viewShot captures mBinding.webview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            WebView.enableSlowWholeDocumentDraw();
        return R.layout.act_quiz_audience;
    }

    @Override
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);

        }

        // Must run before the mContestMessage check below, since the injected extras are what that
        // check tests.
        ARouter.getInstance().inject(this);
        mBinding.setView(this);
        mBinding.setVm(VM);
        initCommentPage(mBinding.recyclerView);
        // Without a contest stream there is nothing to join, so the screen closes before any
        // presenter or player work starts.
        if (mContestMessage == null) {
            finish();
            return;
        }
        // Invite code is requested first; its result arrives in showInviteCode, which loads the
        // share page. MQTT must be initialized with the server URL and stream id before
        // connectMqtt is called.
        mPresenter.createInviteCode(mContestMessage.stream._id);
        mPresenter.initializeMqtt(mQuizSystemSetting.quizMqttServerUrl, mContestMessage.stream.streamId);
        mPresenter.connectMqtt();
        mBinding.itemTimer.setSubTimeView(R.layout.item_contest_countdown, null).setSuffixView(R.layout.item_contest_countdown, null)
                .setViewUpdater(new TextViewUpdater(R.id.text, R.id.text));
        // Start time in milliseconds, compared against System.currentTimeMillis below.
        long startTime = TimeUtils.getTime(mContestMessage.stream.startTime);
        //设置视频路径
        mBinding.playerView.setVideoPath(mContestMessage.stream.streamUrl);
        //播放 or 倒计时
        if ("live".equals(mContestMessage.stream.status)) {
            mBinding.playerView.setVisibility(View.VISIBLE);
            mBinding.playerView.start();
        } else {
            // Example: a start 90,000 ms in the future hides the player and runs a 90-second
            // countdown; a start already past on a stream not yet "live" shows the live hint
            // instead.
            long time = startTime - System.currentTimeMillis();
            if (time > 0) {
                mBinding.playerView.setVisibility(View.INVISIBLE);
                mBinding.itemTimer.start(time);
            } else {
                mBinding.tvLiveHint.setVisibility(View.VISIBLE);
            }
        }
        mBinding.itemTimer.setOnCountTimeListener(new ITimer.OnCountTimeListener() {
            @Override
            public void countTime(long time) {

            }

            @Override
            public void onEnd() {
                // When the countdown reaches zero the hidden player is revealed and playback
                // begins.
                mBinding.playerView.setVisibility(View.VISIBLE);
                mBinding.playerView.start();
            }
        });

        // A late viewer gets the late notice once; the null check keeps a second init pass from
        // creating another dialog.
        if (isAudienceLate && mContestLateDialog == null) {
            mContestLateDialog = new QuizLateDialog();
            mContestLateDialog.show(getSupportFragmentManager());
        }

        VM.lifeCardCount.set(mResurgenceCount);
    }

    private void initCommentPage(RecyclerView recyclerView) {
        // Comments use a vlayout DelegateAdapter with a single CommentAdapter laid out linearly.
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(virtualLayoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // The shared pool keeps up to 20 recycled holders for view type 2.
        viewPool.setMaxRecycledViews(2, 20);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        final List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        recyclerView.setAdapter(delegateAdapter);

        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mCommentAdapter = new CommentAdapter(mContext, 2, linearLayoutHelper);
        adapters.add(mCommentAdapter);

        delegateAdapter.setAdapters(adapters);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the share-page WebView and stores the player position so onResume can restore
        // both.
        mBinding.webview.onPause();
        mBinding.playerView.savePlayerState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.webview.onResume();
        mBinding.playerView.restorePlayerState();
        setTransparentForWindow(this);

        // Every 10 seconds until ON_STOP, the player is restarted if it stopped, otherwise made
        // visible; this also recovers a player left invisible. The subscription is bound to
        // ON_STOP, so each onResume starts a fresh one without stacking.
        Observable.interval(10, TimeUnit.SECONDS)
                .compose(provider.<Long>bindUntilEvent(Lifecycle.Event.ON_STOP))
                .compose(SimpleTransformer.create())
                .subscribe(aLong -> {
                    if (!mBinding.playerView.isPlaying()) {
                        mBinding.playerView.start();
                    } else {
                        mBinding.playerView.setVisibility(View.VISIBLE);
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the answer fragment when the screen leaves view, so a stale question is not left
        // behind.
        QuizAnswerFragment.clear(getSupportFragmentManager());
    }

    @Override
    protected void onDestroy() {
        // Timer, player and share API are released before super.onDestroy.
        mBinding.itemTimer.stop();
        mBinding.playerView.destroy();
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        View statusBar = findViewById(R.id.statusbar_view);

        if (statusBar != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }

            // Sizes the placeholder view to the status bar height so content starts below the
            // translucent bar; nothing happens if the layout has no statusbar_view.
            statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so share callbacks reach their listeners.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @TargetApi(21)
    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void updateAnswerFragment(Bundle args) {
        QuizAnswerFragment quizAnswerFragment = QuizAnswerFragment.newInstance();
        quizAnswerFragment.setArguments(args);
        // Adds the fragment if absent or shows it under the "QuizAnswerFragment" tag; the passed
        // args decide whether it draws a question or its answer.
        ActivityUtils.addOrShowFragmentToActivity(getSupportFragmentManager(),
                quizAnswerFragment, "QuizAnswerFragment", R.id.frag_contest_answer);
    }

    @Override
    public void showContestContent(SendContestMessage message) {
        mLastContestSendMessage = message;
        Bundle args = new Bundle();
        args.putString("type", message.typ);
        // Late viewers open the fragment in inspect mode.
        args.putBoolean("inspect mode", isAudienceLate);
        args.putParcelable("message", message);
        updateAnswerFragment(args);
    }

    @Override
    public void showContestAnswer(AnswerContestMessage message) {
        if (mLastContestSendMessage == null) {
            return;
        }
        mLastContestSendMessage = null;
        Bundle args = new Bundle();
        args.putString("type", message.typ);
        // Same revival rule used in onSelect, onChoiceTimeOut and onChoiceError: cards left and
        // fewer than two used. Example: 3 cards with 2 used gives false.
        args.putBoolean("resurgence available", mResurgenceCount > 0
                && mResurgenceUsedCount != 2);
        args.putBoolean("inspect mode", isAudienceLate);
        args.putParcelable("message", message);
        updateAnswerFragment(args);
    }

    @Override
    public void showContestAward(AwardContestMessage message) {
        AwardContestMessage.Race race = message.race;
        // Zero winners shows the no-winner dialog; otherwise the award dialog gets whether this
        // viewer failed, the winner count, the configured awards and the average award. Both
        // dialogs are created once and reused.
        if (race.winnerCount == 0) {
            if (mContestNoWinnerDialog == null) {
                mContestNoWinnerDialog = new QuizNoWinnerDialog();
            }
            mContestNoWinnerDialog.show(getSupportFragmentManager());
        } else {
            if (mContestAwardDialog == null) {
                mContestAwardDialog = new QuizAwardDialog();
            }
            mContestAwardDialog.show(getSupportFragmentManager(),
                    mContestFailed, race.winnerCount,
                    mContestMessage.stream.quizRace.awards,
                    race.avgAwards);
        }
    }

    @Override
    public void showOnlineAudience(int onlineAudience) {
        VM.audienceCount.set(onlineAudience);
    }

    @Override
    public void showMessage(ContestMqttMessage.MetaInfo metaInfo) {
        mCommentAdapter.addData(metaInfo);
        // Scrolls to the newest comment, which addData just appended at the last position.
        mBinding.recyclerView.smoothScrollToPosition(mCommentAdapter.getItemCount() - 1);
    }

    @Override
    public void showInviteCode(InviteCode inviteCode) {
        // The share page is filled with the user's display name and invite code; the loaded
        // WebView is later captured for sharing. Without a code there is nothing to show.
        if (inviteCode == null) {
            return;
        }
        mBinding.webview.loadUrl(String.format("http://quiz.example/weChat_web_develop/answerCode/html/sharePage.html?userName=%s&code=%s",
                DBUtils.getInstance().getUserInfo().getDisplayName(), inviteCode.inviteCode.code));
    }

    @Override
    public void shareQuiz() {
        if (mContestShareDialog == null) {
            mContestShareDialog = new QuizShareDialog();
        }
        // The chosen share channel receives a screenshot of the share-page WebView; passing this
        // as the listener drives onShareStart and onShareResult.
        mContestShareDialog.show(getSupportFragmentManager(), share ->
                share.share(this, ActivityUtils.viewShot(mBinding.webview), this));
    }

    @Override
    public void back() {
        // Leaving needs confirmation; only the positive button calls through to the base back, the
        // negative one just closes the dialog.
        new LandAlertDialog(mContext)
                .builder(0.4048f)
                .setTitle("提示")
                .setMsg("确认退出直播答题吗?")
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                    super.back();
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                })
                .show();
    }

    @Override
    public void onBackPressed() {
        // Hardware back uses the same confirmation as back().
        new LandAlertDialog(mContext)
                .builder(0.4048f)
                .setTitle("提示")
                .setMsg("确认退出直播答题吗?")
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                    super.onBackPressed();
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                })
                .show();
    }

    private void mockLate() {
        mContestLateDialog = new QuizLateDialog();
        mContestLateDialog.show(getSupportFragmentManager());
    }

    private void mockNoWinner() {
        if (mContestNoWinnerDialog == null) {
            mContestNoWinnerDialog = new QuizNoWinnerDialog();
        }
        mContestNoWinnerDialog.show(getSupportFragmentManager());
    }

    int i = 0;

    private void mockContest() {
        if (i % 2 == 0) {
            SendContestMessage message = new SendContestMessage();
            message.typ = "send";
            message.ops = new ArrayList<>();
            SendContestMessage.Ops ops = new SendContestMessage.Ops();
            ops.content = "1";
            message.ops.add(ops);
            message.qsn = "第几个?";
            SendContestMessage.Ops ops1 = new SendContestMessage.Ops();
            ops1.content = "2";
            message.ops.add(ops1);
            SendContestMessage.Ops ops2 = new SendContestMessage.Ops();
            ops2.content = "3";
            message.ops.add(ops2);
            message.pro = "1";
            showContestContent(message);
        } else {
            AnswerContestMessage message = new AnswerContestMessage();
            message.typ = "answer";
            message.rgt = 2;
            message.pro = 1;
            message.sts = new AnswerContestMessage.Sts();
            message.sts.opts = new HashMap<>();
            message.sts.opts.put("1", 100);
            message.sts.opts.put("2", 200);
            message.sts.opts.put("3", 50);
            message.sts.revi = 21;
            showContestAnswer(message);
        }

        i++;
    }

    @Override
    public void sendMessage() {
        if (mBottomCommentDialog == null) {
            // The dialog and its send callback are built on the first call and reused after that.
            // Each send wraps the user's display name and the typed text as JSON and hands it to
            // the presenter for MQTT.
            mBottomCommentDialog = BottomCommentDialog.newInstance()
                    .setHint(mContext.getResources().getString(R.string.str_hint_saysomething))
                    .onSend(content -> {
                        String jsonString = ContestMqttMessage.getJson(DBUtils.getInstance().getUserInfo().getDisplayName(), content);
                        mPresenter.sendMessage(jsonString);
                    });
        }

        mBottomCommentDialog.show(getSupportFragmentManager());
    }

    @Override
    public void onSelect(String questionId, int checkedIndex, int checkedAnswer) {
        // When the two values differ the answer is wrong; a wrong answer with a revival available
        // is uploaded as forgiven (last argument true) with the chosen index and counts as passed.
        // Without a revival the viewer is marked failed. A match counts as passed.
        if (checkedIndex != checkedAnswer) {
            if (mResurgenceCount > 0 && mResurgenceUsedCount != 2) {
                mContestOverCount++;
                mContestFailed = false;
                mPresenter.uploadAnswer(mQuizSystemSetting.answerServerUrl, questionId, checkedIndex, true);
            } else {
                mContestFailed = true;
                mPresenter.uploadAnswer(mQuizSystemSetting.answerServerUrl, questionId, checkedAnswer, false);
            }
        } else {
            mContestOverCount++;
            mContestFailed = false;
            mPresenter.uploadAnswer(mQuizSystemSetting.answerServerUrl, questionId, checkedAnswer, false);
        }
    }

    @Override
    public boolean onChoiceTimeOut(String questionId, int checkedAnswer) {
        if (mContestTimeoutDialog == null) {
            mContestTimeoutDialog = new QuizTimeoutDialog();
        }
        // Timing out first marks the viewer failed; if a revival is available the question is
        // still counted, uploaded as forgiven and false is returned, otherwise true is returned.
        mContestFailed = true;
        mContestTimeoutDialog.show(getSupportFragmentManager());
        if (mResurgenceCount > 0 && mResurgenceUsedCount != 2) {
            mContestOverCount++;
            mContestFailed = false;
            mPresenter.uploadAnswer(mQuizSystemSetting.answerServerUrl, questionId, checkedAnswer, true);
            return false;
        }
        return true;
    }

    @Override
    public void onChoiceError() {
        // Spends one revival: the card count falls by one, the used count rises by one, the bound
        // counter is updated and the revival dialog shown. Example: 2 cards, 0 used gives 1 card,
        // 1 used. With none available, the failure dialog shows the questions passed and offers
        // the same WebView screenshot share as shareQuiz.
        if (mResurgenceCount > 0 && mResurgenceUsedCount != 2) {
            mResurgenceCount--;
            mResurgenceUsedCount++;
            VM.lifeCardCount.set(mResurgenceCount);
            if (mContestResurgenceDialog == null)
                mContestResurgenceDialog = new QuizResurgenceDialog();
            mContestResurgenceDialog.show(getSupportFragmentManager());
        } else {
            if (mContestFailedDialog == null) {
                mContestFailedDialog = new QuizFailedDialog();
            }

            mContestFailedDialog.show(getSupportFragmentManager(), mContestOverCount,
                    share -> share.share(this, ActivityUtils.viewShot(mBinding.webview), this));
        }
    }

    @Override
    public void onQuizHiddenChanged(boolean hidden) {
        // While the answer fragment is hidden the revival and function bars are shown; INVISIBLE
        // keeps their space when they are hidden.
        mBinding.llResurgence.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
        mBinding.llFunction.setVisibility(hidden ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Fills the countdown timer's inflated sub-views: the time digits and the ":" separator. init
     * passes R.id.text for both ids because both the sub-time and suffix views use the same
     * layout.
     */
    public class TextViewUpdater implements DigitalTimerView.ViewUpdater {

        @IdRes
        int mTimeTextViewId;
        @IdRes
        int mSuffixTextViewId;

        /**
         * @param timeTextViewId   时间 TextView id
         * @param suffixTextViewId 冒号 TextView id
         */
        public TextViewUpdater(int timeTextViewId, int suffixTextViewId) {
            mTimeTextViewId = timeTextViewId;
            mSuffixTextViewId = suffixTextViewId;
        }

        @Override
        public void initSuffix(View subTimeView, int subTimeViewId) {
            // 冒号(:)
            View suffixPoint = subTimeView.findViewById(mSuffixTextViewId);
            // The instanceof test also rejects null, so a layout without that id or with a
            // non-TextView is skipped silently.
            if (suffixPoint != null && suffixPoint instanceof TextView) {
                ((TextView) suffixPoint)
                        .setText(":");
            }
        }

        @Override
        public void updateShow(View subTimeView, int subTimeViewId, String showTime) {
            // 时间
            View textView = subTimeView.findViewById(mTimeTextViewId);
            if (textView != null && textView instanceof TextView) {
                ((TextView) textView)
                        .setText(showTime);
            }
        }
    }
    @Override
    public void onShareStart() {
        // Share start and result bracket the loading indicator for shares started from shareQuiz
        // and the failure dialog.
        showLoading();
    }

    @Override
    public void onShareResult() {
        dismissLoading();
    }
}
