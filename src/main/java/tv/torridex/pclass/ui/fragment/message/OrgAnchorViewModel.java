/*
 * Sends the instructor's accept or decline decision for an organization invitation, then records
 * the outcome on the message. initMessage must run first. agreeCommand and ignoreCommand call
 * userHandle, which posts the decision and, on success, chains updateMessage with pass or reject
 * and hides the buttons. There is no payType choice here: the value already stored in the message
 * is sent back.
 */
package tv.torridex.pclass.ui.fragment.message;

import android.content.Context;
import android.databinding.ObservableBoolean;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.HelpDialog;

public class OrgAnchorViewModel extends FragmentViewModel<AppCallback> {
    private SystemMessageItem message;
    /**
     * Drives visibility of the accept and decline buttons; the fragment sets it from opStatus, and
     * it is cleared after a successful decision.
     */
    public ObservableBoolean opVisible=new ObservableBoolean();
    public ReplyCommand ignoreCommand = ()->{
        userHandle("refuseInvite");
    };
    public ReplyCommand agreeCommand = ()->{
        userHandle("acceptInvite");
    };

    public ReplyCommand helpCommand = ()->{
        new HelpDialog(mContext).builder()
                .setTitle("课程收益归属")
                .setMsg(mContext.getString(R.string.str_help_benifit))
                .show();
    };

    public OrgAnchorViewModel(Context context, AppCallback navigator) {
        super(context, navigator);
    }

    void initMessage(SystemMessageItem message){
        this.message=message;
    }

    /**
     * Requires message.extInfo and message.user whenever message is non-null, as payType, orgId
     * and the user id are read from them; type is refuseInvite or acceptInvite.
     */
    private void userHandle(String type){
        if(message!=null) {
            String msgid = message._id;
            Map<String, Object> paras = new HashMap<>();
            paras.put("payType", message.extInfo.payType);
            paras.put("Id", message.user._id);
            paras.put("type", type);
            paras.put("organization", message.extInfo.orgId);
            showLoading();
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paras));
            addDispose(ApiEngine.getInstance().user_identificate_userHandle_POST(body).compose(SimpleTransformer.create()).subscribe(v -> {
                dismissLoading();
                SuccessResult result = JsonUtils.parseObject(v, SuccessResult.class);
                // On success refuseInvite maps to reject and any other type to pass. The message
                // object itself is not modified, so only opVisible changes the screen.
                if(result.isSuccess()) {
                    if("refuseInvite".equals(type)){
                        updateMessage("reject");
                        ToastUtils.show("您已拒绝加入该机构");
                    }else{
                        updateMessage("pass");
                        ToastUtils.show("您已同意加入该机构");
                    }
                    opVisible.set(false);
                }

            }, this::handleError));
        }
    }

    /**
     * Records the status against the message id in a follow-up request. The loading indicator
     * shown here is dismissed when the response arrives, and success needs no further handling.
     */
    private void updateMessage(String status){
        String msgid=message._id;
        Map<String, Object> paras = new HashMap<>();
        paras.put("msgid", msgid);
        paras.put("status",status);
        showLoading();
        RequestBody body=RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paras));
        addDispose(ApiEngine.getInstance().api_message_msg_POST(body).compose(SimpleTransformer.create()).subscribe(v->{
            dismissLoading();
            SuccessResult result=JsonUtils.parseObject(v,SuccessResult.class);
            if(result.isSuccess()){
                //未需处理
            }
        },this::handleError));
    }
}
