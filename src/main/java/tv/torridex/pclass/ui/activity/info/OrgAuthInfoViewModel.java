/*
 * Holds the organization record passed in by OrgAuthInfoActivity and turns it into bindable state.
 * The licence id is masked into idcardField. Two commands open /ui/PhotoList, one with the licence
 * photo and one with the credential photos. Both commands read the record stored by initData, so
 * before that call, or after it was given null, they return without navigating.
 */
package tv.torridex.pclass.ui.activity.info;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.auth.OrganizationDetail;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.DBUtils;

public class OrgAuthInfoViewModel extends ActivityViewModel {


    /**
     * Values of 16 or more digits keep only their first five digits and their last digit; anything
     * else is stored as given.
     */
    public ObservableField<String> idcardField = new ObservableField<String>() {
        @Override public void set(String value) {
            if (value != null) {
                value = value.replaceAll("^(\\d{5})\\d{10,}(\\d{1})$", "$1************$2");
            }
            super.set(value);
        }
    };
    private OrganizationDetail orgInfo;

    public OrgAuthInfoViewModel(Context context, AppCallback appCallback) {
        super(context, appCallback);
    }

    void initData(OrganizationDetail orgInfo) {
        this.orgInfo = orgInfo;
        if (orgInfo != null) {
            idcardField.set(orgInfo.licenseId);
        }
        DBUtils.getInstance().getUserInfo();
    }


    /**
     * 点击身份证照片
     */
    public final ReplyCommand showIDPhotosCommand = () -> {

        if (orgInfo == null) return;
        ArrayList<String> list = new ArrayList<String>();
        // getLicensePhotos gives a single string, so the list sent to the photo screen always
        // holds exactly one entry.
        List<String> IDPhotos = new ArrayList<String>();
        IDPhotos.add(orgInfo.getLicensePhotos());
        if (IDPhotos == null) return;

        list.addAll(IDPhotos);
        ARouter.getInstance().build("/ui/PhotoList").withString("title", "证件照片").withStringArrayList("photolist", list).navigation();
    };

    /**
     * 点击资质证明
     */
    public final ReplyCommand showCredentialsCommand = () -> {
        if (orgInfo == null) return;
        ArrayList<String> list = new ArrayList<String>();
        List<String> credentials = orgInfo.getCredentials();
        if (credentials == null) return;

        list.addAll(credentials);
        ARouter.getInstance().build("/ui/PhotoList").withString("title", "资质照片").withStringArrayList("photolist", list).navigation();
    };

}
