/*
 * Backs the card-generation form. Bound fields hold the entered amount, expiry date, count and
 * note. Setting the amount recomputes the shown original, discount and remaining prices from the
 * stream's charge. timeEndCommand opens a date picker that writes endTimeField. generateCommand
 * checks every field, builds a CardCreate request and passes it to createCard, which posts it and
 * opens the card detail screen on success. The StreamShowResult given to the constructor supplies
 * the stream id, charge, share URL and user to all of these steps.
 */
package tv.torridex.pclass.ui.activity.card;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.TimePickerView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardItemResultData;
import tv.torridex.pclass.bean.card.request.CardCreate;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class CardGenerateViewModel extends ActivityViewModel {

    /**
     * Display text for the three prices. Each stays "0.0" until cardPercentField is first set.
     */
    public final ObservableField<String> totalPriceField = new ObservableField<>("0.0");
    public final ObservableField<String> discountPriceField = new ObservableField<>("0.0");
    public final ObservableField<String> remainPriceField = new ObservableField<>("0.0");

    /**
     * Every set with a parseable or empty value recomputes the three price fields from the course
     * charge: remain = charge - discount, e.g. charge 99.0 and discount 10 give "99.0", "10.0" and
     * "89.0".
     */
    public ObservableField<String> cardPercentField = new ObservableField<String>() {
        @Override
        @SuppressLint("DefaultLocale")
        public void set(String value) {
            // The raw text is stored before parsing. Unparseable text such as "abc" stays in the
            // field, and the three price fields keep their earlier values.
            super.set(value);
            if (!TextUtils.isEmpty(value) && streamDetail != null) {
                double discountPrice;
                try {
                    discountPrice = Double.parseDouble(value);
                } catch (NumberFormatException e) {
                    return;
                }
                DecimalFormat decimalFormat = new DecimalFormat("######0.0");
                double totalPrice = streamDetail.getCharge();
                double remainPrice = totalPrice - discountPrice;
                decimalFormat.format(remainPrice);
                decimalFormat.format(discountPrice);
                // String.format uses the device's default locale, so the decimal separator shown
                // follows the device setting.
                totalPriceField.set(String.format("%.1f", totalPrice));
                discountPriceField.set(String.format("%.1f", discountPrice));
                remainPriceField.set(String.format("%.1f", remainPrice));
            } else if (streamDetail != null) {
                double totalPrice = streamDetail.getCharge();
                totalPriceField.set(String.format("%.1f", totalPrice));
                discountPriceField.set("0.0");
                remainPriceField.set(String.format("%.1f", totalPrice));
            }
        }
    };
    /**
     * Starts as TimeUtils' formatting of the current time. A date picked later replaces it with
     * yyyy-MM-dd text. generateCommand appends " 23:59:59" to whatever text is there.
     */
    public ObservableField<String> endTimeField = new ObservableField<>(TimeUtils.formatDateTime(Calendar.getInstance().getTime()));
    public ObservableField<String> countField = new ObservableField<>();
    public ObservableField<String> cardDescription = new ObservableField<>();

    /**
     * Set once by the constructor. The amount field's set() checks it for null before using it.
     */
    private StreamShowResult streamDetail;

    public CardGenerateViewModel(Context context, AppCallback callback, StreamShowResult detail) {
        super(context, callback);
        this.streamDetail = detail;
    }

    private TimePickerView mDatePickerView;
    /**
     * Builds the picker on the first call only and reuses it afterwards, so endTimeField sets the
     * preselected date only the first time. Text that does not parse as yyyy-MM-dd leaves today
     * preselected. The selectable range runs from now to the same moment one year later.
     */
    public ReplyCommand timeEndCommand = () -> {
        if (mDatePickerView == null) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Calendar selectedDate = Calendar.getInstance();
            if (!TextUtils.isEmpty(endTimeField.get())) {
                try {
                    selectedDate.setTime(format.parse(endTimeField.get()));
                } catch (ParseException e) {
                }
            }
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
            // The picker callback writes the chosen date back as yyyy-MM-dd text, the same pattern
            // used to parse the field above.
            mDatePickerView = new TimePickerView.Builder(mContext, (date, v) -> {
                String value = format.format(date);
                endTimeField.set(value);
            })
                    .setTitleText("截止有效期")
                    .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                    .setLabel(mContext.getString(R.string.pickerview_year),
                            mContext.getString(R.string.pickerview_month),
                            mContext.getString(R.string.pickerview_day),
                            null,
                            null,
                            null)
                    .setSubmitColor(mContext.getResources().getColor(R.color.cl_title))//确定按钮文字颜色

                    .setCancelColor(mContext.getResources().getColor(R.color.cl_title))//取消按钮文字颜色

                    .setDividerColor(mContext.getResources().getColor(R.color.cl_e7e7e7))
                    .setDate(selectedDate)
                    .isCenterLabel(false)    //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .isDialog(false)    //是否显示为对话框样式
                    .setRangDate(startDate, endDate)    //设置可选日期范围
                    .setOutSideCancelable(true)//点击外部dismiss
                    .build();
        }
        mDatePickerView.show();
    };

    /**
     * Runs its checks in order, and the first failure shows a toast and stops: empty amount,
     * amount above the charge, empty count, count not above zero, note over 20 characters. Text
     * that is not a number throws NumberFormatException. The catch only logs that exception, so no
     * request is sent.
     */
    public ReplyCommand generateCommand = () -> {
        try {
            CardCreate param = new CardCreate();
            param.streamId = streamDetail.getStreamId();
            String discount = cardPercentField.get();
            if (TextUtils.isEmpty(discount)) {
                ToastUtils.show("优惠不能为空");
                return;
            }
            if (Double.valueOf(discount) > streamDetail.getCharge()) {
                ToastUtils.show("优惠不能大于课程原价");
                return;
            }
            // The request's discount field gets the remaining price, not the entered amount. A
            // charge of 99.0 and an entry of 10 send 89.0.
            param.discount = streamDetail.getCharge() - Double.parseDouble(discount);
            String expire = endTimeField.get();
            // Sends the expiry as the last second of the chosen day.
            String nextDate = expire + " " + "23:59:59";
            param.expiration = nextDate;
            String count = countField.get();
            if (TextUtils.isEmpty(count)) {
                ToastUtils.show("生成数量不能为空");
                return;
            }
            param.total = Integer.parseInt(count);
            if (param.total <= 0) {
                ToastUtils.show("生成数量低于0张");
                return;
            }
            String description = cardDescription.get();
            if (!TextUtils.isEmpty(description)) {
                param.description = description;
                if (description.length() > 20) {
                    ToastUtils.show("备注最多设置20个字");
                    return;
                }
            }
            if (param.discount >= 0) {
                createCard(param);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    };


    /**
     * Shows the loading indicator and posts param as a JSON body. The subscription is registered
     * with addDispose, and errors go to handleError. On success it parses the CardItemResultData
     * and sets the new card's QR URL to the stream's share URL. It then opens /ui/CardDetail with
     * the card and the stream's user, passing mNavFinishCallback to the navigation call.
     */
    private void createCard(CardCreate param) {
        showLoading();
        RequestBody content = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(param));
        addDispose(ApiEngine.getInstance().card_create_POST(content)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    // dismissLoading runs first, so the indicator is hidden before the response is
                    // parsed.
                    CardItemResultData result = JsonUtils.parseObject(response, CardItemResultData.class);
                    CardItem data = result.getData();
                    data.setQrUrl(streamDetail.getShareUrl());
                    ARouter.getInstance()
                            .build("/ui/CardDetail")
                            .withObject("CardItem", data) // 补课卡的详情
                            .withParcelable("StreamUser", streamDetail.getUser()) // 直播用户的信息
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation(mContext, mNavFinishCallback);
                }, this::handleError));
    }
}
