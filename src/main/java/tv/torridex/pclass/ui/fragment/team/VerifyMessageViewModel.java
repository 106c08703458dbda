/*
 * Lists team messages page by page and lets the user accept or refuse each one. loadData GETs 20
 * messages per page, fills messageList and pageState, and sends a count through Messager under
 * "Token_BADGE_Team_NUM". handleTeamInvitation posts a decision; on success it removes an item
 * from the adapter and sends the remaining count. Load errors are split by code: code 8 wipes the
 * list, while others keep what is shown. onClickAgree and onClickDisagree map each message's type
 * to the action string sent to the server.
 */
package tv.torridex.pclass.ui.fragment.team;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.bean.team.TeamMessageListItem;
import tv.torridex.pclass.bean.team.TeamMessageListResult;
import tv.torridex.pclass.bean.team.TeamMessageListResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.team.VerifyMessageAdapter;
import tv.torridex.pclass.ui.adapter.team.VerifyMessageItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * <p>描述: 验证信息P</p>
 */
public class VerifyMessageViewModel extends FBaseRefreshViewModel<RefreshCallback>
        implements VerifyMessageItemCallback {

    private final VerifyMessageAdapter mContentAdapter;

    public ObservableList<TeamMessageListItem> messageList = new ObservableArrayList<>();

    public ObservableField<String> keywordField = new ObservableField<>();

    public VerifyMessageViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 recycled views are kept for view type 2, the value also passed to
        // VerifyMessageAdapter.
        viewPool.setMaxRecycledViews(2, 20);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mContentAdapter = new VerifyMessageAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int page) {
        // mTempPage tells both handlers below whether this is a first-page refresh or a load-more.
        mTempPage = page;
        Disposable disposable = ApiEngine.getInstance()
                .team_msgList_GET(page, 20)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    TeamMessageListResult data = JsonUtils.parseObject(result, TeamMessageListResultData.class).getData();
                    // A null payload returns early: no badge count, list change or
                    // refreshComplete.
                    if (data == null) return;
                    List<TeamMessageListItem> items = data.getItems();
                    if (mCallback != null) {
                        // 是否开启加载更多
                        mCallback.enableLoadmore(data.isNextPageAvailable());
                    }
                    // Page 1 clears the list before the items are checked, so a null list on page
                    // 1 ends with an empty list and PAGE_EMPTY.
                    if (mTempPage == 1) messageList.clear();
                    if (items != null) {
                        mPage = mTempPage;
                        // The count sent is this page's size, not the list total: loading page 2
                        // with 5 items sends 5 even if page 1 held 20.
                        Messager.getDefault().send(items.size(), "Token_BADGE_Team_NUM");
                        if (items.size() > 0) {
                            messageList.addAll(items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            // An empty later page leaves the current state alone.
                            if (mPage == 1) pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else {
                        if (mTempPage == 1) pageState.set(PageState.PAGE_EMPTY);
                    }
                    // Unlike SubscribeViewModel, the adapter is updated even when no callback is
                    // attached.
                    mContentAdapter.setData(messageList);
                    if (mCallback != null) {
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable -> {
                    // The refresh stops 500 ms after any failure, whatever the page.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        if (mCallback != null) {
                            mCallback.refreshComplete(mTempPage == 1);
                        }
                    }));
                    // Error code 8 clears the list and shows state 3; any other error keeps the
                    // old items and shows the empty state 0 only when the list has none.
                    int code = FactoryException.analysisExcetpion(throwable).getCode();
                    // This branch runs immediately, before the delayed refreshComplete above.
                    if (code == 8) {
                        messageList.clear();
                        mContentAdapter.setData(messageList);
                        pageState.set(PageState.PAGE_ERROR);
                    } else {
                        if (messageList.isEmpty()) pageState.set(PageState.PAGE_EMPTY);
                    }
                });
        addDispose(disposable);
    }

    /**
     * 处理团队的各种消息提示
     * @param teamid 团队ID
     * @param type 处理类型
     * @param userId 被批准用户
     */
    private void handleTeamInvitation(String teamid, String type, String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("teamid", teamid);
        map.put("Type", type);
        // ids is added only when a user id is given, so invite decisions send just teamid and
        // Type, for example Type "acceptInvite".
        if (userId != null) {
            List<String> ids = new ArrayList<>();
            ids.add(userId);
            map.put("ids", ids);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        Disposable disposable = ApiEngine.getInstance().team_handleInvitation_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    // removeItem takes no argument, so the adapter chooses which item goes. The
                    // count then sent is the adapter's item count, and an empty adapter switches
                    // to PAGE_EMPTY. Failures go to handleError and leave the list untouched.
                    mContentAdapter.removeItem();
                    int size = mContentAdapter.getItemCount();
                    Messager.getDefault().send(size, "Token_BADGE_Team_NUM");
                    if (size == 0) pageState.set(PageState.PAGE_EMPTY);
                }, this::handleError);
        addDispose(disposable);
    }

    @Override
    public void onClickAgree(TeamMessageListItem item) {
        String teamId = item.getTid();
        String msgType = item.getType();
        // Switching on a String throws NullPointerException when the type is null; types other
        // than "invite" and "apply" do nothing.
        switch (msgType) {
            case "invite":
                // 同意JoinTeam
                handleTeamInvitation(teamId, "acceptInvite", null);
                break;
            // Only "apply" messages send a user id, the item's own, as the single entry in ids.
            case "apply":
                // 同意UserApply
                handleTeamInvitation(teamId, "acceptApply", item.getUserid());
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickDisagree(TeamMessageListItem item) {
        String teamId = item.getTid();
        String msgType = item.getType();
        // Mirrors onClickAgree with the refuse actions; the same null and unknown-type rules
        // apply.
        switch (msgType) {
            case "invite":
                // 拒绝JoinTeam
                handleTeamInvitation(teamId, "refuseInvite", null);
                break;
            case "apply":
                // 拒绝UserApply
                handleTeamInvitation(teamId, "refuseApply", item.getUserid());
                break;
            default:
                break;
        }
    }
}
