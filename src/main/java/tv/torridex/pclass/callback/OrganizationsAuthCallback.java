/*
 * Single hook telling the host which page index to make current.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface OrganizationsAuthCallback extends AppCallback {
    void setCurrentPage(int currentPage) ;
}
