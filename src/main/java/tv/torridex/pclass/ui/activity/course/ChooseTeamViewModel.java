/*
 * Backs a paged, multi-select team list. loadData posts a limit and page JSON body to
 * user_team_list_POST, marks returned teams whose ids are in tids as checked and appends them to
 * teamList. teamList is pushed to the single ChooseTeamAdapter inside a vlayout DelegateAdapter,
 * exposed through layoutField, poolField and adapterField. Row taps arrive through onClick and the
 * select-all control through checkAllCommand, both editing tids. doneCommand and the back key send
 * tids under "Token_Team_Tids" and finish the page.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.bean.user.UserTeamListResult;
import tv.torridex.pclass.bean.user.UserTeamListResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.team.ChooseTeamAdapter;
import tv.torridex.pclass.ui.adapter.team.ChooseTeamItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class ChooseTeamViewModel extends ABaseRefreshViewModel
        <RefreshCallback> implements ChooseTeamItemCallback {
    /**
     * Selected team ids; ChooseTeamActivity seeds it from its intent extra, so it can hold ids of
     * teams on pages not yet loaded.
     */
    public LinkedList<String> tids = new LinkedList<>();
    public ObservableList<UserTeamListItem> teamList = new ObservableArrayList<>();

    public ReplyCommand doneCommand = () -> {
        Timber.e(tids.toString());
        Messager.getDefault().send(tids, "Token_Team_Tids");
        finishPage();
    };

    /**
     * Select-all on an empty list does nothing.
     */
    public ResponseCommand<Boolean> checkAllCommand = (checked) -> {
        if (teamList.size() == 0) {
            return;
        }
        if (checked) {
            for (int i = 0; i < teamList.size(); i++) {
                UserTeamListItem item = teamList.get(i);
                item.isChecked = true;
                // The contains check keeps an already selected id from being added a second time.
                if (!tids.contains(item.getId())) {
                    tids.add(item.getId());
                }
                // Setting the same item back fires a list change so bound rows redraw with the new
                // isChecked.
                teamList.set(i, item);
            }
        } else {
            for (int i = 0; i < teamList.size(); i++) {
                UserTeamListItem item = teamList.get(i);
                item.isChecked = false;
                teamList.set(i, item);
            }
            // Clearing after the loop drops every id, including seeded ones whose teams were never
            // loaded.
            tids.clear();
        }
    };

    private final ChooseTeamAdapter mContentAdapter;

    public ChooseTeamViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of view type 2, the same number given to ChooseTeamAdapter
        // below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter mDelegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        LinkedList<DelegateAdapter.Adapter> mAdapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mContentAdapter = new ChooseTeamAdapter(context, 2, linearLayoutHelper, this);
        mAdapters.add(mContentAdapter);
        mDelegateAdapter.setAdapters(mAdapters);
        // The binding reads the layout manager, view pool and adapter from these fields.
        layoutField.set(virtualLayoutManager);
        poolField.set(viewPool);
        adapterField.set(mDelegateAdapter);
    }

    @Override
    protected void loadData(final int page) {
        // The requested page is held apart from mPage, which moves only after a response with a
        // non-null item list.
        mTempPage = page;
        Map<String, Object> params = new HashMap<>();
        // Example: page 2 sends limit 20 and page 2 as a JSON object.
        params.put("limit", 20);
        params.put("page", page);
        addDispose(ApiEngine.getInstance().user_team_list_POST
                (RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params)))
                .compose(SimpleTransformer.create())
                .subscribe(json -> {
                    UserTeamListResult listResult =
                            JsonUtils.parseObject(json, UserTeamListResultData.class).getData();
                    List<UserTeamListItem> userCardDataItems = listResult.getItems();
                    // Load-more is switched on or off from the server's next-page flag before the
                    // list changes.
                    mCallback.enableLoadmore(listResult.isNextPageAvailable());
                    // Page 1 replaces earlier rows; later pages append.
                    if (mTempPage == 1) {
                        teamList.clear();
                    }
                    if (userCardDataItems != null) {
                        mPage = mTempPage;
                        if (userCardDataItems.size() > 0) {
                            for (int i = 0; i < userCardDataItems.size(); i++) {
                                UserTeamListItem item = userCardDataItems.get(i);
                                // Restores checks from tids so selections survive refreshes and
                                // paging; an id listed more than once just sets the flag again.
                                for (String teamtid : tids) {
                                    if (item.getId().equals(teamtid)) {
                                        item.isChecked = true;
                                        userCardDataItems.set(i, item);
                                    }
                                }
                            }
                            teamList.addAll(userCardDataItems);
                        }
                    }
                    // The adapter always receives the whole accumulated teamList, even when this
                    // page brought no items.
                    mContentAdapter.setData(teamList);
                    mCallback.refreshComplete(mTempPage == 1);
                }, throwable -> {
                    // The error UI is delayed by 500 ms; a failed first page then clears the list
                    // and sets pageState to 3.
                    addDispose(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                        SystemClock.sleep(500);
                        emitter.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(tick -> {
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    pageState.set(PageState.PAGE_ERROR);
                                    teamList.clear();
                                    mContentAdapter.setData(teamList);
                                }
                            }));
                    // handleError runs at once, before the delayed UI update above.
                    handleError(throwable);
                }));
    }

    @Override
    public boolean handleBack() {
        // Back behaves like done: tids are sent and the page closes.
        doneCommand.run();
        return true;
    }

    @Override
    public void onClick(boolean isChecked, UserTeamListItem item) {
        if (isChecked) {
            tids.add(item.getId());
        } else {
            tids.remove(item.getId());
        }
    }
}
