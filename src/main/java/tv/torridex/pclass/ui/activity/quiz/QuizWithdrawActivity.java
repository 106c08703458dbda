/*
 * Shows the prize balance passed in the Intent and a list of prize and withdrawal records. init
 * injects the amount, requests the records, formats the balance and enables the withdraw button
 * only above 20. showRecords rewrites each record's sign, label and time fields in place, then
 * builds a one-section vlayout list. showTip opens a dialog with cash-out instructions.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.LinkedList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.WithdrawItemsBean;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.contract.QuizWithdrawContract;
import tv.torridex.pclass.databinding.ActQuizWithdrawBinding;
import tv.torridex.pclass.presenter.QuizWithdrawPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.adapter.contest.WithdrawContestAdapter;
import tv.torridex.pclass.ui.widget.dialog.TipsDialog;

@Route(path = "/ui/QuizWithdraw")
public class QuizWithdrawActivity extends BaseActivity<QuizWithdrawPresenter,
        ActQuizWithdrawBinding> implements QuizWithdrawContract.View {

    @Autowired(name = "Award_award")
    float awards;
    /**
     * Immersive sticky with hidden navigation: the navigation bar is hidden and appears only
     * briefly after a swipe, and the layout is placed as if both bars were absent.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    @Override
    protected void setStatusBar() {

        View statusbarView = findViewById(R.id.statusbar_view);
        if (statusbarView != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            ViewGroup.LayoutParams layoutParams = statusbarView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        }

        setTransparentForWindow(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * android 4.4 设置透明
     */
    private static void setTransparentForWindow(Activity activity) {
        // Only API 21+ applies the immersive flags. API 19–20 get just the translucent status bar.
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
        mBinding.setView(this);
        // The record area stays hidden until showRecords receives a non-empty list.
        mBinding.setIsShow(false);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recycler);
        // Pull-to-refresh is turned off after the shared setup, so dragging down does not reload
        // records.
        mBinding.refreshLayout.setEnableRefresh(false);
        // Must come before the formatting below. Otherwise awards still holds its default 0 and
        // the balance reads 0.00.
        ARouter.getInstance().inject(this);
        mPresenter.getRecords();

        // Two decimals in the default locale. For example, 25.5 shows as "25.50", or "25,50" where
        // a decimal comma is used.
        mBinding.setMoney(String.format("%.2f", awards));
        // The test is strictly greater than 20: exactly 20 keeps the button gray and disabled,
        // while 20.01 enables it.
        if (awards > 20) {
            mBinding.tvWithdraw.setTextColor(getResources().getColor(R.color.cl_ffffff));
            mBinding.tvWithdraw.setBackground(getResources().getDrawable(R.drawable.bg_rect_round_green));
            mBinding.tvWithdraw.setEnabled(true);
        } else {
            mBinding.tvWithdraw.setTextColor(getResources().getColor(R.color.cl_868686));
            mBinding.tvWithdraw.setBackground(getResources().getDrawable(R.drawable.bg_rect_round_gray));
            mBinding.tvWithdraw.setEnabled(false);
        }
        findViewById(R.id.img_back).setOnClickListener(view -> QuizWithdrawActivity.this.back());
    }

    @Override
    public void showTip() {
        TipsDialog.newInstance("请联系微信号12345678900参加活动提现！")
                .show(getSupportFragmentManager(), "withdrawCashCommand");
    }

    @Override
    public void showRecords(List<WithdrawItemsBean> list) {
        // Loading is dismissed before the empty check, so it also ends when there are no records.
        dismissLoading();
        if (list.isEmpty()) {
            mBinding.setIsShow(false);
            return;
        }
        mBinding.setIsShow(true);

        // Items are edited in place. A type other than race or withdraw keeps its money and name
        // as received.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).type.equals("race")) {
                list.get(i).money = String.format("+%s", list.get(i).money);
                list.get(i).name = getString(R.string.contest_awards);
            } else if (list.get(i).type.equals("withdraw")) {
                list.get(i).money = String.format("-%s", list.get(i).money);
                list.get(i).name = getString(R.string.wechat_withdraw);
            }

            // 从 ISO 时间中截取时分秒和日期
            list.get(i).hour = list.get(i).createdAt.substring("2018-03-16T".length(), "2018-03-16T14:53:03".length());
            // Must run after hour is taken, because it overwrites createdAt with just its first 10
            // characters, the yyyy-MM-dd date.
            list.get(i).createdAt = list.get(i).createdAt.substring(0, 10);
        }
        // The layout manager, view pool and DelegateAdapter are created anew on each call,
        // replacing whatever the list showed before.
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        LinearLayoutHelper helper = new LinearLayoutHelper();
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

        mBinding.recycler.setRecycledViewPool(recycledViewPool);
        final DelegateAdapter adapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        WithdrawContestAdapter contestAdapter = new WithdrawContestAdapter(mContext, 2, helper);

        contestAdapter.setData(list);
        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setAdapter(adapter);

        adapters.add(contestAdapter);


        adapter.setAdapters(adapters);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_withdraw;
    }
}
