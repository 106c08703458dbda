/*
 * Bottom-anchored dialog fragment that shows a quiz award summary. show() packs the failure flag,
 * audience count, total award and per-person average into the fragment arguments before handing
 * off to BottomDialog.show, and bindView reads them back to fill the text views, choosing one of
 * two phrasings by the failure flag. onStart resizes the window to a fixed fraction of the screen
 * width and takes its height from getHeight().
 */
package tv.torridex.pclass.ui.widget.dialog;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

import tv.torridex.pclass.R;

public class QuizAwardDialog extends BottomDialog {
    /**
     * These argument keys are shared by show() as writer and bindView() as reader; renaming one
     * side alone makes the reads return their defaults (0, 0L, 0f, false).
     */
    private static final String AUDIENCE = "audience";
    private static final String TOTAL_AWARD = "total award";
    private static final String AVERAGE_AWARD = "average award";
    private static final String QUIZ_FAILED = "quiz failed";

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(true);
        return dialog;
    }

    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        Point size = new Point();
        Display display = window.getWindowManager().getDefaultDisplay();
        display.getSize(size);

        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        // The width is a fixed fraction of the screen width; for example, 1080 px times 0.3598 is
        // 388.584, which truncates to 388 px.
        params.width = (int) (size.x * 0.3598);
        // 自适应高度，或者用固定高度
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.BOTTOM;
        window.setAttributes((android.view.WindowManager.LayoutParams) params);
    }

    @Override public void bindView(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        TextView tvAudience = view.findViewById(R.id.tv_audience);
        TextView tvAccount = view.findViewById(R.id.tv_account);
        TextView tvAverage = view.findViewById(R.id.tv_average);
        TextView tvTitle = view.findViewById(R.id.tv_result);
        TextView tvTitle2 = view.findViewById(R.id.tv_result2);

        Bundle arguments = getArguments();
        // Without arguments, for example when only the inherited show is used, every text view
        // keeps its layout text.
        if (arguments != null) {
            int audience = arguments.getInt(AUDIENCE);
            long award = arguments.getLong(TOTAL_AWARD);
            float averageAward = arguments.getFloat(AVERAGE_AWARD);
            boolean isFailed = arguments.getBoolean(QUIZ_FAILED);
            if (isFailed) {
                tvTitle.setText("答题结束");
                // The audience count is formatted with the default locale and wrapped in bold tags
                // that Html.fromHtml renders.
                tvAudience.setText(Html.fromHtml(String.format(Locale.getDefault(), "<b>%d</b>位小伙伴将分享", audience)));
                tvTitle2.setText("每人获得");
            } else {
                tvTitle.setText("恭喜您");
                tvAudience.setText(Html.fromHtml(String.format(Locale.getDefault(), "你将与<b>%d</b>位小伙伴分享", audience)));
                tvTitle2.setText("您将获得");
            }
            tvAccount.setText(String.format(Locale.getDefault(), "%d元人民币", award));
            // The average is shown with one decimal place, so 12.34f displays as "12.3".
            tvAverage.setText(String.format(Locale.getDefault(), "%.1f元", averageAward));
        }
    }

    @Override public String getFragmentTag() {
        return QuizAwardDialog.class.getName();
    }

    public void show(FragmentManager manager, boolean isFailed, int audience, long award, float averageAward) {

        Bundle arguments = new Bundle();
        arguments.putBoolean(QUIZ_FAILED, isFailed);
        arguments.putInt(AUDIENCE, audience);
        arguments.putLong(TOTAL_AWARD, award);
        arguments.putFloat(AVERAGE_AWARD, averageAward);
        // The arguments are set before super.show so they are already in place when bindView reads
        // them.
        setArguments(arguments);
        super.show(manager);
    }

    @Override public int getLayoutRes() {
        return R.layout.dialog_quiz_award;
    }
}
