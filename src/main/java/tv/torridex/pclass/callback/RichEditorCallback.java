/*
 * Editor host hooks: content comes back through a ResponseCommand of CharSequence, and the crop
 * request takes only a save flag.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface RichEditorCallback extends AppCallback {
    void requestContent(ResponseCommand<CharSequence> responseCommand) ;

    /**
     * 裁剪当前文件
     */
    void requestCropPic(boolean isSave);
}
