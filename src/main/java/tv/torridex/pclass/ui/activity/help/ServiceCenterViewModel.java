/*
 * Exposes a command that takes a string from the layout and passes it to goPage, so each bound
 * item chooses its destination by the value it sends.
 */
package tv.torridex.pclass.ui.activity.help;

import android.content.Context;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

public class ServiceCenterViewModel extends ActivityViewModel<AppCallback> {
    public ServiceCenterViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    public ResponseCommand<String> jumpCommand = type -> {
        goPage(type);
    };


}
