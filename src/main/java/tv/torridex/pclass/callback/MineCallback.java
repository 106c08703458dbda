package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

/**
 * Profile view hooks for unread counts and cropping the avatar.
 */
public interface MineCallback extends AppCallback {
    /**
     * @param newMessageCount 新消息数量
     */
    void notifyNewMessage(int newMessageCount) ;

    /**
     * @param newMessageCount 新消息数量
     */
    void notifyNewTeamMessage(int newMessageCount) ;

    /**
     * 裁剪当前文件
     * @param aspectRatioX 裁剪框的宽
     * @param aspectRatioY 裁剪框的高
     * @param responseCommand 成功时返回裁剪后的文件路径
     */
    void requestCropPic(boolean isSave, int aspectRatioX, int aspectRatioY, ResponseCommand<String> responseCommand) ;
}
