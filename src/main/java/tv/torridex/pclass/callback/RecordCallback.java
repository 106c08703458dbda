/*
 * Declares the controls a recording or live host offers, and does not extend AppCallback. Three
 * boolean queries report local recording, living and recording state. Other hooks start, stop and
 * reconnect screen recording, pass Comment objects for questions and scrolling, switch views, and
 * update RTC state. initRtcPermissions reports its outcome through a ResponseCommand of Boolean,
 * not as a return value.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.common.command.ResponseCommand;

public interface RecordCallback {

    boolean isLocalRecord() ;

    boolean isLiving() ;

    boolean isRecording() ;

    void updateRecordingSpeed() ;

    /**
     * isRestart tells the implementer whether this start restarts an earlier recording.
     */
    void startScreenRecord(boolean isRestart) ;

    void stopScreenRecord() ;

    void reconnectScreenRecord() ;

    void ConnectServerAfterMqttSubscribed() ;

    void addQuestion(Comment comment);

    void autoScrollMsg(Comment comment) ;

    void beauty(boolean isClear) ;

    void exchange(boolean isMain) ;

    void filelist() ;

    void hiddenSmallView(boolean isMain) ;

    void initRtcPermissions(ResponseCommand<Boolean> replyCommand);

    void question(boolean isClear) ;

    void rearview() ;

    void showHandWirting() ;

    void showRtcList(boolean isShow) ;

    void showThumbUp() ;

    void updateRtcState(boolean activeRtc) ;

    // 通知连麦状态
    void notifyRtcUser(boolean isOpenRtc) ;

    // 设置当前连麦用户状态
    void updateRtcMacState(boolean isRtcMac, boolean isMac) ;
}
