/*
 * Passes the context and callback through to ActivityViewModel and adds only an observable title
 * field. onCreate defers entirely to the base class.
 */
package tv.torridex.pclass.ui.activity.info;

import android.content.Context;
import android.databinding.ObservableField;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;

public class PhotoListViewModel extends ActivityViewModel {

    public final ObservableField<String> titleField = new ObservableField<>();

    public PhotoListViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
