/*
 * Drives an organization's anchor list and the actions on each anchor. The constructor builds a
 * vlayout pipeline with one adapter and publishes the layout manager, view pool and delegate
 * adapter through inherited fields for the view to bind. loadData fetches 20 anchors per page and
 * either replaces or appends the adapter's rows, while the adapter reports row taps back through
 * the item callback methods. Changing an anchor's benefit owner goes through a picker and removal
 * goes through a confirmation dialog; both post to the same identification endpoint with the
 * organization id from local storage, and report success to the row through the supplied command.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.ListData;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.OrganizationHandleConst;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.organizations.ManageAnchorAdapter;
import tv.torridex.pclass.ui.adapter.organizations.ManageAnchorItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class ManageAnchorViewModel extends FBaseRefreshViewModel<RefreshCallback> implements ManageAnchorItemCallback {
    /**
     * onChangeBenifit builds a new picker on every call and stores it here, replacing the previous
     * one.
     */
    private OptionsPickerView mBenifitPickerView;
    /**
     * Kept as a field so loadData can replace or append rows after construction.
     */
    private ManageAnchorAdapter mAnchorListAdapter;

    public ManageAnchorViewModel(Context context, RefreshCallback callback) {
        super(context, callback);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // The pool keeps up to 20 recycled views of type 2, the same number that is passed to
        // ManageAnchorAdapter below.
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Rows are stacked with a 1dp gap over a light gray background and inset 10dp on the left
        // and right.
        LinearLayoutHelper lineLayout = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_1));
        lineLayout.setBgColor(0xfff2f2f2);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.dp_10);
        lineLayout.setMargin(margin, 0, margin, 0);
        // The view model passes itself as the ManageAnchorItemCallback, so benefit and removal
        // taps on a row arrive at onChangeBenifit and onRemoveAnchor.
        ManageAnchorAdapter anchorListAdapter = new ManageAnchorAdapter(context, 2,  lineLayout, this);
        mAnchorListAdapter = anchorListAdapter;
        adapters.add(anchorListAdapter);
        delegateAdapter.setAdapters(adapters);

        // All three must be published together: the delegate adapter was created for this
        // particular layout manager.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int page) {
        // The requested page stays in mTempPage and is copied to mPage only when a response
        // arrives. A failed load therefore leaves mPage at the last page that succeeded; for
        // example, if page 2 loaded and page 3 fails, mPage stays 2.
        mTempPage = page;
        Map<String, Object> requestData = new HashMap<>();
        // The request asks for anchors of both benefit types, 20 per page. Page 1 is treated as
        // the first page by the checks below.
        requestData.put("benefitType", "both");
        requestData.put("limit", 20);
        requestData.put("page", page);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(requestData));
        addDispose(ApiEngine.getInstance().user_identificate_orgTeachers_GET(body)
        .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    mPage = mTempPage;
                    Result<ListData<AnchorItem>> result = JsonUtils.parseObject(response, new TypeToken<Result<ListData<AnchorItem>>>(){}.getType());
                    // Load-more is switched on or off from the server's nextPageAvailable flag
                    // after every successful page.
                    mCallback.enableLoadmore(result.data.nextPageAvailable);
                    // Page 1 replaces the list so a refresh drops old rows; any later page is
                    // appended.
                    if (mPage == 1) {
                        mAnchorListAdapter.setDatas(result.data.items);
                    } else {
                        mAnchorListAdapter.addDatas(result.data.items);
                    }
                    // State 1 is used on success and state 3 when the first page fails.
                    pageState.set(PageState.PAGE_CONTENT);
                    // The flag is true only for page 1, which separates the end of a refresh from
                    // the end of a load-more.
                    mCallback.refreshComplete(mPage == 1);
                }, throwable -> {
                    // On failure the UI reset waits 500 ms, then ends the refresh; on page 1 it also
                    // clears the list and sets state 3.
                    addDispose(Observable.create((ObservableOnSubscribe<Boolean>) e -> {
                        SystemClock.sleep(500);
                        e.onNext(true);
                    }).compose(SimpleTransformer.create())
                            .subscribe(success -> {
                                // mTempPage is read here because mPage is not updated on failure.
                                // Rows are cleared only when page 1 fails, so a failed load-more
                                // keeps the rows already shown.
                                mCallback.refreshComplete(mTempPage == 1);
                                if (mTempPage == 1) {
                                    mAnchorListAdapter.setDatas(null);
                                    pageState.set(PageState.PAGE_ERROR);
                                }
                            }));
                    // handleError runs right away, before the delayed reset above fires.
                    handleError(throwable);
        }));
    }

    @Override
    public void onChangeBenifit(AnchorItem anchorItem, ResponseCommand<String> command) {
        final String[] benifitOptions = mContext.getResources().getStringArray(R.array.str_label_benifit);
        // Rebuilt for every item so the selection applies to the anchor that was tapped
        mBenifitPickerView = new OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
            // Picker index 0 is sent as "organization" and any other index as "individual".
            changeAnchorBenifit(anchorItem, options1 == 0 ? "organization" : "individual", command);
        }).setTitleText("课程收益归属")
                .setDividerColor(Color.parseColor("#CDCDCD"))
                .setSelectOptions("organization".equals(anchorItem.payType) ? 0 : 1)
                .setSubmitColor(mContext.getResources().getColor(R.color.cl_title))
                .setCancelColor(mContext.getResources().getColor(R.color.cl_title))
                .setOutSideCancelable(true)
                .build();
        // The options come from the str_label_benifit array, so its order must match the mapping
        // above. The preselected index is 0 only when the item's payType is "organization"; every
        // other payType preselects 1.
        mBenifitPickerView.setPicker(Arrays.asList(benifitOptions));
        mBenifitPickerView.show();
    }

    private void changeAnchorBenifit(AnchorItem anchorItem, String benifitType, ResponseCommand<String> command) {
        Map<String, Object> params = new HashMap<>();
        // Without a benefit type only id and organization are sent; onChangeBenifit always passes
        // one of the two literals.
        if (benifitType != null) {
            params.put("paytype", benifitType);
            params.put("type", "paytypeChange");
        }
        // The organization id comes from the locally stored Ident4Org record, not from the tapped
        // item.
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        params.put("id", anchorItem._id);
        params.put("organization", ident4Org.orgId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        showLoading();
        addDispose(ApiEngine.getInstance().user_identificate_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    SuccessResult resp = JsonUtils.parseObject(response, SuccessResult.class);
                    if (resp.isSuccess()) {
                        ToastUtils.show("修改成功");
                        // The command receives the new type only after the server confirms the
                        // change; a rejected response never calls it.
                        command.accept(benifitType);
                    } else {
                        ToastUtils.show("修改失败，请重试！");
                    }
                }, this::handleError));
    }

    private void deleteAnchor(AnchorItem anchorItem, ReplyCommand command) {
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        Map<String, Object> params = new HashMap<>();
        params.put("id", anchorItem._id);
        // This is the same endpoint as the benefit change. A type of ORG_EXPELLED selects removal
        // instead of paytypeChange.
        params.put("type", OrganizationHandleConst.ORG_EXPELLED);
        params.put("organization", ident4Org.orgId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        showLoading();
        addDispose(ApiEngine.getInstance().user_identificate_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    SuccessResult resp = JsonUtils.parseObject(response, SuccessResult.class);
                    if (resp.isSuccess()) {
                        ToastUtils.show("讲师移除成功");
                        // The caller's command runs only on a confirmed success, so the row is
                        // kept when the server rejects the request or the request fails.
                        command.run();
                    } else {
                        ToastUtils.show("移出失败，请重试！");
                    }
                }, this::handleError));
    }

    @Override
    public void onRemoveAnchor(AnchorItem anchorItem, ReplyCommand command) {
        new AlertDialog(mContext).builder()
                .setTitle("确定要把该老师移除机构吗？")
                .setMsg("移除后无法恢复，可重新邀请")
                .setPositiveButton("确定", v -> {
                    // Removal only happens from the positive button; the negative button does
                    // nothing.
                    deleteAnchor(anchorItem, command);
                })
                .setNegativeButton("取消", v -> {})
                .show();
    }
}
