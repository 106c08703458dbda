/*
 * Loads the stored user record and identity record from DBUtils when the screen is created, and
 * exposes them as observable fields for data binding, along with a masked ID number. Two commands
 * open the /ui/PhotoList route, one with the identity photos and one with the credential photos of
 * the current identity record. Each command does nothing when that record or its list is null.
 */
package tv.torridex.pclass.ui.activity.info;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.DBUtils;

public class AuthInfoViewModel extends ActivityViewModel {
    public ObservableField<UserInfo> userInfoField = new ObservableField<>();
    public ObservableField<Identificate> identityField = new ObservableField<>();
    /**
     * Masks every value as it is stored. A string of 16 or more digits keeps only its first five
     * digits and its last digit, so 123456789012345678 becomes 12345************8. Strings that
     * are shorter or contain a non-digit, such as a trailing X, are stored unchanged.
     */
    public ObservableField<String> idcardField = new ObservableField<String>() {
        @Override public void set(String value) {
            if (value != null) {
                value = value.replaceAll("^(\\d{5})\\d{10,}(\\d{1})$", "$1************$2");
            }
            super.set(value);
        }
    };

    public AuthInfoViewModel(Context context, AppCallback appCallback) {
        super(context, appCallback);
    }

    @Override public void onCreate() {
        super.onCreate();
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        userInfoField.set(userInfo);
        Identificate identification = DBUtils.getInstance().getIdentificate();
        identityField.set(identification);
        idcardField.set(identification.getIDCard());
    }


    /**
     * 点击身份证照片
     */
    public final ReplyCommand showIDPhotosCommand = () -> {

        Identificate identificate = identityField.get();
        if (identificate == null) return;
        // The photos are copied into an ArrayList because withStringArrayList takes that type
        // rather than any List.
        ArrayList<String> list = new ArrayList<String>();
        List<String> IDPhotos = identificate.getIDPhotos();
        if (IDPhotos == null) return;

        list.addAll(IDPhotos);
        ARouter.getInstance().build("/ui/PhotoList").withString("title", "证件照片").withStringArrayList("photolist", list).navigation();
    };

    /**
     * 点击资质证明
     */
    public final ReplyCommand showCredentialsCommand = () -> {

        Identificate identificate = identityField.get();
        if (identificate == null) return;
        ArrayList<String> list = new ArrayList<String>();
        List<String> credentials = identificate.getCredentials();
        if (credentials == null) return;

        list.addAll(credentials);
        ARouter.getInstance().build("/ui/PhotoList").withString("title", "资质照片").withStringArrayList("photolist", list).navigation();
    };

}
