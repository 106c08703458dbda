/*
 * Single hook that requests contacts-pick permissions, taking a ReplyCommand supplied by the
 * caller.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public interface TeamDetailCallback extends AppCallback {
    void requestContactsPickPermissions(ReplyCommand replyCommand) ;
}
