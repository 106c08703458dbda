/*
 * Loads the paged system message list, 20 items a page, and shows it through a one-adapter virtual
 * layout whose layout manager, view pool and delegate adapter are handed out through inherited
 * fields. loadData stores the requested page in mTempPage and copies it to mPage only when a
 * response arrives, so msgList, the adapter and pageState follow the last successful page.
 * Clearing all messages asks for confirmation, then sends one delete request keyed by the first
 * message's id and empties the list whatever the outcome. Tapping a row routes to
 * /ui/SystemMessage with that row attached.
 */
package tv.torridex.pclass.ui.activity.message;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.util.LinkedList;
import java.util.List;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.bean.app.SystemMessageResult;
import tv.torridex.pclass.bean.app.SystemMessageResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.message.MessageCenterAdapter;
import tv.torridex.pclass.ui.adapter.message.MessageCenterItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class MessageCenterViewModel extends ABaseRefreshViewModel<RefreshCallback> implements MessageCenterItemCallback {
    /**
     * The single backing list for the rows; after each change it is handed whole to
     * mContentAdapter, not only the new items.
     */
    public ObservableList<SystemMessageItem> msgList = new ObservableArrayList<>();
    public ReplyCommand clearListCommand = () -> {
        new AlertDialog(mContext)
                .builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_messagecenter_hint_clearall))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                    // The size check keeps get(0) from throwing when the list is already empty, in
                    // which case confirming does nothing.
                    if (msgList.size() > 0) {
                        deleteSystemMessage(msgList.get(0).msgId);
                    }
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {

                })
                .show();
    };

    private final MessageCenterAdapter mContentAdapter;

    public MessageCenterViewModel(Context context, RefreshCallback callback) {
        super(context, callback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Up to 20 views of type 2 are pooled; the same number 2 is passed to MessageCenterAdapter
        // below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        LinearLayoutHelper lineHelper = new LinearLayoutHelper();
        // Rows are separated by a divider one dp_1 resource tall.
        lineHelper.setDividerHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        mContentAdapter = new MessageCenterAdapter(context, 2, lineHelper, this);
        adapters.add(mContentAdapter);
        delegateAdapter.setAdapters(adapters);

        // The view model keeps only the content adapter for itself; the layout objects are
        // reachable only through these fields.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on resume only when page 1 was the last page asked for; after a
        // load-more mTempPage is 2 or more and the list is left as it is.
        if (mTempPage == 1) loadData(1);
    }

    @Override
    protected void loadData(int page) {
        // mTempPage is written before the request so both callbacks know which page was asked for,
        // while mPage moves only on success.
        mTempPage = page;
        addDispose(ApiEngine.getInstance().app_message_system_GET(page, 20)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                            SystemMessageResult datas = JsonUtils.parseObject(s, SystemMessageResultData.class).getData();
                            // A response without a data object leaves msgList, mPage and pageState
                            // unchanged.
                            if (datas == null) return;

                            List<SystemMessageItem> items = datas.getItems();

                            // Load-more follows the server's next-page flag, so the last page
                            // turns it off.
                            mCallback.enableLoadmore(datas.isNextPageAvailable());

                            mPage = mTempPage;
                            // Page 1 replaces the list; every later page appends to it.
                            if (mPage == 1) msgList.clear();

                            // Non-empty items always show content; an empty or null result shows
                            // the empty state only on page 1, so a page 3 that returns an empty
                            // list keeps the rows and state already shown.
                            if (items != null) {
                                if (items.size() > 0) {
                                    msgList.addAll(items);
                                    pageState.set(PageState.PAGE_CONTENT);
                                } else if (mPage == 1) {
                                    pageState.set(PageState.PAGE_EMPTY);
                                }
                            } else if (mTempPage == 1) {
                                pageState.set(PageState.PAGE_EMPTY);
                            }

                            mContentAdapter.setData(msgList);
                            // Passes true only for page 1 and false after a load-more.
                            mCallback.refreshComplete(mPage == 1);
                        }
                        , throwable -> {
                            // The 500 ms delay lets the refresh animation settle before the error
                            // state appears. Only a failure on the first page clears the list; a
                            // later page keeps the rows already loaded.
                            addDispose(Observable.create(e -> {
                                SystemClock.sleep(500);
                                e.onNext(true);
                            }).compose(SimpleTransformer.create())
                                    .subscribe(o -> {
                                        mCallback.refreshComplete(mTempPage == 1);
                                        if (mTempPage == 1) {
                                            msgList.clear();
                                            mContentAdapter.setData(msgList);
                                            pageState.set(PageState.PAGE_ERROR);
                                        }
                                    }));
                            // handleError runs at once, ahead of the delayed state change above.
                            handleError(throwable);
                        })
        );
    }

    /**
     * 清空消息(清空消息对列中第一条msgID暂代)
     */
    private void deleteSystemMessage(String _messageId) {
        // Each callback below calls dismissLoading, so the loading view closes on success and on
        // failure.
        showLoading();

        addDispose(ApiEngine.getInstance().app_message_system_DELETE(_messageId)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    MessageInfo entity = JsonUtils.parseObject(s, MessageInfo.class);
                    // A nonzero code adds a toast with the server's message, but the list is still
                    // emptied below.
                    if (entity.getCode() != 0) {
                        ToastUtils.show("消息删除失败:" + entity.getMsg());
                    }

                    msgList.clear();
                    pageState.set(PageState.PAGE_EMPTY);
                    dismissLoading();
                }, throwable -> {
                    // A failed request empties the list and shows the empty state the same way,
                    // without a toast.
                    msgList.clear();
                    pageState.set(PageState.PAGE_EMPTY);
                    dismissLoading();
                }));
    }

    @Override
    public void onClickMessage(SystemMessageItem _message) {
        // withObject turns the item into a string extra under mSystemMessage, which
        // SystemMessageActivity's generated injector parses back.
        ARouter.getInstance()
                .build("/ui/SystemMessage")
                .withObject("mSystemMessage", _message)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }
}
