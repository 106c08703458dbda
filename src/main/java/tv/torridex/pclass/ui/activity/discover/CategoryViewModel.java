/*
 * Passes the context and callback to its base class and adds nothing of its own.
 */
package tv.torridex.pclass.ui.activity.discover;

import android.content.Context;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;

public class CategoryViewModel extends ActivityViewModel {
    public CategoryViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }


}
