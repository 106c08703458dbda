/*
 * Receives the order bound to a tapped row in the order list.
 */
package tv.torridex.pclass.ui.adapter.personorder;

import tv.torridex.pclass.bean.user.UserOrder;

public interface PersonOrderItemCallback {
    public void onClick(UserOrder order);
}
