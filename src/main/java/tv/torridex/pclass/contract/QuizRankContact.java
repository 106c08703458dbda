/*
 * Ranking contract: the presenter's getRanking is paired with showRanking, which receives a list
 * of RankingContestMessage.
 */
package tv.torridex.pclass.contract;

import java.util.List;

import tv.torridex.pclass.bean.contest.RankingContestMessage;

public interface QuizRankContact {
    interface View extends Contract.View {

        void showRanking(List<RankingContestMessage> response);
    }

    interface Presenter extends Contract.Presenter<View> {
        void getRanking();
    }
}
