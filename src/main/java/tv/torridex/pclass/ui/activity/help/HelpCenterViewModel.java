/*
 * Holds the help page's URL and page state as observable fields for the layout. Both the refresh
 * action and the error view's action call the callback's refreshPage, so retrying after an error
 * works the same way as a normal refresh.
 */
package tv.torridex.pclass.ui.activity.help;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.HelpCenterCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public class HelpCenterViewModel extends ActivityViewModel<HelpCenterCallback> {
    public ObservableField<String> urlField = new ObservableField<>();
    public ObservableInt pageState = new ObservableInt();

    public HelpCenterViewModel(Context context, HelpCenterCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ReplyCommand refreshCommand = () -> mCallback.refreshPage();

    public ReplyCommand errorCommand = () -> mCallback.refreshPage();

}
