/*
 * Drives the screen for applying to join an organization. initInfo must be called first: it starts
 * a fetch of the organization's details, which reach the activity through the callback's setInfo,
 * and it keeps the IdentificateInfo whose _id the join command later sends. The join command posts
 * an application. On success it hides the join control, reloads the user's profile into local
 * storage and closes the page. Each request's Disposable is registered with addDispose, and
 * failures go to handleError.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableBoolean;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.OrganizationHandleConst;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * @className: JoinOrganizationsViewModel
 * @description:The page on joining the organization
 */
public class JoinOrganizationsViewModel extends ActivityViewModel<JoinOrganizationsActivity.DatacallBack> {

    /**
     * Set by initInfo; while it is null the join command does nothing.
     */
    private IdentificateInfo mInfo;
    /**
     * Bound visibility of the join control, starting true and switched to false once the server
     * accepts an application.
     */
    public final ObservableBoolean joinOrganizationVisible = new ObservableBoolean(true);


    public JoinOrganizationsViewModel(Context context, JoinOrganizationsActivity.DatacallBack callback) {
        super(context, callback);
    }

    public void initInfo(IdentificateInfo info) {
        initOrgInfo(info._id);
        this.mInfo = info;
    }

    /**
     * Wraps {orgId} as a JSON body; only the parsed Result's data field, not the whole Result, is
     * handed to the callback.
     */
    private void initOrgInfo(String orgId) {
        Map<String, Object> params = new HashMap<>();
        params.put("orgId", orgId);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance().user_identificate_orgInfo_GET(body)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    Result<OrganizationDetail> result = JsonUtils.parseObject(response, new TypeToken<Result<OrganizationDetail>>() {
                    }.getType());
                    mCallback.setInfo(result.data);
                }, this::handleError));
    }

    public final ReplyCommand joinOrganizationCommand = () -> {

        // Guards against the command firing before initInfo has supplied the organization.
        if (mInfo == null) return;
        String userID = DBUtils.getInstance().getUserInfo().getUid();

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Id", userID);
        params.put("type", OrganizationHandleConst.ORG_APPLY);
        params.put("organization", mInfo._id);

        showLoading();

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance().user_identificate_userApply_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    SuccessResult successResult = JsonUtils.parseObject(s, SuccessResult.class);
                    // On success the cached user info is refreshed before leaving, so later reads
                    // through Pclass see the user's state after the application; the loading
                    // indicator stays up until that second request returns.
                    if (successResult.isSuccess()) {
                        joinOrganizationVisible.set(false);
                        addDispose(ApiEngine.getInstance().user_show_GET()
                                .compose(SimpleTransformer.create())
                                .subscribe(result -> {
                                    dismissLoading();
                                    UserInfoResultData userInfo = JsonUtils.parseObject(result, UserInfoResultData.class);
                                    Pclass.saveInfo(userInfo.getData());
                                    ToastUtils.show("您的申请已提交请耐心等待...");
                                    finishPage();
                                }, this::handleError));
                    } else {
                        dismissLoading();
                        ToastUtils.show(successResult.getMsg());
                        finishPage();
                    }
                }, this::handleError));
    };
}
