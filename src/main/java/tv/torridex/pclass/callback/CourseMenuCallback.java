/*
 * Single hook to request live permissions, with a ReplyCommand supplied by the caller.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public interface CourseMenuCallback extends AppCallback {
    void requestLivePermissions(ReplyCommand replyCommand);
}
