/*
 * Backs the team search list: the constructor builds a one-section vlayout setup and publishes its
 * layout manager, view pool and adapter through inherited fields. loadData posts the keyword and
 * page to the team-list endpoint and merges the results into teamList, then updates pageState and
 * tells the callback whether load-more is allowed and that refreshing has ended. Both
 * searchCommand and the keyboard search action reload page 1. onClick sends an apply request for a
 * team and, on success, marks the clicked row as applied. mTempPage holds the requested page until
 * a response with items makes it the current mPage.
 */
package tv.torridex.pclass.ui.activity.team;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.team.TeamItem;
import tv.torridex.pclass.bean.team.TeamListResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.team.JoinTeamAdapter;
import tv.torridex.pclass.ui.adapter.team.JoinTeamItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class JoinTeamViewModel extends ABaseRefreshViewModel<RefreshCallback> implements JoinTeamItemCallback {
    private final JoinTeamAdapter mContentAdapter;
    public ObservableField<String> keywordField = new ObservableField<>();      // 关键字
    public ObservableList<TeamItem> teamList = new ObservableArrayList<>();
    public JoinTeamViewModel(Context context, RefreshCallback refreshCallback) {
        super(context, refreshCallback);
        VirtualLayoutManager mVLayoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2, the same number that is handed to
        // JoinTeamAdapter below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(mVLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Passing this as the JoinTeamItemCallback routes row clicks back into onClick.
        mContentAdapter = new JoinTeamAdapter(context, 2, linearLayoutHelper,this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);
        // These inherited fields carry the layout manager, pool and adapter out of the view model,
        // so they must be set before the list can show anything.
        layoutField.set(mVLayoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int page) {
        // mPage is only moved up to mTempPage once a response has a non-null item list, so a
        // failed load-more leaves mPage at the last good page.
        mTempPage = page;
        String searchKey = keywordField.get();
        Map<String,Object> map = new HashMap<>();
        // A null keyword is left out so the list is unfiltered; an empty string is still sent as
        // key.
        if(searchKey != null){
            map.put("key",searchKey);
        }
        // The page size is fixed at 20 rows.
        map.put("limit",20);
        map.put("page",page);
        addDispose(ApiEngine.getInstance()
                        .team_list_POST(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map)))
                        .compose(SimpleTransformer.create())
                        .subscribe(s -> {
                                    TeamListResultData data = JsonUtils.parseObject(s,TeamListResultData.class);
                                    List<TeamItem> items = data.getData().getItems();
                                    // Load-more is turned on or off from the server's next-page
                                    // flag before the list changes.
                                    mCallback.enableLoadmore(data.getData().isNextPageAvailable());
                                    // Page 1 replaces the list and later pages append to it; for
                                    // example, a page 1 of 20 rows followed by a page 2 of 5
                                    // leaves 25 rows.
                                    if(mTempPage == 1){
                                        teamList.clear();
                                    }
                                    if (items != null) {
                                        mPage = mTempPage;
                                        if(items.size() > 0){
                                            teamList.addAll(items);
                                            pageState.set(PageState.PAGE_CONTENT);
                                        }else {
                                            // An empty later page keeps the rows and state already
                                            // shown; only an empty first page shows the empty
                                            // state.
                                            if(mPage == 1){
                                                pageState.set(PageState.PAGE_EMPTY);
                                            }
                                        }
                                    }else {
                                        if(mTempPage == 1) {
                                            pageState.set(PageState.PAGE_EMPTY);
                                        }
                                    }
                                    // The adapter is given the whole accumulated list each time,
                                    // not just the new page.
                                    mContentAdapter.setData(teamList);
                                    // The flag tells the callback whether this was a full refresh
                                    // (page 1) or a load-more.
                                    mCallback.refreshComplete(mTempPage == 1);
                                },
                                throwable -> {
                                    // 延迟后结束刷新并显示无网络状态
                                    addDispose(Observable.create((e) -> {
                                        // The delay runs on the scheduler chosen by
                                        // SimpleTransformer; a failed first page clears the list
                                        // and shows state 3 only after it.
                                        SystemClock.sleep(500);
                                        e.onNext(true);
                                    }).compose(SimpleTransformer.create())
                                            .subscribe(o -> {
                                                mCallback.refreshComplete(mTempPage == 1);
                                                if (mTempPage == 1) {
                                                    teamList.clear();
                                                    mContentAdapter.setData(teamList);
                                                    pageState.set(PageState.PAGE_ERROR);
                                                }
                                            }));
                                    // handleError runs right away, while the delayed branch above
                                    // finishes the refresh about half a second later.
                                    handleError(throwable);
                                }));
    }

    /**
     * Searching always restarts from page 1 with the current keyword, so old results are cleared
     * on success.
     */
    public ReplyCommand searchCommand = () -> {
        loadData(1);
    };

    @Override
    public void onClick(TeamItem teamItem) {
        // The loading indicator is dismissed below once any response is parsed, whatever its code
        // is.
        showLoading();
        Map<String,Object> param = new HashMap<>();
        param.put("Type", "apply");
        param.put("teamid", teamItem.getId());
        addDispose(ApiEngine.getInstance()
                        .team_multi_POST(RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(param)))
                        .compose(SimpleTransformer.create())
                        .subscribe(s -> {
                                    MessageInfo messageInfo = JsonUtils.parseObject(s,MessageInfo.class);
                                    // Only code 0 counts as success; any other code skips the
                                    // toast and the row update.
                                    if(messageInfo.getCode() == 0){
                                        ToastUtils.show(R.string.str_jointeam_hint_apply_success);
                                        updateData2Applied(teamList);
                                    }
                                    dismissLoading();
                                },
                                throwable -> {
                                    handleError(throwable);
                                }));
    }

    /**
     * Reloads page 1 first and then hides the soft keyboard for the current activity.
     */
    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand = event -> {
        loadData(1);
        KeyBoardUtil.KeyBoardCancel(getActivity());
    };

    /**
     * Uses the adapter's last clicked position as an index into the given list, so that list must
     * be the one the adapter shows.
     */
    private void updateData2Applied(List<TeamItem> data) {
        int position = mContentAdapter.getClickedPosition();
        // -1 means no row click has been recorded, so nothing is changed.
        if(position != -1) {
            TeamItem teamItem = data.get(position);
            // The status string is stored as written here, and updateItem redraws that row.
            teamItem.setUserStatus("applyed");
            mContentAdapter.updateItem(teamItem);
        }
    }
}
