/*
 * Search result screen. Routing extras give it a JSON page of results, a keyword and a search tag,
 * which it hands to SearchResultViewModel; the view model shows the list and loads further pages.
 * The screen also serves as the view model's callback for putting the keyword into the search
 * field.
 */
package tv.torridex.pclass.ui.activity.search;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.SearchResultCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.ActSearchResultBinding;

@Route(path = "/ui/Search")
public class SearchResultActivity extends AppActivity<SearchResultViewModel, ActSearchResultBinding> implements SearchResultCallback {
    @Autowired(name = "json")
    String json;

    @Autowired
    String keyword;

    @Autowired(name = "TAG_SEARCH")
    int tag;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_result;
    }

    @Override
    protected SearchResultViewModel getViewModel() {
        return new SearchResultViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout), this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Injection has to run before initData reads tag, keyword and json below; otherwise they
        // would still hold their defaults of null, null and 0.
        ARouter.getInstance().inject(this);
        mBinding.setViewModel(mViewModel);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_1));
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        mViewModel.initData(tag, keyword, json);
    }

    @Override
    public void changeUsernameInputSelection(String input) {
        // A null or empty input leaves the field unchanged.
        if(TextUtils.isEmpty(input)){
            return;
        }
        mBinding.etSearch.setTextKeepState(input);
        // Moves the cursor to the end of the text; for example, "math" puts it at index 4.
        mBinding.etSearch.setSelection(input.length());
    }
}
