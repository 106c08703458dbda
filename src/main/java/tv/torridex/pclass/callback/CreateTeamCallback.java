/*
 * Two hooks for the team-creation host. The first receives the list of team types. The second asks
 * for a picture crop, and the resulting file name comes back through the ResponseCommand rather
 * than as a return value.
 */
package tv.torridex.pclass.callback;

import java.util.List;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface CreateTeamCallback extends AppCallback {
    /**
     * @param typeDataSource 团队类型列表
     */
    void attatchTeamTypeDataSource(List<String> typeDataSource);

    /**
     * 头像
     * @param responseCommand 成功时返回文件名
     */
    void requestCropPic(boolean sourceBmp, int clip, int outputX, ResponseCommand<String> responseCommand) ;
}
