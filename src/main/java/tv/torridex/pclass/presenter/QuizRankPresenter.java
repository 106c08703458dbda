/*
 * Presenter for the quiz ranking screen: getRanking requests the ranking JSON, parses it into a
 * list of RankingContestMessage and hands the list to the view.
 */
package tv.torridex.pclass.presenter;

import java.util.List;

import javax.inject.Inject;

import tv.torridex.pclass.bean.contest.RankingContestMessage;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.contract.QuizRankContact;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.exception.FactoryException;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class QuizRankPresenter extends Presenter<QuizRankContact.View> implements QuizRankContact.Presenter {

    @Inject
    public QuizRankPresenter() {
        super();
    }

    @Override
    public void getRanking() {
        // The subscription is registered through addDispose with the base presenter. Request
        // errors, and parse exceptions thrown inside the success lambda, which RxJava routes to
        // onError, both go to FactoryException.handleError.
        addDispose(ApiEngine.getInstance().api_race_ranking_GET()
                .compose(SimpleTransformer.<String>create())
                .subscribe(s -> {
                    List<RankingContestMessage> messages = JsonUtils.parseArray(s, RankingContestMessage.class);
                    ((QuizRankContact.View) mView).showRanking(messages);
                }, throwable -> {
                    FactoryException.handleError(mView, throwable);
                }));
    }
}
