/*
 * Receives the entry of a tapped organisation row.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import tv.torridex.pclass.bean.auth.IdentificateInfo;

public interface OrganizationsItemCallback {
    void onClickOrganization(IdentificateInfo info);

}
