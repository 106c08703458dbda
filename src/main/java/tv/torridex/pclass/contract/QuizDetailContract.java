package tv.torridex.pclass.contract;

import tv.torridex.pclass.bean.contest.CountMessage;
import tv.torridex.pclass.bean.contest.InviteCode;
import tv.torridex.pclass.bean.contest.QuizStream;

/**
 * Contract for the quiz detail screen. The view shows a counter, contest stream data, share and
 * invite dialogs, rank, rule and withdraw pages, and invite-code state. The presenter takes a code
 * string, either to query it with getIsUsedCard or to submit it.
 */
public interface QuizDetailContract {
    interface View extends Contract.View {
        void showCounter(CountMessage message);

        void showContestAudience();

        void updateContestMessage(QuizStream response);

        void showShareDialog();

        void showInviteDialog();

        void showInviteCode(InviteCode inviteCode);

        void showRank();

        void showRule();

        void showWithdraw();

        void showCodeUsed(boolean used);

        void showInviteCodeUsed();

        void showAudiencePage(boolean success);
    }

    interface Presenter extends Contract.Presenter<View> {
        void getIsUsedCard(String code);

        void submit(String code);
    }
}
