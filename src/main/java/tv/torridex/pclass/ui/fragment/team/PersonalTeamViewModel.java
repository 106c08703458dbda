/*
 * Loads the user's teams page by page through a JSON POST and shows them in a vlayout
 * DelegateAdapter with one PersonalTeamAdapter section. Page 1 is requested again on every
 * onResume. Responses update teamList, pageState, load-more and the refresh callback, and mPage
 * only advances when the server returns a list. Creating or joining a team requires a bound phone;
 * otherwise a dialog offers the phone-binding page. Tapping a team opens its detail screen with
 * the item attached.
 */
package tv.torridex.pclass.ui.fragment.team;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.UserTeamListItem;
import tv.torridex.pclass.bean.user.UserTeamListResult;
import tv.torridex.pclass.bean.user.UserTeamListResultData;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.team.PersonalTeamAdapter;
import tv.torridex.pclass.ui.adapter.team.PersonalTeamItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

/**
 * <p>描述: 个人团队列表</p>
 */
public class PersonalTeamViewModel extends FBaseRefreshViewModel<RefreshCallback>
        implements PersonalTeamItemCallback {

    private final PersonalTeamAdapter mContentAdapter;

    public ObservableList<UserTeamListItem> teamList = new ObservableArrayList<>();

    public PersonalTeamViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Caps the pool at 20 views for view type 2, matching the 2 given to PersonalTeamAdapter.
        viewPool.setMaxRecycledViews(2, 20);

        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mContentAdapter = new PersonalTeamAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    public ReplyCommand createTeamCommand = () -> {
        // Both commands repeat the phone check on every tap, so a phone bound elsewhere takes
        // effect without rebuilding the view model.
        if (CommonUtils.checkIsBindphone()) {
            goPage("/ui/CreateTeam");
        } else {
            showBindphoneDialog(R.string.str_myteam_hint_bindphone);
        }
    };

    public ReplyCommand joinTeamCommand = () -> {
        if (CommonUtils.checkIsBindphone()) {
            goPage("/ui/JoinTeam");
        } else {
            showBindphoneDialog(R.string.str_myteam_hint_bindphone);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests page 1, and a successful reply clears teamList, dropping pages
        // added by load-more.
        loadData(1);
    }

    @Override
    protected void loadData(int page) {
        mTempPage = page;
        Map<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        map.put("page", page);
        // The request is a JSON body, for example limit 20 and page 2 for the second page.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        Disposable disposable = ApiEngine.getInstance()
                .user_team_list_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    UserTeamListResult data = JsonUtils.parseObject(result, UserTeamListResultData.class).getData();
                    // A null payload returns before refreshComplete, so the list and state stay as
                    // they were.
                    if (data == null) return;
                    List<UserTeamListItem> items = data.getItems();
                    // mCallback is dereferenced without a null check, so this view model must be
                    // built with a non-null callback.
                    mCallback.enableLoadmore(data.isNextPageAvailable());
                    if (mTempPage == 1) {
                        teamList.clear();
                    }
                    if (items != null) {
                        // A non-null list commits the page even when empty. For example, page 2
                        // returning [] sets mPage to 2 and leaves the first page and the content
                        // state visible.
                        mPage = mTempPage;
                        if (items.size() > 0) {
                            teamList.addAll(items);
                            pageState.set(PageState.PAGE_CONTENT);
                        } else {
                            if (mPage == 1) pageState.set(PageState.PAGE_EMPTY);
                        }
                    } else {
                        if (mTempPage == 1) pageState.set(PageState.PAGE_EMPTY);
                    }

                    // The adapter receives the same teamList instance after each response;
                    // refreshComplete gets true only for page 1.
                    mContentAdapter.setData(teamList);
                    mCallback.refreshComplete(mTempPage == 1);
                }, throwable -> {
                    // After a 500 ms delay the refresh stops; a failed first page also clears the
                    // list and shows state 3. handleError runs at once.
                    addDispose(Observable.create(e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create()).subscribe(result -> {
                        mCallback.refreshComplete(mTempPage == 1);
                        if (mTempPage == 1) {
                            teamList.clear();
                            mContentAdapter.setData(teamList);
                            pageState.set(PageState.PAGE_ERROR);
                        }
                    }));

                    // handleError runs at once; the delayed observable is tracked through
                    // addDispose.
                    handleError(throwable);
                });
        addDispose(disposable);
    }

    private void showBindphoneDialog(@StringRes int res) {
        // Text comes from the application context while the dialog is built on mContext. It is set
        // non-cancelable and ignores outside touches, leaving the two buttons: go-bind opens the
        // binding page and cancel does nothing.
        new AlertDialog(mContext).builder()
                .setTitle(AppApplication.getAppContext().getString(R.string.str_hint))
                .setMsg(AppApplication.getAppContext().getString(res))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(AppApplication.getAppContext().getString(R.string.str_label_gobind),
                        view -> goPage("/ui/BindPhone"))
                .setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel),
                        view -> {})
                .show();
    }

    @Override
    public void onClickTeam(UserTeamListItem item) {
        // The whole UserTeamListItem is passed as an object extra under "mTeamItem".
        ARouter.getInstance().build("/ui/TeamDetail")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withObject("mTeamItem", item).navigation();
    }

}
