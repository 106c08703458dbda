/*
 * Holds the edited text and its token for the common edit screen. The confirm command checks the
 * trimmed text against rules chosen by the token, then sends the untrimmed text through Messager
 * under TOKEN and closes the page. Description tokens allow at most 200 characters and display
 * names 2 to 20; any other token only needs text that is not blank.
 */
package tv.torridex.pclass.ui.activity.common;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ToastUtils;

public class CommonEditViewModel extends ActivityViewModel<AppCallback> {

    public ObservableField<String> contentField = new ObservableField<>();

    public CommonEditViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    /**
     * Set by the activity from CommonEdit before confirm can run.
     */
    public String TOKEN;

    public ReplyCommand confirmCommand = () -> {

       // Blank or whitespace-only input shows a toast and keeps the page open.
       if(contentField.get() == null || TextUtils.isEmpty(contentField.get().trim())){
           ToastUtils.show("内容不能为空");
       }else{
           if (TOKEN.equals("Token_PersonalData_Description")) {//个签
               if (contentField.get().trim().length() > 200) {
                   ToastUtils.show("个性签名最多设置200字");
               }else {
                   // Sends the untrimmed value; anything listening under TOKEN receives it.
                   Messager.getDefault().send(String.valueOf(contentField.get()), TOKEN);
                   finishPage();
               }
           }else if (TOKEN.equals("Token_PersonalData_DisplayName")) {//昵称（2-20个字符）
               if (contentField.get().trim().length() > 20 || contentField.get().trim().length() < 2) {
                   ToastUtils.show("昵称字数需为2-20字");
               }else {
                   Messager.getDefault().send(String.valueOf(contentField.get()), TOKEN);
                   finishPage();
               }
           }else{
               Messager.getDefault().send(String.valueOf(contentField.get()), TOKEN);
               finishPage();
           }
       }

    };
}
