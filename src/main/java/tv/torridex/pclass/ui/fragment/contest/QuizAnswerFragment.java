/*
 * Shows one contest question at a time with three choice rows and a countdown ring, driven by the
 * arguments bundle each time the fragment is created or shown again. A "send" bundle shows the
 * question and its choices, clickable unless inspect mode is on, with a 10 second countdown. An
 * "answer" bundle shows vote shares and marks the right and picked options, with a 5 second
 * countdown. The answer phase labels its rows from text, choice and correct index kept in fields
 * during the send phase, so both phases must reach the same shared instance, send first. When the
 * timer finishes it hides the fragment and reports errors or timeouts to the host activity through
 * OnUIListener.
 */
package tv.torridex.pclass.ui.fragment.contest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.AnswerContestMessage;
import tv.torridex.pclass.bean.contest.AwardContestMessage;
import tv.torridex.pclass.bean.contest.SendContestMessage;
import tv.torridex.pclass.databinding.FragContestAnswerBinding;
import tv.torridex.pclass.ui.widget.PercentTextView;
import tv.torridex.pclass.ui.widget.PercentageRingView;
import tv.torridex.pclass.vm.ContestAnswerVM;

public class QuizAnswerFragment extends Fragment {
    /**
     * Bundle keys read by initArguments; any TYPE other than "answer" or "send" leaves the view
     * unchanged and starts no timer.
     */
    public static final String TYPE = "type";
    public static final String MESSAGE = "message";
    public static final String INSPECT_MODE = "inspect mode";
    public static final String RESURGENCE_AVAILABLE = "resurgence available";

    /**
     * One shared instance, so question state survives from the send phase to the answer phase;
     * clear drops it.
     */
    private static QuizAnswerFragment fragment;

    public static QuizAnswerFragment newInstance(){
        synchronized (QuizAnswerFragment.class) {
            if (fragment == null) {
                fragment = new QuizAnswerFragment();
            }
        }
        return fragment;
    }

    /**
     * Does nothing when no instance exists; afterwards newInstance builds a fresh fragment whose
     * question state and hasTimedOut flag start empty.
     */
    public static void clear(FragmentManager fm) {
        if (fragment != null) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commitAllowingStateLoss();
            fragment = null;
        }
    }

    private final ContestAnswerVM VM = new ContestAnswerVM();
    /**
     * One-based index of the option the user tapped, 0 while nothing is picked; compared with the
     * answer message's rgt.
     */
    private int lastChoice = 0;
    private String lastChoiceQid = "";
    /**
     * One-based index of the first option flagged correct, or 0 when none is flagged; -1 before a
     * send message has set it.
     */
    private int lastRightWhich;
    private String lastQuestion;
    /**
     * Option texts in send order, reused to label the rows in the answer phase; empty means no
     * question has been sent yet.
     */
    private final LinkedList<String> lastOpts = new LinkedList<>();
    private PercentTextView mFirstView;
    private PercentTextView mSecondView;
    private PercentTextView mThirdView;
    private PercentageRingView mCountDownView;
    private CountDownTimer mTimer;
    /**
     * hasErrored is set by a wrong or missing answer and cleared in onFinish; hasTimedOut, once
     * true, stops any further timeout reports from this instance.
     */
    private boolean hasErrored, hasTimedOut, mResurgenceAvailable;

    private FragContestAnswerBinding mBinding;
    /**
     * Stays null unless the host activity implements OnUIListener; onFinish calls it without a
     * null check.
     */
    private OnUIListener mOnUIListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnUIListener) {
            mOnUIListener = (OnUIListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragContestAnswerBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The VM must be bound before initArguments, which sets its status icon and inspect flag.
        mBinding.setVm(VM);
        initArguments();
        if (mOnUIListener != null) {
            mOnUIListener.onQuizHiddenChanged(false);
        }
    }

    /**
     * Rebuilds the three choice rows on every message, so click listeners and styles from the last
     * question are discarded. The icon row keeps its first child; a second child is the previous
     * countdown ring and is removed so only one ring is shown.
     */
    private void addView(boolean enabled) {
        mBinding.llChoices.removeAllViews();
        mFirstView = new PercentTextView(getContext());
        mSecondView = new PercentTextView(getContext());
        mThirdView = new PercentTextView(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mFirstView.setLayoutParams(lp);
        mBinding.llChoices.addView(mFirstView);
        mBinding.llChoices.addView(mSecondView);
        mBinding.llChoices.addView(mThirdView);
        switchChoiceStatus(enabled);

        if (mBinding.llIcons.getChildCount() == 2) {
            mBinding.llIcons.removeViewAt(1);
        }
        mCountDownView = new PercentageRingView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mBinding.llIcons.addView(mCountDownView, params);
        mCountDownView.setVisibility(View.INVISIBLE);
    }

    private void switchChoiceStatus(boolean enabled) {
        final int childCount = mBinding.llChoices.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mBinding.llChoices.getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Inspect mode only turns on from arguments; once the VM holds true, a later bundle
            // cannot clear it.
            if (!VM.inspectMode.get()) {
                boolean inspectMode = bundle.getBoolean(INSPECT_MODE);
                VM.inspectMode.set(inspectMode);
            }

            String type = bundle.getString(TYPE, "");
            switch (type) {
                case "answer":
                    mResurgenceAvailable = bundle.getBoolean(RESURGENCE_AVAILABLE);
                    AnswerContestMessage message = bundle.getParcelable(MESSAGE);
                    handleAnswerMessage(message);
                    // The message is handled before the timer starts so the ring exists when the
                    // first tick arrives.
                    countDown(5);
                    break;
                case "send":
                    SendContestMessage sendContestMessage = bundle.getParcelable(MESSAGE);
                    handleSendMessage(sendContestMessage);
                    countDown(10);
                    break;
            }
        }
    }

    private void handleAnswerMessage(AnswerContestMessage message) {
        addView(false);
        mCountDownView.setVisibility(View.INVISIBLE);
        // Vote counts are keyed by one-based option number as a string: "1", "2", "3".
        final Map<String, Integer> opts = message.sts.opts;
        // Without a prior send message there are no option texts, so the rows stay blank and no
        // result is shown.
        if (lastOpts.size() == 0) return;

        int count = 0;
        for (int i = 0; i < mBinding.llChoices.getChildCount(); i++) {
            final View child = mBinding.llChoices.getChildAt(i);
            final int value = opts.get(String.valueOf(i + 1));
            final String opt = lastOpts.get(i);
            ((PercentTextView) child).setChoice(opt, value);
            count += value;
        }

        // Both branches give each row its share of the total, e.g. votes {1:30, 2:50, 3:20} give
        // 30%, 50% and 20%; style 2 marks the correct row, 3 a wrong pick and 4 the rest.
        if (lastChoice == message.rgt) {
            VM.statusIcon.set(getResources().getDrawable(R.drawable.img_answer_ok));
            for (int i = 0; i < mBinding.llChoices.getChildCount(); i++) {
                final float percent = opts.get(String.valueOf(i + 1)) * 100f / (float) count;
                final View child = mBinding.llChoices.getChildAt(i);
                if (lastChoice - 1 == i) {
                    ((PercentTextView) child).setPercent(percent, 2);
                } else {
                    ((PercentTextView) child).setPercent(percent, 4);
                }
            }
        } else {
            // A lastChoice of 0 also lands here, so not answering counts as an error and, with no
            // pick, only the correct row is marked.
            for (int i = 0; i < mBinding.llChoices.getChildCount(); i++) {
                final float percent = opts.get(String.valueOf(i + 1)) * 100f / (float) count;
                final View child = mBinding.llChoices.getChildAt(i);
                if (message.rgt - 1 == i) {
                    ((PercentTextView) child).setPercent(percent, 2);
                } else if (lastChoice - 1 == i) {
                    ((PercentTextView) child).setPercent(percent, 3);
                } else {
                    ((PercentTextView) child).setPercent(percent, 4);
                }
            }
            hasErrored = true;
            // The defeat icon only appears for a player who was still competing; in inspect mode a
            // different icon is used.
            if (VM.inspectMode.get()) {
                VM.statusIcon.set(getResources().getDrawable(R.drawable.img_answer_circusee));
            } else {
                VM.statusIcon.set(getResources().getDrawable(R.drawable.img_answer_defeated));
            }
        }
        mBinding.tvQuestionNum.setText(String.valueOf(message.pro));
        mBinding.tvQuestion.setText(lastQuestion);
    }

    private void handleSendMessage(SendContestMessage message) {
        // Resets the per-question state before the new question is stored.
        VM.statusIcon.set(null);
        lastQuestion = message.qsn;
        lastChoiceQid = message.qid;
        lastChoice = 0;
        lastRightWhich = -1;
        lastOpts.clear();
        final List<SendContestMessage.Ops> ops = message.ops;
        addView(!VM.inspectMode.get());
        mCountDownView.setVisibility(View.VISIBLE);
        mBinding.tvQuestionNum.setText(String.valueOf(message.pro));
        mBinding.tvQuestion.setText(message.qsn);

        // With fewer than three options the rows get no text or click listener and lastOpts stays
        // empty.
        if (ops.size() >= 3) {
            int rightWhich = 0;
            for (int i = 0; i < ops.size(); i++) {
                if (ops.get(i).correct) {
                    rightWhich = i + 1;
                    break;
                }
            }
            for (int i = 0; i < mBinding.llChoices.getChildCount(); i++) {
                final View child = mBinding.llChoices.getChildAt(i);
                final SendContestMessage.Ops op = message.ops.get(i);
                lastOpts.add(op.content);
                lastRightWhich = rightWhich;
                final int choice = i + 1;
                // Each listener captures its own final choice number; a tap disables all rows so
                // only one pick per question reaches the listener.
                child.setOnClickListener(view -> {
                    switchChoiceStatus(false);
                    lastChoice = choice;
                    ((PercentTextView) child).setPercent(100, 1);
                    if (mOnUIListener != null) {
                        mOnUIListener.onSelect(lastChoiceQid, lastRightWhich, lastChoice);
                    }
                });
                ((PercentTextView) child).setChoice(op.content);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mOnUIListener != null) {
            mOnUIListener.onQuizHiddenChanged(hidden);
        }
        // Showing the fragment again re-reads whatever arguments it holds now, so a caller sets
        // the next message before showing it; hiding stops the countdown.
        if (!hidden) {
            initArguments();
        } else {
            if (mTimer != null) mTimer.cancel();
            VM.statusIcon.set(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels the timer so no tick or finish callback runs against the destroyed view.
        if (mTimer != null) mTimer.cancel();
        super.onDestroyView();
    }

    /**
     * Ticks every 10 ms.
     */
    private void countDown(int second) {
        mTimer = new CountDownTimer(second * 1000, 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The ring always uses a 10 second scale: with 4000 ms left of 10 s, i = 60 and
                // the label reads "4"; a 5 second timer therefore starts at 50 with the label "5".
                final double fullTime = 1000d * 10;
                int i = (int) ((fullTime - millisUntilFinished) / fullTime * 100);
                mCountDownView.setTargetPercent(i, String.valueOf(10 - i / 10));
            }

            @Override
            public void onFinish() {
                mCountDownView.setTargetPercent(100, String.valueOf(0));
                // Hiding only runs while the fragment is attached to a FragmentManager.
                if (isAdded()) {
                    getFragmentManager().beginTransaction().hide(QuizAnswerFragment.this).commit();
                }
                if (!VM.inspectMode.get()) {
                    // A wrong answer ends competing unless a second chance is available; either
                    // way the host is told through onChoiceError.
                    if (hasErrored) {
                        hasErrored = false;
                        if (!mResurgenceAvailable) {
                            VM.inspectMode.set(true);
                        }
                        mOnUIListener.onChoiceError();

                    } else {
                        // Reached after a send phase with no tap; the host's return value decides
                        // whether later timeouts are still reported.
                        if (lastChoice == 0 && !hasTimedOut) {
                            hasTimedOut = mOnUIListener.onChoiceTimeOut(lastChoiceQid, lastRightWhich);
                        }
                    }
                }
            }
        };
        mTimer.start();
    }

    private void handleAwardMessage(AwardContestMessage message) {

    }

    /**
     * Callbacks to the host activity: a pick with the correct index, a timeout (returning true to
     * stop further timeout reports), a wrong answer, and each show or hide of the fragment.
     */
    public interface OnUIListener {
        void onSelect(String qid, int rightWhich, int choice);
        boolean onChoiceTimeOut(String qid, int rightWhich);
        void onChoiceError();
        void onQuizHiddenChanged(boolean hidden);
    }
}
