package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * Lets a view model ask the view to crop an image and return its path.
 */
public interface CropImageCallback extends AppCallback {
    /**
     * 裁剪当前文件
     * @param aspectRatioX 裁剪框的宽
     * @param aspectRatioY 裁剪框的高
     * @param responseCommand 成功时返回裁剪后的文件路径
     */
    void requestCropPic(boolean isSave, int aspectRatioX, int aspectRatioY, ResponseCommand<String> responseCommand) ;
}
