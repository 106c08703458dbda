/*
 * Backs an account security screen that shows the user's masked phone number and the binding state
 * of three third-party logins, SINA, WEIXIN and QQ, and lets the user bind or unbind each one.
 * initUserInfo reads stored user and binding data into the observable fields and the hasBinded
 * flags; onResume and each successful profile refresh call it. Each platform command either
 * confirms and unbinds, or starts UMShareAPI authorization, whose authListener parses the result
 * and posts a bind request; QQ inserts a unionid lookup first. After a successful bind or unbind,
 * queryUserInfo refetches the profile and rebuilds the fields.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.app.QQUnionResult;
import tv.torridex.pclass.bean.common.Thirdpart;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.bean.user.request.BindThirdPartParam;
import tv.torridex.pclass.bean.user.request.BindThirdPartQQParam;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ThirdpartUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class AccountSecureViewModel extends ActivityViewModel<AppCallback> {

    /**
     * Holds the stored UserInfo as read by initUserInfo; it is set to null when none is stored.
     */
    public ObservableField<UserInfo> userinfoField = new ObservableField<>();

    /**
     * The setter replaces empty or null input with the unbound label and masks digit-only values
     * of 11 or more digits, so "12345678901" becomes "123****8901"; shorter values or ones with
     * other characters, such as a plus sign, are stored unchanged.
     */
    public final ObservableField<String> phoneField = new ObservableField<String>() {

        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {
                String unbind = AppApplication.getAppContext().getString(R.string.str_unbind);

                super.set(unbind);
            } else {

                if (TextUtils.isDigitsOnly(value) && value.length() >= 11) {
                    // Keeps the first three digits and all digits after the seventh, hiding the
                    // four in between; a 12-digit value therefore keeps its last five digits.
                    super.set(value.replaceAll("^(\\d{3})\\d{4}(\\d{3,})$", "$1****$2"));
                } else {
                    super.set(value);
                }

            }

        }
    };

    /**
     * Empty or null input, as initUserInfo sends for an unbound platform, shows the unbound label
     * instead of a nickname; wxField and qqField below follow the same rule.
     */
    public final ObservableField<String> sinaField = new ObservableField<String>((String) null) {

        @Override
        public void set(String value) {

            if (TextUtils.isEmpty(value)) {

                String unbind = AppApplication.getAppContext().getString(R.string.str_unbind);

                super.set(unbind);
            } else {

                super.set(value);
            }

        }
    };

    public final ObservableField<String> wxField = new ObservableField<String>((String) null) {

        @Override
        public void set(String value) {
            if (TextUtils.isEmpty(value)) {

                String unbind = AppApplication.getAppContext().getString(R.string.str_unbind);

                super.set(unbind);
            } else {
                super.set(value);
            }

        }
    };

    public final ObservableField<String> qqField = new ObservableField<String>((String) null) {

        @Override
        public void set(String value) {

            if (TextUtils.isEmpty(value)) {

                String unbind = AppApplication.getAppContext().getString(R.string.str_unbind);

                super.set(unbind);
            } else {
                super.set(value);
            }

        }
    };

    /**
     * Only initUserInfo rewrites these flags; the three platform commands read them to choose
     * between unbinding and starting authorization.
     */
    private boolean hasBindedSina = false;

    private boolean hasBindedWX = false;

    private boolean hasBindedQQ = false;

    /**
     * Parsed authorization results; once set, they stay non-null for the life of this view model,
     * which affects which fields bindThirdPart updates.
     */
    private BindThirdPartParam mBindSinaPartParam;

    private BindThirdPartParam mBindWXPartParam;

    private BindThirdPartQQParam mBindQQPartParam;

    /**
     * Unionids come from stored bindings in initUserInfo or from a fresh authorization, and the
     * unbind path passes them to unbindThirdPart.
     */
    private String unionidSina;

    private String unionidWX;

    private String unionidQQ;

    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // Receives the platform's authorization data. SINA and WEIXIN results are bound at once,
        // while QQ first needs a unionid looked up from its access token.
        @Override
        public void onComplete(SHARE_MEDIA share_media, int platform, Map<String, String> data) {

            switch (share_media) {

                case SINA://微博

                    mBindSinaPartParam = ThirdpartUtils.parseWeibo(data);

                    unionidSina = mBindSinaPartParam.getUnionid();

                    // This type string must match the case labels in initUserInfo, or the new
                    // binding would not be recognized after the refresh.
                    bindThirdPart("appWb", mBindSinaPartParam.getParams());

                    break;

                case WEIXIN://微信

                    mBindWXPartParam = ThirdpartUtils.parseWeixin(data);

                    unionidWX = mBindWXPartParam.getUnionid();

                    bindThirdPart("appWx", mBindWXPartParam.getParams());

                    break;

                case QQ://QQ
                    mBindQQPartParam = ThirdpartUtils.parseQQ(data);

                    unionidQQ = mBindQQPartParam.getUnionid();

                    bindQQThirdPart(mBindQQPartParam);

                    break;

            }

        }

        // Authorization errors are ignored: no message is shown and nothing is bound.
        @Override
        public void onError(SHARE_MEDIA share_media, int platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int platform) {

            ToastUtils.show(R.string.str_login_cancelauth);

        }
    };

    public AccountSecureViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    /**
     * Both commands pass their value straight to goPage from the base view model.
     */
    public ResponseCommand<String> updatephoneCommand = value -> goPage(value);

    public ResponseCommand<String> updatepwdCommand = value -> goPage(value);

    /**
     * When a binding exists, asks for confirmation before unbinding. When none exists, starts
     * authorization only if the client package is installed, and otherwise shows a hint. wxCommand
     * and qqCommand repeat this pattern with their own package and type.
     */
    public ReplyCommand sinaCommand = () -> {

        if (hasBindedSina) {

            new AlertDialog(mContext).builder().setTitle(AppApplication.getAppContext().getString(R.string.str_hint))
                    .setMsg(hasBindedSina ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint_sina)
                            : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint_sina))
                    .setPositiveButton(hasBindedSina ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint)
                                    : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint),
                            view -> {

                                if (hasBindedSina) {

                                    // Confirming sends the unbind request; the dialog's cancel
                                    // button does nothing.
                                    unbindThirdPart("appWb", unionidSina);


                                } else if (!ActivityUtils.isPkgInstalled("com.sina.weibo")) {

                                    ToastUtils.show(R.string.str_hint_sina_notinstall);

                                } else {
                                    UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, authListener);
                                }

                            })
                    .setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), view -> {

                    }).show();

        } else {

            if (!ActivityUtils.isPkgInstalled("com.sina.weibo")) {

                ToastUtils.show(R.string.str_hint_sina_notinstall);

            } else {
                UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.SINA, authListener);
            }

        }

    };

    public ReplyCommand wxCommand = () -> {
        if (hasBindedWX) {

            new AlertDialog(mContext).builder().setTitle(AppApplication.getAppContext().getString(R.string.str_hint))
                    .setMsg(hasBindedWX ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint_wx)
                            : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint_wx))
                    .setPositiveButton(hasBindedWX ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint)
                                    : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint),
                            view -> {

                                if (hasBindedWX) {

                                    unbindThirdPart("appWx", unionidWX);

                                } else if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {

                                    ToastUtils.show(R.string.str_hint_wx_notinstall);

                                } else {

                                    UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
                                }

                            })
                    .setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), view -> {

                    }).show();

        } else {

            if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {

                ToastUtils.show(R.string.str_hint_wx_notinstall);

            } else {
                UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, authListener);
            }

        }

    };

    public ReplyCommand qqCommand = () -> {
        if (hasBindedQQ) {

            new AlertDialog(mContext).builder().setTitle(AppApplication.getAppContext().getString(R.string.str_hint))
                    .setMsg(hasBindedQQ ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint_qq)
                            : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint_qq))
                    .setPositiveButton(hasBindedQQ ? AppApplication.getAppContext().getString(R.string.str_accountsecure_unbind_hint)
                                    : AppApplication.getAppContext().getString(R.string.str_accountsecure_bind_hint),
                            view -> {

                                if (hasBindedQQ) {

                                    unbindThirdPart("appQQ", unionidQQ);


                                } else if (!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")) {

                                    ToastUtils.show(R.string.str_hint_qq_notinstall);

                                } else {
                                    UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
                                }

                            })
                    .setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), view -> {

                    }).show();

        } else {

            if (!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")) {

                ToastUtils.show(R.string.str_hint_qq_notinstall);

            } else {

                UMShareAPI.get(mContext).getPlatformInfo(getActivity(), SHARE_MEDIA.QQ, authListener);
            }

        }
    };

    /**
     * Exchanges the QQ access token for a unionid, then binds with the updated parameters.
     */
    private void bindQQThirdPart(BindThirdPartQQParam bindThirdPartQQParam) {

        String accessToken = bindThirdPartQQParam.getAccessToken();

        addDispose(ApiEngine.getInstance().app_qqlogin(accessToken).compose(SimpleTransformer.create()).subscribe(s -> {

            // The response is read as text that wraps a JSON object: the span from the first '{'
            // through the first '}' is parsed, so cb( {"unionid":"u1"} ) yields {"unionid":"u1"}.
            // If either brace is missing, the response is dropped and no bind happens.
            int start = s.indexOf("{");

            int end = s.indexOf("}");

            if(start != -1 && end != -1){

                String substring = s.substring(start, end + 1);

                QQUnionResult qqUnionResult = JsonUtils.parseObject(substring,QQUnionResult.class);

                // Uses the field rather than the argument; the field holds the most recent QQ
                // authorization.
                if(mBindQQPartParam != null){

                    mBindQQPartParam.setUnionid(qqUnionResult.getUnionid());

                    bindThirdPart("appQQ", mBindQQPartParam.getParams());

                }

            }

        },this::handleError));

    }


    /**
     * Posts params as a JSON body to the bind endpoint for the given type.
     */
    private void bindThirdPart(String type, Map<String, Object> params) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance()
                .user_bindThirdPart_POST(type, body)
                .compose(SimpleTransformer.create())
                .subscribe(userInfoResultData -> {

                    ToastUtils.show(R.string.str_thirdpart_bind_success);

                    // Applies every parameter object set so far in this view model, not just the
                    // one for type; the refresh in queryUserInfo then rebuilds all three fields
                    // from stored data.
                    if (mBindSinaPartParam != null) {
                        sinaField.set(mBindSinaPartParam.getNickname());
                    }

                    if (mBindWXPartParam != null) {
                        wxField.set(mBindWXPartParam.getNickname());
                    }

                    if (mBindQQPartParam != null) {
                        qqField.set(mBindQQPartParam.getNickname());
                    }

                    queryUserInfo();

                }, this::handleError));

    }

    /**
     * Fetches the profile, saves its data through Pclass.saveInfo and rebuilds the fields with
     * initUserInfo, which reads from DBUtils. It also ends the loading indicator that
     * unbindThirdPart shows.
     */
    private void queryUserInfo() {

        addDispose(ApiEngine.getInstance().user_show_GET().compose(SimpleTransformer.create()).subscribe(s -> {

            UserInfoResultData userInfoResult = JsonUtils.parseObject(s, UserInfoResultData.class);

            Pclass.saveInfo(userInfoResult.getData());

            initUserInfo();

            dismissLoading();

        },this::handleError));


    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on each resume picks up stored changes made while this screen was in the
        // background.
        initUserInfo();

    }

    /**
     * Rebuilds every displayed field and bind flag from the stored user info and binding list.
     */
    private void initUserInfo(){

        List<Thirdpart> thirdpart = DBUtils.getInstance().getThirdpart();

        UserInfo userInfoEntity = DBUtils.getInstance().getUserInfo();

        userinfoField.set(userInfoEntity);

        // With no stored user, phoneField keeps its previous value.
        if(userInfoEntity != null){

            phoneField.set(userInfoEntity.getPhone());
        }

        // The flags are cleared before the scan so that a binding missing from the stored list
        // reads as unbound.
        hasBindedSina = false;

        hasBindedWX = false;

        hasBindedQQ = false;

        // A null list leaves all three platforms unbound; when a type appears twice, the later
        // entry's nickname and unionid win, and unknown types are skipped.
        if (null != thirdpart) {

            for (Thirdpart thirdpart1 : thirdpart) {

                switch (thirdpart1.getType()) {

                    case "appWb":

                        sinaField.set(thirdpart1.getNickname());

                        unionidSina = thirdpart1.getUnionid();

                        hasBindedSina = true;

                        break;

                    case "appWx":

                        wxField.set(thirdpart1.getNickname());

                        unionidWX = thirdpart1.getUnionid();

                        hasBindedWX = true;

                        break;

                    case "appQQ":

                        qqField.set(thirdpart1.getNickname());

                        unionidQQ = thirdpart1.getUnionid();

                        hasBindedQQ = true;

                        break;
                }

            }

        }

        // Passing null lets the field setters substitute the unbound label.
        if (!hasBindedSina) {

            sinaField.set(null);
        }

        if (!hasBindedWX) {

            wxField.set(null);
        }

        if (!hasBindedQQ) {

            qqField.set(null);
        }
    }

    private void unbindThirdPart(String type, String unionid) {

        // On success, queryUserInfo ends this loading indicator.
        showLoading();

        Map<String, Object> params = new HashMap<>();

        // The request body holds only the type, for example {"type":"appWx"}.
        params.put("type", type);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance().user_cancelBind_PUT(body).compose(SimpleTransformer.create()).subscribe(userInfoResultData -> {

            ToastUtils.show(R.string.str_thirdpart_unbind_success);

            queryUserInfo();

        },this::handleError));

    }

    /**
     * Lets the view trigger the same server refresh that runs after a bind or unbind.
     */
    public ReplyCommand refreshCommand = ()->{
        queryUserInfo();
    };

}
