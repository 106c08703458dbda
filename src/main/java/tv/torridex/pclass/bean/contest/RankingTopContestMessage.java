/*
 * Groups three RankingContestMessage entries in separate fields; each stays null until assigned.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class RankingTopContestMessage extends BaseObservable {
    public RankingContestMessage mRankingContestMessage;
    public RankingContestMessage mRankingContestMessage2;
    public RankingContestMessage mRankingContestMessage3;
}
