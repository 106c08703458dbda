/*
 * Declares the hooks a playback host offers: stream switching, mute, full-screen and system UI
 * toggles, danmaku display, and RTC permission and state. getPlayerState and handlePlayerBack are
 * the only two methods that return values, so the implementer answers those directly.
 * initRtcPermissions reports its outcome through the ResponseCommand of Boolean instead.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface PlayCallback extends AppCallback {

    void showSingleDetailPage() ;

    void resolveThumbImage(String url) ;

    void onLoadSeriesData(StreamShowResult streamShowResult) ;

    int getPlayerState();

    void resolveFullScreen() ;

    void resolvePlayer2StopStatus(String status) ;

    void resolveNewStreamUrl(boolean isVerticalScreen, String newStreamCode) ;

    void resolvePlayerMute(boolean isMute);

    boolean handlePlayerBack() ;

    void initRtcPermissions(ResponseCommand<Boolean> responseCommand);

    void updateRtcState(boolean enable) ;

    void showDanmaku(String content) ;

    void toggleDanmaku(boolean isShowDanmaku) ;

    void updateSystemUI(boolean hideStatusBar, boolean hideNavigation) ;
}
