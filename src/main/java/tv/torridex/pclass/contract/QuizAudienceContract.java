package tv.torridex.pclass.contract;

import tv.torridex.pclass.bean.contest.AnswerContestMessage;
import tv.torridex.pclass.bean.contest.AwardContestMessage;
import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.SendContestMessage;

/**
 * Contract for the quiz audience screen. The view shows the online count, chat messages and an
 * invite code, and has separate calls for the question, answer and award stages of a contest, each
 * with its own message type. The presenter adds nothing beyond binding.
 */
public interface QuizAudienceContract {
    interface View extends Contract.View {
        void showOnlineAudience(int num);

        /**
         * Takes only the nested MetaInfo of a ContestMqttMessage, not the whole message.
         */
        void showMessage(ContestMqttMessage.MetaInfo metaInfo);

        void sendMessage();

        void shareQuiz();

        void showInviteCode( InviteCode inviteCode);

        void showContestContent(SendContestMessage meta);

        void showContestAnswer(AnswerContestMessage meta);

        void showContestAward(AwardContestMessage meta);
    }

    interface Presenter extends Contract.Presenter<View> {
    }
}
