/*
 * Builds route path strings for pages and services by joining a fixed prefix with a page name.
 * Each value is a constant expression, so the paths are known at compile time and callers never
 * assemble them by hand. A page is reached only if the path it is registered under equals the
 * constant's string exactly, case included. Two constants with the same string would name one
 * route, so a new entry needs an unused name.
 */
package tv.torridex.pclass.common.constants;

/**
 * 路由地址常量
 */

public interface RouterConst {
    // UI
    String UI = "/ui/";
    /**
     * Each UI route is the "/ui/" prefix plus a page name, so this one resolves to "/ui/AboutUs";
     * a change to the prefix moves every UI route at once.
     */
    String UI_AboutUs = UI + "AboutUs"; // 关于我们
    String UI_Account = UI + "Account"; // 用户账户
    String UI_AccountCharge = UI + "AccountCharge"; // 用户充值
    String UI_AccountSecure = UI + "AccountSecure"; // 空间安全
    String UI_Ads = UI + "Ads"; // 广告
    String UI_AdviceFeedback = UI + "AdviceFeedback"; // 意见反馈
    String UI_AnchorAuth = UI + "AnchorAuth"; // 主播认证
    String UI_AnchorReward = UI + "AnchorReward"; // 主播奖励
    String UI_AuthInfo = UI + "AuthInfo"; // 认证信息
    String UI_BindPhone = UI + "BindPhone"; // 绑定手机
    /**
     * The four Card routes are separate pages, "/ui/CardDetail", "/ui/CardGenerate",
     * "/ui/CardList" and "/ui/CardUser", sharing only the stem.
     */
    String UI_CardDetail = UI + "CardDetail"; // 礼品卡详情：状态，金额，过期时间，兑换码(绑定用户名)
    String UI_CardGenerate = UI + "CardGenerate"; // 礼品卡生成：可生成数量，选择面额。前往生成礼品卡，生成数量，生成的卡。
    String UI_CardList = UI + "CardList"; // 礼品卡列表：金额，有效期(金额区分颜色)
    String UI_CardUser = UI + "CardUser"; // 礼品卡扫描绑定
    String UI_CommonEdit = UI + "CommonEdit"; // 编辑
    String UI_Category = UI + "Category"; // 课程分类
    String UI_Choiceness = UI + "Choiceness"; // 精品课程
    String UI_ChooseTeam = UI + "ChooseTeam";// 选择团队
    String UI_Contacts = UI + "Contacts"; // 联系人
    String UI_CourseOrdered = UI + "CourseOrdered"; // 课程直播回放
    String UI_CourseOvered = UI + "CourseOvered"; // 系列课结束
    String UI_CourseWare = UI + "CourseWare"; // 课件
    String UI_CreateTeam = UI + "CreateTeam";    // 创建团队
    String UI_DiscoverPage = UI + "DiscoverPage"; // 发现项:举报，推广员界面,反馈意见
    String UI_DistributionList = UI + "DistributionList"; // 分销列表
    String UI_DistributionSearch = UI + "DistributionSearch"; // 分销搜索
    String UI_DistributionSetting = UI + "DistributionSetting"; // 分销设置
    String UI_Doc = UI + "Doc"; // 文档查看
    String UI_Drafts = UI + "Drafts"; // 草稿箱
    String UI_EditCourse = UI + "EditCourse"; // 编辑课程
    String UI_EditPassword = UI + "EditPassword"; // 修改密码
    String UI_EnvironmentConfig = UI + "EnvironmentConfig"; // 环境切换
    /**
     * The func routes add a second segment after the prefix, giving "/ui/func/pdf",
     * "/ui/func/picture" and "/ui/func/player", one level deeper than the other UI paths.
     */
    String UI_FUNC_PDF = UI + "func/pdf"; // PDF阅读
    String UI_FUNC_PICTURE = UI + "func/picture"; // 图片展示
    String UI_FUNC_PLAYER = UI + "func/player"; // 视频播放
    String UI_HelpCenter = UI + "HelpCenter"; // 帮助中心
    String UI_JoinTeam = UI + "JoinTeam";// 加入团队
    /**
     * "/ui/Login" and "/ui/PhoneLogin" further down are distinct routes, so the login entry point
     * chosen depends on which constant a caller names.
     */
    String UI_Login = UI + "Login"; // 本机号码认证
    /**
     * The constant is upper case but the path keeps mixed case, "/ui/MostSee"; path matching is
     * case-sensitive, so always route through the constant.
     */
    String UI_MOSTSEE = UI + "MostSee"; // 热门介绍界面：计划回放，精彩回顾数量
    String UI_Main = UI + "Main"; // 课堂（系列课）
    String UI_MessageCenter = UI + "MessageCenter"; // 消息中心
    String UI_More = UI + "More"; // 更多
    String UI_Navi = UI + "Navi"; // 导航主页
    String UI_OrderCourse = UI + "OrderCourse"; // 预约课程
    String UI_Play = UI + "Play"; // 直播间
    String UI_PlaySubCourse = UI + "PlaySubCourse"; // 系列课程播放
    String UI_PersonalInfo = UI + "PersonalInfo"; // 填写用户信息(头像,名字，性别，简介，学校)
    String UI_PersonalOrder = UI + "PersonalOrder"; // 个人订单
    String UI_PersonalOrganizations = UI + "PersonalOrganizations"; // 主播加入的组织
    String UI_PhoneLogin = UI + "PhoneLogin"; // 手机密码登录
    String UI_PhotoList = UI + "PhotoList"; // 图片预览
    String UI_Protocol = UI + "Protocol"; // 协议
    String UI_StatisticInfo = UI + "StatisticInfo"; // 管理-课程统计
    String UI_StatisticDetail = UI + "StatisticDetail"; // 统计详情
    String UI_ViewableRange = UI + "ViewableRange"; // 管理-开启设置
    /**
     * The seven Quiz routes share the "/ui/Quiz" stem, each ending in its own suffix, e.g.
     * "/ui/QuizRank".
     */
    String UI_QuizAudience = UI + "QuizAudience";
    String UI_QuizDetail = UI + "QuizDetail";
    String UI_QuizLive = UI + "QuizLive";
    String UI_QuizRank = UI + "QuizRank";
    String UI_QuizRule = UI + "QuizRule";
    String UI_QuizSubscribe = UI + "QuizSubscribe";
    String UI_QuizWithdraw = UI + "QuizWithdraw";
    String UI_RechargeRecord = UI + "RechargeRecord"; // 管理-学生充值记录
    String UI_Record = UI + "Record"; // 录制视频
    String UI_Report = UI + "Report"; // 举报
    String UI_RichEditor = UI + "RichEditor";
    /**
     * The path is "/ui/Rewords"; the page's registration must carry exactly this spelling.
     */
    String UI_Rewords = UI + "Rewords";  // 分销明细
    String UI_Search = UI + "Search"; // 搜索
    String UI_SearchAnchor = UI + "SearchAnchor"; // 查找主播
    String UI_SearchOrganizations = UI + "SearchOrganizations"; // 查找组织
    String UI_SearchResult = UI + "SearchResult"; // 搜索结果
    String UI_Series = UI + "Series"; // 系列课程
    String UI_SeriesCourse = UI + "SeriesCourse"; // 系列课程详情：建设课程
    String UI_ServiceCenter = UI + "ServiceCenter"; // 服务中心
    String UI_SettleRecord = UI + "SettleRecord";  // 管理-结算记录
    String UI_Splash = UI + "Splash"; // 启动页
    String UI_Subscriber = UI + "Subscriber"; /// 管理-学生订阅
    String UI_SystemMessage = UI + "SystemMessage"; // 应用消息
    String UI_SystemSetting = UI + "SystemSetting"; // 系统设置
    String UI_Team = UI + "Team";    // 公会发现
    String UI_TeamDetail = UI + "TeamDetail";    // 公会详情
    String UI_SubCourse = UI + "SubCourse"; // 系列课程介绍：本条课程，更多课程
    String UI_CreateSubCourse = UI + "CreateSubCourse"; // 新建系列课程课程
    String UI_ExistedCourse = UI + "ExistedCourse"; // 已开课程
    String UI_InviteAnchor = UI + "InviteAnchor";
    String UI_JoinOrganizations = UI + "JoinOrganizations"; //审批通过的组织列表
    String UI_ManageAnchor = UI + "ManageAnchor"; // 组织管理主播
    String UI_MicroCourse = UI + "MicroCourse";        // 微课
    /**
     * The constant name and path differ in form: the string is "/ui/NetSpeedCheck".
     */
    String UI_NET_SPEED_CHECK = UI + "NetSpeedCheck"; // 网络速度监测
    String UI_OrganizationsAdmin = UI + "OrganizationsAdmin"; // 组织管理界面
    String UI_OrganizationsAuth = UI + "OrganizationsAuth"; // 组织认证存放管理界面
    String UI_OrganizationsInfo = UI + "OrganizationsInfo"; // 组织信息
    String UI_OrgAuthInfo = UI + "OrgAuthInfo"; // 认证管理
    String UI_Pay = UI + "Pay"; // 支付界面
    String UI_PersonalAccount = UI + "PersonalAccount"; // 个人课程，组织加入课程统计，观众数，收益，组织账户列表
    String UI_UploadCourseware = UI + "UploadCourseware"; // 上传课件主界面：本地文件，外部文件
    String UI_UploadCoursewareCloud = UI + "UploadCoursewareCloud"; // 外部文件(百度云，360云盘，坚果云)
    String UI_UploadCoursewareLocal = UI + "UploadCoursewareLocal"; // 本地文件(同课件上传)
    String UI_WithdrawRecord = UI + "WithdrawRecord"; // 提现记录

    // SERVICE
    String SERVICE = "/service/";
    /**
     * Service routes use their own "/service/" prefix, so "/service/server" and "/service/json"
     * cannot collide with a UI page of the same name.
     */
    String SERVICE_Server = SERVICE + "server";
    String SERVICE_Json = SERVICE + "json"; // SP数据变化

    // Fragment
    String Fragment = "/fragment/";
}
