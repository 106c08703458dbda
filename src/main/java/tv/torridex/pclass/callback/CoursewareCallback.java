/*
 * Single storage-permission request taking a ReplyCommand; it does not extend AppCallback.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.common.command.ReplyCommand;

public interface CoursewareCallback {
    void requestStoragePermission(ReplyCommand replyCommand);
}
