/*
 * Shows the quiz leaderboard, with the top three entries in one adapter and the rest below them,
 * along with the current user's own rank or a not-on-rank text. init binds the view and the stored
 * user, wires the back button, sets up a refresh layout with pull-to-refresh off, and builds a
 * vlayout list with two sub-adapters. It then asks the presenter for the ranking, which comes back
 * through showRanking. There each entry is numbered, the user's place is looked up by uid, and the
 * list is split between the two adapters.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

import java.util.LinkedList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.KeyboardBugWorkaround;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.contract.QuizRankContact;
import tv.torridex.pclass.databinding.ActQuizRankBinding;
import tv.torridex.pclass.presenter.QuizRankPresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.adapter.contest.RankContestAdapter;
import tv.torridex.pclass.ui.adapter.contest.RankTopContestAdapter;

@Route(path = "/ui/QuizRank")
public class QuizRankActivity extends BaseActivity<QuizRankPresenter, ActQuizRankBinding> implements QuizRankContact.View {

    private static final int mSystemUiVisibility = 0x1302;

    private RankContestAdapter mRankQuizAdapter;
    private RankTopContestAdapter mRankTopQuizAdapter;

    @Override
    public void init() {
        mBinding.setView(this);
        mBinding.setUser(DBUtils.getInstance().getUserInfo());
        findViewById(R.id.img_back).setOnClickListener(v -> {
            back();
        });

        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recycler);
        // Pull-to-refresh is turned off, so the ranking is fetched only once, from init.
        mBinding.refreshLayout.setEnableRefresh(false);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // The order in the adapters list is the display order, so the top-three block comes above
        // the rest.
        mRankTopQuizAdapter = new RankTopContestAdapter(mContext, 0);
        mRankQuizAdapter = new RankContestAdapter(getContext(), 1);
        adapters.add(mRankTopQuizAdapter);
        adapters.add(mRankQuizAdapter);
        delegateAdapter.setAdapters(adapters);

        mBinding.recycler.setLayoutManager(layoutManager);
        mBinding.recycler.setRecycledViewPool(viewPool);
        mBinding.recycler.setAdapter(delegateAdapter);

        mPresenter.getRanking();
    }

    @Override
    protected void setStatusBar() {
        KeyboardBugWorkaround.assistActivity(this, true);
        View statusBarView = findViewById(R.id.statusbar_view);
        if (statusBarView != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        }
        setTransparentForWindow(this);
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
    public void showRanking(List<RankingContestMessage> messages) {
        // Stays -1 when the user is not in the list. Otherwise it holds the user's 1-based rank.
        int p = -1;
        if (messages == null) {
            return;
        }

        // Requires stored user info, because getUid is called on it directly.
        String uid = DBUtils.getInstance().getUserInfo().getUid();
        for (int i = 0; i < messages.size(); i++) {
            RankingContestMessage m = messages.get(i);
            // Every entry gets its 1-based rank, the user's own and the ones after it too.
            if (m._id.equals(uid)) {
                // If the uid matches more than one entry, the last match wins.
                p = i + 1;
            }
            m.rank = String.valueOf(i + 1);
        }
        // p is either -1 or at least 1, so p > 0 and p != -1 give the same answer.
        mBinding.setIsOnRank(p > 0);
        if (p != -1) {
            mBinding.setRank(p);
        } else {
            mBinding.setNotOnRank(getString(R.string.not_on_rank));
        }

        List<RankingContestMessage> topMessages = null;
        List<RankingContestMessage> messagesList = null;

        // For example, with 5 entries the top adapter gets indices 0 to 2 (ranks 1 to 3) and the
        // other adapter gets indices 3 and 4 (ranks 4 and 5). With 3 or fewer entries, all of them
        // go to the top adapter.
        if (messages.size() > 3) {
            // Both sub-lists are views backed by messages, not copies.
            topMessages = messages.subList(0, 3);
            messagesList = messages.subList(3, messages.size());
        } else topMessages = messages;

        mRankTopQuizAdapter.setData(topMessages);

        // When there are 3 or fewer entries, the lower adapter is not updated and keeps whatever
        // data it had.
        if (messagesList != null) {
            mRankQuizAdapter.setData(messagesList);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_rank;
    }
}
