/*
 * Sends a status update for a message whose status is 1 when the detail screen hands it over;
 * other statuses send no request.
 */
package tv.torridex.pclass.ui.activity.message;

import android.content.Context;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class SystemMessageViewModel extends ActivityViewModel<AppCallback> {

    public SystemMessageViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }

    public void initMessage(SystemMessageItem _message) {
        // The reply body is ignored; only a failure is acted on, through handleError.
        if (_message.status == 1)
            addDispose(ApiEngine.getInstance().app_message_status_PUT(_message._id)
                    .compose(SimpleTransformer.create())
                    .subscribe(s -> {
                    }, this::handleError));
    }
}
