/*
 * Checks and submits the feedback form. The two observable fields are filled from the layout
 * through data binding; the command reads them, rejects an empty message with a toast, sends none
 * when no contact is given, posts both, and closes the page only when the parsed reply reports
 * success.
 */
package tv.torridex.pclass.ui.activity.feedback;

import android.content.Context;
import android.databinding.ObservableField;
import android.text.TextUtils;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * 意见反馈
 */
public class AdviceFeedbackViewModel extends ActivityViewModel<AppCallback> {
    public ObservableField<String> contentField = new ObservableField<>();//反馈内容
    public ObservableField<String> contactField = new ObservableField<>();//联系方式

    public AdviceFeedbackViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    /**
     * Runs when the bound submit action fires. A null or empty message stops here, before any
     * loading indicator appears, so no request is sent.
     */
    public ReplyCommand functionCommand = () -> {
        String text = contentField.get();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.str_feedback_hint_advice_empty);
            return;
        }
        // A blank contact field, for example when the user typed nothing, is sent as the literal
        // none, so the request never carries a null contact.
        String contractText = contactField.get();
        if (contractText==null||TextUtils.isEmpty(contractText)) {
            contractText = "none";
        }
        showLoading();
        // The subscription goes to addDispose. dismissLoading is called only in the success
        // callback after parsing; a stream error goes to handleError instead.
        addDispose(ApiEngine.getInstance().stream_feedback_POST(text,contractText)
                .compose(SimpleTransformer.create())
                .subscribe(body -> {
                    SuccessResult result = JsonUtils.parseObject(body, SuccessResult.class);
                    dismissLoading();
                    if (result.isSuccess()) {
                        ToastUtils.show(R.string.str_feedback_hint_feedback_success);
                        finishPage();
                    } else {
                        ToastUtils.show(R.string.str_feedback_hint_feedback_failed);
                    }
                },this::handleError));
    };
}
