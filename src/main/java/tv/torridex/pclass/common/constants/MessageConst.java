/*
 * Declares string tokens that tag messages or events, pairing a sender with its handlers by equal
 * strings. Each value matches its field name except the few with spaces and Token_WXPay_ErrorCode,
 * so compare by constant, never by retyped text.
 */
package tv.torridex.pclass.common.constants;

public interface MessageConst {
    String Token_UpdateSeriesCourse = "Token_UpdateSeriesCourse"; // 更改系列课程简介
    String Token_PersonInfo_TAG = "Token_PersonInfo_TAG";
    String CourseDetailError = "CourseDetailError"; // 课程详情错误
    String Token_Team_Tids = "Token_Team_Tids";
    String Token_BlackScreen = "Token_BlackScreen";
    String Token_BADGE_Team_NUM = "Token_BADGE_Team_NUM";
    String Token_Network_Changed = "Token_Network_Changed";
    String Token_FileEntries_Changed = "Token_FileEntries_Changed";
    String Token_PersonalData_DisplayName = "Token_PersonalData_DisplayName"; // 填写个人信息之名字
    String Token_PhoneNumbers = "Token_PhoneNumbers";
    String Token_PrivacyCourse_Search = "Token_PrivacyCourse_Search"; // 私有课程搜索
    String Token_SubCourseSubscribed = "Token_SubCourseSubscribed"; // 系列课程显示（预定/回放）

    String Token_AddNewSubCourse = "Token_AddNewSubCourse"; // 系列课程添加新课程
    String Token_AddOldSubCourse = "Token_AddOldSubCourse"; // 系列课程添加已有课程
    String Token_EditSubCourse = "Token_EditSubCourse"; // 编辑系列课程
    String Token_PersonalData_Description = "Token_PersonalData_Description"; // 填写个人信息之简介
    String Token_StreamDetail = "Token_StreamDetail"; // 课程简介
    String Token_SeriesDetail = "Token_SeriesDetail"; // 系列课程简介
    String Token_CourseDescription = "Token_CourseDescription"; // 编辑系列课程
    String Token_PlayComment = "Token_PlayComment"; // 直播间评论
    String Play_IsLiver = "Play IsLiver"; // 直播间行为
    String Play_MqttComment = "Play MqttComment"; // Mqtt评论
    /**
     * MqttConst also declares Mqtt_ThumbUp, with the value "thumbUp" rather than "Mqtt_ThumbUp",
     * so an unqualified use in a class implementing both does not compile.
     */
    String Mqtt_ThumbUp = "Mqtt_ThumbUp";
    String MqttSubscribe = "Mqtt Subscribe";
    String Token_Course_Level = "Token_Course_Level"; // 新建/修改课程

    String Distribution_Precent_Setting = "Distribution_Precent_Setting"; // 新建分销，用广播传参
    String Token_WXPay_ErrorCode = "Toekn_WXPay_ErrorCode"; //微信支付结果：ErrorCode
}
