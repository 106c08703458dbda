/*
 * Course entry data with two subclasses whose constructors set childType to "old" or "new", so
 * each subtype carries its own tag; Gson maps the JSON key "parent" to parentId.
 */
package tv.torridex.pclass.bean.common.seriescourse;

import com.google.gson.annotations.SerializedName;

public class SubCourse {
    public String childType;//old | new
    public String title;
    public String description;
    public String series;
    @SerializedName("parent")
    public String parentId;
    public String machineInfo;

    public static class Old extends SubCourse {
        @SerializedName("ids")
        public String streamIds;

        public Old() {
            super();
            childType = "old";
        }
    }

    public static class New extends SubCourse {

        /**
         * Here streamIds uses its own field name as the JSON key, unlike Old, where the key is
         * "ids".
         */
        public String streamIds;
        public String startTime;
        public String duration;
        public boolean isFreeWatch;
        public New() {
            super();
            childType = "new";
        }

    }
}
