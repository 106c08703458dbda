/*
 * Search entry screen. It binds a SearchViewModel, passing itself as the callback, and manages the
 * keyboard around the search field. Each resume focuses the field and opens the keyboard. Each
 * pause hides the keyboard and drops focus, so the keyboard does not stay open over the next
 * screen.
 */
package tv.torridex.pclass.ui.activity.search;

import android.os.Bundle;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.databinding.ActSearchBinding;

public class SearchActivity extends AppActivity<SearchViewModel, ActSearchBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected SearchViewModel getViewModel() {
        return new SearchViewModel(mContext, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.etSearch.requestFocus();
        KeyBoardUtil.openKeybordNormal(mBinding.etSearch);
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyBoardUtil.KeyBoardCancel(this);
        mBinding.etSearch.clearFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
