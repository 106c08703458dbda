/*
 * Inherits requestCropPic from CropImageCallback and adds a live-permission request that takes a
 * ReplyCommand.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.common.command.ReplyCommand;

public interface OrderCourseCallback extends CropImageCallback {
    void requestLivePermissions(ReplyCommand replyCommand) ;
}
