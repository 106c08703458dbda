/*
 * Gson-mapped model of one system message, with nested types for the sender, the identification
 * record with its organization data, and the extra info. Serializable lets a whole item, nested
 * objects included, be passed as one value, and @Bindable marks the fields a layout binds. The
 * fields are public with no setters, so assigning one does not notify bound views by itself; a
 * caller must raise the change through BaseObservable's notify methods.
 */
package tv.torridex.pclass.bean.app;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SystemMessageItem extends BaseObservable implements Serializable {
    /**
     * _id : 59f42e6061c1910e2a0dce17
     * deleted : false
     * timeStamp : 1509261408688
     * identificate : {"_id":"59f42db661c191c1cb0dce14","tags":["teacher"],"introduce":"人民教师！！！","orgExtra":{"orgId":"","individualUser":[{"user":"","pageType":""}],"licenseId":"","licensePhotos":"","orgName":"","logo":""}}
     * msgId : user.1508511271543
     * jumpto : challenge
     * target : user
     * content : 教材基本情况经过阅读后，有以下几点想法等待和整个组的老师进一步商榷。首先是教材的结构专家安排位置过于死板，在这样
     * type : identificate.apply
     * status : 0
     * create : 1509257312000
     * extinfo : {"status":null,"identificate":"teacher","expire":"表示过期"}
     * updatedAt : 1509257312000
     */

    public String _id;
    public boolean deleted;
    /**
     * A long, as the sample above shows a 13-digit millisecond value.
     */
    public long timeStamp;
    public Identificate identificate;
    public String msgId;
    public String jumpto;
    public String target;
    public String content;
    public String type;
    /**
     * An int here, while the extra info's status arrives as the string opStatus.
     */
    @Bindable
    public int status;
    /**
     * Read from the JSON key sender, not user.
     */
    @SerializedName("sender")
    public User user;
    /**
     * The JSON key create maps here as a String; Gson reads a numeric value such as the sample's
     * as its digits.
     */
    @SerializedName("create")
    public String createdAt;
    /**
     * Read from the JSON key extinfo, with a lower-case i.
     */
    @SerializedName("extinfo")
    public ExtInfo extInfo;
    public String updatedAt;

    public static class Identificate extends BaseObservable implements Serializable {
        /**
         * _id : 59f42db661c191c1cb0dce14
         * tags : ["teacher"]
         * introduce : 人民教师！！！
         * orgExtra : {"orgId":"","individualUser":[{"user":"","pageType":""}],"licenseId":"","licensePhotos":"","orgName":"","logo":""}
         */
        @Bindable
        public String _id;
        @Bindable
        public String introduce;
        public List<String> tags;
        public OrgExtra orgExtra;

        public static class OrgExtra extends BaseObservable implements Serializable {
            /**
             * orgId :
             * individualUser : [{"user":"","pageType":""}]
             * licenseId :
             * licensePhotos :
             * orgName :
             * logo :
             */
            public String orgId;
            @Bindable
            public String orgName;
            @Bindable
            public String logo;
            public String licenseId;
            public String licensePhotos;
            public List<IndividualUser> individualUser;

            public static class IndividualUser extends BaseObservable implements Serializable {
                /**
                 * user :
                 * pageType :
                 */
                public String user;
                public String pageType;
            }
        }
    }

    public static class User extends BaseObservable implements Serializable {

        /**
         * The sender's JSON key is id, unlike the _id keys used by the other nested types.
         */
        @SerializedName("id")
        @Bindable
        public String _id;
        @Bindable
        public String displayName;
        @Bindable
        public String avatarUrl;
    }

    public static class ExtInfo extends BaseObservable implements Serializable {
        /**
         * status : null
         * identificate : teacher
         * expire : 表示过期
         */

        public String identificate;
        public String expire;
        /**
         * The JSON status key lands in opStatus, the same name SystemMessageExtInfo uses for this
         * value.
         */
        @SerializedName("status")
        public String opStatus;
        @Bindable
        public String payType;
        @Bindable
        public String inviteMsg;
        public String orgName;
        public String logo;
        /**
         * As in OrgExtra, orgId here is a string.
         */
        public String orgId;
        /**
         * The sample shows no such key, so Gson leaves this false when it is absent.
         */
        public boolean isExpire;
    }
}
