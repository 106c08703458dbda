/*
 * Runs the quiz detail screen's requests directly on the ApiEngine singleton rather than through a
 * model. Each request is composed with SimpleTransformer, parsed from a JSON string into a bean,
 * and shown on the view. Every subscription is added to the base CompositeDisposable, so dropView
 * cancels pending requests and the polling started by dynamicRefreshCounter. Most success
 * callbacks call the view without a null check and rely on that cancellation.
 */
package tv.torridex.pclass.presenter;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

import tv.torridex.pclass.bean.contest.CountMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.QuizStream;
import tv.torridex.pclass.bean.contest.RaceStatus;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizDetailContract;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class QuizDetailPresenter extends Presenter<QuizDetailContract.View> implements QuizDetailContract.Presenter {


    @Inject
    public QuizDetailPresenter() {
    }

    @Override
    public void submit(String answer) {
        // The answer goes under the single key "code" in the posted parameters.
        Map<String, Object> params = new HashMap<>();
        params.put("code", answer);
        addDispose(ApiEngine.getInstance().api_recive_create_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    mView.showInviteCodeUsed();
                }, t -> {
                    FactoryException.handleError(mView, t);
                }));
    }

    @Override
    public void getIsUsedCard(String inviteCode) {
        addDispose(ApiEngine.getInstance().api_inviteCode_used_POST(inviteCode)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    // getBoolean throws if "used" is missing; RxJava routes an exception from this
                    // callback to the error handler below.
                    JSONObject jsonObject = new JSONObject(s);
                    mView.showCodeUsed(jsonObject.getBoolean("used"));
                }, t -> {
                    FactoryException.handleError(mView, t);
                }));
    }

    public void getCounter(String inviteCode) {
        addDispose(ApiEngine.getInstance().api_recive_counter_GET(inviteCode)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    CountMessage countMessage = JsonUtils.parseObject(s, CountMessage.class);
                    mView.showCounter(countMessage);
                }, FactoryException::handleError));
    }

    public void createInviteCode(String uid) {

        addDispose(ApiEngine.getInstance().api_inviteCode_create(uid)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    InviteCode inviteCode = JsonUtils.parseObject(s, InviteCode.class);
                    mView.showInviteCode(inviteCode);
                }, t -> {
                    FactoryException.handleError(mView, t);
                }));
    }

    /**
     * The view must be attached when this is called, because showLoading runs immediately.
     */
    public void requestRaceStatus(String raceId) {
        mView.showLoading();
        addDispose(ApiEngine.getInstance().api_race_status_GET(raceId)
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    mView.dismissLoading();
                    RaceStatus raceStatus = JsonUtils.parseObject(s, RaceStatus.class);
                    // The isLate flag of the race status decides which audience page the view
                    // opens.
                    mView.showAudiencePage(raceStatus.isLate);
                }, t -> {
                    FactoryException.handleError(mView, t);
                }));
    }

    public void getHomeMessage() {
        addDispose(ApiEngine.getInstance().api_stream_current_quizRace_GET()
                .compose(SimpleTransformer.create())
                .subscribe(s -> {
                    QuizStream quizStream = JsonUtils.parseObject(s, QuizStream.class);
                    // Unlike the other callbacks, this one checks for a detached view, though only
                    // after parsing.
                    if (mView == null) {
                        return;
                    }
                    mView.updateContestMessage(quizStream);
                }, t -> {
                    FactoryException.handleError(mView, t);
                }));
    }

    public void dynamicRefreshCounter(String inviteCode) {

        // The first tick comes 3 seconds after subscribing; after 9 seconds, three counter
        // requests have been started. Each tick adds another subscription through getCounter.
        addDispose(Observable.interval(3, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create())
                .subscribe(t -> {
                    getCounter(inviteCode);
                }));
    }
}
