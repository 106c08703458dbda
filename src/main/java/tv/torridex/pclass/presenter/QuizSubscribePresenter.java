/*
 * Sends quiz-related requests to the server through the shared ApiEngine client and reports the
 * outcomes to the attached view. Each method builds a request, passes the response stream through
 * SimpleTransformer, and subscribes. Successes call back into mView, and every error is handed to
 * FactoryException.handleError together with mView. The getHomeMessage and freeSubscribe
 * subscriptions go through addDispose, while the submit subscription does not.
 */
package tv.torridex.pclass.presenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizSubscribeContract;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class QuizSubscribePresenter extends Presenter<QuizSubscribeContract.View> implements QuizSubscribeContract.Presenter {

    @Inject
    public QuizSubscribePresenter() {
        super();
    }

    @Override
    public void submit(String content) {
        // The body pairs the current user's uid with the entered code. getUid is called directly
        // on the stored user info, so a user record must exist before submit runs.
        Map<String, String> map = new HashMap<>();
        map.put("user", DBUtils.getInstance().getUserInfo().getUid());
        map.put("code", content);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map));
        ApiEngine.getInstance().api_raceIdent_check_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // The view can be detached before the response arrives, so it is checked
                    // before showing the result.
                    if (mView != null) {
                        mView.showResult(true);
                    }
                }, throwable -> FactoryException.handleError(mView, throwable));
    }

    @Override
    public void getHomeMessage() {
        addDispose(ApiEngine.getInstance().api_stream_current_quizRace_GET()
                .compose(SimpleTransformer.<String>create())
                .subscribe(s -> {
                            // The raw response string is parsed into a QuizStream, which the view
                            // uses to draw its background.
                            QuizStream quizStream = JsonUtils.parseObject(s, QuizStream.class);
                            mView.showBackground(quizStream);
                        }
                        , throwable -> {
                            FactoryException.handleError(mView, throwable);
                        }
                ));
    }

    public void freeSubscribe(String streamId) {
        // The map uses Object values so that isCharge serializes as a JSON boolean, giving for
        // example {"stream":"42","scope":"public","isCharge":false}.
        Map<String, Object> map = new HashMap<>();
        map.put("stream", streamId);
        map.put("scope", "public");
        map.put("isCharge", false);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                JsonUtils.toJson(map));
        addDispose(ApiEngine.getInstance().stream_subscribe_POST(body)
                .compose(SimpleTransformer.<String>create())
                .subscribe(s -> {
                    if (mView != null) {
                        mView.showResult(true);
                    }
                }, throwable -> FactoryException.handleError(mView, throwable)));

    }
}
