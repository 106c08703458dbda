/*
 * Drives the organization certification status screen from the locally stored organization
 * identity. On each resume, an admin's organization details are fetched and a pass verification is
 * sent, while teachers and a missing role send nothing. Statuses commit, reject and recommit are
 * exposed through orgInfo for the layout, and every other status is handed to the hosting
 * PersonalOrganizationsActivity. The commands reopen the form, withdraw the application while
 * clearing cached organization data, or show the submitted information.
 */
package tv.torridex.pclass.ui.fragment.organizations;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ACache;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.activity.organization.PersonalOrganizationsActivity;

/**
 * 描述：机构认证-状态 ViewModel
 */
public class AuthStatusViewModel extends FragmentViewModel {
    public ObservableField<OrganizationDetail> orgInfo = new ObservableField<>();
    public ObservableField<OrgDetailInfo.Logs> orgLog = new ObservableField<>();

    public AuthStatusViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    void refreshOrgInfo() {
        Ident4Org org4Local = DBUtils.getInstance().getIdent4Org();
        // A null role or any role other than admin sends no request; teacher falls through with no
        // action, just like an unknown role.
        if (org4Local.role != null) {
            switch (org4Local.role) {
                case "teacher":
                    break;
                case "admin":
                    // The info request and the pass request go out back to back without waiting
                    // for each other, so their responses can arrive in either order.
                    initOrgInfo(org4Local.orgId);
                    pass();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshOrgInfo();
    }

    private void initOrgInfo(String orgId) {
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        String json = JsonUtils.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        addDispose(ApiEngine.getInstance().user_identificate_orgInfo_GET(body)
            .compose(SimpleTransformer.create())
            .subscribe(responseBody -> {
                Result<OrganizationDetail> result = JsonUtils.parseObject(responseBody, new TypeToken<Result<OrganizationDetail>>() {
                }.getType());
                // Only these three statuses stay on this screen and fill orgInfo; any other status
                // is decided by the host activity's handleAdminRequest.
                switch (result.data.getStatus()) {
                    case "commit":
                    case "reject":
                    case "recommit":
                        orgInfo.set(result.data);
                        break;
                    default:
                        AppCompatActivity activity = getActivity();
                        // When the fragment is detached or hosted by another activity, other
                        // statuses cause no action.
                        if (activity != null && activity instanceof PersonalOrganizationsActivity) {
                            ((PersonalOrganizationsActivity) activity).handleAdminRequest(result.data.getStatus());
                        }
                }
            }, this::handleError));
    }

    private void pass() {
        // Sends status pass for the current user's uid; the response body is ignored and only
        // errors are handled.
        String uid = DBUtils.getInstance().getUserInfo().getUid();
        Map<String, Object> param = new HashMap<>();
        param.put("status", "pass");
        param.put("user", uid);
        String json = JsonUtils.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        addDispose(ApiEngine.getInstance().api_organization_verify_PUT(body)
            .compose(SimpleTransformer.create())
            .subscribe(responseBody -> {
            }, this::handleError));
    }

    /**
     * Reopens the certification form through the inherited goOrganizationsAuthPage.
     */
    public final ReplyCommand recommitOrganizationCommand = this::goOrganizationsAuthPage;

    public final ReplyCommand cancelOrganizationCommand = () -> {
        // On success the loading indicator is dismissed, a toast confirms the withdrawal, cached
        // organization data is cleared and the page is finished, in that order.
        showLoading();
        //撤销
        addDispose(ApiEngine.getInstance().user_identificate_apply_DELETE()
            .compose(SimpleTransformer.create())
            .subscribe(responseBody -> {
                dismissLoading();
                ToastUtils.show("撤销成功");
                cleanOrganizationInfo();
                finishPage();
            }, this::handleError));
    };

    /**
     * Passes the current orgInfo to the info screen; it stays null until initOrgInfo has received
     * a commit, reject or recommit status.
     */
    public ReplyCommand applyInfoCommand = () -> {
        //查看审核信息
        ARouter.getInstance().build("/ui/OrgAuthInfo")
                .withObject("ORG_INFO", orgInfo.get())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();

    };

    private void cleanOrganizationInfo() {
        // Overwrites the cached ORG_INFO entry with an empty string and sets the stored
        // organizations-protocol agreement back to false.
        ACache.get(AppApplication.getAppContext()).put("ORG_INFO", "");
        SPUtils.getInstance().putBoolean("pclass_agree_organizationsprotocol", false);
    }
}
