package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The user's organization's details (OrgDetailInfo.OrgExtra), in one row.
 */
public class DBOrgExtra extends DataSupport {
    public String orgId;
    public String orgName;
    public String logo;
    /**
     * A single string here, not a list.
     */
    public String licensePhotos;
    public String comName;
    public String licenseId;
}
