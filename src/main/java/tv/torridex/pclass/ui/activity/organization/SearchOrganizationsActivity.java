/*
 * Runs the organization search screen: it binds the view model, sets up the refresh layout around
 * the result list and shows a search history fragment built from the preferences string set
 * "pclass_org_search_admin". The view model writes new keywords into that same set, and this class
 * deletes single entries or clears it. The first page-state event from the view model hides the
 * history fragment, whether the search found rows, found none or failed, so results replace the
 * history in the container.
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
import tv.torridex.pclass.databinding.ActSearchOrganizationsBinding;
import tv.torridex.pclass.ui.fragment.organizations.OrgSearchHistoryFragment;

/**
 * 搜索机构
 *
 * @ClassName: SearchOrganizationsActivity
 */
@Route(path = "/ui/SearchOrganizations")
public class SearchOrganizationsActivity extends AppActivity<SearchOrganizationsViewModel, ActSearchOrganizationsBinding> {

    /**
     * 搜索历史
     */
    private OrgSearchHistoryFragment mSearchHistoryFragment;

    @Override
    protected SearchOrganizationsViewModel getViewModel() {
        // The refresh callback wraps mBinding.refreshLayout, so the binding must exist before the
        // view model is created.
        return new SearchOrganizationsViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_organizations;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setVm(mViewModel);
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);

        FragmentManager fragmentManager = getSupportFragmentManager();
        mSearchHistoryFragment = OrgSearchHistoryFragment.newInstance();
        // setArguments is called before the fragment is committed, so it starts with the stored
        // keywords.
        initParams();
        fragmentManager.beginTransaction().replace(R.id.fragment, mSearchHistoryFragment).commitAllowingStateLoss();
        // The observer ignores the event value and hides the history on content, empty and error
        // alike. It does nothing if the history is already hidden.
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
     * Returns an empty list when nothing is stored. Entries follow the stored set's iteration
     * order.
     */
    private ArrayList<String> getHistorys() {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_admin");
        Set<String> historyTemp = history == null ? new LinkedHashSet<>() : history;
        return new ArrayList<>(historyTemp);
    }

    /**
     * Ignores null or empty input. loadData reads the view model's keyword field rather than this
     * parameter, and the search restarts at page 1 with the cursor placed after the last
     * character.
     */
    public void searchOrganization(String keyword) {
        if (TextUtils.isEmpty(keyword)) return;
        mBinding.etSearch.setTextKeepState(keyword, TextView.BufferType.EDITABLE);
        mBinding.etSearch.setSelection(keyword.length());
        mViewModel.loadData(1);
    }

    public void clearHistory() {
        // getHistorys and deleteHistory both handle the missing set by starting from an empty one.
        SPUtils.getInstance().putStringSet("pclass_org_search_admin", null);
    }

    public void deleteHistory(String keyword) {
        Set<String> history = SPUtils.getInstance().getStringSet("pclass_org_search_admin");
        history = history == null ? new LinkedHashSet<>() : history;
        // Removing a keyword that is absent is skipped, but the set is still written back.
        if (history.contains(keyword)) history.remove(keyword);
        SPUtils.getInstance().putStringSet("pclass_org_search_admin", history);
    }
}
