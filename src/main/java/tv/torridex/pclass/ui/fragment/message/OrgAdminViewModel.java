/*
 * Sends the organization admin's accept or refuse decision for an instructor's join request, then
 * marks the message with the result. The fragment first passes the message in through initMessage.
 * The bound agree or ignore command then calls orgHandle, which posts the decision with the chosen
 * payType. On success it chains updateMessage to record pass or reject, hides the buttons and
 * writes payType back into the message.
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
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.HelpDialog;

public class OrgAdminViewModel extends FragmentViewModel<AppCallback> {
    private SystemMessageItem message;
    /**
     * Bound to the visibility of the accept and refuse buttons; the fragment sets it from
     * opStatus, and orgHandle clears it after a successful decision.
     */
    public ObservableBoolean opVisible=new ObservableBoolean();
    /**
     * Starts as organization, so an admin who never touches the choice sends that value.
     */
    private String payType="organization";
    /**
     * Receives the id of the selected view: only R.id.benifit_anchor yields individual, and every
     * other id falls back to organization.
     */
    public ResponseCommand<Integer> benifitChangeCommand = v -> {
        if(v!=R.id.benifit_anchor){
            payType="organization";
        }else{
            payType="individual";
        }
    };

    public ReplyCommand ignoreCommand = ()->{
        orgHandle("refuseApply");
    };

    public ReplyCommand agreeCommand = ()->{
        orgHandle("acceptApply");
    };

    public ReplyCommand helpCommand = ()->{
        new HelpDialog(mContext).builder()
                .setTitle("课程收益归属")
                .setMsg(mContext.getString(R.string.str_help_benifit))
                .show();
    };

    public OrgAdminViewModel(Context context, AppCallback navigator) {
        super(context, navigator);
    }

    void initMessage(SystemMessageItem message){
        this.message=message;
    }

    /**
     * Expects message.user and message.extInfo to be set whenever message is non-null, since the
     * user id and orgId go straight into the request; type is refuseApply or acceptApply.
     */
    private void orgHandle(String type){
        if(message!=null) {
            String msgid = message._id;
            Map<String, Object> paras = new HashMap<>();
            paras.put("payType", payType);
            paras.put("Id", message.user._id);
            paras.put("type", type);
            paras.put("organization", message.extInfo.orgId);
            showLoading();
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(paras));
            addDispose(ApiEngine.getInstance().user_identificate_orgHandle_POST(body).compose(SimpleTransformer.create()).subscribe(v -> {
                dismissLoading();
                SuccessResult result = JsonUtils.parseObject(v, SuccessResult.class);
                // Only a successful result changes state: refuseApply records reject, and any
                // other type records pass.
                if(result.isSuccess()) {
                    if("refuseApply".equals(type)) {
                        updateMessage("reject");
                        ToastUtils.show("您已拒绝该讲师加入机构");
                    }else{
                        updateMessage("pass");
                        ToastUtils.show("您已同意该讲师加入机构");
                    }
                    opVisible.set(false);
                    // Writing payType into extInfo and calling notifyChange lets the bound layout
                    // show the chosen benefit owner without reloading the message.
                    message.extInfo.payType=payType;
                    message.notifyChange();
                }

            }, this::handleError));
        }
    }

    /**
     * Posts msgid and status as a second request after the decision succeeded. The loading
     * indicator shown here is dismissed when its response arrives, and a successful result needs
     * no further action.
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
