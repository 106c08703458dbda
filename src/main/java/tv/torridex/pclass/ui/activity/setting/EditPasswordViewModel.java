/*
 * View model behind the change-password screen. Three observable fields hold the old, new and
 * confirmation passwords. Three toggle commands each pass a checked state, the matching field's
 * text and a type code to the UpdatePasswordCallback. doneCommand validates the input, then sends
 * MD5 hashes of the old and new passwords as a JSON PUT. A response code of 0 closes the page; any
 * other code shows the server's message.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.content.Context;
import android.databinding.ObservableField;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.callback.UpdatePasswordCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class EditPasswordViewModel extends ActivityViewModel<UpdatePasswordCallback> {

    public ObservableField<String> passwordOriginField = new ObservableField<>();
    public ObservableField<String> passwordNew1Field = new ObservableField<>();
    public ObservableField<String> passwordNew2Field = new ObservableField<>();

    /**
     * These type codes tell the callback which field to change; EditPasswordActivity switches on
     * exactly these three values.
     */
    public static final int OLD = 1;
    public static final int NEW = 2;
    public static final int CONFIRM = 3;

    public EditPasswordViewModel(Context context, UpdatePasswordCallback callback) {
        super(context, callback);
    }

    /**
     * Each toggle command does nothing when no callback is held.
     */
    public ResponseCommand<Boolean> passwordVisibleOriginCommand = isChecked -> {
        if (mCallback != null)
            mCallback.changePasswordInputMethod(isChecked, passwordOriginField.get(), OLD);
    };

    public ResponseCommand<Boolean> passwordVisible1Command = isChecked -> {
        if (mCallback != null)
            mCallback.changePasswordInputMethod(isChecked, passwordNew1Field.get(), NEW);
    };

    public ResponseCommand<Boolean> passwordVisible2Command = isChecked -> {
        if (mCallback != null)
            mCallback.changePasswordInputMethod(isChecked, passwordNew2Field.get(), CONFIRM);
    };

    /**
     * The checks run in order: old, new, confirm. The first value that
     * CommonUtils.checkInvalidPassword rejects ends the command, and no request is made.
     */
    public ReplyCommand doneCommand = () -> {
        String passwordOrign = passwordOriginField.get();
        if (CommonUtils.checkInvalidPassword(passwordOrign))
            return;

        String password1 = passwordNew1Field.get();
        if (CommonUtils.checkInvalidPassword(password1))
            return;

        String password2 = passwordNew2Field.get();
        if (CommonUtils.checkInvalidPassword(password2))
            return;

        // If the new and confirmation passwords differ, the command shows
        // str_updatepassword_hint_notmatch and sends nothing.
        if (!password1.equals(password2)) {
            ToastUtils.show(R.string.str_updatepassword_hint_notmatch);
            return;
        }

        if (CommonUtils.checkInvalidPassword(password1)) {
            ToastUtils.show("密码为空");
            return;
        }

        // Both passwords are hashed with MD5Util here, so the plain text never goes into the
        // request body.
        editPassword(MD5Util.getMD5(passwordOrign), MD5Util.getMD5(password1));
    };

    private void editPassword(String oldPwd, String newPwd) {
        showLoading();
        // The map becomes a JSON object with the keys oldPwd and newPwd, each holding an MD5
        // string. It is sent as an application/json body.
        Map map = new HashMap();
        map.put("oldPwd", oldPwd);
        map.put("newPwd", newPwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
        // The first argument names the edit action. SimpleTransformer is composed before
        // subscribing, and errors go to handleError.
        ApiEngine.getInstance()
                .user_message_edit_PUT("editPwd", body)
                .compose(SimpleTransformer.create())
                .subscribe(
                        s -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(s, MessageInfo.class);
                            // dismissLoading runs for every parsed response, whatever its code.
                            dismissLoading();
                            // Code 0 counts as success: a success toast appears and the page
                            // finishes. Any other code shows the server's msg and keeps the page
                            // open so the user can retry.
                            if (messageInfo.getCode() == 0) {
                                ToastUtils.show(R.string.str_hint_update_success);
                                finishPage();
                            }
                            else
                                ToastUtils.show(messageInfo.getMsg());
                        }, this::handleError);
    }
}
