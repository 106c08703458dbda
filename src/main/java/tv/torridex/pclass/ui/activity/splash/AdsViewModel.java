/*
 * Backs a web page screen: urlField and titleField are observable values for data binding. The
 * refresh command hands reloading to the WebCallback. The back command and system back both head
 * to the main page.
 */
package tv.torridex.pclass.ui.activity.splash;

import android.content.Context;
import android.databinding.ObservableField;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.WebCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public class AdsViewModel extends ActivityViewModel<WebCallback> {

    public ObservableField<String> urlField = new ObservableField<>();
    public ObservableField<String> titleField = new ObservableField<>();

    public AdsViewModel(Context context, WebCallback appCallback) {
        super(context, appCallback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public ReplyCommand refreshCommand = () -> mCallback.reload();
    public ReplyCommand backCommand = () -> goMainPage();

    @Override
    public boolean handleBack() {
        // The main page is requested before super's result is returned, so back always moves
        // toward the main page.
        goMainPage();
        return super.handleBack();
    }
}
