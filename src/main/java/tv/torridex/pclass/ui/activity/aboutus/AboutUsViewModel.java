/*
 * Backs the about-us layout with two members. The version text is a fixed literal rather than a
 * value read from the installed package, and the command runs goProtocolPage, which must come from
 * ActivityViewModel because this class does not declare it.
 */
package tv.torridex.pclass.ui.activity.aboutus;

import android.content.Context;
import android.databinding.ObservableField;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;

public class AboutUsViewModel extends ActivityViewModel {
    public ObservableField<String> versionField = new ObservableField<>("5.2.3");
    public ReplyCommand protocolCommand = this::goProtocolPage;

    public AboutUsViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }


}
