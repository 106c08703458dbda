/*
 * Gives the system message screen a view model of the base type; it adds no state and only
 * forwards the context and navigator.
 */
package tv.torridex.pclass.ui.fragment.message;

import android.content.Context;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.base.FragmentViewModel;

public class SystemMessageViewModel extends FragmentViewModel<AppCallback> {
    public SystemMessageViewModel(Context context, AppCallback navigator) {
        super(context, navigator);
    }
}
