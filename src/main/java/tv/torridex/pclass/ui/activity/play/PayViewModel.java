/*
 * Runs checkout for one stream: it collects name and phone, then asks the backend for an Alipay or
 * WeChat order and hands the signed result to the matching SDK. initStream must be called before
 * payCommand, because pay reads mStreamDetail. The WeChat outcome comes back later as an Integer
 * on the Messager topic "Toekn_WXPay_ErrorCode". On code 0 the order saved in mWxPayResult is
 * checked with the backend before the page is finished. The Alipay outcome comes from payV2 inside
 * an Observable held in mAlipaySubscribe, and only resultStatus "9000" finishes the page with
 * resultSuccess.
 */
package tv.torridex.pclass.ui.activity.play;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.Result;
import tv.torridex.pclass.bean.pay.AliPayResult;
import tv.torridex.pclass.bean.pay.WXPayQueryResult;
import tv.torridex.pclass.bean.pay.WXPayQueryResultData;
import tv.torridex.pclass.bean.pay.WXPayResult;
import tv.torridex.pclass.bean.pay.WXPayResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class PayViewModel extends ActivityViewModel<AppCallback> {

	// region Fields
	StreamShowResult mStreamDetail;
	/**
	 * Result codes passed to setResultFinishPage: success after a confirmed payment, error after a
	 * failed WeChat order query.
	 */
	public static final int resultSuccess = 1001;
	public static final int resultError = 1002;
	/**
	 * Values of payMethod, which starts as PAY_Alipay and is changed only by
	 * payMethodChangedCommand.
	 */
	public static final int PAY_Alipay = 1;
	public static final int PAY_Wechat = 2;
	/**
	 * Holds the running Alipay subscription so removeAlipaySubscribe can dispose it.
	 */
	private Disposable mAlipaySubscribe;
	/**
	 * The last WeChat unified order, kept so its out trade number can be queried when WeChat
	 * reports code 0.
	 */
	private WXPayResult mWxPayResult;
	/**
	 * True when no user is stored or the stored phone is empty, and payCommand then validates name
	 * and phone before paying.
	 */
	public ObservableBoolean showInfoLayout = new ObservableBoolean();
	public ObservableField<String> realnameField = new ObservableField<String>() {
		@Override
		public void set(String value) {
			super.set(value);
		}
	};
	public ObservableField<String> phoneField = new ObservableField<String>() {
		@Override
		public void set(String value) {
			super.set(value);
		}
	};
	public ObservableField<String> smscodeField = new ObservableField<>();
	int payMethod = PAY_Alipay;
	// endregion

	// region 构造函数
	public PayViewModel(Context context, AppCallback callback) {
		super(context, callback);

	}


	// endregion

	// region 初始化

	public void initStream(StreamShowResult stream) {
		mStreamDetail = stream;
	}

	// endregion

	//region LifeCylce

	@Override
	public void onCreate() {
		super.onCreate();
		// Only codes 0 and -2 are handled, and any other error code is ignored.
		Messager.getDefault().register(this, "Toekn_WXPay_ErrorCode", Integer.class, errCode -> {
			switch (errCode) {
				case 0:
					// 结果处理
					if (mWxPayResult != null) {
						// The query is skipped if no unified order was received.
						queryWxPay(mWxPayResult.getOutTradeNo());
					}
					break;
				case -2:
					dismissLoading();
					ToastUtils.show("您已取消报名");
					break;
			}
		});
		UserInfo userInfo = DBUtils.getInstance().getUserInfo();
		if (userInfo != null) {
			realnameField.set(userInfo.getDisplayName());
			String phone = userInfo.getPhone();
			phoneField.set(phone);
			showInfoLayout.set(TextUtils.isEmpty(phone));
		} else {
			showInfoLayout.set(true);
		}
	}

	// endregion

	// region 微信支付查询结果

	private void queryWxPay(String orderId) {
		// An empty or null order id returns without making a request.
		if (orderId == null || TextUtils.isEmpty(orderId)) return;
		addDispose(ApiEngine.getInstance().pay_weixin_orderquery_GET(orderId)
				.compose(SimpleTransformer.create())
				.subscribe(jsonString -> {
					WXPayQueryResultData data = JsonUtils.parseObject(jsonString, WXPayQueryResultData.class);
					WXPayQueryResult result = data.getData();
					// If the response has no data object, nothing happens and the page stays open.
					if (result != null) {
						// Success needs both code 0 and a true status, and anything else finishes
						// the page with resultError.
						if (data.getCode() == 0 && result.isStatus()) {
							ToastUtils.show("报名成功");
							setResultFinishPage(resultSuccess);
						} else {
							setResultFinishPage(resultError);
						}
					}
				}, this::handleError));
	}

	// endregion

	// region 支付宝支付逻辑

	public ReplyCommand payCommand = () -> {
		KeyBoardUtil.KeyBoardCancel(getActivity());
		// When the info form is shown, pay() runs only once the form is valid.
		if (showInfoLayout.get()) {
			boolean isErrorInfo = checkFieldWhetherValidOrNot();
			// checkFieldWhetherValidOrNot returns true when a field is invalid, so true stops
			// payment here.
			if (isErrorInfo) return;
			pay();
		} else {
			pay();
		}
	};

	public ResponseCommand<Integer> payMethodChangedCommand = payType -> {
		// Any id other than the two pay items leaves payMethod unchanged.
		switch (payType) {
			case R.id.item_alipay:
				payMethod = PAY_Alipay;
				break;
			case R.id.item_wechat:
				payMethod = PAY_Wechat;
				break;
		}
	};

	/**
	 * Builds the product id, a title formatted from the stream's title and charge, and the charge
	 * as fee, then sends them to the chosen pay path.
	 */
	private void pay() {
		// 商品ID
		String product = mStreamDetail.getStreamId();

		// 标题 & 内容信息
		String title = mContext.getString(R.string.str_format_paybody, mStreamDetail.getTitle(), mStreamDetail.getCharge());

		// 价格
		double fee = mStreamDetail.getCharge();
		switch (payMethod) {
			case PAY_Alipay: {
				// The Alipay path takes the fee as a float, so a charge of 9.9 becomes 9.9f and is
				// later sent as "9.9".
				getAlipayOrder(product, title, (float) fee);
				break;
			}
			case PAY_Wechat: {
				getWxPayOrder(product, title, fee);
				break;
			}
		}
	}

	/**
	 * 获取微信AppPay支付结果
	 *
	 * @param product 商品ID
	 * @param title   商品标题
	 * @param fee     商品费用
	 */
	private void getWxPayOrder(String product, String title, double fee) {
		showLoading();
		String phone = phoneField.get();
		Map<String, Object> map = new HashMap<>();
		// A null or empty scope is sent as "default", and the "pwd" scope also carries the stream
		// password.
		if (mStreamDetail.getScope() != null && !TextUtils.isEmpty(mStreamDetail.getScope())) {
			map.put("scope", mStreamDetail.getScope());
		} else {
			map.put("scope", "default");
		}
		map.put("share", "default");
		map.put("tradeType", "sub");
		map.put("payType", "wxApp");
		map.put("money",fee);
		if (title != null) {
			map.put("note",title);
		}
		if (phone != null) {
			map.put("phone", phone);
		}
		if (product != null) {
			map.put("product", product);
		}
		if ("pwd".equals(mStreamDetail.getScope())) {
			map.put("pwd", mStreamDetail.getPassword());
		}
		addDispose(ApiEngine.getInstance()
				.pay_weixin_unifiedorder_POST(map)
				.compose(SimpleTransformer.create())
				.subscribe(jsonString -> {
					WXPayResultData data = JsonUtils.parseObject(jsonString, WXPayResultData.class);
					// On code 0 a PayReq is built from the returned order, and a null order only
					// dismisses loading.
					if (data.getCode() == 0) {
						mWxPayResult = data.getData();
						if (mWxPayResult == null) {
							dismissLoading();
							return;
						}
						IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
						// The app is registered with the app id returned by the server before the
						// request is sent.
						wxapi.registerApp(mWxPayResult.getAppid());
						PayReq req = new PayReq();
						req.appId = mWxPayResult.getAppid();
						req.partnerId = mWxPayResult.getPartnerid();
						req.prepayId = mWxPayResult.getPrepayid();
						// Fixed package value the WeChat SDK expects for app payments.
						req.packageValue = "Sign=WXPay";
						req.nonceStr = mWxPayResult.getNoncestr();
						// The numeric timestamp is sent as its decimal string.
						req.timeStamp = String.valueOf(mWxPayResult.getTimestamp());
						req.sign = mWxPayResult.getSign();
						wxapi.sendReq(req);
					} else {
						ToastUtils.show(data.getMsg());
					}
					// Loading is dismissed once the request is handed to WeChat, and the outcome
					// arrives later through the Messager listener.
					dismissLoading();
				}, this::handleError));
	}

	/**
	 * 获取阿里AppPay支付结果
	 *
	 * @param product 商品ID
	 * @param title   商品标题
	 * @param fee     商品费用
	 */
	private void getAlipayOrder(String product, String title, float fee) {
		showLoading();
		String body = title;
		String subject = mContext.getString(R.string.str_label_coursesubscribe);
		String realName = realnameField.get();
		String phone = phoneField.get();
		Map<String, Object> map = new HashMap<>();
		if (mStreamDetail.getScope() != null && !TextUtils.isEmpty(mStreamDetail.getScope())) {
			map.put("scope", mStreamDetail.getScope());
		} else {
			map.put("scope", "default");
		}
		map.put("type", "subscribe");
		if (product != null) {
			map.put("product", product);
		}
		map.put("service", "mobile.securitypay.pay");
		map.put("body", body);
		map.put("subject", subject);
		// The fee is sent twice, as the string total_fee and as the float money.
		map.put("total_fee", String.valueOf(fee));
		if (realName != null) {
			map.put("realName", realName);
		}
		if (phone != null) {
			map.put("phone", phone);
		}
		map.put("payType", "aliApp");
		map.put("money", fee);
		map.put("tradeType", "sub");
		map.put("share", "default");
		if ("pwd".equals(mStreamDetail.getScope())) {
			map.put("pwd", mStreamDetail.getPassword());
		}
		addDispose(ApiEngine.getInstance().pay_alipay_sign_POST(map)
				.compose(SimpleTransformer.create())
				.subscribe(jsonString -> {
					Result<AliPayResult> result = JsonUtils.parseObject(jsonString, new TypeToken<Result<AliPayResult>>() {
					}.getType());

					// As on the WeChat path, a non-zero code here shows the message and
					// dismisses loading.
					if (result.getCode() == 0) {
						// Loading stays shown until the Alipay observable emits, completes or
						// fails.
						addAlipaySubscribe(result.data);
					} else {
						ToastUtils.show(result.getMsg());
						dismissLoading();
					}
				}, this::handleError));

	}

	// endregion

	// region FieldVerification

	/**
	 * 检查账户相关字段是否有效
	 *
	 * @return boolean
	 */
	private boolean checkFieldWhetherValidOrNot() {
		// Returns true as soon as one field is invalid: an empty real name shows a hint, and the
		// phone check is left to CommonUtils.checkInvalidPhone.
		String realnameString = realnameField.get();
		if (TextUtils.isEmpty(realnameString)) {
			ToastUtils.show(R.string.str_hint_inputyourrealname);
			return true;
		}

		String phoneString = phoneField.get();
		if (CommonUtils.checkInvalidPhone(phoneString)) {
			return true;
		}

		return false;
	}

	// endregion

	// region 支付宝支付

	/**
	 * 添加支付宝订阅
	 *
	 * @param result AliPayResult
	 */
	private void addAlipaySubscribe(AliPayResult result) {
		// payV2 runs inside the emitter so the Alipay call goes through SimpleTransformer's
		// scheduling instead of running inline.
		mAlipaySubscribe = Observable.create(emitter -> {
			PayTask task = new PayTask(ActivityUtils.getActivity(mContext));
			// The result of the Alipay package check is passed as payV2's second argument.
			boolean installed = ActivityUtils.isPkgInstalled("com.eg.android.AlipayGphone");
			Map<String, String> stringObjectMap = task.payV2(result.getSign(), installed);
			// A null result completes without emitting, so only the completion handler runs and
			// dismisses loading.
			if (stringObjectMap != null) {
				emitter.onNext(stringObjectMap);
				emitter.onComplete();
			} else {
				emitter.onComplete();
			}
		})
				.compose(SimpleTransformer.create())
				.subscribe(payResult -> {
					Map<String, String> resultMap = (Map<String, String>) payResult;

					// 状态处理
					boolean status = false;
					String resultStatus = resultMap.get("resultStatus");
					// Only "9000" sets status, and an unlisted status shows no toast.
					switch (resultStatus) {
						case "9000":
							status = true;
							ToastUtils.show("报名成功");
							break;
						case "8000":
							ToastUtils.show("报名处理中");
							break;
						case "4000":
							ToastUtils.show("报名失败");
							break;
						case "6001":
							ToastUtils.show("您已取消报名");
							break;
					}

					// 关闭加载动画
					dismissLoading();

					// 结果处理
					if (status) {
						// Only a successful payment finishes the page, and every other outcome
						// leaves the screen open.
						setResultFinishPage(resultSuccess);
					}
				}, throwable -> {
					// Errors and completion both go through removeAlipaySubscribe, which dismisses
					// loading and disposes the subscription.
					removeAlipaySubscribe();
				}, this::removeAlipaySubscribe);
	}

	/**
	 * 移除支付宝订阅
	 */
	private void removeAlipaySubscribe() {
		dismissLoading();
		// The null check covers a call made before the subscription is stored.
		if (mAlipaySubscribe != null && !mAlipaySubscribe.isDisposed()) {
			mAlipaySubscribe.dispose();
		}
	}

	// endregion
}
