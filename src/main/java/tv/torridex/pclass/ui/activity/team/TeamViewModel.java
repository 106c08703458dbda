/*
 * Thin view model for a team screen that forwards page changes to its callback and turns posted
 * badge counts into a new-message flag.
 */
package tv.torridex.pclass.ui.activity.team;

import android.content.Context;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.callback.TeamCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.messager.Messager;

public class TeamViewModel extends ActivityViewModel<TeamCallback> {
    public ResponseCommand<Integer> changePageCommand = index -> mCallback.changePage(index);

    public TeamViewModel(Context context, TeamCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Any positive count sets the flag; zero or a negative count clears it.
        Messager.getDefault().register(this, "Token_BADGE_Team_NUM", Integer.class, badge -> {
            mCallback.notifyNewMessage(badge > 0);
        });
    }
}
