/*
 * Implements ContestModel on top of the injected ApiService. uploadAnswer packs user, answer and
 * revive-card flag into an AnswerBean, serialises it to a JSON request body and posts it to a URL
 * built from the given host and race ID. createInviteCode forwards the user ID unchanged. Both
 * return the service's Observable without subscribing, so nothing is sent until a caller
 * subscribes.
 */
package tv.torridex.pclass.model.impl;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.model.ContestModel;

public class ContestModelImpl implements ContestModel {

    private final ApiService mApiService;

    @Inject
    public ContestModelImpl(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public Observable<String> uploadAnswer(String host, String raceId, String user, int answer, boolean reviCard) {
        AnswerBean bean = new AnswerBean(user, answer, reviCard);
        // The body is sent with the application/json media type, so the server gets the bean as a
        // JSON document.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(bean));
        String url = String.format("http://%s/api/quizRace/%s/add", host, raceId);
        return mApiService.api_quizRace_add_POST(url, requestBody);
    }

    @Override
    public Observable<String> createInviteCode(String uid) {
        return mApiService.api_inviteCode_create(uid);
    }

    public static class AnswerBean {
        public String user;
        public int answer;
        public boolean reviCard;

        public AnswerBean(String user, int answer, boolean reviCard) {
            this.user = user;
            this.answer = answer;
            this.reviCard = reviCard;
        }
    }
}
