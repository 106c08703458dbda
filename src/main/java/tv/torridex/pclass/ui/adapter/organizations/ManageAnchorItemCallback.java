/*
 * Hands a tapped anchor to the screen. onChangeBenifit replies through the command with the new
 * payType string, and onRemoveAnchor replies with no value once removal is done.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import tv.torridex.pclass.bean.user.AnchorItem;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface ManageAnchorItemCallback {

    void onChangeBenifit(AnchorItem user, ResponseCommand<String> command);

    void onRemoveAnchor(AnchorItem user, ReplyCommand command);

}
