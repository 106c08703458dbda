/*
 * Public-field holder for an org's detail record, with a nested OrgExtra and a list of log
 * entries. It extends BaseObservable but declares no bindable properties, so changing a field
 * notifies no listener.
 */
package tv.torridex.pclass.bean.user;

import android.databinding.BaseObservable;

import java.util.List;

public class OrgDetailInfo extends BaseObservable {

    public String id;
    public String type;
    public String user;
    public OrgExtra orgExtra;

    public List<String> tags;

    public String status;

    public List<String> credentials;

    public String introduce;

    /**
     * Separate from the lowercase id field above, since Java names are case-sensitive.
     */
    public String ID;

    public String IDType;

    public List<String> IDPhotos;

    public String createdAt;

    public String updatedAt;

    public List<Logs> logs;


    public static class Logs extends BaseObservable {
        public String status;
        public String reason;
        public String createdAt;
    }


    /**
     * Also used by Ident4Org.orgInfo; licensePhotos is a single String here, while IDPhotos above
     * is a list.
     */
    public static class OrgExtra extends BaseObservable {

        public String orgId;
        public String orgName;
        public String logo;
        public String licensePhotos;
        public String comName;
        public String licenseId;
        public List<IndividualUser> individualUser;

        public static class IndividualUser extends BaseObservable {
            public String user;
            public String payType;

        }
    }

}
