/*
 * Backs a personal account screen: on each resume it fetches the user record from the API, passes
 * it to Pclass.saveInfo, and formats six figures from its "more" part into observable string
 * fields for the layout to bind. Each of those fields overrides set so that a null or empty value
 * is stored as "0.00". The command fields handle taps: some open routed pages through ARouter with
 * an enter animation from ActivityUtils, and others show a TipsDialog on the activity resolved
 * from mContext. The distributor command picks between these two paths using the locally stored
 * user's distributor flag.
 */
package tv.torridex.pclass.ui.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.TipsDialog;

/**
 * 个人账户
 */
public class PersonalAccountViewModel extends ActivityViewModel<AppCallback> {

    /**
     * Set to false in onCreate; nothing else in this class changes it.
     */
    public ObservableField<Boolean> functionInvisible = new ObservableField<>();

    public static final String USER_ACCOUNT = "USER_ACCOUNT";

    /**
     * The initial null is stored by the constructor without going through the overridden set, so
     * the "0.00" fallback only applies to later set calls.
     */
    public ObservableField<String> remainField = new ObservableField<String>((String) null){
        @Override
        public void set(String value) {
            // TextUtils.isEmpty is true for both null and "", so either one becomes "0.00".
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };

    @SuppressLint("DefaultLocale")
    private void initAccount(){

    }

    /**
     * Filled from getuAllMoney in refreshUserInfo, with the same empty-to-"0.00" rule.
     */
    public ObservableField<String> balanceField = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };//余额

    /**
     * Filled from getuAvaMoney in refreshUserInfo.
     */
    public ObservableField<String> cashField = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };//可提现金额

    /*课程订单返点*/
    public ObservableField<String> courseRewordsField = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };

    /*分销返点*/
    public ObservableField<String> distributeRewordsField = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };

    /*已提现金额*/
    public ObservableField<String> withdrawCashFiled = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else{
                super.set(value);
            }
        }
    };

    /*充值*/
    public ResponseCommand<String> chargeCommand = url->{
        // The URL comes from the binding and is handed unchanged to the inherited goPage.
        goPage(url);
    };

    /*提现*/
    public ReplyCommand cashCommand = ()->{
        String festival = "请关注\"手播课\"微信公众号\n" +
                "进行提现";
        // The tag names this dialog inside the activity's support FragmentManager.
        TipsDialog.newInstance(festival).show(ActivityUtils.getRxAppCompatActivity(mContext).getSupportFragmentManager(), "withdrawCashCommand");
    };

    /*课程订单返点*/
    public ReplyCommand courseRewordsCommand = ()->{
        // This uses the same route as the distributor command; the two differ only in the
        // rewords_type extra.
        ARouter.getInstance()
                .build("/ui/Rewords")
                .withString("rewords_type","课程")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /*分销订单返点*/
    public ReplyCommand distributeRewordsCommand = ()->{
        // This reads the user stored through DBUtils rather than the fields above, so the check
        // reflects whatever was last persisted.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        // A null user, a missing "more" block or a non-distributor all fall through to the dialog
        // branch.
        if(userInfo != null && userInfo.getMore() != null && userInfo.getMore().isDistributor()){
            ARouter.getInstance()
                    .build("/ui/Rewords")
                    .withString("rewords_type","分销")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }else{
            String message = "你还不是分销者\n" +
                    "请联系\"service@example.com\"\n" +
                    "申请成为分销者";
            TipsDialog.newInstance(message).show(ActivityUtils.getRxAppCompatActivity(mContext).getSupportFragmentManager(), "distributeRewordsCommand");
        }
    };

    /*已提现*/
    public ReplyCommand withdrawCashCommand = ()->{
        ARouter.getInstance()
                .build("/ui/SettleRecord")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };

    /*帮助*/
    public ReplyCommand functionCommand = ()->{
        String help = "http://docs.example/weChat_web_develop/app/index.html?#/help";
        if(!TextUtils.isEmpty(help)){
            // The page title is read from string resources through the activity resolved from
            // mContext.
            ARouter.getInstance()
                    .build("/ui/Doc")
                    .withString("mDoc",help)
                    .withString("mDocTitle",ActivityUtils.getActivity(mContext).getResources().getString(R.string.str_label_user_help))
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
        }
    };

    public PersonalAccountViewModel(Context context, AppCallback callback) {
        super(context,callback);
    }

    @Override
    public void onCreate() {
        // The base setup runs before this class sets its own fields.
        super.onCreate();

        initAccount();

        functionInvisible.set(false);
        
    }

    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, not only at creation, so coming back from any page opened by
        // the commands above fetches the figures again.
        refreshUserInfo();
        
    }

    private void refreshUserInfo() {
        // addDispose registers the subscription with the base view model, and failures go to
        // handleError instead of the success lambda.
        addDispose(
                /*获取用户信息*/
                ApiEngine.getInstance().user_show_GET()
                        .compose(SimpleTransformer.create())
                        .subscribe(data-> {
                            UserInfoResultData userInfoData = JsonUtils.parseObject(data, UserInfoResultData.class);
                            // The parsed data is saved before the null check below, so a null
                            // payload still reaches saveInfo.
                            Pclass.saveInfo(userInfoData.getData());

                            UserInfo userInfo = userInfoData.getData();
                            // If the data or its "more" block is null, every field keeps its
                            // previous value.
                            if(userInfo != null){
                                UserInfoMore more = userInfo.getMore();
                                if(more != null){

                                    double remainTime = more.getRemainTime();
                                    // %.2f rounds to two decimals, so 3.456 becomes "3.46". It
                                    // uses the default locale, which in some locales gives "3,46".
                                    remainField.set(String.format("%.2f",remainTime));


                                    double uAllMoney = more.getuAllMoney();
                                    balanceField.set(String.format("%.2f",uAllMoney));

                                    courseRewordsField.set(String.format("%.2f",more.getSubIncome()));

                                    distributeRewordsField.set(String.format("%.2f",more.getDstIncome()));

                                    withdrawCashFiled.set(String.format("%.2f",more.getuDrawMoney()));

                                    cashField.set(String.format("%.2f",more.getuAvaMoney()));

                                }
                            }
                        },this::handleError));
    }
}
