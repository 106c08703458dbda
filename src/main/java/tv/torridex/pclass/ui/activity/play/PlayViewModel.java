/*
 * Drives the stream playback screen. It fetches stream details, works out the play URL and whether
 * playback is allowed, and pushes results to PlayCallback and to data-bound observable fields.
 * Fetched details come back through Messager under "Token_StreamDetail" into initialize and then
 * streamDetailField, whose overridden set changes the orientation, the status label, the MQTT chat
 * connection and the player URL. MQTT messages update comments, danmaku, the audience count and
 * the stream status, and carry the co-hosting (rtc) handshake. That handshake's progress lives in
 * rtcState, and setting rtcState itself hangs up, calls or mutes the player. Start/stop play
 * requests are paired with interval pollers, which onDestroy disposes.
 */
package tv.torridex.pclass.ui.activity.play;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BottomDialog;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.StatsReport;

import timber.log.Timber;

import tv.torridex.apprtc.AppRtc;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardProducer;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.bean.card.request.CardCreate;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.msg.AudienceMessage;
import tv.torridex.pclass.bean.msg.AudienceMetaInfo;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.msg.RtcAcceptMessage;
import tv.torridex.pclass.bean.msg.RtcAcceptMetaInfo;
import tv.torridex.pclass.bean.msg.RtcApplyMessage;
import tv.torridex.pclass.bean.msg.RtcApplyMetaInfo;
import tv.torridex.pclass.bean.msg.RtcCancelMessage;
import tv.torridex.pclass.bean.msg.RtcCancelMetaInfo;
import tv.torridex.pclass.bean.rtc.RtcAcceptResult;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.PlayCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.basevm.AMqttViewModel;
import tv.torridex.pclass.ui.widget.dialog.LandAlertDialog;

/**
 * Implements View.OnClickListener so every item in the share bottom dialog can use this instance
 * as its listener; all clicks end up in onClick.
 */
public class PlayViewModel extends AMqttViewModel<PlayCallback> implements View.OnClickListener {

    /**
     * Holds null normally. onPause sets it to a black drawable only after a "Token_BlackScreen"
     * message, and onResume clears it again.
     */
    public ObservableField<Drawable> foregroundColor = new ObservableField<>();
    /**
     * Set by the "Token_BlackScreen" Messager registration in onCreate and reset on every
     * onResume, so it only affects the next pause.
     */
    private boolean isBlackScreen = false;

    /**
     * Created lazily, only after rtc permissions are granted in rtcApplyAgree or rtcCommand. While
     * it is null, setting rtcState to 0 or 1 has no call effect. onDestroy hangs it up and nulls
     * it.
     */
    protected AppRtc mAppRtc;
    /**
     * Room id taken from an "rtc.accept" message or from the accept response. Setting rtcState to
     * 1 reads it to place the call, and setting state 0 clears it when mAppRtc exists.
     */
    protected ObservableField<String> rtcRoom = new ObservableField<>();
    /**
     * rtcCommand returns immediately while this is true. Every call to mCallback.updateRtcState is
     * wrapped in true/false assignments, so if that UI update feeds back into rtcCommand it cannot
     * send a second apply or cancel request.
     */
    protected boolean rtcIgnored;
    /**
     * When true, each audience count received over MQTT is reduced by one before display; see the
     * "audience_num" case.
     */
    public ObservableBoolean rtcVisibleField = new ObservableBoolean();
    // 0 disconnected, 1 connecting, 2 connected
    public final ObservableInt rtcState = new ObservableInt(0) {
        @Override
        public void set(int value) {
            // The value is stored first, so observers and rtcState.get() already see the new state
            // while the side effects below run.
            super.set(value);
            switch (value) {
                case 0:
                    if (mAppRtc != null) {
                        mAppRtc.hangUp();
                        // Clearing the room matters for the "rtc.cancel" branch, which treats a
                        // non-null room as an active session.
                        rtcRoom.set(null);
                        mCallback.resolvePlayerMute(false);
                    }
                    break;
                case 1:
                    if (mAppRtc != null) {
                        // Uses whatever rtcRoom holds at this moment. Callers therefore set
                        // rtcRoom before setting state 1, as the "rtc.accept" case and rtcAccept
                        // both do.
                        mAppRtc.withRoomId(rtcRoom.get()).call();
                    }
                    break;
                case 2:
                    // Mutes the stream player while the two-way call is live; returning to state 0
                    // unmutes it.
                    mCallback.resolvePlayerMute(true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * True when the logged-in user's uid equals the stream owner's id. It is recomputed in
     * initialize and on each streamShow response. It blocks MQTT connection for ready/pause
     * streams and decides the invite branch in onClick.
     */
    protected boolean isliver;
    /**
     * Edge flag for pauseCheck, so that a stop request and a start request are each sent once per
     * transition rather than on every poll tick.
     */
    private boolean mIsStreamPause = false;
    /**
     * Fixed by the constructor. It blocks the stream owner from sharing, routes the QR code item
     * to a card page, and turns on isDistributionField in initialize.
     */
    private boolean is_Distribution = false;
    private boolean distributionQRCode = false;

    /**
     * Setting true connects MQTT when the current stream is subscribed. Setting false only stores
     * the value. This is the only MQTT connect path for live/over/upload streams, and unlike the
     * ready/pause path it checks neither isliver nor empty chat settings.
     */
    public ObservableBoolean canPlayField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(value);
            if (value) {
                // streamDetail is the last non-null value passed through streamDetailField. It can
                // be null only if this is set before any details arrive.
                if (streamDetail != null && streamDetail.getIsSubscribe()) {
                    initializeMqtt(streamDetail.getChatUrl(), streamDetail.getChatChannel());
                    connectMqtt();
                }
            }
        }
    };

    /**
     * Status badge background and its label text, both set by streamDetailField for each stream
     * status.
     */
    public ObservableField<Drawable> streamStatusColor = new ObservableField<>();
    public ObservableField<String> streamState = new ObservableField<>();
    /**
     * Turned on by initialize when the screen was opened in distribution mode. The override only
     * delegates to super.
     */
    public final ObservableBoolean isDistributionField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(value);
        }
    };
    /**
     * Central reaction to new stream details. It caches them, sets orientation and status label
     * per status, possibly connects MQTT, picks the play URL and decides playability, then hands
     * both to the player callback.
     */
    public ObservableField<StreamShowResult> streamDetailField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult detail) {
            super.set(detail);
            // A null value is still stored in the field, but streamDetail keeps the previous
            // details and nothing else runs.
            if (detail == null)
                return;
            // Cached because commands, click handlers and rtc requests all read streamDetail
            // directly.
            streamDetail = detail;
            AppCompatActivity activity = getActivity();
            // A null status becomes "" because switching on a null String throws
            // NullPointerException; "" falls into default.
            switch (streamDetail.getStatus() == null ? "" : streamDetail.getStatus()) {
                case "ready":
                    if (activity != null)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    streamStatusColor.set(AppApplication.getAppContext()
                            .getResources().getDrawable(R.drawable.bg_rect_blue_left));
                    streamState.set("未开始");
                    // Only a subscribed viewer who is not the owner, with both chat URL and
                    // channel present, connects here. These statuses yield able=false below, so
                    // canPlayField will not connect again.
                    if (!isliver) {
                        if (streamDetail != null && streamDetail.getIsSubscribe()) {
                            if (!TextUtils.isEmpty(streamDetail.getChatChannel()) && !TextUtils.isEmpty(streamDetail.getChatUrl())) {
                                initializeMqtt(streamDetail.getChatUrl(), streamDetail.getChatChannel());
                                connectMqtt();
                            }
                        }
                    }
                    break;
                case "pause":
                    if (activity != null)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    streamStatusColor.set(AppApplication.getAppContext()
                            .getResources().getDrawable(R.drawable.bg_rect_red_left));
                    streamState.set("暂停中");
                    // A paused stream also asks the callback to show its single detail page, in
                    // addition to the red badge.
                    if (mCallback != null)
                        mCallback.showSingleDetailPage();
                    if (!isliver) {
                        if (streamDetail != null && streamDetail.getIsSubscribe()) {
                            if (!TextUtils.isEmpty(streamDetail.getChatChannel()) && !TextUtils.isEmpty(streamDetail.getChatUrl())) {
                                initializeMqtt(streamDetail.getChatUrl(), streamDetail.getChatChannel());
                                connectMqtt();
                            }
                        }
                    }
                    break;
                // Covers live, over, upload and any unknown status: the badge gets a plain color
                // drawable and the label is emptied.
                default:
                    if (activity != null) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                    streamStatusColor.set(AppApplication.getAppContext()
                            .getResources().getDrawable(R.color.cl_0));
                    streamState.set("");
                    break;
            }
            String playUrl = "";
            List<String> urls = streamDetail.getStreamUrls();
            if (urls != null && urls.size() > 0) {
                playUrl = urls.get(urls.size() - 1);
                for (String url : urls) {
                    if (url.startsWith("rtmp")) {
                        playUrl = url;
                    }
                }
            }
            boolean able = false;
            switch (streamDetail.getStatus() == null ? "" : streamDetail.getStatus()) {
                case "over":
                    able = true;
                    break;
                case "live":
                    playUrl = String.format("%s?token=%s", playUrl, DBUtils.getInstance().getToken());
                    able = true;
                    break;
                case "upload":
                    able = true;
                    break;
                default:
                    break;
            }
            // Playable only when the status is over, live or upload and the user is subscribed. A
            // live stream without a subscription gives false, while ready and pause are always
            // false.
            if (able) {
                if (streamDetail.getIsSubscribe()) {
                    able = true;
                } else {
                    able = false;
                }
            } else {
                able = false;
            }
            // Set before the callback, so for a playable stream the MQTT connect in canPlayField
            // happens before the player receives its URL.
            canPlayField.set(able);
            // The URL is passed even when able is false; the callback decides what to do with an
            // unplayable URL.
            mCallback.resolveNewStreamUrl(able, playUrl);
        }
    };
    public ObservableBoolean danmakuEnabledField = new ObservableBoolean();
    public ObservableInt audienceCountField = new ObservableInt();
    public final ObservableInt pageState = new ObservableInt();//0错误 1成功 2加载

    /**
     * Player overlay message set by stream pause, unpublish and close events over MQTT, and
     * cleared to null on publish.
     */
    public final ObservableField<String> streamStatusMessage = new ObservableField<>();



    protected String streamId;
    protected String type;
    protected StreamShowResult streamDetail;
    protected static boolean isFirstIn = true;
    /**
     * Starts in the loading page state. Data is not fetched here but in onResume, which runs
     * loadData on every resume.
     */
    public PlayViewModel(Context context, PlayCallback callback, String streamId, String type, boolean is_Distribution) {
        super(context, callback);
        this.streamId = streamId;
        this.type = type;
        pageState.set(PageState.PAGE_LOADING);
        this.is_Distribution = is_Distribution;
    }

    /**
     * Receives every detail broadcast under "Token_StreamDetail", including the ones streamShow
     * sends about itself. The switch has only a default branch, so every non-null detail takes the
     * same path. With a logged-in user, detail.getUser() must be non-null.
     */
    protected void initialize(StreamShowResult detail) {
        if (detail == null)
            return;
        mCallback.resolveThumbImage(detail.getThumbnailUrl());
        UserInfo user = DBUtils.getInstance().getUserInfo();
        switch (detail.getStatus() == null ? "" : detail.getStatus()) {
            default:
                isliver = false;
                if (user != null) {
                    isliver = detail.getUser().getId().equals(user.getUid());
                }
                // isliver is computed before this set, so the ready/pause MQTT check inside
                // streamDetailField sees current ownership.
                streamDetailField.set(detail);
                if (is_Distribution)
                    isDistributionField.set(true);
                break;
        }
    }


    @Override
    public boolean handleBack() {
        // The player callback decides whether back is consumed, for example to leave full screen.
        return mCallback.handlePlayerBack();
    }


    /* ------------------------------ LifeCircle ------------------------------ */

    @Override
    public void onCreate() {
        super.onCreate();
        // streamShow broadcasts its result under this same token, which makes initialize the
        // consumer of every fetch, including fetches triggered by MQTT stream events.
        Messager.getDefault().register(this, "Token_StreamDetail", StreamShowResult.class,detail -> initialize(detail));
        Messager.getDefault().register(this, "Token_BlackScreen", () -> isBlackScreen = true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume clears the black overlay and refetches details, so status, playability and
        // MQTT state are refreshed after returning to the screen.
        foregroundColor.set(null);
        isBlackScreen = false;
        loadData(streamId, type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also clears the loading indicator that onClick shows after launching a share, since
        // leaving for the share target pauses this screen.
        dismissLoading();
        if (isBlackScreen) {
            foregroundColor.set(mContext.getResources().getDrawable(R.color.cl_000000));
        }
    }

    @Override
    public void onDestroy() {
        // Hangs up any rtc call and stops both pollers before the base teardown runs.
        if (mAppRtc != null) {
            mAppRtc.hangUp();
            mAppRtc = null;
        }
        if(mPlayStateCheckerObservable != null && !mPlayStateCheckerObservable.isDisposed()) {
            mPlayStateCheckerObservable.dispose();
        }
        if(mPauseStateCheckerObservable != null && !mPauseStateCheckerObservable.isDisposed()) {
            mPauseStateCheckerObservable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Danmaku is enabled in any orientation other than portrait, so turning to landscape shows it
     * and turning back hides it.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        danmakuEnabledField.set(!isPortrait);
    }



    /* --------------------------------- Share -------------------------------- */

    public ReplyCommand shareCommand = () -> {
        // The stream owner cannot share while in distribution mode; a toast explains this and no
        // dialog opens.
        if (streamDetail.getUser().getId().equals(DBUtils.getInstance().getUserInfo().getUid()) && is_Distribution ) {
        ToastUtils.show("你拥有该课程, 因此你无法分销该课程");
        return ;
         }

        // The dialog is built once and reused. Its view listener wires all six share items to
        // onClick on this view model.
        if (this.mShareDialog == null) {
            mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                    .setViewListener(view -> {
                        View item_pyq = view.findViewById(R.id.item_pyq);
                        View item_wechat = view.findViewById(R.id.item_wechat);
                        View item_qq = view.findViewById(R.id.item_qq);
                        View item_sina = view.findViewById(R.id.item_sina);
                        View item_qrcode = view.findViewById(R.id.item_qrcode);
                        View item_invite = view.findViewById(R.id.item_invite);

                        item_pyq.setOnClickListener(PlayViewModel.this);
                        item_wechat.setOnClickListener(PlayViewModel.this);
                        item_qq.setOnClickListener(PlayViewModel.this);
                        item_sina.setOnClickListener(PlayViewModel.this);
                        item_qrcode.setOnClickListener(PlayViewModel.this);
                        item_invite.setOnClickListener(PlayViewModel.this);
                    })
                    .setLayoutRes(R.layout.item_share_bottom)
                    .setDimAmount(0.7f)
                    .setTag("ShareDialog");
        }
        this.mShareDialog.show();
    };

    /**
     * Shared by shareCommand and distributing; whichever runs first builds it, and both show the
     * same dialog.
     */
    protected BottomDialog mShareDialog;

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before any action, so every item click closes it, including
        // clicks that end in a toast.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        // In distribution mode the QR code item opens a card detail page. Otherwise a QR code
        // image for the share URL, title and description is saved, and the returned disposable is
        // tracked.
        if (v.getId() == R.id.item_qrcode) {
            if (is_Distribution) {
                distributionQRCode = true;
                CardCreate cardCreate = new CardCreate();
                cardCreate.streamId = streamDetail.getStreamId();
                cardCreate(cardCreate);
            } else
                addDispose(ResourceUtils.saveQRCodeImage(mContext, streamDetail.getShareUrl(), streamDetail.getTitle(), streamDetail.getDescription()));
            return;
        }
        if (v.getId() == R.id.item_invite) {
            // An owner of a charged stream (charge 1 or more) goes to the card list. Everyone
            // else, including the owner of a free stream, goes to a card detail built from the
            // stream.
            if(streamDetail.getCharge()>=1 && isliver)
            {
                goCardListPage(streamDetail);
            }else {
                CardCreate cardCreate = new CardCreate();
                cardCreate.streamId = streamDetail.getStreamId();
                cardCreate(cardCreate);
            }
            return;
        }

        // Ids not listed in the switch leave tempMedia null, so such clicks share nothing.
        SHARE_MEDIA tempMedia = null;
        String shareUrl = streamDetail.getShareUrl();

        switch (v.getId()) {
            case R.id.item_pyq:
                tempMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                // Sharing to this platform needs its app package installed; otherwise a toast is
                // shown and the click ends.
                if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {
                    ToastUtils.show(R.string.str_hint_wx_notinstall);
                    return;
                }
                break;
            case R.id.item_wechat:
                tempMedia = SHARE_MEDIA.WEIXIN;
                if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {
                    ToastUtils.show(R.string.str_hint_wx_notinstall);
                    return;
                }
                break;
            case R.id.item_qq:
                tempMedia = SHARE_MEDIA.QQ;
                if (!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")) {
                    ToastUtils.show(R.string.str_hint_qq_notinstall);
                    return;
                }
                break;
            case R.id.item_sina:
                tempMedia = SHARE_MEDIA.SINA;
                if (!ActivityUtils.isPkgInstalled("com.sina.weibo")) {
                    ToastUtils.show(R.string.str_hint_sina_notinstall);
                    return;
                }
                break;
            default:
                break;
        }

        if (tempMedia != null) {

            String thumbImgUrl = streamDetail.getThumbnailUrl();

            // logo
            UMImage thumb = thumbImgUrl == null ?
                    new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)) :
                    new UMImage(mContext, thumbImgUrl);
            // Asks the share library to scale the thumbnail down rather than compress its quality.
            thumb.compressStyle = UMImage.CompressStyle.SCALE;

            // 跳转url
            if((DBUtils.getInstance().getUserInfo() != null) && (shareUrl!=null)){
                UMWeb web = new UMWeb(shareUrl);
                web.setTitle(Pclass.getShareTitle(streamDetail,streamDetail.getStartTime()));
                web.setThumb(thumb);
                web.setDescription(Pclass.getShareDes(streamDetail));

                new ShareAction(getActivity())
                        .setPlatform(tempMedia)
                        .withMedia(web)
                        .setCallback(umShareListener)
                        .share();
                // The loading indicator shown here is dismissed in onPause.
                showLoading();
            }

        }
    }

    /**
     * Only reports the share outcome through toasts and logging; no state of this view model
     * changes.
     */
    protected UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("platform" + platform);
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
            if (t != null)
                Timber.e(t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };


    /* --------------------------------- Other -------------------------------- */

    public ReplyCommand fullscreenCommand = () -> {
        if (mCallback != null) {
            // Full screen switching is left entirely to the player callback.
            mCallback.resolveFullScreen();
        }
    };

    /**
     * Opens the report page for the current stream id, using the app's enter animation.
     */
    public ReplyCommand reportCommand = () ->
            ARouter.getInstance()
                    .build("/ui/Report")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .withString("mStreamId", streamDetail.getStreamId())
                    .navigation()
    ;

    /**
     * Dispatches on the JSON "type" field, returning true for the listed types and false for any
     * other. Input that is not a JSON object, or that lacks "type", throws instead of returning
     * false.
     */
    @Override
    protected boolean handleMqttMessage(String message) {
        Timber.e(message);
        JsonObject json = new JsonParser().parse(message).getAsJsonObject();
        String messageType = json.get("type").getAsString();
        switch (messageType) {
            case "message":
            case "question":
                // The raw message string is forwarded unchanged, both to the comment list (tagged
                // 2) and to the danmaku view.
                Messager.getDefault().send(new Comment(2,message),"Play MqttComment");
                if (mCallback != null) {
                    mCallback.showDanmaku(message);
                }
                return true;
            case "audience_num":
                AudienceMessage audienceMessage = JsonUtils.parseObject(message, AudienceMessage.class);
                AudienceMetaInfo metaInfo = audienceMessage.getMetaInfo();
                if (metaInfo != null) {
                    int num = metaInfo.getCount();
                    // For example, with a count of 5 and rtcVisibleField true the display shows 4.
                    // A count of 0 stays 0, so the result never goes negative.
                    if (num > 0 && rtcVisibleField.get()) num--;
                    audienceCountField.set(num);
                }
                return true;
            case "thumbUp":
                Messager.getDefault().sendNoMsg("Mqtt_ThumbUp");
                return true;
            case "rtc.apply":
                RtcApplyMessage rtcApplyMessage = JsonUtils.parseObject(message, RtcApplyMessage.class);
                RtcApplyMetaInfo rtcApplyMetaInfo = rtcApplyMessage.getMetaInfo();
                String rtcUuid = DBUtils.getInstance().getUserInfo().getUid();
                // Reacts only when the apply targets this user's uid, and then asks consent on
                // behalf of the streamer's uuid.
                if (rtcApplyMetaInfo.getRtcUuid().equals(rtcUuid)) {
                    showRtcApplyDialog(streamDetail.getUser().getUuid());
                }
                return true;
            case "rtc.cancel":
                RtcCancelMessage rtcCancelMessage = JsonUtils.parseObject(message, RtcCancelMessage.class);
                RtcCancelMetaInfo rtcCancelMetaInfo = rtcCancelMessage.getMetaInfo();
                String rtcUuidCancel = DBUtils.getInstance().getUserInfo().getUid();
                if (rtcCancelMetaInfo.getRtcUuid().equals(rtcUuidCancel)) {
                    // The toast depends on how far the handshake got: connected or room known,
                    // still idle (state 0), or connecting without a room. The session is torn down
                    // in every case.
                    if (2 == rtcState.get() || rtcRoom.get() != null) {
                        ToastUtils.show("主播已断开");
                    } else {
                        if (rtcState.get() == 0) {
                            ToastUtils.show("主播已取消连麦");
                        } else {
                            ToastUtils.show("主播已拒绝连麦");
                        }
                    }
                    updateRtcState2Disconnect();
                }
                return true;
            case "rtc.accept":
                RtcAcceptMessage rtcAcceptMessage = JsonUtils.parseObject(message, RtcAcceptMessage.class);
                RtcAcceptMetaInfo rtcAcceptMetaInfo = rtcAcceptMessage.getMetaInfo();
                String rtcUuidAccept = DBUtils.getInstance().getUserInfo().getUid();
                if (rtcAcceptMetaInfo.getRtcUuid().equals(rtcUuidAccept)) {
                    // The room is stored first because showRtcAcceptDialog sets state 1, which
                    // immediately calls into rtcRoom.
                    String room = rtcAcceptMetaInfo.getRoom();
                    rtcRoom.set(room);
                    showRtcAcceptDialog();
                }
                return true;
            case "stream.pause":
                // Ends any co-hosting, shows the paused message, stops the player and refetches
                // details so the status-driven UI updates.
                updateRtcState2Disconnect();
                streamStatusMessage.set(AppApplication.getAppContext().getString(R.string.str_label_live_pause));
                mCallback.resolvePlayer2StopStatus("stream.pause");
                streamShow(streamId, type);
                return true;
            case "stream.publish":
                // Clears the overlay message and refetches details; the new status then yields a
                // fresh URL through streamDetailField.
                updateRtcState2Disconnect();
                streamStatusMessage.set(null);
                mCallback.resolvePlayer2StopStatus("stream.publish");
                ToastUtils.show("该课程主播开始直播了,进入播放...");
                streamShow(streamId, type);
                return true;
            case "stream.unpublish":
                // Unlike pause and publish, there is no refetch and no rtc teardown: playback is
                // disabled and portrait forced. getActivity() must be non-null here.
                mCallback.resolvePlayer2StopStatus("stream.unpublish");
                streamStatusMessage.set(AppApplication.getAppContext().getString(R.string.str_label_live_unpublish));
                canPlayField.set(false);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            case "stream_closed":
                // Tears down rtc, stops the player and closes the page.
                updateRtcState2Disconnect();
                mCallback.resolvePlayer2StopStatus("stream_closed");
                streamStatusMessage.set("该视频涉嫌违规已被停止");
                ToastUtils.show("该视频涉嫌违规已被停止");
                finishPage();
                return true;
            default:
                break;
        }
        return false;
    }


    public ResponseCommand<Boolean> danmakuCommand = danmakuEnabled -> {
        if (mCallback != null) {
            // The toggle value is passed straight to the player callback.
            mCallback.toggleDanmaku(danmakuEnabled);
        }
    };

    public ReplyCommand distributing = () -> {
        // Same flow as shareCommand, including the owner check in distribution mode.
        if (streamDetail.getUser().getId().equals(DBUtils.getInstance().getUserInfo().getUid()) && is_Distribution ) {
            ToastUtils.show("你拥有该课程, 因此你无法分销该课程");
            return ;
        }
        if (mShareDialog == null) {
            mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                    .setViewListener(view -> {
                        View item_pyq = view.findViewById(R.id.item_pyq);
                        View item_wechat = view.findViewById(R.id.item_wechat);
                        View item_qq = view.findViewById(R.id.item_qq);
                        View item_sina = view.findViewById(R.id.item_sina);
                        View item_qrcode = view.findViewById(R.id.item_qrcode);
                        View item_invite = view.findViewById(R.id.item_invite);
                        item_pyq.setOnClickListener(PlayViewModel.this);
                        item_wechat.setOnClickListener(PlayViewModel.this);
                        item_qq.setOnClickListener(PlayViewModel.this);
                        item_sina.setOnClickListener(PlayViewModel.this);
                        item_qrcode.setOnClickListener(PlayViewModel.this);
                        item_invite.setOnClickListener(PlayViewModel.this);
                    })
                    .setLayoutRes(R.layout.item_share_bottom)
                    .setDimAmount(0.7f)
                    .setTag("ShareDialog");
        }
        mShareDialog.show();
    };

    public ReplyCommand errorCommand = () -> {
        // Retries the detail fetch and returns the page to its loading state.
        loadData(streamId, type);
        pageState.set(PageState.PAGE_LOADING);
    };

    /**
     * Broadcasts current ownership under "Play IsLiver", as streamShow also does after each fetch.
     */
    public ReplyCommand playerCommand = () ->

            Messager.getDefault().send(isliver, "Play IsLiver");



    protected void showRtcApplyDialog(String rtcUuid) {
        // Landscape gets the landscape dialog at 0.40 of the width and portrait the standard one.
        // Any other orientation value shows no dialog, so the request goes unanswered.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            new LandAlertDialog(mContext).builder(0.40f)
                    .setTitle("提示")
                    .setMsg("主播希望与你连麦，是否同意？")
                    .setPositiveButton("同意", v -> rtcApplyAgree(rtcUuid))
                    .setNegativeButton("取消", v -> rtcApplyRefuse(rtcUuid))
                    .show();
        } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            new AlertDialog(mContext).builder()
                    .setTitle("提示")
                    .setMsg("主播希望与你连麦，是否同意？")
                    .setPositiveButton("同意", v -> rtcApplyAgree(rtcUuid))
                    .setNegativeButton("取消", v -> rtcApplyRefuse(rtcUuid))
                    .show();
        }
    }

    /**
     * Without an AppRtc, permissions are requested first. Granting creates the client and accepts;
     * denial cancels using the current room and turns the UI toggle off. With an existing client,
     * the accept is sent directly.
     */
    protected void rtcApplyAgree(String rtcUuid) {
        if (mAppRtc == null)
            mCallback.initRtcPermissions(granted -> {
                if (granted) {
                    Timber.d("granted: rtc permission");
                    mAppRtc = new AppRtc(getActivity());
                    mAppRtc.setCallback(rtcCallback);
                    rtcAccept(streamDetail.getChatChannel(), rtcUuid);

                    // Turns the rtc toggle on in the UI without sending another request through
                    // rtcCommand.
                    rtcIgnored = true;
                    mCallback.updateRtcState(true);
                    rtcIgnored = false;
                } else {
                    rtcCancel(streamDetail.getChatChannel(), rtcRoom.get(), rtcUuid);

                    rtcIgnored = true;
                    mCallback.updateRtcState(false);
                    rtcIgnored = false;
                }
            });
        else rtcAccept(streamDetail.getChatChannel(), rtcUuid);
    }

    protected void rtcApplyRefuse(String rtcUuid) {
        // A refusal sends a cancel only when a room is already known; with a null room nothing
        // reaches the server.
        if (rtcRoom.get() != null) {
            rtcCancel(streamDetail.getChatChannel(), rtcRoom.get(), rtcUuid);
        }
    }

    protected void showRtcAcceptDialog() {
        // State 1 places the call using rtcRoom, which must already be set; the toast follows.
        rtcState.set(1);
        ToastUtils.show("主播已接受连麦申请，连麦中...");
    }

    protected void updateRtcState2Disconnect() {
        // State 0 hangs up and unmutes when a client exists, then the UI toggle is turned off with
        // rtcCommand suppressed. mCallback is null-checked because this also runs from network
        // error handlers.
        rtcState.set(0);
        rtcIgnored = true;
        if (mCallback != null) mCallback.updateRtcState(false);
        rtcIgnored = false;
    }

    /**
     * Bridges AppRtc connection events into rtcState. Connecting mutes the player and forces
     * landscape, and any disconnect or error runs the full teardown.
     */
    AppRtc.Callback rtcCallback = new AppRtc.Callback() {
        @Override
        public void connected() {
            rtcState.set(2);
            AppCompatActivity activity = getActivity();
            if (activity != null)
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void disconnected() {
            updateRtcState2Disconnect();
        }

        @Override
        public void connectError(String error) {
            updateRtcState2Disconnect();
            ToastUtils.show("请求连麦失败");
        }

        @Override
        public void connectReady(StatsReport[] reports) {
        }
    };

    /**
     * Does nothing before an rtc client exists. Camera switch errors are ignored and only success
     * is reported.
     */
    public ReplyCommand rtcCameraCommand = () -> {
        if (mAppRtc != null) {
            mAppRtc.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFront) {
                    if (isFront) {
                        ToastUtils.show("已切换至前摄像头");
                    } else {
                        ToastUtils.show("已切换至后摄像头");
                    }
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                }
            });
        }
    };

    /**
     * UI toggle for co-hosting: true applies and false cancels. The first use asks permissions and
     * creates the client; if denied, the toggle is switched back off.
     */
    public ResponseCommand<Boolean> rtcCommand = isApply -> {
        if (rtcIgnored) return;
        if (mAppRtc == null) {
            mCallback.initRtcPermissions(granted -> {
                if (granted) {
                    Timber.e("granted");
                    mAppRtc = new AppRtc(getActivity());
                    mAppRtc.setCallback(rtcCallback);
                    //start call
                    handleRtcRequest(isApply);
                } else {
                    rtcIgnored = true;
                    mCallback.updateRtcState(false);
                    rtcIgnored = false;
                }
            });
        } else {
            handleRtcRequest(isApply);
        }
    };

    /**
     * The request always targets the streamer's uuid. Canceling picks its toast by state, sends
     * the cancel with the current room, and drops to state 0 at once without waiting for the
     * response.
     */
    protected void handleRtcRequest(boolean isApply) {
        String uuid = streamDetail.getUser().getUuid();
        if (isApply) {
            rtcApply(streamDetail.getStreamId(), uuid);
        } else {
            if (rtcState.get() == 2) {
                ToastUtils.show("您已结束连麦");
            } else {
                ToastUtils.show("您的连麦申请已取消");
            }
            rtcCancel(streamDetail.getChatChannel(), rtcRoom.get(), uuid);
            rtcState.set(0);
        }
    }



    /* --------------------------------- Net -------------------------------- */

    protected void streamShow(String streamId, String type) {
        addDispose(ApiEngine.getInstance()
                .stream_fresh_show_GET(streamId, TimeUtils.getTimeByTimestamp(
                        System.currentTimeMillis()
                ))
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    StreamShowResult result = JsonUtils.parseObject(resp, StreamShowResultData.class).getData();
                    result.setCategory(CategoriesUtils.getCategoriesNameById(result.getCategory()));
                    Messager.getDefault().send(result, "Token_StreamDetail");
                    Messager.getDefault().send(result, "Token_PlayComment");

                    UserInfo user = DBUtils.getInstance().getUserInfo();
                    if (user != null) {
                        isliver = result.getUser().getId()
                                .equals(user.getUid());
                    }
                    Messager.getDefault().send(isliver, "Play IsLiver");
                    if (mCallback != null) {
                        mCallback.onLoadSeriesData(result);
                    }
                    pageState.set(PageState.PAGE_CONTENT);
                }, e -> {
                    pageState.set(PageState.PAGE_EMPTY);
                    addDispose(Observable
                            .timer(1, TimeUnit.SECONDS)
                            .compose(SimpleTransformer.create())
                            .subscribe(aLong -> {
                                finishPage();
                            }));
                    handleError(e);
                }));
    }

    /**
     * A successful response turns the UI toggle on, stores the room and then sets state 1; the
     * room must come first for the call to use it. A failure tears down; a non-success result
     * leaves the state unchanged.
     */
    private void rtcAccept(String chatChannel, String uuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("chatChannel", chatChannel);
        map.put("rtc_uuid", uuid);
        addDispose(ApiEngine.getInstance()
                .stream_rtc_accept_POST(map)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    RtcAcceptResult result = JsonUtils.parseObject(resp, RtcAcceptResult.class);
                    if (result.isSuccess()) {
                        rtcIgnored = true;
                        mCallback.updateRtcState(true);
                        rtcIgnored = false;
                        rtcRoom.set(result.getRoom());
                        rtcState.set(1);
                    }
                }, e -> {
                    updateRtcState2Disconnect();
                }));
    }

    /**
     * Room and uuid are included only when non-null, so a cancel sent before any room exists
     * carries only the chat channel and whichever uuid is known.
     */
    private void rtcCancel(String chatChannel, String room, String uuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("chatChannel", chatChannel);
        if (room != null) map.put("room", room);
        if (uuid != null) map.put("rtc_uuid", uuid);
        addDispose(ApiEngine.getInstance()
                .stream_rtc_cancel_POST(map)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    SuccessResult result = JsonUtils.parseObject(resp, SuccessResult.class);
                    if (result.isSuccess())
                        rtcState.set(0);
                }, e -> {
                    updateRtcState2Disconnect();
                }));
    }

    /**
     * Success only shows a waiting toast. The state stays as it is until an "rtc.accept" or
     * "rtc.cancel" message arrives; a failure tears down.
     */
    private void rtcApply(String streamId, String uuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        map.put("rtc_uuid", uuid);
        addDispose(ApiEngine.getInstance()
                .stream_rtc_apply_POST(map)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    SuccessResult result = JsonUtils.parseObject(resp, SuccessResult.class);
                    if (result.isSuccess())
                        ToastUtils.show("申请成功！请等待主播同意...");
                }, e -> {
                    updateRtcState2Disconnect();
                }));
    }

    /**
     * The card is built entirely from streamDetail: the share URL as the QR target, the stream
     * fields, and the producer only when a user is present. The stream user is also passed as a
     * parcelable.
     */
    private void cardCreate(CardCreate create) {
        CardItem cardItem = new CardItem();
        cardItem.setQrUrl(streamDetail.getShareUrl());
        CardStream cardStream = new CardStream();
        cardStream.setTitle(streamDetail.getTitle());

        cardStream.setStreamId(streamDetail.getStreamId());
        cardStream.setDescription(streamDetail.getDescription());
        cardStream.setStreamurl(streamDetail.getStreamUrl());
        cardStream.setCharge(streamDetail.getCharge());
        cardStream.setIsReplay(streamDetail.getIsReplay());
        cardStream.setIsSeries(streamDetail.getIsSeries());
        cardItem.setStream(cardStream);
        if (streamDetail.getUser() != null) {
            CardProducer producer = new CardProducer();
            producer.setAvatarUrl(streamDetail.getUser().getAvatarUrl());
            producer.setDisplayName(streamDetail.getUser().getDisplayName());
            producer.setId(streamDetail.getUser().getId());
            producer.setPhone(streamDetail.getUser().getPhone());
            producer.setDescription(streamDetail.getUser().getDescription());
            cardItem.setProducer(producer);
        }
        ARouter.getInstance()
                .build("/ui/CardDetail")
                .withObject("CardItem", cardItem)
                .withParcelable("StreamUser",streamDetail.getUser())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Single reload entry used by onResume and errorCommand; the type is passed through to
     * streamShow.
     */
    protected void loadData(String streamId, String type) {
        streamShow(streamId, type);
    }


    /**
     * A non-zero response code is shown as a toast, but the state poller starts anyway once the
     * request succeeds.
     */
    public void startPlayStream(String streamId){
        if(streamId == null)
            return;

        addDispose(ApiEngine.getInstance()
                .stream_startPlay_POST(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(resp, MessageInfo.class);
                    if(messageInfo.getCode() != 0){
                        ToastUtils.show(messageInfo.getMsg());
                    }
                    playChecker(streamId);
                }, this::handleError));
    }

    /**
     * The play-state poller is disposed after any successful response, whatever its code.
     */
    public void stopPlayStream(String streamId){
        if(streamId == null)
            return;

        addDispose(ApiEngine.getInstance()
                .stream_stopPlay_POST(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(resp, MessageInfo.class);
                    if(messageInfo.getCode() != 0){
                        ToastUtils.show(messageInfo.getMsg());
                    }
                    if((mPlayStateCheckerObservable != null) && (!mPlayStateCheckerObservable.isDisposed())){
                        mPlayStateCheckerObservable.dispose();
                    }
                }, this::handleError));
    }

    private Disposable mPlayStateCheckerObservable;
    public void playChecker(String streamId){
        if(streamId == null)
            return;

        // First check runs 10 seconds after starting, then every 30 seconds: at 10, 40, 70 seconds
        // and so on until disposed.
        mPlayStateCheckerObservable = Observable.interval(10, 30, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create())
                .subscribe(aLong -> playStateCheck(streamId));
        addDispose(mPlayStateCheckerObservable);
    }

    /**
     * One state check request; a non-zero code is shown as a toast.
     */
    public void playStateCheck(String streamId){
        if(streamId == null)
            return;

        addDispose(ApiEngine.getInstance()
                .stream_playStateCheck_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(resp -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(resp, MessageInfo.class);
                    if(messageInfo.getCode() != 0){
                        ToastUtils.show(messageInfo.getMsg());
                    }
                }, this::handleError));
    }

    private Disposable mPauseStateCheckerObservable;
    public void pauseCheck(String streamId){
        if(streamId == null)
            return;

        // Polls the player state immediately and then every 3 seconds. While not paused, a tick
        // that sees state 5 sends one stop request and sets the flag. Later ticks send nothing
        // until one sees state 2, which sends start and clears the flag.
        mPauseStateCheckerObservable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create())
                .subscribe(aLong -> {
                    if(mIsStreamPause == false &&(mCallback.getPlayerState()==5)){
                        stopPlayStream(streamId);
                        mIsStreamPause = true;
                    }else if(mIsStreamPause == true && (mCallback.getPlayerState()==2)){
                        startPlayStream(streamId);
                        mIsStreamPause = false;
                    }
                });
        addDispose(mPauseStateCheckerObservable);
    }
}
