package tv.torridex.pclass.common.server;

/**
 * 回调方法
 *
 */

public interface ServerCallback {
    /**服务即将启动*/
    void serverStart();
    /**服务已经启动*/
    void serverHasStarted();
    /**服务已经停止*/
    void serverStop();
    /**服务发生异常*/
    void serverError(Exception e);
}
