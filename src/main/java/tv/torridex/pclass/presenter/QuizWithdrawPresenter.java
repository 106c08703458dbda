/*
 * Presenter for the withdrawal records screen. It shows loading, fetches the records JSON, pulls
 * out the items field and passes the parsed WithdrawItemsBean list to the view.
 */
package tv.torridex.pclass.presenter;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import tv.torridex.pclass.bean.contest.WithdrawItemsBean;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizWithdrawContract;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class QuizWithdrawPresenter extends Presenter<QuizWithdrawContract.View> implements QuizWithdrawContract.Presenter {

    @Inject
    public QuizWithdrawPresenter() {}


    @Override
    public void getRecords() {
        mView.showLoading();
        addDispose(ApiEngine.getInstance().api_quizRace_withdraw_records_GET()
            .compose(SimpleTransformer.<String>create())
            .subscribe(s -> {
                // The body must be a JSON object with an items field; a missing field or malformed
                // text throws here, and RxJava routes that to the error handler below. Example:
                // {"items":[...]} passes the array text to parseArray.
                JSONObject jsonObject = new JSONObject(s);
                String content = jsonObject.getString("items");
                List<WithdrawItemsBean> items = JsonUtils.parseArray(content, WithdrawItemsBean.class);
                mView.showRecords(items);
            }, throwable -> FactoryException.handleError(mView, throwable)));
    }

}
