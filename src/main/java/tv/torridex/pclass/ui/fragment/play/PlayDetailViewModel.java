/*
 * Drives the detail screen of one course stream, holding the StreamShowResult inherited from
 * CourseDetailViewModel and exposing observable flags for enrollment and replay. It also exposes
 * ReplyCommands that the layout binds to for enrolling, toggling replay, deleting, inviting,
 * editing and going live. Enrollment branches on the stream's scope and charge: a password dialog,
 * a direct subscribe request, or the pay page. After a successful subscribe or payment, showStream
 * reloads the detail and pushes it to the view. An enroll attempt recorded in SPUtils under
 * pclass_bind_phone_action is replayed in onResume once a phone is bound. The PlayDetailCallback
 * does the view-side work, such as toggling the subscribe button and requesting camera and audio
 * permissions.
 */
package tv.torridex.pclass.ui.fragment.play;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardProducer;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.PlayDetailCallback;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.CourseType;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.fragment.series.CourseDetailViewModel;
import tv.torridex.pclass.ui.widget.dialog.PasswordEditDialog;

public class PlayDetailViewModel extends CourseDetailViewModel {

    /**
     * Request code for the pay page, and also the pending-action value read from
     * pclass_bind_phone_action; both onActivityResult and onResume match against it.
     */
    private static final  int CODE_PAY    = 0x0001;

    /**
     * 是否已报名
     */
    public final ObservableBoolean isSubscribed = new ObservableBoolean() {
        // The value passed to set is ignored; the flag is recomputed from the logged-in user and
        // the current streamDetail. It is true when the user owns the stream or the stream reports
        // it is subscribed, and any null along that chain yields false.
        @Override
        public void set(boolean value) {
            UserInfo userInfo = DBUtils.getInstance().getUserInfo();
            boolean isLiver =userInfo != null
                    && streamDetail != null
                    && streamDetail.getUser() != null
                    && (streamDetail.getUser().getId().equals(userInfo.getUid()) || streamDetail.getIsSubscribe());
            // A distributor is always treated as enrolled and never as the liver, overriding the
            // computed result.
            if (is_Distribution){
                isLiverField.set(false);
                isLiver = true;
            }
            super.set(isLiver);
        }
    };

    /**
     * 直播是否可回放
     */
    public final ObservableBoolean replayEnabled = new ObservableBoolean();

    /**
     * 判断是否是分销商
     */
    public boolean is_Distribution = false;

    /**
     * 会话详情Callback
     */
    private PlayDetailCallback mDetailCallback;

    /**
     * callback is the refresh callback handed to the parent; callback1 is the view-side
     * PlayDetailCallback used for the subscribe button and permission requests.
     */
    public PlayDetailViewModel(Context context, RefreshCallback callback,
                               @CourseType int courseType,
                               StreamShowResult streamDetail,PlayDetailCallback callback1,boolean is_Distribution)
    {

        super(context,courseType, callback,streamDetail);
        mDetailCallback = callback1;
        this.is_Distribution = is_Distribution;
    }

    @Override
    protected void initializeStream(StreamShowResult streamDetail) {
        if (streamDetail == null)
            return;
        // The replay and subscription flags are set before the parent handles the stream;
        // isSubscribed works out its own value as described on its set override.
        replayEnabled.set(streamDetail.getIsReplay());
        isSubscribed.set(streamDetail.getIsSubscribe());
        super.initializeStream(streamDetail);

        // Applied after super.initializeStream, so these values win over anything the parent sets
        // for a distributor.
        if (is_Distribution){
            isSubscribed.set(true);
            isLiverField.set(false);
        }
    }

    @Override
    public void onViewCreated() {
        super.onViewCreated();

        /* 监听主播身份变化，非主播时更新报名按钮 */
        Messager.getDefault().register(this,
                "Play IsLiver", Boolean.class, isLiver -> {
                    // The subscribe button follows enrollment only for non-livers: it is shown
                    // while the stream is unsubscribed. Distributors never have it toggled here.
                    if(!isLiver){
                        if(streamDetail != null && !is_Distribution)
                        mDetailCallback.updateSubscribeButton(!streamDetail.getIsSubscribe());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

        // A stored action of 0 or more means an enroll attempt was interrupted to bind a phone; -1
        // means nothing is pending.
        int action = SPUtils.getInstance().getInt("pclass_bind_phone_action", -1);
        if (CommonUtils.checkIsBindphone() && action >= 0) {
            switch (action) {
                case CODE_PAY:
                    // Same branching as subscribeCommand: scope "pwd" prompts for a password,
                    // otherwise a positive charge goes to payment and a free stream subscribes
                    // directly.
                    String streamId = streamDetail.getStreamId();

                    if (streamDetail.getScope().compareTo("pwd") == 0) {
                        subscribeByPassword(streamId, streamDetail.getCharge());
                    } else {
                        if (streamDetail.getCharge() > 0) {
                            subscribeByCharge();
                        } else {
                            subscribeByNothing(streamId);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Reset on every resume, whether or not the action ran, so a pending action is replayed at
        // most once.
        SPUtils.getInstance().putInt("pclass_bind_phone_action", -1);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case CODE_PAY:
                // Result code 1001 is treated as a completed payment, and the stream is reloaded
                // to pick up the new enrollment state; any other result only shows a failure
                // toast.
                if (resultCode == 1001) {
                    showStream(streamDetail.getStreamId());
                } else {
                    ToastUtils.show("报名失败");
                }
                break;

            default:
                break;
        }
    }

    private void showStream(String streamId) {
        // Requests the stream detail for streamId, passing the current time formatted by
        // TimeUtils.
        addDispose(ApiEngine.getInstance().stream_fresh_show_GET(streamId, TimeUtils.getTimeByTimestamp(System
                .currentTimeMillis()))
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    StreamShowResultData resultData = JsonUtils.parseObject(responseBody,
                            StreamShowResultData.class);
                    // Checked before it is assigned, so a failed reload keeps the current streamDetail.
                    StreamShowResult freshDetail = resultData.getData();
                    if (freshDetail == null){
                        ToastUtils.show(resultData.getMsg());
                        return;
                    }
                    streamDetail = freshDetail;
                    // The category is replaced with its name from CategoriesUtils, so after a
                    // reload streamDetail holds a name rather than the value the server sent.
                    String cate = CategoriesUtils.getCategoriesNameById(streamDetail.getCategory());
                    streamDetail.setCategory(cate);
                    streamDetailField.set(streamDetail);

                    // Non-livers see the subscribe button only while the reloaded stream is still
                    // unsubscribed.
                    if (isLiverField.get() == false) {
                        mDetailCallback.updateSubscribeButton(!streamDetail.getIsSubscribe());
                    }
                    /* 数据交付预加载 */
                    Messager.getDefault().send(streamDetail, "Token_StreamDetail");
                }, this::handleError));
    }

    /** 报名 **/
    private void subscribeByNothing(final String streamId){
        // Free enrollment, so no password is sent.
        subscribe(streamId,null);
    }

    /**
     * Builds a JSON body of scope, isCharge (true when charge > 0) and stream, adding pwd only
     * when it is non-null. Code 0 reloads the stream; any other code toasts the server message.
     */
    private void subscribe(String streamId,String pwd) {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("scope", streamDetail.getScope());
        params.put("isCharge", streamDetail.getCharge() > 0);
        params.put("stream",streamId);
        if(pwd!=null)
            params.put("pwd", pwd);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance().stream_subscribe_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    // Loading is dismissed before parsing; request errors go to handleError
                    // instead.
                    dismissLoading();
                    MessageInfo msgInfo = JsonUtils.parseObject(responseBody, MessageInfo.class);
                    if (msgInfo.getCode() == 0) {
                        ToastUtils.show(R.string.str_label_subscribecourse_success);
                        showStream(streamDetail.getStreamId());
                    }else {
                        ToastUtils.show("报名失败:"+msgInfo.getMsg());
                    }
                }, this::handleError));
    }

    /** 输入密码 **/
    private void subscribeByPassword(final String streamId,double charge){
        // The confirm button hands the entered password to checkPassword; cancel only closes the
        // dialog.
        new PasswordEditDialog(mContext).builder()
                .setTitle("请输入密码")
                .setMsg("该课程为密码课程需要输入密码")
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), pwd -> {
                    checkPassword(streamId,pwd,charge);
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), () -> {

                })
                .show();
    }

    /** 检查密码 **/
    private void checkPassword(String streamId,String pwd,double charge){

        showLoading();

        // The password is verified with its own request before any enrollment or payment starts.
        Map<String, String> params = new HashMap<>();
        params.put("stream", streamId);
        params.put("pwd", pwd);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));

        addDispose(ApiEngine.getInstance().stream_checkPassword_POST(body)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    dismissLoading();
                    SuccessResult result = JsonUtils.parseObject(responseBody, SuccessResult.class);
                    if (result.isSuccess()) {
                        // The verified password is kept on streamDetail, which is the object sent
                        // to the pay page. A charged stream then goes to payment, and a free one
                        // subscribes with the password.
                        streamDetail.setPassword(pwd);
                        if(charge>0)
                            subscribeByCharge();
                        else
                            subscribe(streamId,pwd);
                    } else {
                        ToastUtils.show("密码错误");
                    }
                }, this::handleError));
    }

    /** 支付 **/
    private void subscribeByCharge() {

        // Paying requires a bound phone: a missing user, or a null or empty phone, opens the
        // bind-phone page instead of paying.
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null
                || userInfo.getPhone() == null
                || TextUtils.isEmpty(userInfo.getPhone())) {
            goPage("/ui/BindPhone");
            return;
        }

        // Opened for result with CODE_PAY so that onActivityResult can reload the stream after
        // payment.
        ARouter.getInstance().build("/ui/Pay")
                .withParcelable("mStreamDetail",streamDetail)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(getActivity(),CODE_PAY);
    }

    @Override
    public void onClick(StreamItem item) {
        super.onClick(item);
    }

    /** 设置是否可回放 **/
    private void updateStreamReplay(boolean isReplay, String streamId) {

        Map<String, Object> params = new HashMap<>();
        params.put("isReplay", isReplay);

        showLoading();

        addDispose(ApiEngine.getInstance().stream_updateReplay_PUT(streamId, "delReplay", params)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    dismissLoading();
                    MessageInfo msgInfo = JsonUtils.parseObject(responseBody, MessageInfo.class);
                    if (msgInfo.getCode() == 0) {
                        // On success the local flag is flipped from streamDetail's current value
                        // rather than copied from isReplay; replayCommand always requests the
                        // opposite of that value, so the two match.
                        boolean isReplays = !streamDetail.getIsReplay();
                        streamDetail.setIsReplay(isReplays);
                        replayEnabled.set(isReplays);
                    } else {
                        ToastUtils.show("设置失败:" + msgInfo.getMsg());
                    }
                }, this::handleError));
    }

    /** 删除 **/
    private void deleteStream(final String streamId) {

        showLoading();

        addDispose(ApiEngine.getInstance().stream_delete_DELETE(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    dismissLoading();
                    MessageInfo msgInfo = JsonUtils.parseObject(responseBody, MessageInfo.class);
                    if (msgInfo.getCode() == 0) {
                        ToastUtils.show(R.string.str_hint_delete_success);
                    } else {
                        ToastUtils.show(mContext.getString(R.string.str_hint_delete_failure) + ":" + msgInfo.getMsg());
                    }

                    // The page closes after the response whether or not the delete succeeded.
                    finishPage();
                }, this::handleError));
    }

    /** 初始化邀请电子名牌 **/
    private void createCardSingleCourse(String streamId) {
        // Builds the card from streamDetail, with its share URL as the QR source; the producer
        // block is added only when the stream has a user.
        CardItem item = new CardItem();
        item.setQrUrl(streamDetail.getShareUrl());

        CardStream cardStream = new CardStream();
        cardStream.setTitle(streamDetail.getTitle());
        cardStream.setStreamId(streamDetail.getStreamId());
        cardStream.setDescription(streamDetail.getDescription());
        cardStream.setStreamurl(streamDetail.getStreamUrl());
        cardStream.setCharge(streamDetail.getCharge());
        cardStream.setIsReplay(streamDetail.getIsReplay());
        cardStream.setIsSeries(streamDetail.getIsSeries());
        item.setStream(cardStream);

        if (streamDetail.getUser() != null) {
            CardProducer cardProducer = new CardProducer();
            cardProducer.setAvatarUrl(streamDetail.getUser().getAvatarUrl());
            cardProducer.setDisplayName(streamDetail.getUser().getDisplayName());
            cardProducer.setId(streamDetail.getUser().getId());
            cardProducer.setPhone(streamDetail.getUser().getPhone());
            cardProducer.setDescription(streamDetail.getUser().getDescription());
            item.setProducer(cardProducer);
        }

        ARouter.getInstance().build("/ui/CardDetail")
                .withObject("CardItem", item)
                .withParcelable("StreamUser",streamDetail.getUser())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    public ReplyCommand subscribeCommand = () -> {
        // Does nothing once enrolled; otherwise it uses the same scope and charge branching as
        // onResume.
        if (isSubscribed.get())
            return;

        String streamId = streamDetail.getStreamId();

        if (streamDetail.getScope().compareTo("pwd") == 0) {
            subscribeByPassword(streamId, streamDetail.getCharge());
        } else {
            if (streamDetail.getCharge() > 0) {
                subscribeByCharge();
            } else {
                subscribeByNothing(streamId);
            }
        }
    };

    public ReplyCommand replayCommand = () -> {
        if (streamDetail != null){
            updateStreamReplay(!streamDetail.getIsReplay(), streamDetail.getStreamId());
        }
    };

    public ReplyCommand deleteCommand = () -> {
        if (streamDetail != null){
            // Deletion is refused once anyone has enrolled; otherwise a confirmation dialog guards
            // deleteStream.
            if (streamDetail.getSubscribeCount()>0){
                ToastUtils.show("该课程已有人报名不能删除");
                return;
            }
            new AlertDialog(mContext).builder()
                    .setTitle(mContext.getString(R.string.str_hint))
                    .setMsg(mContext.getString(R.string.str_hint_delete_predictcourse))
                    .setPositiveButton(mContext.getString(R.string.str_label_confirm), view -> deleteStream(streamDetail.getStreamId()))
                    .setNegativeButton(mContext.getString(R.string.str_label_cancel), view -> {
                    })
                    .show();
        }
    };

    public ReplyCommand inviteCommand = () -> {
        // A charge of 1 or more opens the card list page; anything lower builds a single card
        // here, e.g. a charge of 0.5 or 0 goes to createCardSingleCourse.
        if (streamDetail.getCharge() >= 1)
            goCardListPage(streamDetail);
        else
            createCardSingleCourse(streamDetail.getStreamId());
    };

    public ReplyCommand editCommand = () -> ARouter.getInstance().build("/ui/EditCourse")
            .withParcelable("mStreamItem",streamDetail)
            .withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation();

    /**
     * Fetches the upload address, then asks the view to check camera and audio permissions. The
     * speed-check page opens with the upload, chat and title data only when the callback runs the
     * command.
     */
    private void getStreamUploadUrl(final String streamId) {

        showLoading();

        addDispose(ApiEngine.getInstance().stream_uploadUrl_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(responseBody -> {
                    dismissLoading();
                    StreamUploadUrlResultData urlResultData = JsonUtils.parseObject(responseBody, StreamUploadUrlResultData.class);
                    StreamUploadUrlResult urlResult = urlResultData.getData();

                    /* 请求权限 */
                    mDetailCallback.requestLivePermissions(() -> {
                        String mChatUrl     = streamDetail.getChatUrl();
                        String mChatChannel = streamDetail.getChatChannel();
                        ARouter.getInstance().build("/ui/NetSpeedCheck")
                                .withObject("mStreamUploadUrl", urlResult)
                                .withString("mStreamId", streamId)
                                .withString("mChatUrl", mChatUrl)
                                .withString("mChatChannel", mChatChannel)
                                .withString("title",streamDetail.getTitle())
                                .navigation(mContext, mNavFinishCallback);
                    });

                }, this::handleError));
    }

    /**
     * Starts the go-live flow for the current stream through getStreamUploadUrl.
     */
    public ReplyCommand liveCommand = () -> getStreamUploadUrl(streamDetail.getStreamId());
}
