/*
 * Lets the screen act on a cancel or delete tap and report back by running the command. The
 * adapter then updates the entry.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import tv.torridex.pclass.bean.user.AuthingInfo;
import tv.torridex.pclass.common.command.ReplyCommand;

public interface AuthInfoItemCallback {

    void onClickCancel(AuthingInfo info, ReplyCommand command);

    void onClickDelete(AuthingInfo info, ReplyCommand command);

}
