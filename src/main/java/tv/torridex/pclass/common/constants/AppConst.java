/*
 * Holds the server request paths the app uses as String constants on one interface, so they are
 * read without any instance and inlined wherever referenced. Most are host-less paths starting
 * with a slash, grouped by feature under banner comments. The HTTP method appears, if at all, only
 * as a name suffix such as _GET, _POST, _PUT, _PATCH or _DELETE, never in the string. Many
 * constants share one string, for example /api/stream, /api/organization/handle and
 * /api/user/info, so a path alone cannot tell those operations apart. Braced segments such as
 * {streamId} or {msgId} are left unfilled here.
 */
package tv.torridex.pclass.common.constants;

/**
 * APP 相关常量
 */

public interface AppConst {
    /**
     * 举报结西哦喲
     */
    String stream_report_POST = "/api/feedback/report";


    /**
     * 获取云课版本信息
     */
    String app_checkVersion_GET = "/api/config/versionCheck";


    /******************************************主播连麦 start********************************************************************/
    /**
     * 连麦申请(主播)
     */
    String stream_rtc_apply_POST = "/stream/rtc/apply";

    /**
     * 接受观众发起的连麦申请
     */
    String stream_rtc_accept_POST = "/stream/rtc/accept";

    /**
     * 主动取消连麦资格
     */
    String stream_rtc_cancel_POST = "/stream/rtc/cancel";

    /******************************************主播连麦 end********************************************************************/


    /*----------------------------------------------用户组织身份认证接口----------------------------------------*/

    /**
     * 老师身份认证申请
     */
    String user_identificate_POST = "/api/organization/handle";

    /**
     * [用户][老师][在职]身份迁移
     */
    String user_identificate_userHandle_POST = "/api/organization/handle";

    /**
     * [组织]审核老师认证
     */
    String user_identificate_orgHandle_POST = "/api/organization/handle";

    /**
     * [组织]邀请老师
     */
    String user_identificate_orgInvite_POST = "/api/organization/handle";

    /**
     * [组织]老师[在职]申请加入本公司
     */
    String user_identificate_userApply_POST = "/api/organization/handle";

    /**
     * [组织]老师取消认证
     */
    String user_identificate_unsign_POST = "/api/organization/handle";

    /**
     * [用户][扫描二维码]认证申请
     */
    String user_identificate_apply_DELETE = "/user/identificate/apply";

    //获取组织信息
    String user_identificate_orgInfo_GET = "/api/organization/info";

    //获取组织老师信息
    String user_identificate_orgTeachers_GET = "/api/organization/userlist";

    //我的申请信息
    String user_identificate_applyMessage_POST = "/api/organization/applylist";

    //申请信息处理
    String user_identificate_handleApplyMessage_PATCH = "/user/identificate/apply/{userMsgId}";


    //组织详情接口
    String api_organization_list = "/api/organization/list";


    //创建组织
    String user_orgIdentificate_POST = "/api/organization/create";

    //个人认证提交
    String user_individualIdentificate_POST = "/api/userAdvance/identificate";

    //用户组织认证审核
    String api_userAdvance_identificate_verify_PUT = "/api/userAdvance/identificate/verify";

    //用户认证信息
    String api_api_userAdvance_identificate_info_GET = "/api/userAdvance/identificate/info";

    //用户扫码后审核
    String api_organization_verify_PUT = "/api/organization/verify";

    //会员信息
    String user_vip_info_GET = "/api/userAdvance/vip";

    //会员功能列表
    String user_vipFeatureList_info_GET = "/api/userAdvance/vipList";


    /**
     * 获取用户的小程序码
     */
    String card_v4_show_GET = "/v4/card/show";
    /**
     * 获取用户今日名片列表
     */
    String card_list_GET = "/api/card/createlist";
    /**
     * 名片总榜
     */
    String card_users_GET = "/api/card/users";

    /**
     * 创建分享码
     */
    String api_inviteCode_create_POST = "/api/inviteCode/create";
    /**
     *消费分享码
     */
    String api_inviteCode_used_POST = "/api/inviteCode/used";

    /**
     * 生成用户的小程序码
     */
    String card_create_POST = "/api/card/create";


    /**
     * 云课根据当前机构返回的为您推荐
     */
    String app_categories_GET = "/api/category";
    /**
     * 获取banner信息
     */
    String app_v4_banners_GET = "/adv/banner";
    /**
     * 获取广告位
     */
    String app_ads_GET = "/adv/banner";

    /**
     * 获取系统消息
     */
    String app_message_system_GET = "/api/message/list";
    /**
     * 标记已读
     */
    String app_message_status_PUT = "/api/message/{msgId}/mark";
    /**
     * 删除
     */
    String app_message_system_DELETE = "/api/message/{msgid}";
    /**
     * 未读消息数
     */
    String app_message_system_count_GET = "/api/message/unreadcount";

    /**
     * 获取用户消息列表
     */
    String stream_question_GET = "/api/message/chatmsg";

    /*--------------------------------------------------------------文件接口--------------------------------------------------*/
    /**
     * 获取文件列表
     */
    String app_files_GET = "/api/file/list";
    /**
     * 生成文件地址信息
     */
    String app_files_PUT = "/files";
    /**
     * 删除文件
     */
    String app_files_DELETE = "/api/file/{fid}/{type}";


    /*----------------------------------------------------------------搜索接口--------------------------------------------------*/
    /**
     * 搜索
     */
    String stream_search_GET = "/api/stream";


    /*----------------------------------------------------------------用户登录接口--------------------------------------------*/

    /**
     * 用户通过手机登录-v4
     */
    String user_v4_loginByPhone_POST = "/v4/user/loginByPhone";
    /**
     * 登陆
     */
    String user_login_POST = "/api/user/login";
    /**
     * 登出
     */
    String user_logout_POST = "/api/user/logout";
    /**
     * 第三方登陆
     */
    String user_thirdpart_POST = "/user/thirdpart";
    //第三方登陆
    String user_bindThirdPart_POST = "/api/user/authThird";
    /**
     * 获取用户信息
     */
    String user_show_GET = "/api/user/info";
    /**
     * 注册
     */
    String user_register_POST = "/api/user";
    /**
     * 忘记密码
     */
    String user_password_forget_POST = "/api/user/forgotPwd";
    /**
     * 修改头像
     */
    String user_upload_avatar_PUT = "/api/user/info";
    /**
     * 家长 信息页修改
     */
    String user_message_edit_PUT = "/api/user/info";
    /**
     * 获取用户的token
     */
    String user_apiToken_GET = "/apiToken";

    /**
     * 获取手机验证码
     */
    String user_sms_getCode_GET = "/api/message/smscode";
    /**
     * 验证短信验证码
     */
    String user_sms_verifyCode_POST = "/sms/verifyCode";
    /**
     * 绑定包机号码
     */
    String user_bindPhone_PUT = "/api/user/bind";
    /**
     * 取消绑定包机号码
     */
    String user_cancelBind_PUT = "/api/user/unbind";
    /**
     * 绑定手机号码v4
     */
    String user_v4_bindPhone_PUT = "/v4/user/bindUserInfo";

    /**
     * 获取用户信息
     */
    String user_account_info_GET = "/api/user/info";

    /*---------------------------------------------------------------用户相关的接口--------------------------------------*/
    /**
     * 用户信息修改
     */
    String user_edit_PUT = "/user/edit";
    /**
     * 根据用户id获取用户正在直播的列表
     */
    String stream_user_streams_GET = "/api/stream";
    /**
     * 获取指定用户信息
     */
    String pay_queryUserInfo_GET = "/api/user/other";
       /*---------------------------------------------------------------首页状态信息--------------------------------------*/

    /**
     * 获取系统配置参数
     */
    String api_sysSets_GET = "/api/config";

    /*---------------------------------------------------------------七牛相关的参数--------------------------------------*/

    /**
     * 上传凭证
     * type: 0: 章节图片 1: 系列课(合辑)图片 2: 章节音频 3: 章节视频 4:图片 5:Pdf
     */
    String api_upload_GET = "/api/file/police";

    /*---------------------------------------------------------------课程相关的参数--------------------------------------*/
    /**
     * 取课程列表信息
     */
    String stream_streams_GET = "/api/stream";
    /**
     * 获取关注的用户列表
     */
    String user_subscriptions_GET = "/api/stream";
    /**
     * 获取订阅列表
     */
    String stream_subscriptions_GET = "/api/user";
    /**
     * 创建直播间
     */
    String stream_create_POST = "/api/stream";
    /**
     * 编辑直播间
     */
    String stream_edit_PUT = "/api/stream/{streamId}/info";
    /**
     * 发布课程
     */
    String stream_publishStream_PUT = "/api/stream/{streamId}/info";
    /**
     * 翻转摄像头
     */
    String stream_liveCheck_GET = "/api/stream/liveCheck";
    /**
     * 创建视频点赞
     */
    String stream_thumbUp_POST = "/api/stream/thumbUp";
    /**
     * 视频详情接口，
     * 主播和观众加入使用的这个接口来刷新信息和获取
     */

    String stream_show_GET = "/api/stream/{stream}/info";


    /**
     * 获取推流地址
     */
    String stream_uploadUrl_GET = "/api/stream/{stream}/info";

    /**
     * 刷新房间
     */
    String stream_fresh_show_GET = "/api/stream/{stream}/info";
    /**
     * 取消订阅
     */
    String stream_unsubscribe_POST = "/stream/unsubscribe";
    /**
     * 订阅
     */
    String stream_subscribe_POST = "/api/subscribe";

    /**
     * 删除课程
     */
    String stream_cancel_DELETE = "/api/stream/{streamId}";
    /**
     * 意见反馈
     */
    String stream_feedback_POST = "/api/feedback";
    /**
     * 查看直播间权限接口（禁止或允许直播）
     */
    String stream_startLive_POST = "/api/stream/startLive";

    /**
     * 查看直播间权限接口（禁止或允许直播）
     */
    String stream_stopLive_POST = "/api/stream/stopLive";
    /**
     * 暂停直播
     */
    String stream_livePause_POST = "/api/stream/pauseLive";
    /**
     * 查看直播间权限接口（禁止或允许播放）
     */

    String stream_startPlay_POST = "/api/stream/startWatch";
    /**
     * 通知服务器我关闭播放页面了
     */
    String stream_stopPlay_POST = "/api/stream/stopWatch";

    /**
     * Sits beside the startWatch and stopWatch paths above; all three share the /api/stream
     * prefix, and this one is the only GET among them.
     */
    String stream_playStateCheck_GET = "/api/stream/watchCheck";


    /**
     * Unlike stream_cancel_DELETE, which targets /api/stream/{streamId}, this cancel path has no
     * /api prefix and no placeholder, so it names no particular stream in the path itself.
     */
    String stream_cancel_POST = "/stream/cancel";
    /**
     * stream_over_POST uses the bare /stream prefix, while stream_stopLive_POST above lives under
     * /api/stream.
     */
    String stream_over_POST = "/stream/over";
    /**
     * Despite the stream_ start of its name, this path begins at /upload, the same first segment
     * as team_upload_teamImg_POST.
     */
    String stream_upload_thumbnail_POST = "/upload/thumbnail";
    /**
     * stream_privacy_POST has no counterpart under /api/stream in this interface.
     */
    String stream_privacy_POST = "/stream/privacy";
    /**
     * This statistics path is separate from the income statistics paths, which sit under
     * /api/account/streams/income/statistics.
     */
    String stream_statistics_GET = "/stream/statistics";
    /**
     * The two history paths differ only in their last segment, delete versus empty, and both are
     * POSTs.
     */
    String stream_history_delete_POST = "/stream/history/delete";
    String stream_history_empty_POST = "/stream/history/empty";
    /**
     * The public and ready list paths differ only in their middle segment.
     */
    String stream_public_list_GET = "/stream/public/list";
    String stream_ready_list_GET = "/stream/ready/list";
    /**
     * The path splits audience and list into two segments even though the constant's name joins
     * them.
     */
    String stream_audiencelist_GET = "/stream/audience/list";
    /**
     * stream_msg_push_POST begins at /msg, a first segment that no other constant here uses.
     */
    String stream_msg_push_POST = "/msg/push";
    /**
     * user_stream_history_GET puts user first and history last, the reverse order of the
     * /stream/history paths above.
     */
    String user_stream_history_GET = "/user/stream/history";


    /**
     * This invitation path starts at /user, while team_invitation_record_GET further down starts
     * at /team, so the two do not share a prefix.
     */
    String team_user_team_invitation_GET = "/user/team/invitation";


    //系列课
    /**
     * 专辑课列表(通过udid获取)
     */
    String stream_getChildStreams_GET = "/api/stream";
    /**
     * 创建系列课
     */
    String stream_createSeriesPack_POST = "/api/stream";
    /**
     * 编辑系列课
     */
    String stream_editSeriesPack_PUT = "/api/stream/{streamId}/info";
    /**
     * 删除系列课
     */
    String stream_delSeries_DELETE = "/api/stream/{streamId}";
    /**
     * 通过id获取已存在的课程列表
     */
    String stream_getExistedStreams_GET = "/api/stream";
    /**
     * 通过id创建子课程
     */
    String stream_createChildStream_POST = "/api/stream";
    /**
     * 编辑子课程
     */
    String stream_editChildStream_PUT = "/api/stream/{streamId}/info";
    /**
     * 删除子课程
     */
    String stream_delChildStream_DELETE = "/api/stream/{streamId}";
    /**
     * 删除直播或视频
     */
    String stream_delete_DELETE = "/api/stream/{streamId}";
    /**
     * 探索条目(botMenu选项)
     */
    String stream_exploreStreams_GET = "/api/stream/explore";
    /**
     * 首页列表条目，每条数据带有分类筛选剩余时间等属性
     */
    String stream_choicenessStreams_GET = "/api/stream";
    /**
     * stream_homeStreams_GET is the only home-list path with its own segment; the charge and
     * activities lists below reuse plain /api/stream, as does the choiceness list above.
     */
    String stream_homeStreams_GET = "/api/stream/home";
    String stream_chargeStreams_GET = "/api/stream";
    String stream_activitiesStreams_GET = "/api/stream";


    /**
     * 获取草稿箱
     */
    String draft_GET = "/api/stream";
    /**
     * 草稿箱是否有未上传的课程
     */
    String draft_has_GET = "/api/stream";
    /**
     * 修改课程的程状态
     */
    String draft_v4_editable_PUT = "/v4/draft/editable";
    /**
     * 编辑草稿箱名称
     */
    String draft_PUT = "/api/stream/{streamId}/info";
    /**
     * 删除id
     */
    String draft_DELETE = "/api/stream/{streamId}";
    /**
     * 删除录播
     */
    String stream_updateReplay_PUT = "/api/stream/{streamId}/info";


    /**
     * 免费视频列表
     */
    String stream_freeStreams_GET = "/api/stream";


    /**
     * 上传描述直播间图片
     */
    String stream_v4_uploadDesImg_POST = "/v4/stream/uploadDesImg";

    /**
     * 密码课程列表
     */
    String stream_pwdStreams_GET = "/api/stream";


    /**
     * 验证密码
     */
    String stream_checkPassword_POST = "/api/subscribe/checkPwd";

    /**
     * 相关课程
     */
    String stream_related_GET = "/api/stream";

    /**
     * 收益统计
     */
    String user_income_stream_GET = "/api/account/streams/income/statistics";

    /**
     * 用户认证下的有权限的课程
     */
    String user_certificates_GET = "/api/user";

    /**
     * 机构收益列表
     */
    String user_incomeStreams_GET = "/api/account/income/streams";

    /**
     * 分销商收益列表
     */
    String user_income_distributor_GET = "/api/account/income/streams";

    /**
     * 收益记录
     */
    String user_organization_income_GET = "/api/account/streams/income/statistics";

    /**
     * 分销商
     */
    String user_dstStreams_GET = "/api/account/streams/income/statistics";

    /**
     * 获取分成配置
     */
    String user_getDstConfig_GET = "/api/account/dstConf";

    /**
     * 获取提现记录
     */
    String user_drawRecords_GET = "/api/account/draws";

    /**
     * 转发直播
     */
    String stream_getDstStreams_GET = "/api/stream";

    /**********************************************************有线**************************************/

    /**
     * 获取mqtt 在线人员
     */
    String api_mqtt_online_GET = "/api/mqtt/online";

    /**
     * stream_onlineUser_GET and api_mqtt_online_GET share the /api/mqtt prefix but end in userlist
     * and online respectively.
     */
    String stream_onlineUser_GET = "/api/mqtt/userlist";

    /**
     * api_recive_create_POST and api_recive_counter both sit under /api/revive; only the counter
     * path takes a {streamId} placeholder.
     */
    String api_recive_create_POST = "/api/revive/create";

    /**
     * The name carries no method suffix, so it does not say which HTTP method this path is sent
     * with.
     */
    String api_recive_counter = "/api/revive/counter/{streamId}";

    /**
     * 加入房间的校验，判断是否允许加入房间，允许扣费(判断是否有进入房间的权限 ture:能加入,false:不允许加入,但返回一个token值，作为上麦凭证)
     */
    String api_raceIdent_check = "/api/raceIdent/check";

    /**
     * 通过口令上麦
     */
    String api_quizRace_add_POST = "http://203.0.113.1/api/quizRace/{quizId}/add";

    /**
     * 查询当前用户提现的资格
     */
    String api_quizRace_withdraw_records_GET = "/api/quizRace/withdraw/records";
    /**
     * 直播间历史排行榜
     */
    String api_race_ranking_GET = "/api/race/ranking";

    /**
     * 查询Race当前的直播状态
     */
    String api_race_status_GET = "/api/race/status/{quizRaceId}";


    //发起竞答
    String api_stream_current_quizRace_GET = "/api/stream/current/quizRace";

    /**
     * 获取系统消息
     */
    String api_message_msg_POST = "/api/message/msg";

    /**
     * stream_team_list_GET is one more constant holding /api/stream, the string also used by the
     * course, draft, search and subscription list constants.
     */
    String stream_team_list_GET = "/api/stream";

    //我的竞答活动和直播间聊天共用

    String api_id_string = "/test/idstring";

    /***************************************团队***********************************************/

    //团队创建
    String team_create_POST = "/api/team/create";

    //团队编辑
    String team_edit_POST = "/api/team/edit";
    //团队列表
    String team_list_POST = "/api/team/list";
    //对团队的操作
    String team_invite_POST = "/api/team/invite";
    /**
     * team_inviteMore_POST holds the same string as team_invite_POST, so both invite constants
     * reach one path.
     */
    String team_inviteMore_POST = "/api/team/invite";
    //成员用户列表查询
    String team_memberlist_GET = "/api/team/userlist";
    //处理团队申请
    String team_join_POST = "/api/team/handle";
    //处理团队邀请
    String team_handleInvitation_POST = "/api/team/handle";
    //移除团队成员
    String team_member_delete_POST = "/api/team/handle";
    //获取用户所属团队列表
    String user_team_list_POST = "/api/team/ulist";
    //获取团消息数量
    String team_hasMessage_POST = "/api/team/count";
    //团队申请列表获取
    String team_application_list_GET = "/team/application/list";
    //团队申请接受
    String team_application_accept_POST = "/team/application/accept";
    //团队申请拒绝
    String team_application_refuse_POST = "/team/application/refuse";

    /**
     * The invitation record, accept and refuse paths use the bare /team prefix, as the application
     * paths above do, not the /api/team prefix of team_create_POST or team_invite_POST.
     */
    String team_invitation_record_GET = "/team/invitation/record";

    /**
     * Accept and refuse differ only in their last segment, mirroring team_application_accept_POST
     * and team_application_refuse_POST.
     */
    String team_invitation_accept_POST = "/team/invitation/accept";

    String team_invitation_refuse_POST = "/team/invitation/refuse";

    //团队解散
    String team_breakup_POST = "/team/breakup";
    //删除团队
    String team_delete_POST = "/team/delete";
    /**
     * team_quit_POST, team_pause_POST and team_activate_POST are bare /team paths with no team
     * placeholder, so the team is not named in the path.
     */
    String team_quit_POST = "/team/quit";
    String team_pause_POST = "/team/pause";
    String team_activate_POST = "/team/activate";

    //上传团队图像
    String team_upload_teamImg_POST = "/upload/teamImg";

    //获取团队的信息
    String team_info_GET = "/api/team/info";
    //获取团队消息
    String team_msgList_GET = "/api/team/msglist";
    /**
     * team_show_GET reads /team/show, a different path from team_info_GET's /api/team/info above.
     */
    String team_show_GET = "/team/show";
    /**
     * Adding and listing industries use different prefixes: the add path starts at /team, while
     * team_industry_list_GET starts at /api/team.
     */
    String team_industry_add_POST = "/team/industry/add";
    String team_industry_list_GET = "/api/team/industry";


    /**
     * pay_voucher_GET shares no prefix with the other payment paths, which begin with
     * /api/payment, /api/trade or /team/trade.
     */
    String pay_voucher_GET = "/3/voucher";

    //h5 获取支付宝签名
    String pay_alipay_sign_POST = "/api/payment/ali";

    //(h5)获取微信的预支付签名
    String pay_weixin_unifiedorder_POST = "/api/payment/weixin";

    //微信查询支付状态
    String pay_weixin_orderquery_GET = "/api/trade/info";

    //用户交易记录(暂时用于获取用户充值信息)
    String pay_user_trade_GET = "/api/trade/charge";

    /**
     * 招商团队
     */
    String pay_team_trade_GET = "/team/trade";


    //个人中心我的交易记录
    String user_trade_records_GET = "/api/trade/sub";

    //微课通过v4直接分配钱给某人
    String v4_wechat_transfer2Race_POST = "/v4/wechat/transfer2Race";

}
