/*
 * Backs the organization management page. It loads the user's organization applications page by
 * page into a vlayout list and tracks whether a new organization auth or join request may be
 * started. loadData posts a page request, fills or extends AuthInfoAdapter, and turns off both
 * request flags when any loaded item is still in commit status. The adapter reports cancel and
 * delete taps through AuthInfoItemCallback; each tap is confirmed in a dialog and then sent as a
 * PATCH on the application. Undoing an application is the only path in this class that turns both
 * flags back on.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.user.AuthingInfo;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.organizations.AuthInfoAdapter;
import tv.torridex.pclass.ui.adapter.organizations.AuthInfoItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

/**
 * 机构信息管理界面
 */
public class PersonalOrganizationsViewModel extends ABaseRefreshViewModel<RefreshCallback> implements AuthInfoItemCallback {
    /**
     * The only adapter in the DelegateAdapter; kept so loaded pages can replace or extend its
     * data.
     */
    private final AuthInfoAdapter mAuthInfoAdapter;

    public final ObservableBoolean authOrgEnable = new ObservableBoolean(true);//机构认证可用
    public final ObservableBoolean joinOrgEnable = new ObservableBoolean(false);//加入机构可用

    public PersonalOrganizationsViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The shared pool keeps up to 20 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Single-column rows separated by a gap of dp_1 pixels.
        LinearLayoutHelper linearLayoutHelperSingle = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));

        mAuthInfoAdapter = new AuthInfoAdapter(context, 2, linearLayoutHelperSingle, this);
        adapters.add(mAuthInfoAdapter);
        delegateAdapter.setAdapters(adapters);

        // The layout manager, pool and adapter are handed to the inherited fields used for the
        // list binding.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);

    }

    /**
     * Only a user whose stored ident status is pass may start organization auth; anyone else gets
     * a toast and stays on this page.
     */
    public ReplyCommand authOrgCommand = () -> {
        if (!"pass".equals(DBUtils.getInstance().getUserInfoMore().getIdentStatus())) {
            ToastUtils.show("未认证的讲师不能申请机构");
            return;
        }
        goOrganizationsAuthPage();
    };

    /**
     * Shows a blocking notice only while authOrgEnable is false; when auth is allowed, it does
     * nothing.
     */
    public ReplyCommand authOrgUnableCommand = () -> {
        if (!authOrgEnable.get()) {
            new AlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setTitle("认证提示")
                    .setMsg("申请入驻机构的同时不能进行机构认证，若想认证机构，请左划撤销当前入驻申请", -7960954)
                    .setPositiveButton("确定", v -> {
                    }).show();
            return;
        }
    };

    /**
     * Needs the same pass status, then refuses while authOrgEnable is false, since only one
     * pending application is allowed; joinOrgEnable is not consulted here.
     */
    public ReplyCommand joinOrgCommand = () -> {
        if (!"pass".equals(DBUtils.getInstance().getUserInfoMore().getIdentStatus())) {
            ToastUtils.show("未认证的讲师不能加入机构");
            return;
        }
        if (!authOrgEnable.get()) {
            new AlertDialog(mContext)
                    .builder()
                    .setCancelable(false)
                    .setTitle("只能同时申请一个机构")
                    .setMsg("您已经有一个入驻申请，想申请其他机构，请左划撤销当前入驻申请", -7960954)
                    .setPositiveButton("确定", v -> {
                    }).show();
            return;
        }
        // With all checks passed, opens the organization search page with the enter animation.
        ARouter.getInstance().build("/ui/SearchOrganizations").withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();
    };

    @Override
    public void onResume() {
        super.onResume();

        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        // A stored status of commit or recommit means an application is pending, so both flags are
        // turned off; other statuses leave the flags as they are rather than turning them on.
        if (ident4Org != null && ident4Org.status != null && ("commit".equals(ident4Org.status) || "recommit".equals(ident4Org.status))) {
            authOrgEnable.set(false);
            joinOrgEnable.set(false);
        }
    }

    @Override
    protected void loadData(int page) {
        // mTempPage holds the requested page until the response arrives; mPage changes only on
        // success.
        this.mTempPage = page;
        initData(page);
    }

    private void initData(int page) {
        Map<String, Object> request_Info = new HashMap<>();
        // Pages hold 20 items each; page is sent as given, and 1 is treated as the first page.
        request_Info.put("limit", 20);
        request_Info.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request_Info));
        addDispose(ApiEngine.getInstance()
                .user_identificate_applyMessage_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                            // Example: with page 1 shown, a request for page 2 that fails leaves
                            // mPage at 1.
                            mPage = mTempPage;
                            // The TypeToken keeps the generic element type, so items parse as
                            // AuthingInfo.
                            Type type = new TypeToken<ListData<AuthingInfo>>() {
                            }.getType();
                            ListData<AuthingInfo> response = (ListData<AuthingInfo>) JsonUtils.parseObject(s, type);
                            mCallback.enableLoadmore(response.nextPageAvailable);
                            // The response flag decides whether load-more stays on, and
                            // refreshComplete is told whether this was a first-page load.
                            mCallback.refreshComplete(mPage == 1);
                            List<AuthingInfo> authingInfos = null;

                            // Page 1 replaces the adapter's data and later pages append to it;
                            // either way, the list the adapter returns is scanned below.
                            if (mPage == 1) {
                                authingInfos = mAuthInfoAdapter.setData(response.items);
                            } else {
                                authingInfos = mAuthInfoAdapter.addData(response.items);
                            }
                            try {
                                // The first item whose opStatus is commit turns both flags off and
                                // ends the scan; finding none leaves the flags unchanged.
                                for (AuthingInfo authingInfo : authingInfos) {
                                    if ("commit".equals(authingInfo.extInfo.opStatus)) {
                                        authOrgEnable.set(false);
                                        joinOrgEnable.set(false);
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                // 列表或扩展信息缺失时不改变按钮状态
                            }

                            // Reached even when the scan threw, so the list is shown after every
                            // successful response.
                            pageState.set(PageState.PAGE_CONTENT);
                        },
                        e -> {
                            // On failure, an emission delayed by a 500 ms sleep calls
                            // refreshComplete, with a null check on mCallback since it fires
                            // later; the error itself goes to handleError at once.
                            addDispose(
                                    Observable.create(
                                            emitter -> {
                                                SystemClock.sleep(500);
                                                emitter.onNext(true);
                                            })
                                            .compose(
                                                    SimpleTransformer.create())
                                            .subscribe(o -> {
                                                        if (mCallback != null)
                                                            mCallback.refreshComplete(mTempPage == 1);
                                                    }
                                            )
                            );
                            handleError(e);
                        })
        );
    }

    @Override
    public void onClickCancel(AuthingInfo authingInfo, ReplyCommand callback) {
        // Asks before undoing; the adapter's callback reaches undoApply only when the user
        // confirms.
        new AlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认撤销申请吗？", -7960954)
                .setPositiveButton("确定", v -> {
                    undoApply(authingInfo, callback);
                })
                .setNegativeButton("取消", v -> {
                }).show();
    }

    private void undoApply(AuthingInfo authingInfo, ReplyCommand callback) {
        // Nothing is sent when msgId is null; the PATCH addresses the application by _id with type
        // undo.
        if (authingInfo.msgId != null) {
            Map<String, Object> request_Info = new HashMap<>();
            request_Info.put("type", "undo");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request_Info));
            addDispose(ApiEngine.getInstance()
                    .user_identificate_handleApplyMessage_PATCH(authingInfo._id, body)
                    .compose(SimpleTransformer.create())
                    .subscribe(s -> {
                                SuccessResult response = JsonUtils.parseObject(s, SuccessResult.class);
                                if (response.isSuccess()) {
                                    ToastUtils.show("撤销成功");
                                    // A successful undo clears the pending application, so both
                                    // flags are turned back on before the adapter's callback runs;
                                    // a failed undo changes nothing and only shows a toast.
                                    authOrgEnable.set(true);
                                    joinOrgEnable.set(true);
                                    callback.run();
                                } else {
                                    ToastUtils.show("撤销失败，请重试");
                                }
                            },
                            e -> {
                                handleError(e);
                            })
            );
        }
    }

    @Override
    public void onClickDelete(AuthingInfo authingInfo, ReplyCommand callback) {
        // Same confirmation flow as cancelling, leading to deleteApply.
        new AlertDialog(mContext)
                .builder()
                .setCancelable(false)
                .setTitle("提示")
                .setMsg("确认删除该申请消息吗？", -7960954)
                .setPositiveButton("确定", v -> {
                    deleteApply(authingInfo, callback);
                })
                .setNegativeButton("取消", v -> {
                }).show();
    }

    private void deleteApply(AuthingInfo authingInfo, ReplyCommand callback) {
        if (authingInfo.msgId != null) {
            Map<String, Object> request_Info = new HashMap<>();
            request_Info.put("type", "delete");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(request_Info));
            // Unlike undo, delete shows a loading indicator while the request runs and leaves both
            // flags unchanged.
            showLoading();
            addDispose(ApiEngine.getInstance()
                    .user_identificate_handleApplyMessage_PATCH(authingInfo._id, body)
                    .compose(SimpleTransformer.create())
                    .subscribe(s -> {
                                dismissLoading();
                                SuccessResult response = JsonUtils.parseObject(s, SuccessResult.class);
                                if (response.isSuccess()) {
                                    ToastUtils.show("删除成功");
                                    // The adapter's callback runs only after the server reports
                                    // success.
                                    callback.run();
                                } else {
                                    ToastUtils.show("删除失败，请重试");
                                }
                            },
                            e -> {
                                handleError(e);
                            })
            );
        }
    }
}
