/*
 * Declares the backend's HTTP endpoints as a Retrofit interface: a Retrofit instance generates an
 * implementation in which each method builds one request and returns the raw response body as a
 * String inside an RxJava Observable. Paths that begin with "/" resolve from the root of the
 * configured base URL, while the one absolute URL and the @Url parameters send requests to the
 * address they give. The interface itself holds no state, and many methods reach the same path,
 * differing only in the query values or body the caller supplies. Because every method returns
 * Observable<String>, the Retrofit instance must have an RxJava call adapter and a converter that
 * can produce String.
 */
package tv.torridex.pclass.data.http.engine;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import tv.torridex.pclass.bean.common.seriescourse.SubCourse;

public interface ApiService {

    @POST("/user/thirdpart")
    Observable<String> user_thirdpart_POST(@NonNull @QueryMap Map<String, Object> params);

    @GET("/api/config")
    Observable<String> api_sysSets_GET(@Query("type") String platform);

    @GET("/test/idstring")
    Observable<String> api_id_string_GET(@Query("id") String id);

    @GET("/api/message/chatmsg")
    Observable<String> stream_question_GET(@QueryMap Map<String, Object> params);

    @POST("/api/user/logout")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> user_logout_POST();

    @POST("/api/user/login")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_login_POST(@NonNull @Query("type") String type, @Body RequestBody requestBody);

    @POST("/api/user")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_register_POST(@Body RequestBody requestBody);

    /**
     * The map is written by the Retrofit instance's request-body converter, so its values must be
     * types that converter can serialize. A null map makes Retrofit throw instead of sending an
     * empty body.
     */
    @POST("/api/payment/ali")
    @Headers({"Content-Type: application/json"})
    Observable<String> pay_alipay_sign_POST(@Body Map<String, Object> params);

    @POST("/api/payment/weixin")
    @Headers({"Content-Type: application/json"})
    Observable<String> pay_weixin_unifiedorder_POST(@Body Map<String, Object> params);

    @GET("/api/file/police")
    Observable<String> api_upload_GET();

    /**
     * Form encoding turns each map entry into a key=value field of the body. A null key or value
     * in the FieldMap throws when the request is built.
     */
    @FormUrlEncoded
    @POST("/v4/wechat/transfer2Race")
    Observable<String> v4_wechat_transfer2Race_POST(@FieldMap Map<String, Object> fields);

    @GET("/api/account/draws")
    Observable<String> user_drawRecords_GET(@QueryMap Map<String, Object> params);

    @GET("/api/account/streams/income/statistics")
    Observable<String> user_dstStreams_GET(@QueryMap Map<String, Object> params);

    /**
     * Many methods here issue GET /api/stream with a caller-filled query map: draft_GET,
     * draft_has_GET, the stream_*Streams_GET family, stream_related_GET, user_subscriptions_GET
     * and the three at the end. On the wire they differ only by the map contents, which select the
     * listing the server returns.
     */
    @GET("/api/stream")
    Observable<String> draft_GET(@QueryMap Map<String, Object> params);

    /**
     * streamId replaces {streamId} after URL encoding, so a "/" inside it becomes %2F rather than
     * a new segment. A null id throws IllegalArgumentException.
     */
    @DELETE("/api/stream/{streamId}")
    Observable<String> draft_DELETE(@Path("streamId") String streamId);

    /**
     * Only the path id and the type query are sent. With no body declared, Retrofit attaches an
     * empty body to this PUT and gives it the JSON Content-Type.
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> draft_PUT(@Path("streamId") String streamId, @Query("type") String type);

    @GET("/api/stream")
    Observable<String> draft_has_GET(@QueryMap Map<String, Object> params);

    @GET("/api/category")
    Observable<String> app_categories_GET();

    @GET("/api/config/versionCheck")
    Observable<String> app_checkVersion_GET(@Query("version") String ver);

    /**
     * The absolute URL in the annotation bypasses the base URL, so this call goes to graph.qq.com.
     * The fixed unionid=1 stays in the query and access_token is appended after it.
     */
    @GET("https://graph.qq.com/oauth2.0/me?unionid=1")
    Observable<String> app_qqlogin(@Query("access_token") String accessToken);

    /**
     * page and resultsPerPage are primitive ints, so they are always sent as decimal text. Only
     * type can be left out, by passing null.
     */
    @GET("/api/file/list")
    Observable<String> app_files_GET(@Query("type") String type, @Query("page") int page, @Query("resultsPerPage") int resultsPerPage);

    @PUT("/files")
    Observable<String> app_files_PUT(@QueryMap Map<String, Object> params);

    /**
     * Both placeholders must be non-null. A DELETE here has no body, so the form Content-Type is
     * sent as an ordinary request header.
     */
    @DELETE("/api/file/{fid}/{type}")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> app_files_DELETE(@Path("fid") String fid, @Path("type") String type);

    @GET("/api/message/list")
    Observable<String> app_message_system_GET(@Query("page") int page, @Query("limit") int limit);

    @PUT("/api/message/{msgId}/mark")
    Observable<String> app_message_status_PUT(@Path("msgId") String msgId);

    @DELETE("/api/message/{msgid}")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> app_message_system_DELETE(@Path("msgid") String s);

    @GET("/api/message/unreadcount")
    Observable<String> app_message_system_count_GET();

    @POST("/api/message/msg")
    @Headers({"Content-Type: application/json"})
    Observable<String> api_message_msg_POST(@Body RequestBody requestBody);

    @GET("/api/user/info")
    Observable<String> user_show_GET();

    @GET("/api/userAdvance/identificate/info")
    Observable<String> api_api_userAdvance_identificate_info_GET();

    /**
     * This method and user_upload_avatar_PUT both PUT JSON to /api/user/info with a type query.
     * The server can tell the edits apart only by that type value and the body content.
     */
    @PUT("/api/user/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_message_edit_PUT(@NonNull @Query("type") String type, @Body RequestBody requestBody);

    @PUT("/api/user/bind")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_bindPhone_PUT(@Body RequestBody requestBody);

    /**
     * The verb comes from the annotation, so this sends a PUT carrying the caller's JSON body.
     */
    @PUT("/api/user/forgotPwd")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_password_forget_POST(@Body RequestBody requestBody);

    @POST("/api/user/authThird")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_bindThirdPart_POST(@Query("type") String type, @Body RequestBody requestBody);

    @PUT("/api/user/unbind")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_cancelBind_PUT(@Body RequestBody requestBody);

    /**
     * This and stream_subscriptions_GET share GET /api/user, so the query map alone decides what
     * the server returns.
     */
    @GET("/api/user")
    Observable<String> user_certificates_GET(@QueryMap Map<String, Object> params);

    /**
     * The whole edit travels in the URL query. The PUT body is empty.
     */
    @PUT("/user/edit")
    Observable<String> user_edit_PUT(@QueryMap Map<String, Object> querys);

    @GET("/api/account/dstConf")
    Observable<String> user_getDstConfig_GET();

    @GET("/stream/audience/list")
    Observable<String> stream_audiencelist_GET(@QueryMap Map<String, Object> params);

    @POST("/stream/over")
    Observable<String> stream_over_POST(@Query("streamId") String streamId);

    @POST("/stream/rtc/apply")
    Observable<String> stream_rtc_apply_POST(@QueryMap Map<String, Object> params);

    @POST("/stream/rtc/cancel")
    Observable<String> stream_rtc_cancel_POST(@QueryMap Map<String, Object> params);

    @POST("/stream/rtc/accept")
    Observable<String> stream_rtc_accept_POST(@QueryMap Map<String, Object> params);

    /**
     * All three values are URL-encoded into the query. A null content drops that parameter rather
     * than sending it empty.
     */
    @POST("/msg/push")
    Observable<String> stream_msg_push_POST(@Query("streamId") String streamId, @Query("type") String type, @Query("content") String content);

    @GET("/stream/ready/list")
    Observable<String> stream_ready_list_GET(@QueryMap Map<String, Object> params);

    @GET("/stream/public/list")
    Observable<String> stream_public_list_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_streams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_user_streams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_freeStreams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_pwdStreams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_team_list_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_activitiesStreams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_chargeStreams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream")
    Observable<String> stream_stream_search_GET(@QueryMap Map<String, Object> params);

    @GET("/api/user")
    Observable<String> stream_subscriptions_GET(@QueryMap Map<String, Object> params);

    @POST("/api/team/ulist")
    @Headers({"Content-Type: application/json"})
    Observable<String> user_team_list_POST(@Body RequestBody requestBody);

    @GET("/api/stream/explore")
    Observable<String> stream_exploreStreams_GET();

    @GET("/api/stream/home")
    Observable<String> stream_homeStreams_GET(@QueryMap Map<String, Object> params);

    @POST("/api/subscribe/checkPwd")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_checkPassword_POST(@Body RequestBody requestBody);

    @GET("/api/stream")
    Observable<String> user_subscriptions_GET(@QueryMap Map<String, Object> params);

    @POST("/api/subscribe")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_subscribe_POST(@Body RequestBody requestBody);

    /**
     * streamId rides in the query string, and the file part is added to the multipart body as
     * given. The caller must therefore build the Part with its own form-data name, for example
     * through MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("/upload/thumbnail")
    Observable<String> stream_upload_thumbnail_POST(@Query("streamId") String streamId, @Part MultipartBody.Part file);

    @Multipart
    @POST("/v4/stream/uploadDesImg")
    Observable<String> stream_v4_uploadDesImg_POST(@Part MultipartBody.Part file);


    @GET("/api/user/other")
    Observable<String> pay_queryUserInfo_GET(@Query("phone") String phone);

    /**
     * Unlike most maps here, the values are typed String, so each entry is sent exactly as the
     * caller wrote it.
     */
    @GET("/3/voucher")
    Observable<String> pay_voucher_GET(@QueryMap Map<String, String> params);

    @GET("/api/trade/sub")
    Observable<String> user_trade_records_GET(@QueryMap Map<String, Object> params);

    @GET("/api/trade/charge")
    Observable<String> pay_user_trade_GET(@QueryMap Map<String, Object> params);

    @GET("/api/userAdvance/vipList")
    Observable<String> user_vipFeatureList_info_GET();

    @GET("/api/userAdvance/vip")
    Observable<String> user_vip_info_GET(@Query("vip") String vip);

    @GET("/api/revive/counter/{streamId}")
    Observable<String> api_recive_counter_GET(@Path("streamId") String streamId);

    /**
     * The trade number is sent under the query name "order".
     */
    @GET("/api/trade/info")
    Observable<String> pay_weixin_orderquery_GET(@Query("order") String out_trade_no);

    @FormUrlEncoded
    @POST("/api/revive/create")
    Observable<String> api_recive_create_POST(@FieldMap Map<String, Object> params);

    /**
     * A single form field. A null streamId is dropped, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("/api/inviteCode/create")
    Observable<String> api_inviteCode_create(@Field("streamId") String streamId);

    @FormUrlEncoded
    @POST("/api/inviteCode/used")
    Observable<String> api_inviteCode_used_POST(@Field("streamId") String streamId);

    /**
     * A GET carries no body, so the form Content-Type goes out as a plain header and the stream id
     * travels in the query.
     */
    @GET("/api/stream/watchCheck")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_playStateCheck_GET(@Query("stream") String streamId);

    /**
     * The watch and live calls that follow send the id only in the query, with an empty form-typed
     * body.
     */
    @POST("/api/stream/startWatch")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_startPlay_POST(@Query("stream") String streamId);

    @POST("/api/stream/stopWatch")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_stopPlay_POST(@Query("stream") String streamId);

    @GET("/api/stream")
    Observable<String> stream_choicenessStreams_GET(@QueryMap Map<String, Object> params);

    @GET("/api/stream/liveCheck")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_liveCheck_GET(@Query("stream") String streamId);

    /**
     * Three methods share GET /api/stream/{stream}/info. Only stream_fresh_show_GET adds freshTime
     * to the query.
     */
    @GET("/api/stream/{stream}/info")
    Observable<String> stream_show_GET(@Path("stream") String streamId);

    @GET("/api/stream/{stream}/info")
    Observable<String> stream_uploadUrl_GET(@Path("stream") String streamId);

    @GET("/api/stream/{stream}/info")
    Observable<String> stream_fresh_show_GET(@Path("stream") String streamId, @Query("freshTime") String freshTime);

    /**
     * The device description in phoneInfo is sent under the query name machInfo, URL-encoded into
     * the request line.
     */
    @POST("/api/stream/startLive")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_startLive_POST(@Query("stream") String streamId, @Query("machInfo") String phoneInfo);

    @POST("/api/stream/pauseLive")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_livePause_POST(@Query("stream") String streamId);

    @POST("/api/stream/stopLive")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_stoptLive_POST(@Query("stream") String streamId);

    @POST("/api/stream/thumbUp")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> stream_thumbUp_POST(@Query("stream") String streamId);

    @Deprecated
    @GET("/stream/statistics")
    Observable<String> stream_statistics_GET(@QueryMap Map<String, Object> params);

    @GET("/adv/banner")
    Observable<String> app_ads_GET(@NonNull @Query("type") String pos);

    @GET("/adv/banner")
    Observable<String> app_v4_banners_GET(@NonNull @Query("type") String pos);

    @GET("/api/user/info")
    Observable<String> user_account_info_GET();

    /**
     * Several income calls share paths: this one and user_dstStreams_GET and
     * user_income_stream_GET hit one statistics path, and user_incomeStreams_GET and
     * user_income_distributor_GET hit another. The query maps are what differ.
     */
    @GET("/api/account/streams/income/statistics")
    Observable<String> user_organization_income_GET(@QueryMap Map<String, Object> queryParams);

    /**
     * The order of annotations does not matter to Retrofit. Here the header simply precedes the
     * verb.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/create")
    Observable<String> user_orgIdentificate_POST(@Body RequestBody body);

    @DELETE("/user/identificate/apply")
    Observable<String> user_identificate_apply_DELETE();

    @GET("/api/account/income/streams")
    Observable<String> user_incomeStreams_GET(@QueryMap Map<String, Object> queryParams);

    @GET("/api/account/streams/income/statistics")
    Observable<String> user_income_stream_GET(@QueryMap Map<String, Object> queryParams);


    @GET("/api/account/income/streams")
    Observable<String> user_income_distributor_GET(@QueryMap Map<String, Object> queryParams);

    @Headers({"Content-Type: application/json"})
    @POST("/api/userAdvance/identificate")
    Observable<String> user_individualIdentificate_POST(@Body RequestBody body);

    @GET("/user/stream/history")
    Observable<String> user_stream_history_GET(@QueryMap Map<String, Object> params);

    @Deprecated
    @POST("/stream/history/empty")
    Observable<String> stream_history_empty_POST();

    @Deprecated
    @POST("/stream/history/delete")
    Observable<String> stream_history_delete_POST(@Query("streamId") String streamId);

    //    创建直播，或创建子课程
    @Headers({"Content-Type: application/json"})
    @POST("/api/stream")
    Observable<String> stream_create_POST(@Body RequestBody body);

    @GET("/api/race/ranking")
    Observable<String> api_race_ranking_GET();

    @GET("/api/stream")
    Observable<String> stream_related_GET(@QueryMap Map<String, Object> params);

    @Headers({"Content-Type: application/json"})
    @POST("/api/card/create")
    Observable<String> card_create_POST(@Body RequestBody body);

    @GET("/api/card/createlist")
    Observable<String> card_list_GET(@QueryMap Map<String, Object> params);

    @GET("/v4/card/show")
    Observable<String> card_v4_show_GET(@Query("cardId") String cardId);

    @GET("/api/card/users")
    Observable<String> card_users_GET(@QueryMap Map<String, Object> params);

    @PUT("/v4/draft/editable")
    Observable<String> draft_v4_editable_PUT();

    //查询当前的竞答
    @GET("/api/stream/current/quizRace")
    Observable<String> api_stream_current_quizRace_GET();

    //跟某一个问题的直播课的竞赛的问题状态（上一次答题结果、本次开题状态）
    @GET("/api/race/status/{quizRaceId}")
    Observable<String> api_race_status_GET(@Path("quizRaceId") String quizRaceId);

    @GET("/api/mqtt/userlist")
    Observable<String> stream_onlineUser_GET(@QueryMap Map<String, Object> params);

    @GET("/api/organization/list")
    Observable<String> api_organization_list_GET(@QueryMap Map<String, Object> queryParams);

    /**
     * Only phone is marked required. A null type is left out of the query.
     */
    @GET("/api/message/smscode")
    Observable<String> user_sms_getCode_GET(@NonNull @Query("phone") String phone,@Query("type") String type);

    /**
     * All three values go into the URL query. The POST body is empty, carrying only the form
     * Content-Type.
     */
    @POST("/sms/verifyCode")
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<String> user_sms_verifyCode_POST(@NonNull @Query("phone") String phone, @Query("authCode") @NonNull String authCode,@Query("type") @NonNull String type);

    @POST("/v4/user/loginByPhone")
    Observable<String> user_v4_loginByPhone_POST(@NonNull @Query("phone") String phone, @Query("authCode") @NonNull String authCode);

    /**
     * Several methods POST JSON to /api/organization/handle with identical URLs. Whatever
     * separates apply, handle, invite and sign-off must be inside the caller-built body.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/handle")
    Observable<String> user_identificate_userApply_POST(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/handle")
    Observable<String> user_identificate_userHandle_POST(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/handle")
    Observable<String> user_identificate_orgInvite_POST(@Body RequestBody body);

    /**
     * This sends a POST with a JSON body to /api/organization/info, as its annotation specifies.
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/info")
    Observable<String> user_identificate_orgInfo_GET(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/organization/verify")
    Observable<String> api_organization_verify_PUT(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/handle")
    Observable<String> user_identificate_POST(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/handle")
    Observable<String> user_identificate_orgHandle_POST(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/organization/applylist")
    Observable<String> user_identificate_applyMessage_POST(@Body RequestBody body);

    @PUT("/v4/user/bindUserInfo")
    Observable<String> user_v4_bindPhone_PUT(@QueryMap Map<String, Object> querys);

    @PATCH("/user/identificate/apply/{userMsgId}")
    Observable<String> user_identificate_handleApplyMessage_PATCH(@Path("userMsgId") String userMsgId, @Body RequestBody params);

    @POST("/api/organization/handle")
    Observable<String> user_identificate_unsign_POST(@Body RequestBody body);

    @POST("/api/organization/userlist")
    Observable<String> user_identificate_orgTeachers_GET(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/team/list")
    Observable<String> team_list_POST(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/team/count")
    Observable<String> team_hasMessage_POST(@Body RequestBody body);

    /**
     * page and limit are primitive ints, so both are always present in the query.
     */
    @GET("/api/team/msglist")
    Observable<String> team_msgList_GET(@Query("page") int page, @Query("limit") int limit);

    /**
     * 竞答 - 新增
     */
    @Headers({"Content-Type: application/json"})
    @POST()
    Observable<String> api_quizRace_add_POST(@Url String url, @Body RequestBody body);

    /**
     * 提现记录
     */
    @GET("/api/quizRace/withdraw/records")
    Observable<String> api_quizRace_withdraw_records_GET();

    @GET("/api/mqtt/online")
    Observable<String> api_mqtt_online_GET(@Query("topic") String topic);

    @Headers({"Content-Type: application/json"})
    @PUT("/api/userAdvance/identificate/verify")
    Observable<String> api_register_teacher_identificate_verify_PUT(@Body RequestBody body);

    @Headers({"Content-Type: application/json"})
    @POST("/api/raceIdent/check")
    Observable<String> api_raceIdent_check_POST(@Body RequestBody body);

    /**
     * 创建系列包
     */
    @Headers("Content-Type: application/json")
    @POST("/api/stream")
    Observable<String> stream_createSeriesPack_POST(@Body RequestBody body);


    /**
     * 编辑系列包
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_editSeriesPack_PUT(@Path("streamId") String streamId, @Query("type") String type, @Body RequestBody body);

    /**
     * 编辑系列子课程
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_editChildStream_PUT(@Path("streamId") String streamId, @Query("type") String type, @Body RequestBody body);

    /**
     * 编辑直播
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_edit_PUT(@Path("streamId") String streamId, @Query("type") String type, @Body RequestBody body);

    /**
     * 删除直播
     */
    @DELETE("/api/stream/{streamId}")
    Observable<String> stream_delete_DELETE(@Path("streamId") String streamId);

    /**
     * 取消直播
     */
    @DELETE("/api/stream/{streamId}")
    Observable<String> stream_cancel_DELETE(@Path("streamId") String streamId);

    /**
     * The three listing methods below pass their map straight through as query parameters on
     * /api/stream.
     */
    @GET("/api/stream")
    Observable<String> stream_getChildStreams_GET(@QueryMap Map<String, Object> query);

    @GET("/api/stream")
    Observable<String> stream_getDstStreams_GET(@QueryMap Map<String, Object> query);

    @GET("/api/stream")
    Observable<String> stream_getExistedStreams_GET(@QueryMap Map<String, Object> query);

    /**
     * 创建系列子课程
     */
    @Headers({"Content-Type: application/json"})
    @POST("/api/stream")
    Observable<String> stream_createChildStream_POST(@Body SubCourse body, @QueryMap Map<String, Object> query);

    /**
     * 删除子课程
     */
    @DELETE("/api/stream/{streamId}")
    Observable<String> stream_delChildStream_DELETE(@Path("streamId") String streamId);

    /**
     * 删除系列包
     */
    @DELETE("/api/stream/{streamId}")
    Observable<String> stream_delSeries_DELETE(@Path("streamId") String streamId);

    /**
     * 更新回放信息
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_updateReplay_PUT(@Path("streamId") String streamId, @Query("type") String type, @Body Map<String, Object> body);

    /**
     * 发布系列包、推荐系列包
     */
    @PUT("/api/stream/{streamId}/info")
    @Headers({"Content-Type: application/json"})
    Observable<String> stream_publishStream_PUT(@Path("streamId") String streamId, @Query("type") String type);

    /**
     * 批量操作team成员
     */
    @POST("/api/team/handle")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_multi_POST(@Body RequestBody requestBody);

    /**
     * 看类别列表
     */
    @GET("/api/team/industry")
    Observable<String> team_industry_list_GET();

    /**
     * 用户资料编辑
     */
    @Headers({"Content-Type: application/json"})
    @PUT("/api/user/info")
    Observable<String> user_upload_avatar_PUT(@Query("type") String type, @Body RequestBody body);
    /**
     * 意见反馈
     */
    @FormUrlEncoded
    @POST("/api/feedback")
    Observable<String> stream_feedback_POST(@Field("content") String content, @Field("contact") String contact);

    /**
     * 课程举报
     */
    @FormUrlEncoded
    @POST("/api/feedback/report")
    Observable<String> stream_report_POST(@Field("streamId") String streamId, @Field("reason") String reason, @Field("pic") String voucher, @Field("contact") String contact);

    @GET("/api/team/info")
    Observable<String> team_info_GET(@Query("teamid") String teamId);

    /**
     * teamId may be null and then omitted, but page and limit are always sent.
     */
    @GET("/api/team/userlist")
    Observable<String> team_memberlist_GET(@Query("teamid") String teamId, @Query("page") int page, @Query("limit") int limit);

    @POST
    Observable<String> oss_POST(@Url String url, @Body RequestBody body);

    @POST("/api/team/create")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_create_POST(@Body RequestBody requestBody);

    @POST("/api/team/edit")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_edit_POST(@Body RequestBody requestBody);

    /**
     * The team id goes in the query and the image goes in as a caller-built multipart part.
     */
    @Multipart
    @POST("/upload/teamImg")
    Observable<String> team_upload_teamImg_POST(@Query("tid") String tid, @Part MultipartBody.Part file);

    /**
     * This and team_inviteMore_POST send identical requests. Single and multiple invitations
     * differ only in the JSON body.
     */
    @POST("/api/team/invite")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_invite_POST(@Body RequestBody requestBody);

    @POST("/api/team/invite")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_inviteMore_POST(@Body RequestBody requestBody);

    /**
     * This and team_member_delete_POST, along with team_multi_POST, post JSON to /api/team/handle.
     * The body decides the action.
     */
    @POST("/api/team/handle")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_handleInvitation_POST(@Body RequestBody requestBody);

    @POST("/api/team/handle")
    @Headers({"Content-Type: application/json"})
    Observable<String> team_member_delete_POST(@Body RequestBody requestBody);


    /**
     * Every entry of the map becomes a query parameter. Nothing is sent in the POST body.
     */
    @POST("/team/industry/add")
    Observable<String> team_industry_add_POST(@QueryMap Map<String, Object> api);

    @GET("/team/show")
    Observable<String> team_show_GET(@Query("tid") String tid);

    /**
     * The team lifecycle calls from here on send only tid in the query, with an empty POST body
     * and no declared media type.
     */
    @POST("/team/quit")
    Observable<String> team_quit_POST(@Query("tid") String tid);

    @POST("/team/delete")
    Observable<String> team_delete_POST(@Query("tid") String tid);

    @POST("/team/pause")
    Observable<String> team_pause_POST(@Query("tid") String tid);

    @POST("/team/breakup")
    Observable<String> team_breakup_POST(@Query("tid") String tid);

    @POST("/team/activate")
    Observable<String> team_activate_POST(@Query("tid") String tid);

    @GET("/apiToken")
    Observable<String> user_apiToken_GET();


}
