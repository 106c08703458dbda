/*
 * Receives the anchor entry of a tapped row in the anchor list.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import tv.torridex.pclass.bean.user.AnchorItem;

public interface AnchorListItemCallback {
    void onClickAnchor(AnchorItem user);
}
