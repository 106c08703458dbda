package tv.torridex.pclass.bean.rewords;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of course income. Stop paging when nextPageAvailable is false.
 */
public class CourseRewordList {

    /**
     * totalItems : 10
     * nextPageAvailable : false
     * resultsPerPage : 10
     * pageNumber : 1
     */

    public int totalItems;
    public boolean nextPageAvailable;
    public int resultsPerPage;
    public int pageNumber;
    /**
     * Null if the reply has no items key.
     */
    public List<CourseRewordItem> items;

    public static class CourseRewordItem {
        /**
         * description : 测试课程
         * charge : 0
         * joinTime : 2019-03-11T07:42:52.585Z
         * isSeries : false
         * isDst : false
         * category : book
         * isPassword : true
         * isReplay : true
         * status : d
         * hideAudience : false
         * watchedMinutes : 5205.298
         * anchorStatus : p
         * startTime : 2018-09-06T04:32:59.917Z
         * streamId : agX4l1nil
         * watchedCount : 694
         * incomeMoney : 0
         * isFreeWatch : false
         * subscribeCount : 1
         * title : 专项政策监督检查（家具生产）
         * _id : 5b61696a1912424b2f2ce35f
         * id : 5b61696a1912424b2f2ce35f
         * createdAt : 2018-08-01T09:51:54.330Z
         * timeStamp : 1553315572
         * timeStarted : 1536208379917
         */

        public String resourceUrl;
        public String description;
        public String redirectUrl;
        /**
         * A missing value reads as 0. The sample shows 0, so a free course and an absent field
         * look the same.
         */
        public double charge;
        public String joinTime;
        public boolean isSeries;
        public boolean isDst;
        public String category;
        public boolean isPassword;
        public boolean isReplay;
        public String status;
        public double watchedMinutes;
        public String anchorStatus;
        public String startTime;
        public String thumbnailUrl;
        public String streamId;
        public int watchedCount;
        /**
         * The JSON key is income, and the value is a string even though the sample above shows a
         * number.
         */
        @SerializedName("income")
        public String incomeMoney;
        public boolean isFreeWatch;
        /**
         * Read from the JSON key subcount, not subscribeCount.
         */
        @SerializedName("subcount")
        public int subscribeCount;
        public String title;
        public String _id;
        public String id;
        public String createdAt;
        /**
         * The sample value fits in an int. Millisecond values like timeStarted would overflow it,
         * which is why timeStarted is a String.
         */
        public int timeStamp;
        public String timeStarted;
    }

}
