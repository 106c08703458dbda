/*
 * Runs the anchor search screen: the binding gets the view model, the refresh layout is set up
 * around the result list, and a search history fragment fills the fragment container with the
 * stored keywords as its arguments. Keywords live in a preferences string set under
 * "pclass_org_search_anchors". The view model adds to that set on each search, and this class
 * removes one keyword or all of them. Any page-state event from the view model hides the history
 * fragment, so results take its place once the first search succeeds, comes back empty or fails.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.databinding.ActSearchAnchorBinding;
import tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryFragment;

/**
 * 搜索主播
 *
 * @ClassName: SearchAnchorActivity
 */
@Route(path = "/ui/SearchAnchor")
public class SearchAnchorActivity extends AppActivity<SearchAnchorViewModel, ActSearchAnchorBinding> {
    /**
     * 搜索历史
     */
    private OrgSearchHistoryFragment mSearchHistoryFragment;

    @Override
    protected SearchAnchorViewModel getViewModel() {
        // mBinding must already be set when this runs, because the refresh callback wraps its
        // refreshLayout.
        return new SearchAnchorViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_anchor;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        FragmentManager fragmentManager = getSupportFragmentManager();
        mSearchHistoryFragment = OrgSearchHistoryFragment.newInstance();
        // Arguments are attached before the transaction below, so the fragment already holds the
        // history list when it is added.
        initParams();
        fragmentManager.beginTransaction().replace(R.id.fragment, mSearchHistoryFragment).commitAllowingStateLoss();
        // The emitted value (1, 0 or 3) is ignored, so an empty or failed search hides the history
        // just as results do; the visibility check skips a hide once it is already hidden.
        mViewModel.pageStateEvent.observe(this, (Integer s) -> {
            if (mSearchHistoryFragment.isVisible()) {
                fragmentManager
                        .beginTransaction()
                        .hide(mSearchHistoryFragment)
                        .commitAllowingStateLoss();
            }
        });
    }

    private void initParams() {
        ArrayList<String> users = getHistorys();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("OrgSearchHistoryFragment_HISTORY", users);
        mSearchHistoryFragment.setArguments(bundle);
    }

    /**
     * A missing set becomes an empty list. The list order is the iteration order of the stored
     * set.
     */
    private ArrayList<String> getHistorys() {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_anchors");
        Set<String> historyTemp = history == null ? new LinkedHashSet<>() : history;
        return new ArrayList<>(historyTemp);
    }

    /**
     * Null or empty keywords do nothing. The request itself takes its keyword from the view
     * model's keyword field, not from this argument, and always restarts at page 1; the cursor is
     * moved to the end of the text.
     */
    public void searchAnchor(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        mBinding.etSearch.setTextKeepState(keyword, TextView.BufferType.EDITABLE);
        mBinding.etSearch.setSelection(keyword.length());
        mViewModel.loadData(1);
    }

    public void clearHistory() {
        // Later reads in getHistorys treat the missing set as empty.
        SPUtils.getInstance().putStringSet("pclass_org_search_anchors", null);
    }

    public void deleteHistory(String keyword) {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_anchors");
        history = history == null ? new LinkedHashSet<>() : history;
        // The set returned by SPUtils is changed in place and then written back under the same
        // key. A keyword that is not present leaves it unchanged.
        if (history.contains(keyword)) history.remove(keyword);
        SPUtils.getInstance().putStringSet("pclass_org_search_anchors", history);
    }
}
