/*
 * Called for a tapped system message, before the adapter sets that message's status to 2.
 */
package tv.torridex.pclass.ui.adapter.message;

import tv.torridex.pclass.bean.app.SystemMessageItem;

public interface MessageCenterItemCallback {
    void onClickMessage(SystemMessageItem info);

}
