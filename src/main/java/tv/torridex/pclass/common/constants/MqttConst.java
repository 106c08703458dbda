/*
 * Collects the MQTT connection templates, topic or event names, the QoS level and codes for which
 * channel sends a message. The server strings need a host filled in, and the event names are
 * compared as exact strings against received data.
 */
package tv.torridex.pclass.common.constants;

public interface MqttConst {
    String Server_TCP = "tcp://%s:1883";    // TCP 服务器
    String Server_SSL = "ssl://%s:8883";    // SSL 服务器

    String Mqtt_UserStatus = "user.status";
    String Mqtt_UserJoin = "user.join";
    String Mqtt_UserLeave = "user.leave";
    String Mqtt_StreamStatus = "stream.status";
    String Mqtt_StreamStatus_Publish = "stream.publish";
    String Mqtt_StreamStatus_Unpublish = "stream.unpublish";
    String Mqtt_StreamStatus_Pause = "stream.pause";
    String Mqtt_StreamClosed = "stream_closed";
    String Mqtt_RTCApply = "rtc.apply"; //申请上麦
    String Mqtt_RTCCancel = "rtc.cancel"; //取消上麦申请
    String Mqtt_RTCAccept = "rtc.accept"; //接受上麦邀请
    String Mqtt_AudienceNum = "audience_num"; //观众数量
    String Mqtt_ThumbUp = "thumbUp"; //喜欢
    String Mqtt_Question = "question";
    String Mqtt_Message = "message";
    String Mqtt_Local = "local";
    /**
     * MsgType_Question and Mqtt_Question hold the same string "question", as do the two message
     * constants, so a comparison cannot tell which constant was meant.
     */
    String MsgType_Question = "question";
    String MsgType_Message = "message";

    /**
     * In MQTT, QoS 2 means exactly-once delivery, the strictest and slowest of the three levels.
     */
    int QOS = 2; // 服务质量：收到且只收到一次
    int Msg_Local = 1; //用户发送消息服务
    int Msg_Mqtt = 2;  //mqtt发送消息服务
    int Msg_Http = 3; //http发送消息服务
}
