/*
 * Plain public-field holders, with no logic, for one record with its sender, target and status,
 * plus two nested parts: ExtInfo with pay and expiry details, and Identificate with organisation
 * details and tags. Unset fields stay null, 0 or false.
 */
package tv.torridex.pclass.bean.user;

import java.util.List;

public class AuthingInfo {
    public String createdAt;
    public String updatedAt;
    public String _id;
    public String user;
    public String target;
    public String sender;

    public int status;
    public Identificate identificate;
    public boolean deleted;
    public String type;
    public String content;

    public String msgId;
    /**
     * Held as long, so a millisecond timestamp fits here.
     */
    public long timeStamp;

    public ExtInfo extInfo;

    public static class ExtInfo {

        /**
         * A String, unrelated to the Identificate type held in the outer identificate field.
         */
        public String identificate;
        //申请方式
        public String payType;
        public boolean isExpire;
        public String expire;
        //操作状态
        public String opStatus;
    }


    public static class Identificate {
        public OrgExtra orgExtra;
        public List<String> tags;

        /**
         * Has the same fields as OrgDetailInfo.OrgExtra but is a separate type, so values must be
         * copied field by field between the two.
         */
        public static class OrgExtra {

            /**
             * A String, as in OrgDetailInfo.OrgExtra, since the org id may come as an empty string.
             */
            public String orgId;
            public String orgName;
            public String logo;
            public String licensePhotos;
            public String comName;
            public String licenseId;
            public List<IndividualUser> individualUser;

            public static class IndividualUser {

                public String user;
                public String payType;
            }
        }
    }
}
