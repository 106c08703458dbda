/*
 * View model for the agreement screen with nothing of its own; it only passes the context and
 * callback to ActivityViewModel.
 */
package tv.torridex.pclass.ui.activity.common;

import android.content.Context;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;

/**
 * 协议详情
 */
public class ProtocolViewModel extends ActivityViewModel {
    public ProtocolViewModel(Context context, AppCallback callback) {
        super(context, callback);
    }
}
