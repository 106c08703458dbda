/*
 * Loads and shows the current organization's details and lets the user leave the organization.
 * Each onResume refetches the details into orgInfo when the stored role is admin or teacher. The
 * title function button opens a popup whose single entry asks for confirmation and then posts a
 * quit request; on success the stored organization data is cleared and the page closes.
 * applyMessageCommand opens the organization's authentication info page once the details have
 * loaded.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.popup.HintPopupWindow;

/**
 * @className: OrganizationInfoViewModel
 */
public class OrganizationInfoViewModel extends ActivityViewModel {


    /**
     * Null until the first fetch completes, and applyMessageCommand does nothing while it is null.
     */
    public ObservableField<OrganizationDetail> orgInfo = new ObservableField<>();

    public OrganizationInfoViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    @Override
    public void onResume() {
        super.onResume();
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        // The null check is needed because a switch on a null String throws; roles other than
        // admin and teacher leave orgInfo unchanged.
        if (ident4Org.role != null) {
            switch (ident4Org.role) {
                case "admin":
                    initOrgInfo(ident4Org.orgId);
                    break;
                case "teacher":
                    initOrgInfo(ident4Org.orgId);
                    break;
            }
        }
    }

    /**
     * Sends the same request as JoinOrganizationsViewModel.initOrgInfo, but the result goes into
     * the bound field instead of a callback.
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
                    orgInfo.set(result.data);
                }, this::handleError));
    }

    /**
     * Built lazily on the first click and reused for later clicks.
     */
    private HintPopupWindow mPopupMoreWindow;
    /**
     * The clicked view serves as the popup's anchor.
     */
    public ResponseCommand<View> functionCommand = view -> {
        if (mPopupMoreWindow == null) {
            int[] arrowIcons = new int[]{R.drawable.icon_earnings_quit};
            List<String> arrowTexts = Collections.singletonList("退出机构");
            mPopupMoreWindow = new HintPopupWindow(getActivity(), arrowIcons, arrowTexts, (index, view1) -> {
                if (index == 0) {
                    new AlertDialog(mContext).builder()
                            .setTitle(mContext.getString(R.string.str_hint))
                            .setMsg("确定退出该机构吗？")
                            .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                                quitOrg();
                            })
                            .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                            }).show();
                }
            });
        }
        mPopupMoreWindow.showPopupWindow(view);
    };


    private void quitOrg() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "quit");
        // Reads orgId again from DBUtils rather than from orgInfo, so this request does not depend
        // on the details having loaded.
        params.put("organization", DBUtils.getInstance().getIdent4Org().orgId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance().user_identificate_unsign_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    SuccessResult successResult = JsonUtils.parseObject(s, SuccessResult.class);
                    // When isSuccess is false, nothing is shown and the page stays open.
                    if (successResult.isSuccess()) {
                        ToastUtils.show("您已成功退出该机构");
                        // Clears the stored organization data before closing the page.
                        Pclass.clearOrgInfo();
                        finishPage();
                    }
                }, this::handleError));
    }

    public ReplyCommand applyMessageCommand = () -> {
        OrganizationDetail info = orgInfo.get();
        if (info == null) return;
        // The loaded OrganizationDetail object is passed as the ORG_INFO extra.
        ARouter.getInstance()
                .build("/ui/OrgAuthInfo")
                .withObject("ORG_INFO", info)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };
}
