/*
 * Lets a view model ask its screen for recording permissions before it runs a command.
 */
package tv.torridex.pclass.ui.activity.course;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public interface CourseOrderedContract extends AppCallback {
    void requestLivePermissions(ReplyCommand yesCommand);
}
