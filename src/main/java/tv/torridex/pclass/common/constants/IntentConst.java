/*
 * Declares, as the interface comment says, the keys for parameters passed between screens; a
 * sender and a receiver stay in step only while both use the same constant. Interface fields are
 * implicitly public static final compile-time constants, which referencing classes copy in, so a
 * changed value only takes effect once they are recompiled. A new key must not reuse an existing
 * string, or two parameters would overwrite each other in the same parameter set.
 */
package tv.torridex.pclass.common.constants;

/**
 * 传递参数
 */

public interface IntentConst {
    String Password = "mPassword";
    String Username = "mUsername";
    String Phone = "mPhone";
    String Title = "title";
    String CommonEdit = "mCommonEdit";
    String StreamItem = "mStreamItem";
    String StreamUploadUrl = "mStreamUploadUrl";
    String SystemMessage = "mSystemMessage";
    String StatisticItem = "mStatisticItem";
    /**
     * The value is "mTeamItemInfo", a different key from TeamItem's "mTeamItem", so the two can
     * travel together.
     */
    String TeamInfo = "mTeamItemInfo";
    String TeamItem = "mTeamItem";
    String ChatUrl = "mChatUrl";
    String ChatChannel = "mChatChannel";
    String TeamTids = "mTeamTids";
    String OnlyFullscreen = "mOnlyFullscreen";
    String StreamDetail = "mStreamDetail"; // 直播间
    /**
     * Keys may hold spaces, as here and in MODE_LOCAL; the exact string, spaces included, must
     * match on both sides.
     */
    String AUDIENCE_LATE = "audience late"; // 直播间观众晚到
    String Doc = "mDoc"; // 文档
    String Doc_Title = "mDocTitle"; // 文档title
    String Count = "mCount"; // 普通计数
    String SeriesDetail = "SeriesDetail"; // 系列课程
    String SubCourseCanLive = "SubCourseCanLive"; // 是否可以直播
    String SubCourseDetail = "SubCourseDetail";
    String SubCourse = "SubCourse";
    String IsDistribution = "isDistribution";
    String DistributionId = "DistributionId";  // 分销ID
    String FUNCTION_INVISIBLE = "FUNCTION_INVISIBLE";  // 取消接口获取数据后不展现老分销设置
    String StreamId = "mStreamId";     // 课程ID
    String StreamUser = "StreamUser";  // 课程供应商
    String CourseType = "CourseType";
    String Path = "mPath";
    String SUBCOURSE_From = "mFromPage"; //从哪个入口展示系列课
    String Discover_Type = "discover_type";
    String MODE_LOCAL = "local mode";
    String CourseLevel = "mCourseLevel";
    String DistributionRewards = "DistributionRewards";  //分销奖励
    String AccountType = "mAccountType";
    String Award_award = "Award_award";
    String PHOTOLIST = "photolist";
    String QUIZ_SYSTEM_SETTING = "quiz system setting";
    String CardItem = "CardItem";
    String RESURGENCE_COUNT = "resurgence count";  //复活次数
    String URL_APK = "apkurl";
    String PATH_MICRO_COURSE = "Path_MicroCourse";
    /**
     * UrlConst also has a URL_MICROCOURSE with a different value, so a class implementing both
     * interfaces must qualify the name.
     */
    String URL_MICROCOURSE = "url microcourse";
    String URL_PROTOCOL = "protocol";
    String JSON = "json";
    String JOIN_TIME = "JOIN_TIME";
    String CONTEST_MESSAGE = "contest message";
    String IDENTIFICATE_INFO = "IDENTIFICATE_INFO";
    String TAG_SEARCH = "TAG_SEARCH";
    String KEYWORD = "keyword";
    String USERID = "USERID";
    String ORG_INFO = "ORG_INFO";
}
