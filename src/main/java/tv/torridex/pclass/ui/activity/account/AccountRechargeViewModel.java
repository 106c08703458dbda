/*
 * Drives the account recharge screen: it shows the signed-in user's remaining balance and lets
 * them pay for themselves, or for another user found by phone number, through WeChat Pay, Alipay
 * or a voucher card. Each charge command checks the entered phone and amount, then hands off to
 * postWxPay, getAlipay or postCardPay, which ask the backend for an order or sign string. WeChat
 * results come back later through the Messager broadcast registered in onCreate, which triggers an
 * order query. Alipay results come back through a one-off Observable. Every successful path ends
 * in queryUserInfo, which refreshes the balance and saves the user record. The fields
 * mLoginResult, mQueryPhoneResult and mWxPayResult carry state between these asynchronous steps.
 */
package tv.torridex.pclass.ui.activity.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.pay.AliPayResult;
import tv.torridex.pclass.bean.pay.CardPayResult;
import tv.torridex.pclass.bean.pay.WXPayQueryResult;
import tv.torridex.pclass.bean.pay.WXPayQueryResultData;
import tv.torridex.pclass.bean.pay.WXPayResult;
import tv.torridex.pclass.bean.pay.WXPayResultData;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.callback.AccountRechargeCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PhoneNumWatcher;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.CardRechargeDialog;

@SuppressLint("DefaultLocale")
public class AccountRechargeViewModel extends ActivityViewModel<AccountRechargeCallback> {

    /**
     * Bound balance text; null or empty input is replaced with "0.00", so the view never shows a
     * blank balance.
     */
    public ObservableField<String> remainField = new ObservableField<String>(){
        @Override
        public void set(String value) {
            if(TextUtils.isEmpty(value)){
                super.set("0.00");
            }else {
                super.set(value);
            }
        }
    };
    /**
     * Name of whoever will be charged: the signed-in user by default, or the user found by
     * searchNumber.
     */
    public ObservableField<String> displaynameField = new ObservableField<>();
    public ObservableField<String> otherChargePhoneField = new ObservableField<>();
    public ObservableField<String> chargeNumField = new ObservableField<>();
    /**
     * Set by otherChargeClickCommand around its focus request, so that otherChargeFocusCommand
     * ignores the focus event this request may fire.
     */
    private boolean ignoreOtherChargeFocus;

    /**
     * User found by the last successful phone lookup; null means charges go to the signed-in user.
     */
    private UserInfo mQueryPhoneResult;
    /**
     * Unified-order data kept after postWxPay, so the later WeChat result broadcast can query that
     * order's status.
     */
    private WXPayResult mWxPayResult;
    private Disposable mAlipaySubscribe;
    /**
     * Signed-in user loaded in onCreate and replaced by queryUserInfo; the charge paths read its
     * phone, so it is expected to be set before any charge command runs.
     */
    private UserInfo mLoginResult;
    /**
     * Voucher dialog created by cardChargeCommand; postCardPay writes its result into this dialog.
     */
    private CardRechargeDialog mCardChargeDialog;


    public AccountRechargeViewModel(Context context, AccountRechargeCallback Callback) {
        super(context, Callback);
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onCreate() {
        super.onCreate();
        // Seeds the balance and name from the locally stored user; when nothing is stored, both
        // fields keep their initial values.
        mLoginResult = DBUtils.getInstance().getUserInfo();
        if (mLoginResult != null) {
            double remainTime = mLoginResult.getMore().getRemainTime();
            // Formats with two decimals, e.g. 12.5 shows as "12.50".
            remainField.set(String.format("%.2f", remainTime));
            displaynameField.set(mLoginResult.getDisplayName());
        }

        // The WeChat payment outcome arrives as an integer code on this Messager key: -2 shows a
        // cancel toast, 0 starts an order query if a unified order is held, and any other code is
        // ignored.
        Messager.getDefault().register(this, "Toekn_WXPay_ErrorCode", Integer.class, code -> {
            switch (code) {
                case -2:
                    ToastUtils.show("您已取消充值");
                    break;

                case 0:
                    if (mWxPayResult != null) {
                        queryWxPayOrder();
                    }
                    break;
            }
        });
    }


    /**
     * Asks the backend for the status of the last WeChat order, keyed by its out-trade number,
     * then refreshes the user so the balance reflects the result.
     */
    private void queryWxPayOrder() {

        if (mWxPayResult.getOutTradeNo() == null || TextUtils.isEmpty(mWxPayResult.getOutTradeNo())) {
            return;
        }
        addDispose(ApiEngine.getInstance().pay_weixin_orderquery_GET(mWxPayResult.getOutTradeNo())
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        WXPayQueryResultData result = JsonUtils.parseObject(s, WXPayQueryResultData.class);
                        WXPayQueryResult payQueryResult = result.getData();
                        // A response without data ends here with no toast and no user refresh.
                        if (payQueryResult == null) {
                            return;
                        }
                        // Success needs both a zero response code and a true status; either
                        // failing shows the failure toast, but the user is refreshed in both
                        // cases.
                        if (result.getCode() == 0 && payQueryResult.isStatus()) {
                            ToastUtils.show("充值成功");
                        } else {
                            ToastUtils.show("充值失败");
                        }
                        queryUserInfo();
                    }
                }, this::handleError));
    }


    /**
     * Reloads the signed-in user from the server, updates the balance field and saves the record
     * through Pclass.saveInfo; a nonzero code shows the server message instead.
     */
    private void queryUserInfo() {
        addDispose(ApiEngine.getInstance().user_show_GET()
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        UserInfoResultData result = JsonUtils.parseObject(s, UserInfoResultData.class);
                        if (result.getCode() == 0) {
                            mLoginResult = result.getData();
                            if (mLoginResult != null) {
                                double remainTime = mLoginResult.getMore().getRemainTime();
                                remainField.set(String.format("%.2f", remainTime));
                                Pclass.saveInfo(mLoginResult);
                            } else {
                                ToastUtils.show("更新用户信息失败");
                            }
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                }, this::handleError));
    }

    /**
     * Runs Alipay's PayTask.payV2 inside an Observable and keeps the subscription in
     * mAlipaySubscribe; the subscription disposes itself on error or on completion.
     */
    private void addAlipaySubscribe(AliPayResult aliPayResult) {
        mAlipaySubscribe = Observable
                .create(new ObservableOnSubscribe<Map<String, String>>() {
                    @Override
                    public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                        PayTask alipay = new PayTask(ActivityUtils.getRxAppCompatActivity(mContext));
                        // Whether the Alipay app package is installed is passed to payV2 as its
                        // second argument.
                        boolean havePkg = ActivityUtils.isPkgInstalled("com.eg.android.AlipayGphone");
                        Map<String, String> result = alipay.payV2(aliPayResult.getSign(), havePkg);
                        // A null result completes without emitting, so no toast is shown and the
                        // subscription just ends.
                        if (result != null) {
                            emitter.onNext(result);
                            emitter.onComplete();
                        } else {
                            emitter.onComplete();
                        }
                    }
                })
                .compose(SimpleTransformer.<Map<String, String>>create())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> map) throws Exception {
                        String resultStatus = map.get("resultStatus");
                        // Status "9000" shows success and refreshes the balance, while "6001",
                        // "4000" and "8000" show cancel, failure and processing toasts; any other
                        // status shows nothing.
                        switch (resultStatus) {
                            case "9000":
                                ToastUtils.show("充值成功");
                                queryUserInfo();
                                break;

                            case "6001":
                                ToastUtils.show("您已取消充值");
                                break;

                            case "4000":
                                ToastUtils.show("充值失败");
                                break;

                            case "8000":
                                ToastUtils.show("订单处理中");
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        removeAlipaySubscribe();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        removeAlipaySubscribe();
                    }
                });
    }

    private void removeAlipaySubscribe() {
        if (mAlipaySubscribe != null && !mAlipaySubscribe.isDisposed()) {
            mAlipaySubscribe.dispose();
        }
    }

    /**
     * Handles the other-user phone box: an input of exactly 13 characters that passes isMobileNO
     * has its spaces stripped and is looked up, e.g. "130 0000 0000" becomes "13000000000". Empty
     * input restores the signed-in user's name, and any other length drops the previous lookup, so
     * charging is blocked until a valid number is found.
     */
    public void searchNumber(String phone) {
        if (phone.length() == 13){
            if (PhoneNumWatcher.isMobileNO(phone)) {
                queryUserPayInfo(phone.replaceAll(" ", ""));
            }
        }else if (TextUtils.isEmpty(phone)) {
            mQueryPhoneResult = null;
            if (mLoginResult != null) {
                displaynameField.set(mLoginResult.getDisplayName());
            }
        } else {
            mQueryPhoneResult = null;
        }
    }


    /**
     * Looks up a user by phone; on code 0 the result becomes the charge target, its name is shown
     * and focus leaves the phone box, otherwise the server message is toasted.
     */
    private void queryUserPayInfo(String inputPhone) {

        addDispose(ApiEngine.getInstance().pay_queryUserInfo_GET(inputPhone)
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        UserInfoResultData result = JsonUtils.parseObject(s, UserInfoResultData.class);
                        if (result.getCode() == 0) {
                            mQueryPhoneResult = result.getData();
                            displaynameField.set(mQueryPhoneResult.getDisplayName());
                            mCallback.requestOtherChargeFocus(false);
                        }else {
                            ToastUtils.show(result.getMsg());
                        }
                    }
                }, this::handleError));
    }

    /**
     * Creates a WeChat unified order on the backend and, if it succeeds, launches the WeChat app
     * with a PayReq built from the returned fields; the payment outcome comes back later through
     * the Messager key registered in onCreate.
     */
    private void postWxPay(final String phone, String subject, double fee) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("scope", "default");
        params.put("share", "default");
        //是充值给自己，还是为他人充值
        if (mLoginResult.getPhone().contentEquals(phone)) {
            params.put("tradeType", "cOwn");
        } else {
            params.put("tradeType", "cOther");
        }
        //支付类型
        params.put("payType", "wxApp");
        //订单总金额，单位为人民币（元）
        params.put("money", fee);
        //给自己或给他人
        params.put("note", subject);
        //参与人手机号
        params.put("phone", phone);

        addDispose(ApiEngine.getInstance()
                .pay_weixin_unifiedorder_POST(params)
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        WXPayResultData result = JsonUtils.parseObject(s, WXPayResultData.class);
                        if (result.getCode() == 0) {
                            // The order data is kept in mWxPayResult for queryWxPayOrder; when it
                            // is null, loading is dismissed and no payment is sent.
                            mWxPayResult = result.getData();
                            if (mWxPayResult == null) {
                                dismissLoading();
                                return;
                            }
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                            api.registerApp(mWxPayResult.getAppid());
                            PayReq req = new PayReq();
                            req.appId = mWxPayResult.getAppid();
                            req.partnerId = mWxPayResult.getPartnerid();
                            req.prepayId = mWxPayResult.getPrepayid();
                            // The package value is the fixed "Sign=WXPay"; every other PayReq
                            // field comes from the backend response.
                            req.packageValue = "Sign=WXPay";
                            req.nonceStr = mWxPayResult.getNoncestr();
                            req.timeStamp = String.valueOf(mWxPayResult.getTimestamp());
                            req.sign = mWxPayResult.getSign();
                            api.sendReq(req);
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                        dismissLoading();
                    }
                }, this::handleError));
    }

    /**
     * Asks the backend to sign an Alipay order and passes the returned data to addAlipaySubscribe,
     * which runs the payment; the amount arrives as a float from alipayChargeCommand.
     */
    private void getAlipay(final String phone, String subject, float fee) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("scope", "default");
        params.put("share", "default");
        //获取支付宝支付信息
        params.put("service", "mobile.securitypay.pay");
        //订单
        params.put("subject", subject);
        //订单总金额，单位为元
        params.put("total_fee", fee);
        //支付类型
        params.put("payType", "aliApp");
        // The same amount is sent both as total_fee and as money.
        params.put("money", fee);

        //是充值给自己，还是为他人充值
        if (mLoginResult.getPhone().contentEquals(phone)) {
            params.put("tradeType", "cOwn");
        } else {
            params.put("tradeType", "cOther");
        }
        //参与人手机号
        params.put("phone", phone);
        params.put("share", "default");
        addDispose(ApiEngine.getInstance()
                .pay_alipay_sign_POST(params)
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The response is parsed as a generic Result through a Gson TypeToken, so
                        // its data field is typed as AliPayResult.
                        Result<AliPayResult> result = JsonUtils.parseObject(s, new TypeToken<Result<AliPayResult>>() {
                        }.getType());
                        AliPayResult aliPayResult = result.data;
                        addAlipaySubscribe(aliPayResult);
                        dismissLoading();
                    }
                }, this::handleError));

    }

    /**
     * 充值卡充值
     *
     * @param voucher 充值卡号
     */
    private void postCardPay(String voucher, String uid) {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("voucherId", voucher);
        // A null uid leaves userid out, so the request carries only the voucher id.
        if (uid != null) {
            params.put("userid", uid);
        }
        addDispose(ApiEngine.getInstance()
                .pay_voucher_GET(params)
                .compose(SimpleTransformer.<String>create())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        dismissLoading();
                        CardPayResult result = JsonUtils.parseObject(s, CardPayResult.class);
                        String resultStr = result.getBody();
                        // Shows the server's reply body as the dialog hint and enables its next
                        // page; mCardChargeDialog was set by cardChargeCommand before this
                        // callback could run.
                        mCardChargeDialog.setHint(resultStr)
                                .setNextPageEnabled(true);
                        queryUserInfo();
                    }
                }, this::handleError));
    }

    public ReplyCommand functionCommand = () ->
            ARouter.getInstance().build("/ui/RechargeRecord").withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();

    /**
     * Passes focus changes on to the callback only while the other-user phone box is empty, and
     * not while otherChargeClickCommand is requesting focus.
     */
    public ResponseCommand<Boolean> otherChargeFocusCommand = hasFocus -> {
        if (ignoreOtherChargeFocus) {
            return;
        }
        if (TextUtils.isEmpty(otherChargePhoneField.get())) {
            mCallback.requestOtherChargeFocus(hasFocus);
        }
    };

    public ReplyCommand otherChargeClickCommand = () -> {
        ignoreOtherChargeFocus = true;
        mCallback.requestOtherChargeFocus(true);
        ignoreOtherChargeFocus = false;
    };

    public ResponseCommand<CharSequence> chargeNumChangedCommand = content -> searchNumber(content.toString());

    /**
     * Checks run in order: a typed other-user phone with no successful lookup is rejected, then
     * the amount must be non-empty and numeric. The amount then goes to postWxPay with a subject
     * naming the target; for example, "50" for oneself gives the subject "充值剩余分钟数50.00元".
     */
    public ReplyCommand wxChargeCommand = () -> {
        if (!TextUtils.isEmpty(otherChargePhoneField.get())) {
            if (mQueryPhoneResult == null) {
                ToastUtils.show("该用户不存在，请重新输入手机号");
                return;
            }
        }
        String chargeNum = chargeNumField.get();
        if (TextUtils.isEmpty(chargeNum)) {
            ToastUtils.show(R.string.str_accountrecharge_hint_inputchargenum);
            return;
        }

        String phone;
        // parseDouble throws on non-numeric text, which is rejected with the same hint.
        double money;
        try {
            money = Double.parseDouble(chargeNum);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.str_accountrecharge_hint_inputchargenum);
            return;
        }
        String subject;
        if (mQueryPhoneResult == null) {
            subject = String.format("充值剩余分钟数%.2f元", money);
            phone = mLoginResult.getPhone();
        } else {
            subject = String.format("为用户%s充值%.2f元", mQueryPhoneResult.getDisplayName(), money);
            phone = mQueryPhoneResult.getPhone();
        }
        postWxPay(phone, subject, money);
    };

    /**
     * Same checks and subject rules as wxChargeCommand, but the amount is narrowed to float before
     * getAlipay.
     */
    public ReplyCommand alipayChargeCommand = () -> {
        if (!TextUtils.isEmpty(otherChargePhoneField.get())) {
            if (mQueryPhoneResult == null) {
                ToastUtils.show("该用户不存在，请重新输入手机号");
                return;
            }
        }

        String chargeNum = chargeNumField.get();
        if (TextUtils.isEmpty(chargeNum)) {
            ToastUtils.show(R.string.str_accountrecharge_hint_inputchargenum);
            return;
        }
        String phone;
        double money;
        try {
            money = Double.parseDouble(chargeNum);
        } catch (NumberFormatException e) {
            ToastUtils.show(R.string.str_accountrecharge_hint_inputchargenum);
            return;
        }
        String subject;
        if (mQueryPhoneResult == null) {
            subject = String.format("充值剩余分钟数%.2f元", money);
            phone = mLoginResult.getPhone();
        } else {
            phone = mQueryPhoneResult.getPhone();
            subject = String.format("为用户%s充值%.2f元", mQueryPhoneResult.getDisplayName(), money);
        }
        getAlipay(phone, subject, (float) money);
    };

    /**
     * Opens a new voucher dialog; an empty voucher is rejected with a toast, otherwise the card is
     * charged to the looked-up user's uid, or with no uid when no other user was found.
     */
    public ReplyCommand cardChargeCommand = () -> {
        mCardChargeDialog = CardRechargeDialog.newInstance(voucher -> {
            if (TextUtils.isEmpty(voucher)) {
                ToastUtils.show("请输入卡券序列号");
                return;
            }
            postCardPay(voucher, mQueryPhoneResult == null ? null : mQueryPhoneResult.getUid());

        });
        mCardChargeDialog.show(getActivity().getSupportFragmentManager());
    };

    /**
     * Opens the fee description document route, passing the page address and its localized title.
     */
    public ReplyCommand feesDescriptionCommand = () ->
            ARouter.getInstance()
                    .build("/ui/Doc")
                    .withString("mDoc", "http://fees.example/priceDescription.html")
                    .withString("mDocTitle", AppApplication.getAppContext().getString((R.string.str_app_feesdescription)))
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .navigation();
}
