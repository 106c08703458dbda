/*
 * Data-binding model of a quiz stream response: the stream record, a subscribe flag and an award.
 * Stream holds URLs, status flags, counters and timing, and nests a QuizRace summary with winner
 * count, average and total awards and a join count. Award carries an amount with a display name
 * and avatar. All fields are public and set directly, with no logic in any class.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class QuizStream extends BaseObservable {

    public Stream stream;
    public boolean subscribe;
    public Award award;

    /**
     * Counters such as watchedCount, audiences and likeCount are ints. start and end are longs,
     * stored apart from the string fields startTime and duration.
     */
    public static class Stream extends BaseObservable {

        public String _id;
        public String streamUrl;
        public String uploadUrl;
        public String resourceUrl;
        public String thumbnailUrl;
        public String qrImgUrl;
        public String audioStreamUrl;
        public String user;
        public String title;
        public String category;
        public String status;
        public boolean ifCharge;
        public String timeStarted;
        public String charge;
        public boolean deleted;
        public String description;
        public int infactMinutes;
        public boolean isDraft;
        public boolean isPublish;
        public boolean isEditable;
        public int watchedCount;
        public int audiences;
        public int likeCount;
        public int barrageCount;
        public boolean canceled;
        public String chatUrl;
        public String chatChannel;
        public int sort;
        public int predictMinutes;
        public int predictAudience;
        public boolean useAdaptiveBitrate;
        /**
         * A separate field from _id; the two are never linked by this class.
         */
        public String streamId;
        public String startTime;
        public String duration;
        public String childType;
        public String createdAt;
        public String updatedAt;
        public boolean isSelected;
        public boolean isRecommend;
        public String verify;
        /**
         * Nested race summary; its winnerCount is a long, while AwardContestMessage.Race uses an
         * int.
         */
        public QuizRace quizRace;
        public boolean replay;
        public boolean isSeries;
        public boolean isChild;
        public boolean isChoiceness;
        public boolean isActivities;
        public int chatMessageCount;
        public int popularityRise;
        public long start;
        public long end;
        public boolean isPopular;
        public int dstPercent;
        public int maxBitrate;
        public int maxKeyframe;
        public boolean isDst;
        public boolean isFreeWatch;
        public boolean isRecorded;
        public String apiVersion;
        public String anchorStatus;
        /**
         * Set independently of replay; neither field is derived from the other.
         */
        public boolean isReplay;

        public static class QuizRace extends BaseObservable {

            public String zone;
            public float avgAwards;
            public long winnerCount;
            public String poster;
            public String school;
            public long awards;
            public String creator;
            public String updatedAt;
            public String createdAt;
            public long totalJoinCount;
            public boolean isCurrentRace;
            public String _id;
        }
    }

    /**
     * The award amount is a float, as in RankingContestMessage, so fractional amounts are kept.
     */
    public static class Award extends BaseObservable {

        public String _id;
        public float awards;
        public String displayName;
        public String avatarUrl;
    }
}
