/*
 * Backs a screen where an organization invites an anchor. It prefills an editable invite message
 * with the stored organization name and tracks which side a radio choice assigns course income to.
 * It then posts the invite as JSON and closes the page on a successful reply. initInfo must run
 * before inviteCommand, because the request reads the anchor's id from mInfo.
 */
package tv.torridex.pclass.ui.activity.organization;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.OrganizationHandleConst;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.HelpDialog;

public class InviteAnchorViewModel extends ActivityViewModel {
    /**
     * Anchor being invited; stays null until initInfo sets it.
     */
    AnchorItem mInfo;

    private String payType;
    public ObservableField<String> inviteMsg = new ObservableField<>();

    public InviteAnchorViewModel(Context context, AppCallback callback) {
        super(context, callback);
        payType = "organization";
    }

    public void initInfo(AnchorItem info) {
        mInfo=info;
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        // A null orgName leaves the name slot empty instead of printing the text "null".
        inviteMsg.set(String.format("您好，%s想邀您入驻机构", ident4Org.orgName != null ? ident4Org.orgName : ""));
    }

    /**
     * Only the benifit_anchor radio id selects "individual"; any other checked id, including a
     * default one, falls back to "organization", which is also the constructor's value.
     */
    public ResponseCommand<Integer> benifitChangeCommand = checkedId -> {
        if (checkedId != R.id.benifit_anchor) {
            payType = "organization";
        } else {
            payType = "individual";
        }
    };

    public ReplyCommand inviteCommand = () -> {
        // A null or empty message shows a toast and sends nothing, so no loading indicator
        // appears.
        if(TextUtils.isEmpty(inviteMsg.get()))
        {
            ToastUtils.show("请输入邀请信息");
            return;
        }
        Ident4Org ident4Org = DBUtils.getInstance().getIdent4Org();
        Map<String, String> params = new HashMap<>();
        params.put("payType", payType);
        params.put("Id", mInfo._id);
        params.put("type", OrganizationHandleConst.ORG_INVITE);
        params.put("organization", ident4Org.orgId);
        params.put("inviteMsg", inviteMsg.get());
        showLoading();
        // The map is serialized into one flat JSON object of string fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance()
                .user_identificate_orgInvite_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // Loading is dismissed before parsing, so it closes even when the result is
                    // not a success; in that case the page stays open and no toast is shown.
                    dismissLoading();
                    SuccessResult successResult = JsonUtils.parseObject(s, SuccessResult.class);
                    if (successResult.isSuccess()) {
                        ToastUtils.show("邀请信息已发送");
                        finishPage();
                    }
                }, throwable -> {
                    handleError(throwable);
                }));
    };

    /**
     * A new dialog is built on each invocation.
     */
    public ReplyCommand helpCommand = () ->
            new HelpDialog(mContext)
                    .builder()
                    .setTitle("课程收益归属")
                    .setMsg(mContext.getString(R.string.str_help_benifit))
                    .show();
}
