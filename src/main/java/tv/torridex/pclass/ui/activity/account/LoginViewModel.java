/*
 * Drives the login screen. Bound commands either validate a phone and password, or start a QQ,
 * Weibo or WeChat authorization through the Umeng share API. Each path ends in a JSON POST to the
 * login endpoint, and success stores the token and routes to the main page. Third-party
 * authorization returns through authListener, which keeps the parsed ThirdPartParam in
 * mThirdPartParam for the later handlers to read. Every resume clears cached user info and
 * refetches app settings. sysSet writes the plain-password flag that loginCommand reads, and fills
 * UmengManager's platform keys before initializing it.
 */
package tv.torridex.pclass.ui.activity.account;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.app.QQUnionResult;
import tv.torridex.pclass.bean.contest.SystemSetting;
import tv.torridex.pclass.bean.contest.SystemSettingResult;
import tv.torridex.pclass.bean.contest.SystemSettingResultData;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.request.ThirdPartParam;
import tv.torridex.pclass.callback.LoginCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.UmengManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ThirdpartUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * 登录
 */
public class LoginViewModel extends ActivityViewModel<LoginCallback> {

    /**
     * Phone number taken from usernameField by the last loginCommand run; it is set before
     * validation, so it can hold a rejected value.
     */
    String userName;
  
    /**
     * Result of the latest third-party authorization, replaced on each onComplete.
     * handleThirdpartError, handleThirdpartResult and handleQQUnionResult read its type, union id
     * and access token.
     */
    ThirdPartParam mThirdPartParam;

    /**
     * Bound input values read when a command fires; passwordField is also handed to the callback
     * when visibility toggles.
     */
    public ObservableField<String> usernameField = new ObservableField<>();
    public ObservableField<String> passwordField = new ObservableField<>();

    /**
     * Shared listener for all three third-party commands. Each command shows the loading indicator
     * after starting the request, and onError and onCancel hide it again.
     */
    UMAuthListener authListener = new UMAuthListener() {
        
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
           
            // Each platform's raw auth map is parsed into a ThirdPartParam, and its map is sent
            // with a platform-specific auth type through the same login path as the phone form. A
            // platform other than these three leaves mThirdPartParam unchanged and sends nothing.
            switch (share_media) {
                case QQ:
                    mThirdPartParam = ThirdpartUtils.parseQQWithToken(data);
                    login("appQQ", mThirdPartParam.getMapParams());
                    break;
                case SINA:
                    mThirdPartParam = ThirdpartUtils.parseWeiboWithToken(data);
                    login("appWb", mThirdPartParam.getMapParams());

                    break;
                case WEIXIN:
                    mThirdPartParam = ThirdpartUtils.parseWeixinWithToken(data);
                    login("appWx", mThirdPartParam.getMapParams());

                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable error) {
            dismissLoading();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            ToastUtils.show(R.string.str_login_cancelauth);
            dismissLoading();
        }
    };

    /**
     * 视图：密码显示/隐藏
     */
    public ResponseCommand<Boolean> passwordVisibleCommand = visible -> {
        // Passes the new visibility flag together with the current password text, so the callback
        // can switch the input mode without losing what was typed.
        mCallback.changePasswordInputMethod(visible,passwordField.get());
    };

    /**
     * 忘记密码
     */
    public ReplyCommand forgetPasswordCommand = () -> {
        // Opens the shared account screen in forgot-password mode; registerCommand uses the same
        // route with "register".
        ARouter.getInstance()
                .build("/ui/Account")
                .withString("mAccountType", "forgotPwd")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * 登录
     */
    public ReplyCommand loginCommand = () -> {
        
        // Hides the soft keyboard first, so it is gone even when validation rejects the input.
        KeyBoardUtil.KeyBoardCancel(getActivity());

        userName = usernameField.get();
        // Both checks must pass. For example, "1380013800" has 10 digits and is rejected by the
        // length test even if the phone check accepts it.
        if (CommonUtils.checkInvalidPhone(userName) || userName.length() < 11) { //check user
            ToastUtils.show("无效手机号码");
            return;
        }

        String password = passwordField.get();

        // A rejected password returns without a toast here, and no loading indicator is shown.
        if(CommonUtils.checkInvalidPassword(password)){
            return;
        }

        // The loading indicator shown here is hidden in login's success handler.
        showLoading();

        Map<String, Object> map = new HashMap<>();
        // Until the settings have stored the preference, the password goes as MD5 alone.
        boolean usePlain = SPUtils.getInstance().getBoolean("pclass_usePlainPwd");
        if(usePlain){
            //需要发送明文密码
            map.put("plainPwd", password);
        }
        // The "pwd" key always carries the MD5 digest; "plainPwd" is only added when the stored
        // flag is true.
        String md5Pwd= MD5Util.getMD5(password);

        map.put("phone",userName);
        map.put("pwd",md5Pwd);

        // "phonePwd" selects phone-and-password authentication on the shared login endpoint.
        login("phonePwd",map);
    };


    /**
     *  注册
     */
    public ReplyCommand registerCommand = () -> {

        ARouter.getInstance()
                .build("/ui/Account")
                .withString("mAccountType", "register")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /**
     * 微信登录
     */
    public ReplyCommand wxLoginCommand = ()->{
        // Returns with a hint before contacting Umeng when the client app is missing, so no
        // loading indicator is left showing.
        boolean installed = ActivityUtils.isPkgInstalled("com.tencent.mm");
        if(!installed){
            ToastUtils.show(R.string.str_hint_wx_notinstall);
            return;
        }
        
        // The authorization result arrives asynchronously in authListener.onComplete, which then
        // starts the server login.
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(),SHARE_MEDIA.WEIXIN,authListener);

        showLoading();
    };

    /**
     * 微博登录
     */
    public ReplyCommand wbLoginCommand = ()->{
        // Same gate as WeChat, checked against the Weibo package.
        boolean installed = ActivityUtils.isPkgInstalled("com.sina.weibo");
        if(!installed){
            ToastUtils.show(R.string.str_hint_sina_notinstall);
            return;
        }
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(),SHARE_MEDIA.SINA,authListener);
        showLoading();
        
    };

    /**
     * QQ登录
     */
    public ReplyCommand qqLoginCommand = ()->{
        // Same gate as WeChat, checked against the QQ package.
        boolean installed = ActivityUtils.isPkgInstalled("com.tencent.mobileqq");
        if(!installed){
            ToastUtils.show(R.string.str_hint_qq_notinstall);
            return;
        }
        UMShareAPI.get(mContext).getPlatformInfo(getActivity(),SHARE_MEDIA.QQ,authListener);

        showLoading();
    };

    /**
     *  短信登录
     */
    public ReplyCommand msgLoginCommand = ()->{
        // Routes to the SMS login screen. Unlike other routes here, no finish callback is passed,
        // so this screen stays on the back stack.
        ARouter.getInstance().build("/ui/PhoneLogin")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext);

    };



    
    
    public LoginViewModel(Context context,LoginCallback callback) {
        super(context,callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clears any indicator left from an authorization that returned the user here.
        dismissLoading();
        
        // 清空之前保存的缓存信息和用户信息
        Pclass.clearInfo();

        // Refetched on every resume, so the plain-password flag and platform keys follow the
        // latest server settings.
        sysSet();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, so the user must pick binding or
     * skipping to the main page.
     */
    private void showBindphoneDialog(@StringRes int messageId){
        new AlertDialog(mContext).builder()
                .setTitle(AppApplication.getAppContext().getString(R.string.str_hint))
                .setMsg(AppApplication.getAppContext().getString(messageId))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(AppApplication.getAppContext().getString(R.string.str_label_gobind) , v -> {
                        goPage("/ui/BindPhone");
                    })
                .setNegativeButton(AppApplication.getAppContext().getString(R.string.str_label_cancel), v -> {

                    ARouter.getInstance()
                            .build("/ui/Main")
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation(mContext,mNavFinishCallback);
                })
                .show();
    }








  
    /**
     * 第三方登录
     */
    private void thirdPartLogin(String authtype,String accessToken){



    }



    /**
     * 第三方登录
     * @param param 第三方登录请求参数
     */
    private void thirdLogin(ThirdPartParam param){



        // The success body goes to handleThirdpartResult. Failures go to handleThirdpartError,
        // which may retry with a composed key.
        addDispose(ApiEngine
                .getInstance()
                .user_thirdpart_POST(param.getMapParams())
                .compose(SimpleTransformer.create())
                .subscribe(
                        this::handleThirdpartResult,
                        this::handleThirdpartError)
        );
    }
    
    private void handleThirdpartError(Throwable t){
        // Only a 400 response with a stored third-party param gets special handling; every other
        // failure goes to handleError.
        if(FactoryException.analysisExcetpion(t).responseCode == 400
                && mThirdPartParam!= null){
            String type = mThirdPartParam.getType();

            String key = null;

            // The key joins the platform type and union id; type "qq" with union id "U1" gives
            // "qq-U1". A type outside these three cases leaves key null, which falls through to
            // handleError.
            switch (type) {
                case "wx":
                    key = type + "-" + mThirdPartParam.getUnionid();
                    break;
                case "wb":
                    key = type + "-" + mThirdPartParam.getUnionid();
                    break;
                case "qq":
                    key = type + "-" + mThirdPartParam.getUnionid();
                    break;
            }
            
            
            if(!TextUtils.isEmpty(key)) {
                
                String access_token = mThirdPartParam.getAccess_token();

                // Loading is shown again because the retry is a new request.
                showLoading();
                
                thirdPartLogin(key, access_token);
            }else{
                handleError(t);
            }
        }else{
            handleError(t);
        }
    }

    
    private void handleThirdpartResult(String json){
        dismissLoading();
        
        // The parsed user is saved first, because the push alias below reads the uid back from
        // DBUtils rather than from userInfo.
        UserInfo userInfo = JsonUtils.parseObject(json, UserInfo.class);
        Pclass.saveInfo(userInfo);

        //绑定第三方登陆事件统计
        MobclickAgent.onProfileSignIn(mThirdPartParam.getType(),userInfo.getUid());

        //设置用户ID，极光推送别名
        JPushInterface.setAlias(AppApplication.getAppContext(), 1, DBUtils.getInstance().getUserInfo().getUid());

        // An account without a bound phone is sent to binding with skipping allowed; otherwise it
        // goes straight to the main page.
        if(!CommonUtils.checkIsBindphone()){
            ARouter.getInstance()
                    .build("/ui/BindPhone")
                    .withBoolean("CAN_SKIP", true)
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation(mContext,mNavFinishCallback);
        }else{
            ARouter.getInstance()
                    .build("/ui/Main")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(mContext,mNavFinishCallback);
            
        }
    }
    private void login(String authType,Map<String,Object> map){

        // Body is the map serialized as JSON; the endpoint's path parameter is the authType, such
        // as "phonePwd", "appQQ", "appWb" or "appWx".
        RequestBody body = RequestBody.create(MediaType.parse("application/json")
                , JsonUtils.toJson(map));
        
        addDispose(ApiEngine
                .getInstance()
                .user_login_POST(authType,body)
                .compose(SimpleTransformer.create())
                .subscribe(
                        loginInfo -> {
                            dismissLoading();
                            LoginInfo info = JsonUtils.parseObject(loginInfo, LoginInfo.class);

                            // A zero code means success. Any other code only shows the server
                            // message, so the user stays on this screen.
                            if(info.getCode() == 0) {

                                //设置用户ID，极光推送别名
                                JPushInterface.setAlias(AppApplication.getAppContext(), 1, DBUtils.getInstance().getUserInfo().getUid());

                                DBUtils.getInstance().saveToken(info.getData());

                                ARouter.getInstance()
                                        .build("/ui/Main")
                                        .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                                        .navigation(mContext,mNavFinishCallback);
                            }else{
                                ToastUtils.show(info.getMsg());
                            }
                        },
                        t->{
                            handleError(t);
                        }
                        )
        );


    }

    /**
     * Phone-and-password variant that sends already-prepared values and does not check the
     * response code; any parsed response saves its data as the token.
     */
    private void login(String phone, String pwd) {

        Map<String,Object> map = new HashMap<>();
        map.put("phone",phone);
        map.put("pwd",pwd);

        RequestBody body = RequestBody.create(MediaType.parse("application/json")
                , JsonUtils.toJson(map));

        addDispose(
                ApiEngine
                .getInstance()
                        .user_login_POST("phonePwd",body)
                .compose(SimpleTransformer.create())
                .subscribe(result -> {
                    dismissLoading();

                    LoginInfo info = JsonUtils.parseObject(result, LoginInfo.class);

                    DBUtils.getInstance().saveToken(info.getData());

                    ARouter.getInstance()
                            .build("/ui/Main")
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation(mContext, mNavFinishCallback);
                },
                        this::handleError
                )
        );
    }

    private void qqUnionLogin(String token){
        
        
        addDispose(ApiEngine
                .getInstance()
                .app_qqlogin(token)
                .compose(SimpleTransformer.create())
                .subscribe(content -> {
                            if(content != null){
                                // The response wraps a JSON object in other text. The slice runs
                                // from the first '{' through the first '}', so with "cb(
                                // {\"unionid\":\"U\"} );" it yields {"unionid":"U"}. Without
                                // either brace nothing happens.
                                int indexOf = content.indexOf("{");
                                int indexOf1 = content.indexOf("}");
                                if(indexOf != -1 && indexOf1 != -1){


                                    String json = content.substring(indexOf,indexOf1 + 1);

                                    // json-smart's LT_COMPRESS style rewrites the object in its
                                    // compact form before it is parsed.
                                    json = JSONValue.compress(json, JSONStyle.LT_COMPRESS);

                                    handleQQUnionResult(json);
                                }
                            }
                        }
                        ,
                        t ->{
                            handleError(t);
                        }));
        
        
      
    }
    
    private void handleQQUnionResult(String json){
        QQUnionResult qq = JsonUtils.parseObject(json, QQUnionResult.class);

        // The union id is merged into the pending third-party param before the third-party login;
        // with no pending param the result is dropped.
        if(mThirdPartParam != null){
            mThirdPartParam.setUnionid(qq.getUnionid());
            thirdLogin(mThirdPartParam);
        }
        
       
    }
    
    
    
    public void sysSet(){
        addDispose(ApiEngine
                .getInstance()
                .api_sysSets_GET("app")
                .compose(SimpleTransformer.create())
                .subscribe(data -> {
                    // Missing data or items ends the handler early, which also skips UmengManager
                    // initialization.
                    SystemSettingResultData systemSetting = JsonUtils.parseObject(data,SystemSettingResultData.class);

                    SystemSettingResult settingResult = systemSetting.getData();

                    if(settingResult == null ) return;

                    List<SystemSetting> items = settingResult.getItems();

                    if(items == null) return;

                    for (SystemSetting setting : items) {

                        // Keys are matched exactly, case included. A boolean is stored true only
                        // for the exact value "true", so "TRUE" or "1" stores false.
                        if(setting.getKey().compareTo("showGaokao") == 0){
                            if(setting.getValue().compareTo("true") == 0 ){
                                //显示
                                SPUtils.getInstance().putBoolean("pclass_mIsShowGaoKao",true);
                            }else{
                                SPUtils.getInstance().putBoolean("pclass_mIsShowGaoKao",false);
                            }
                        }

                        if(setting.getKey().compareTo("showHomeActivity") == 0){
                            if(setting.getValue().compareTo("true") == 0 ){
                                //显示
                                SPUtils.getInstance().putBoolean("pclass_mIsShowActivities",true);
                            }else{
                                SPUtils.getInstance().putBoolean("pclass_mIsShowActivities",false);
                            }
                        }
                        // This flag decides whether loginCommand also sends the plain password.
                        if(setting.getKey().compareTo("usePlainPwd") == 0){
                            if(setting.getValue().compareTo("true") == 0 ){
                                SPUtils.getInstance().putBoolean("pclass_usePlainPwd",true);
                            }else{
                                SPUtils.getInstance().putBoolean("pclass_usePlainPwd",false);
                            }
                        }

                        // The platform keys are written into UmengManager's static fields, which
                        // the initialize call after the loop uses.
                        if(setting.getKey().compareTo("QQAppId") == 0){
                            UmengManager.QQId = setting.getValue();
                        }
                        if(setting.getKey().compareTo("QQAppSecret") == 0){
                            UmengManager.QQSecret = setting.getValue();
                        }
                        if(setting.getKey().compareTo("WxAppAppId") == 0){
                            UmengManager.weixinId = setting.getValue();
                        }
                        if(setting.getKey().compareTo("WxAppSecret") == 0){
                            UmengManager.WxAppAppSecret = setting.getValue();
                        }
                        if(setting.getKey().compareTo("SinaAppId") == 0){
                            UmengManager.sinaId = setting.getValue();
                        }
                        if(setting.getKey().compareTo("SinaSecret") == 0){
                            UmengManager.sinaAppSecret = setting.getValue();
                        }
                        if(setting.getKey().compareTo("SinaSecret") == 0){
                            UmengManager.umengAppkey = setting.getValue();
                        }

                    }
                    // Runs once after every item has been applied, so initialization sees all keys
                    // from this response.
                    UmengManager.initialize(getActivity().getApplicationContext());

                },this::handleError
        ));
    }
}
