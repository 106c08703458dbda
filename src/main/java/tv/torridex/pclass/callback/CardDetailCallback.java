/*
 * Single request for a Bitmap. The result comes back through the caller's ResponseCommand, not as
 * a return value.
 */
package tv.torridex.pclass.callback;

import android.graphics.Bitmap;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface CardDetailCallback extends AppCallback {
    void requestBitmap(ResponseCommand<Bitmap> responseCommand) ;
}
