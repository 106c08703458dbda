/*
 * Pairs an org's id, name, role and status with its OrgDetailInfo.OrgExtra details.
 */
package tv.torridex.pclass.bean.user;

public class Ident4Org {

    public String orgId;
    public String orgName;
    public String role;
    public OrgDetailInfo.OrgExtra orgInfo;
    public String status;

}
