/*
 * Collects string tokens and numeric limits shared by course code: type keys such as own, public,
 * live or draft, keys naming settings such as QQAppId or jPushKey, and page sizes. As interface
 * fields they are implicitly public static final compile-time constants, so their values are
 * inlined into callers, and changing one needs those callers recompiled.
 */
package tv.torridex.pclass.common.constants;

public interface CourseConst {
    /*私有课程*/
    String Type_Own = "own";

    /*公有课程*/
    String Type_Public = "public";

    /*团队课程*/
    String Type_Team = "team";


    /*没有录播(文件)*/
    String Type_File  = "file";

    /*已经结束的课程*/
    String Type_Over = "over";

    /*没有结束的课程*/
    String Type_Live = "live";

    String Type_OwnOver = "ownOver";

    String Type_OwnOverSingle = "ownOverSingle";

    /*没有开始的课程*/
    String Type_Ready = "ready";

    /*草稿*/
    String Type_Draft = "draft";
    //表示仅仅查询订阅信息
    String Type_Subscribe = "subscribe";

    /*视频课程订阅或者使用微课金额购买*/
    String Type_Sub = "sub";

    /*直播使用微课金额可以购买*/
    String Type_Single = "single";

    /*不使用微课金额购买*/
    String Type_Other = "other";

    String Type_OwnStart = "ownStart";

    String Course_Join = "join";

    /*观看录播*/
    String Type_SubCourse_Old = "old";

    /*延时观看*/
    String Type_SubCourse_New = "new";

    String Type_SerChild = "serChild";

    String Type_SerParent = "serParent";

    String Type_DelReplay = "delReplay";

    String Type_Search = "search";

    String Type_Relate = "relate";

    /*密码课程*/
    String Type_Pwd = "pwd";

    /*查询课程列表*/
    String Type_DraftList = "draftList";

    /*查询草稿箱提示*/
    String Type_Default = "default";

    String Type_DraftStatus = "draftStatus";

    String Type_BaseInfo = "baseInfo";



    String Type_Free = "free";

    String Type_Popular = "popular";

    //是否使用明文密码进行加密
    String Type_usePlainPwd = "usePlainPwd";

    /**
     * Type_PNG has no dot and Type_PNGExtension has one, so appending the latter to cover gives
     * cover.png.
     */
    String Type_PNG = "png";

    String Type_PNGExtension = ".png";

    String Type_QQAppId = "QQAppId";

    String Type_SinaAppId = "SinaAppId";

    String Type_SinaSecret = "SinaSecret";

    String Type_UmengKey = "SinaSecret";

    String Type_QQAppSecret = "QQAppSecret";

    String Type_jPushSecret = "jPushSecret";

    String Type_jPushKey = "jPushKey";

    String Type_WxAppAppSecret = "WxAppSecret";

    String Type_WxAppAppId = "WxAppAppId";

    String Type_UTF8 = "utf-8";


    String Type_Category = "category";

    String Type_subcategory = "subCategory";



    /**
     * Page sizes differ by list: 20 here, 60 for subscriptions, 20 for messages and 300 for
     * message history.
     */
    int pageLimit = 20;

    String Type_ShowActivity = "showHomeActivity";

    String Type_TittleGaoKao = "高考";

    String Type_Charge = "charge";

    String Type_ChargeOwn = "cOwn";

    String Type_ChargeOther = "cOther";

    /**
     * Type_True is a string, so it matches only the exact lowercase text true, not a boolean
     * value.
     */
    String Type_True  = "true";


    String Type_CategoryGaoKao = "gaokao";

    String Type_Activities  = "activities";

    String Type_Choiceness = "choiceness";

    String Type_ShowGaoKao = "showGaokao";

    String Type_dstRelate = "dstRelate";

    String Type_WxApp = "wxApp";

    String Type_aLi = "aliApp";

    String Type_AndroidApp = "app";

    int Page_BindPhone = 1;

    int Page_CreateCourse  = 2;


    int subscriptionsPerPage = 60;

    String Type_VipFeature_MicroCourse = "微课";

    String Type_VipFeature_FileUpload = "文件上传";


    //基础报警
    int WarningRemainMinutes = 0;

    //充值下限
    int ChargeLowerLimit = 1;

    //账户级别
    int Level_PasswordCourse = 1;
    /**
     * Levels ascend 1, 2, 3 from password to team to public course, so a numeric comparison orders
     * them that way.
     */
    int Level_TeamCourse = 2;
    int Level_PublicCourse = 3;

    /**
     * Width and height are both 430, giving a square code image.
     */
    int QRCodeWidth = 430;
    int QRCodeHeight  = 430;

    String Type_Appointment = "appointment";


    int MessagePerPage = 20;

    int MessageHistoryPerPage = 300;
}
