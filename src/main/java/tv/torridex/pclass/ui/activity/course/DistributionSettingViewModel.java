/*
 * Holds the distribution percentage form. Its limits run from the user's manager rate, read from
 * the local user record, up to a fixed 90. doneCommand checks the typed percentage against these
 * limits, then sends the result under "Distribution_Precent_Setting" and closes. descriptionSet
 * rebuilds the information line each time the percentage is set or typed.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.TextUtils;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.course.DistributionSettingMsg;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.callback.DistributionSettingCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.ToastUtils;

public class DistributionSettingViewModel extends ActivityViewModel<AppCallback> {
    public ObservableField<String> precentField = new ObservableField<>();
    public ObservableField<String> maxprecent = new ObservableField<>();
    public ObservableField<String> informationField = new ObservableField<>();
    /**
     * The upper limit for the percentage; it also appears in the range label built in
     * getDistConfig.
     */
    private int maxPrecent = 90;
    private double payRate = 0.0;
    private double minPercent = 0.0;
    /**
     * Each set also pushes the value to the activity through the callback, so the toggle view
     * stays in step with this field.
     */
    public ObservableBoolean isDistributed = new ObservableBoolean(false) {
        @Override
        public void set(boolean value) {
            super.set(value);
            ((DistributionSettingCallback) mCallback).setIsDistributed(value);
        }
    };
    public DistributionSettingViewModel(Context context, AppCallback callback, DistributionSettingMsg distributionSettingMsg) {
        super(context, callback);
        this.distributionSettingMsg = distributionSettingMsg;
        // userInfoMore must be loaded before initData, because getDistConfig reads its rates.
        userInfoMore = DBUtils.getInstance().getUserInfoMore();
        initData(distributionSettingMsg);
    }

    public ResponseCommand<Boolean> toggleCommand = aBoolean -> {
        isDistributed.set(aBoolean);
    };
    private DistributionSettingMsg distributionSettingMsg;
    public ReplyCommand doneCommand = () -> {
        // An empty field skips both range checks. A value above 90 or below the manager rate shows
        // a toast and stays on the page.
        if (!TextUtils.isEmpty(precentField.get()) && (TextUtils.isEmpty(precentField.get()) ? 0 : Integer.parseInt(precentField.get())) > maxPrecent) {
            ToastUtils.show("分销比例最大为" + maxPrecent + "%");
        } else if (!TextUtils.isEmpty(precentField.get()) && (TextUtils.isEmpty(precentField.get()) ? 0 : Integer.parseInt(precentField.get())) < minPercent) {
            ToastUtils.show("分销比例最小为" + minPercent + "%");
        } else {
            // An empty field saves "not distributing" with percent -1. Otherwise the typed percent
            // is saved with the current toggle state.
            if (TextUtils.isEmpty(precentField.get())) {//为空 为不分销
                distributionSettingMsg.setDst(false);
                distributionSettingMsg.setDstPercent(-1);
            } else {
                distributionSettingMsg.setDstPercent(Integer.parseInt(precentField.get()));
                distributionSettingMsg.setDst(isDistributed.get());
            }
            Messager.getDefault().send(distributionSettingMsg, "Distribution_Precent_Setting");
            finishPage();
        }

    };
    private UserInfoMore userInfoMore;

    private void initData(DistributionSettingMsg msg) {
        //根据原始数据设置已输入比例
        isDistributed.set(msg.isDst());
        // Only a positive stored percent is put into the field, so -1 (nothing set) leaves it
        // empty.
        if (msg.getDstPercent() > 0) {
            precentField.set(String.valueOf(msg.getDstPercent()));
            if (msg.getDstPercent() != 0) {
                descriptionSet(msg.getDstPercent());//根据比例更新显示
            }
        }
        getDistConfig();
    }

    private void getDistConfig() {
        //计算该用户下的分销比例
        descriptionstatic = userInfoMore.getRateDesc();
        payRate = userInfoMore.getPayRate();
        minPercent = userInfoMore.getManagerRate();
        // With a manager rate of 10.0 the label reads "10.0% ~ 90%".
        maxprecent.set("" + userInfoMore.getManagerRate() + "%" + " ~ " + maxPrecent + "%");
        // The information line uses the typed percent when there is one, and the manager rate
        // otherwise.
        if (TextUtils.isEmpty(precentField.get())) {
            descriptionSet(userInfoMore.getManagerRate());
        } else {
            descriptionSet(Integer.parseInt(precentField.get()));
        }
    }

    private static String descriptionstatic;

    /**
     * Only the given value goes into the template: descriptionSet(30) formats "30.0%" into the
     * text, and a tab is added in front before it is published.
     */
    public void descriptionSet(double descriptionint) {
        double percentint = maxPrecent - descriptionint;
        String percentint1 = String.valueOf(descriptionint) + "%";
        String percentint2 = String.valueOf(percentint) + "%";
        String percentint3 = String.valueOf(payRate) + "%";
        descriptionstatic = "注：扣除三方平台千分之六手续费后，分销者得得%s";
        String percent = String.format(descriptionstatic, percentint1);
        informationField.set("\t" + "" + percent);
    }


}
