/*
 * View model behind a sub-course play screen. It fetches the stream detail and posts it on
 * Messager tokens. Its own "Token_StreamDetail" handler then sets streamDetailField, whose
 * overridden setter picks the status label, orientation, chat join, stream URL and whether
 * playback is allowed, and hands the URL to the PlayCallback. Incoming MQTT chat messages drive
 * comments, danmaku, the audience count and stream state changes, and they run a small
 * co-streaming state machine held in rtcState and rtcRoom. Other parts run a share sheet for the
 * series and report play start, stop and liveness to the server on RxJava timers.
 */
package tv.torridex.pclass.ui.activity.play;

import android.content.Context;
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
import tv.torridex.pclass.bean.stream.StreamItem;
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
 * Acts as the click listener for every item of the share bottom sheet, so onClick tells the items
 * apart by view id.
 */
public class PlaySubCourseViewModel extends AMqttViewModel<PlayCallback> implements View.OnClickListener {
    /**
     * Series-level detail given by the caller. It feeds sharing, invite cards, the thumbnail and
     * the subscription half of the play rule, and it is never reassigned.
     */
    private final StreamShowResult mSeriesPack;
    /**
     * streamId and type are read by errorCommand and the MQTT re-fetches; streamShow sets type to
     * null once it has been passed, while mType keeps the value from the constructor.
     */
    protected String streamId;
    protected String type;
    private String mType;
    private String mStreamId;
    /**
     * The sub-course entry whose free-watch flag can unlock playback; it is replaced whenever a
     * "Token_EditSubCourse" message arrives.
     */
    private StreamItem mRealCourse;
    /**
     * Required for playback in the streamDetailField rule; "Token_SubCourseSubscribed" overwrites
     * it and refetches.
     */
    private boolean isSeries;
    public PlaySubCourseViewModel(Context context, PlayCallback callback, StreamShowResult seriesPack, String streamId, String type, boolean isSeries, StreamItem realCourse) {
        super(context, callback);
        this.streamId = streamId;
        this.type = type;
        // The page stays in the loading state until the first fetch switches it to content or
        // empty.
        pageState.set(PageState.PAGE_LOADING);
        is_Distribution = false;
        mSeriesPack = seriesPack;
        mStreamId = streamId;
        mRealCourse = realCourse;
        this.isSeries = isSeries;
        mType = type;
    }

    //--------------------绑定数据-------------------------------
    public ObservableField<Drawable> foregroundColor = new ObservableField<>();
    private boolean isBlackScreen = false;

    /**
     * Handler for "Token_StreamDetail". isliver is computed before streamDetailField is set
     * because the setter reads it to decide whether to join the chat room. With no logged-in user,
     * isliver stays false.
     */
    private void initialize(StreamShowResult resultBean) {
        if (resultBean == null) return;
        // The thumbnail always comes from the series pack, not from the freshly fetched result.
        mCallback.resolveThumbImage(mSeriesPack.getThumbnailUrl());
        //刷新页面
        if(is_Distribution){
            // Only ever raised here, never cleared, so once distribution is on the flag stays set
            // for this view model.
            isDistributionField.set(true);
        }
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        isliver = false;
        if (userInfo != null)
            isliver = resultBean.getUser().getId().equals(userInfo.getUid());
        // Setting the field runs the overridden setter below, which does all the page updates.
        streamDetailField.set(resultBean);
    }
    protected BottomDialog mShareDialog;
    private Disposable mPauseStateCheckerObservable;
    private Disposable mPlayStateCheckerObservable;
    @Override
    public boolean handleBack() {
        return mCallback.handlePlayerBack();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The registrations are keyed by this view model, and the lambdas read and write its
        // fields, so messages arriving after onCreate update this instance's state.
        Messager.getDefault().register(this, "Token_StreamDetail", StreamShowResult.class, this::initialize);
        Messager.getDefault().register(this, "Token_BlackScreen", () -> isBlackScreen = true);
        // Only the course entry is replaced; its free-watch flag takes effect the next time
        // streamDetailField is set.
        Messager.getDefault().register(this, "Token_EditSubCourse", String.class,json-> mRealCourse = JsonUtils.parseObject(json,StreamShowResultData.class).getData());
        // A subscription change stores the new flag and refetches without type, so the play rule
        // is recomputed from fresh data.
        Messager.getDefault().register(this, "Token_SubCourseSubscribed", Boolean.class, (subscribed) -> {
            isSeries = subscribed;
            streamShow(mStreamId, null, isSeries);
        });
    }
    @Override
    public void onResume() {
        // The black overlay and its flag reset on each resume. Only the first resume passes the
        // type from the constructor; every later resume refetches with null.
        foregroundColor.set(null);
        isBlackScreen = false;
        if (isFirstIn) {
            isFirstIn = false;
            streamShow(mStreamId, type, isSeries);
        } else
            streamShow(mStreamId, null, isSeries);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // The black overlay goes up only if "Token_BlackScreen" arrived since the last resume. The
        // loading indicator shown by sharing is dismissed here when the screen is paused.
        if (isBlackScreen)
            foregroundColor.set(mContext.getResources().getDrawable(R.color.cl_000000));
    }

    @Override
    public void onDestroy() {
        // Hangs up any co-streaming call and stops both status timers before the base class tears
        // down.
        if (mAppRtc != null) {
            mAppRtc.hangUp();
            mAppRtc = null;
        }
        if (mPlayStateCheckerObservable != null && !mPlayStateCheckerObservable.isDisposed()) {
            mPlayStateCheckerObservable.dispose();
        }
        if (mPauseStateCheckerObservable != null && !mPauseStateCheckerObservable.isDisposed()) {
            mPauseStateCheckerObservable.dispose();
        }
        super.onDestroy();
    }
    /**
     * Danmaku is enabled for every orientation other than portrait.
     */
    public void onConfigurationChanged(Configuration newConfig) {

        boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
        danmakuEnabledField.set(!isPortrait);
    }
    @Override
    public void onClick(View v) {
        // Any click in the sheet closes it first, whichever action follows.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        // The QR code is built from streamDetail, the latest fetched detail, so it needs a
        // completed fetch; the other branches use mSeriesPack.
        if (v.getId() == R.id.item_qrcode) {
            addDispose(ResourceUtils.saveQRCodeImage(mContext, streamDetail.getShareUrl(), streamDetail.getTitle(), streamDetail.getDescription()));//下载二维码
        }else if (v.getId() == R.id.item_invite) {
            // The owner of a charged series (charge of 1 or more) goes to the card list. Everyone
            // else gets a card built by cardCreate from the series pack, behind a loading
            // indicator.
            if (mSeriesPack.getCharge() >= 1 && isliver) {
                goCardListPage(mSeriesPack);
            }else {
                showLoading();
                CardCreate cardCreate = new CardCreate();
                cardCreate.streamId = mSeriesPack.getStreamId();
                cardCreate(cardCreate);
            }
        }
        else {
            // Maps the clicked item to a share platform and stops with a toast when that
            // platform's app package is not installed. An id not listed here leaves share_media
            // null, and nothing is shared.
            SHARE_MEDIA share_media = null;
            if (mSeriesPack != null) {
                String shareUrl = mSeriesPack.getShareUrl();
                switch (v.getId()) {
                    case R.id.item_pyq:
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {    //未安装
                            ToastUtils.show(R.string.str_hint_wx_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_wechat:
                        share_media = SHARE_MEDIA.WEIXIN;
                        if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {    //未安装
                            ToastUtils.show(R.string.str_hint_wx_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_qq:
                        share_media = SHARE_MEDIA.QQ;
                        if (!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")) {    //未安装
                            ToastUtils.show(R.string.str_hint_qq_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_sina:
                        share_media = SHARE_MEDIA.SINA;
                        if (!ActivityUtils.isPkgInstalled("com.sina.weibo")) {    //未安装
                            ToastUtils.show(R.string.str_hint_sina_notinstall);
                            return;
                        }
                        break;
                }
                if (share_media != null) {
                    String thumbImageUrl = mSeriesPack.getThumbnailUrl();
                    UMImage thumb;
                    // Falls back to the launcher icon when the series has no thumbnail URL.
                    if (thumbImageUrl == null)
                        thumb = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
                    else
                        thumb = new UMImage(mContext, thumbImageUrl);
                    thumb.compressStyle = UMImage.CompressStyle.SCALE;//压缩方式
                    // Sharing happens only for a logged-in user and a series with a share URL;
                    // otherwise the click does nothing more.
                    if (DBUtils.getInstance().getUserInfo() != null && shareUrl != null) {
                        UMWeb web = new UMWeb(shareUrl);
                        web.setTitle(Pclass.getShareTitle(mSeriesPack, mSeriesPack.getStartTime()));//标题
                        web.setThumb(thumb);  //缩略图
                        web.setDescription(Pclass.getShareDes(mSeriesPack));//描述

                        new ShareAction(getActivity()).setPlatform(share_media).withMedia(web).setCallback(umShareListener).share();
                        showLoading();
                    }
                }
            }
        }
    }
    /**
     * Fetches the stream detail and spreads it over the message tokens. A non-null type is used
     * once and then cleared from the field, so the errorCommand and MQTT re-fetches that read
     * this.type pass null.
     */
    private void streamShow(String streamId, String type, boolean isSeries) {
        Map<String, Object> param = new HashMap<>();
        param.put("streamId", streamId);
        if (type != null) {
            param.put("type", type);
            this.type = null;
        }
        if (isSeries) {
            param.put("isSeries", true);
        }

        // The request carries the stream id and a time string built from the current clock.
        addDispose(ApiEngine.getInstance().stream_fresh_show_GET(streamId, TimeUtils.getTimeByTimestamp(System.currentTimeMillis()))
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                            StreamShowResult streamCommentResult = JsonUtils.parseObject(response, StreamShowResultData.class).getData();
                            // The detail token reaches this instance's initialize handler; the
                            // comment token and the owner flag are for other listeners on the
                            // screen.
                            Messager.getDefault().send(streamCommentResult, "Token_StreamDetail");
                            Messager.getDefault().send(streamCommentResult, "Token_PlayComment");
                            DBUtils.getInstance().getUserInfo();
                            Messager.getDefault().send(isliver, "Play IsLiver");

                            if (mCallback != null) {
                                mCallback.onLoadSeriesData(streamCommentResult);
                            }
                            // Content state is set only after the callback has received the series
                            // data.
                            pageState.set(PageState.PAGE_CONTENT);
                        }, throwable -> {
                    // On failure the page shows the empty state, closes itself one second later
                    // and reports the error through handleError.
                    pageState.set(PageState.PAGE_EMPTY);
                    addDispose(Observable.timer(1, TimeUnit.SECONDS).compose(SimpleTransformer.create()).subscribe(e -> finishPage()));
                            handleError(throwable);
                        }
                ));
    }
    /**
     * Badge drawable and label for the "ready" and "pause" states; every other status clears both.
     */
    public ObservableField<Drawable> streamStatusColor = new ObservableField<>();
    public ObservableField<String> streamState = new ObservableField<>();
    /**
     * Bound flags and counters. audienceCountField is written by the MQTT audience handler, and
     * pageState moves between loading, content and empty.
     */
    public final ObservableBoolean isDistributionField = new ObservableBoolean();
    public ObservableBoolean danmakuEnabledField = new ObservableBoolean();
    public ObservableInt audienceCountField = new ObservableInt();
    /**
     * True until the first onResume, which is the only resume that sends the original type.
     */
    protected boolean isFirstIn = true;
    public ObservableInt pageState = new ObservableInt();
    public final ObservableField<String> streamStatusMessage = new ObservableField<>();
    /**
     * All page updates happen in this setter. It caches the detail in streamDetail for sharing,
     * reporting and co-streaming. A null value is stored but triggers nothing else.
     */
    public ObservableField<StreamShowResult> streamDetailField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            super.set(value);
            if (value == null)
                return;

            streamDetail = value;

            AppCompatActivity activity = getActivity();
            // A null status is mapped to "" so the string switch cannot throw and falls into the
            // default branch.
            switch (streamDetail.getStatus() == null ? "" : streamDetail.getStatus()) {
                // Not started: portrait orientation, blue badge and the not-started label. A
                // viewer who is not the owner and is subscribed joins the chat room, but only if
                // both the chat URL and channel are present.
                case "ready":
                    if (activity != null)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_rect_blue_left));
                    streamState.set("未开始");
                    //能预览要加入房间
                    if(!isliver){
                        if(streamDetail!=null && streamDetail.getIsSubscribe() && !TextUtils.isEmpty(streamDetail.getChatChannel()) && !TextUtils.isEmpty(streamDetail.getChatUrl())){
                            initializeMqtt(streamDetail.getChatUrl(),streamDetail.getChatChannel());
                            connectMqtt();
                        }
                    }
                    break;
                // Paused: same as ready but with a red badge, and the callback also shows the
                // single-course detail page.
                case "pause":
                    if (activity != null)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_rect_red_left));
                    streamState.set("暂停中");
                    if(mCallback!=null){
                        mCallback.showSingleDetailPage();
                    }
                    //能预览要加入房间
                    if(!isliver){
                        if(streamDetail!=null && streamDetail.getIsSubscribe() && !TextUtils.isEmpty(streamDetail.getChatChannel()) && !TextUtils.isEmpty(streamDetail.getChatUrl())){
                            initializeMqtt(streamDetail.getChatUrl(),streamDetail.getChatChannel());
                            connectMqtt();
                        }
                    }
                    break;
                default:
                    if (activity != null)
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.color.cl_0));
                    streamState.set("");
                    break;
            }

            // Co-streaming controls are shown only while the stream is live.
            boolean isVisible = "live".equals(streamDetail.getStatus());
            rtcVisibleField.set(isVisible);

            List<String> streamUrls = streamDetail.getStreamUrls();
            String streamUrl = "";
            boolean playable = false;
            if (streamUrls != null && streamUrls.size() > 0) {
                streamUrl = streamUrls.get(streamUrls.size() - 1);
                for (String url : streamUrls) {
                    if (url.startsWith("rtmp")) {
                        streamUrl = url;
                    }
                }
            }

            switch (streamDetail.getStatus() == null ? "" : streamDetail.getStatus()) {
                case "live":
                    streamUrl = String.format("%s?token=%s", streamUrl, DBUtils.getInstance().getToken());
                    playable = true;
                case "over":
                case "upload":
                    playable = true;
                    break;
            }
            // Playback needs a series flag, a playable status, and either a subscribed series or a
            // free-to-watch course. Example: status "over", isSeries true, not subscribed, free
            // watch true gives true. Setting this field can also connect the chat through its own
            // override.
            canPlayField.set(isSeries&&playable&&(mSeriesPack.getIsSubscribe()||mRealCourse.getIsFreeWatch()));
            // The player's stop status is cleared first; then the URL is passed even when playback
            // is not allowed, with the flag telling the callback which case holds.
            mCallback.resolvePlayer2StopStatus(null);
            mCallback.resolveNewStreamUrl(canPlayField.get(), streamUrl);
        }
    };
    /**
     * Reports the share outcome with a toast for success, failure or cancel, and logs the error
     * when one is given.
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
            if (t != null) {
                Timber.e(t);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
    /**
     * Builds the bottom sheet only once and reuses it, routing all six items to onClick. It shares
     * mShareDialog with distributing, so whichever command runs first creates the dialog.
     */
    public ReplyCommand shareCommand = () -> {
        if (mShareDialog == null) {
            mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                    .setViewListener(v -> {
                        View item_pyq = v.findViewById(R.id.item_pyq);
                        View item_wechat = v.findViewById(R.id.item_wechat);
                        View item_qq = v.findViewById(R.id.item_qq);
                        View item_sina = v.findViewById(R.id.item_sina);
                        View item_qrcode = v.findViewById(R.id.item_qrcode);
                        View item_invite_friends = v.findViewById(R.id.item_invite);
                        item_pyq.setOnClickListener(this);    //朋友圈
                        item_wechat.setOnClickListener(this);    //微信
                        item_qq.setOnClickListener(this);    //qq
                        item_sina.setOnClickListener(this);    //新浪微博
                        item_qrcode.setOnClickListener(this);    //二维码
                        item_invite_friends.setOnClickListener(this);
                    })
                    .setLayoutRes(R.layout.item_share_bottom)
                    .setDimAmount(0.7f)
                    .setTag("ShareDialog");
        }
        mShareDialog.show();
    };
    public ReplyCommand fullscreenCommand = () -> {
        if (mCallback != null)
            mCallback.resolveFullScreen();
    };

    /**
     * Needs streamDetail to be loaded, because it reads the stream id from it.
     */
    public ReplyCommand reportCommand = () -> ARouter.getInstance().build("/ui/Report")
            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
            .withString("mStreamId", this.streamDetail.getStreamId()).navigation();

    protected boolean isliver;
    protected StreamShowResult streamDetail;
    protected AppRtc mAppRtc;
    //-------------------rtc-------------------
    protected ObservableField<String> rtcRoom = new ObservableField<>();
    public ObservableBoolean rtcVisibleField = new ObservableBoolean();
    /**
     * Co-streaming state, where each set runs its side effect even if the value is unchanged. 0
     * hangs up, clears the room and unmutes the player, but only when an AppRtc exists; 1 calls
     * into rtcRoom; 2 mutes the player.
     */
    public final ObservableInt rtcState = new ObservableInt(0) {
        @Override
        public void set(int value) {
            super.set(value);
            switch (value) {
                case 0:   //断开
                    if (mAppRtc != null) {
                        mAppRtc.hangUp();
                        rtcRoom.set(null);
                        mCallback.resolvePlayerMute(false);
                    }
                    break;
                case 1:   //连麦中
                    if (mAppRtc != null)
                        mAppRtc.withRoomId(rtcRoom.get()).call();
                    break;
                case 2:   //已连通
                    mCallback.resolvePlayerMute(true);
                    break;
            }
        }
    };

     /**
      * Same sheet as shareCommand, sharing the same dialog field.
      */
     public ReplyCommand distributing = () -> {
         if (mShareDialog == null) {
             mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                     .setViewListener(v -> {
                         View item_pyq = v.findViewById(R.id.item_pyq);
                         View item_wechat = v.findViewById(R.id.item_wechat);
                         View item_qq = v.findViewById(R.id.item_qq);
                         View item_sina = v.findViewById(R.id.item_sina);
                         View item_qrcode = v.findViewById(R.id.item_qrcode);
                         View item_invite_friends=v.findViewById(R.id.item_invite);
                         item_pyq.setOnClickListener(this);    //朋友圈
                         item_wechat.setOnClickListener(this);    //微信
                         item_qq.setOnClickListener(this);    //qq
                         item_sina.setOnClickListener(this);    //新浪微博
                         item_qrcode.setOnClickListener(this);    //二维码
                         item_invite_friends.setOnClickListener(this);
                     })
                     .setLayoutRes(R.layout.item_share_bottom)
                     .setDimAmount(0.7f)
                     .setTag("ShareDialog");
         }
         mShareDialog.show();

    };

    /**
     * Remembers whether pauseCheck has already reported a stop, so start and stop are each sent
     * once per transition.
     */
    private boolean mIsStreamPause = false;

    private boolean is_Distribution = false;

    /**
     * Turning playback on for a subscribed stream also connects to its chat room. Setting it to
     * false has no side effect.
     */
    public ObservableBoolean canPlayField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(value);
            if (value && streamDetail != null && streamDetail.getIsSubscribe()) {
                initializeMqtt(streamDetail.getChatUrl(), streamDetail.getChatChannel());
                connectMqtt();
            }
        }
    };

    /**
     * Retries the fetch with the stored id and type and returns the page to loading.
     */
    public ReplyCommand errorCommand = () -> {
        streamShow(streamId, type, isSeries);
        pageState.set(PageState.PAGE_LOADING);
    };

    public ReplyCommand playerCommand = () -> Messager.getDefault().send(isliver, "Play IsLiver");

    //----------------创建卡片---------------------------
    private void cardCreate(CardCreate cardCreate) {
        CardItem cardItem = new CardItem();
        cardItem.setQrUrl(mSeriesPack.getShareUrl());

        CardStream cardStream = new CardStream();
        cardStream.setTitle(mSeriesPack.getTitle());
        cardStream.setStreamId(mSeriesPack.getStreamId());
        cardStream.setDescription(mSeriesPack.getDescription());
        cardStream.setStreamurl(mSeriesPack.getStreamUrl());
        cardStream.setCharge(mSeriesPack.getCharge());
        cardStream.setIsReplay(mSeriesPack.getIsReplay());
        cardStream.setIsSeries(mSeriesPack.getIsSeries());
        cardItem.setStream(cardStream);

        if(mSeriesPack.getUser()!=null){
            CardProducer cardProducer = new CardProducer();
            cardProducer.setAvatarUrl(mSeriesPack.getUser().getAvatarUrl());
            cardProducer.setDisplayName(mSeriesPack.getUser().getDisplayName());
            cardProducer.setId(mSeriesPack.getUser().getId());
            cardProducer.setPhone(mSeriesPack.getUser().getPhone());
            cardProducer.setDescription(mSeriesPack.getUser().getDescription());
            cardItem.setProducer(cardProducer);
        }
        ARouter.getInstance()
                .build("/ui/CardDetail")
                .withObject("CardItem",cardItem)
                .withParcelable("StreamUser",mSeriesPack.getUser())//主播信息
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * A successful call moves to state 2 (player muted) and forces landscape; a disconnect or
     * error resets to state 0 and clears the toggle.
     */
    AppRtc.Callback rtcCallback = new AppRtc.Callback() {
        @Override
        public void connected() {
            rtcState.set(2);
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void disconnected() {
            updateRtcState2Disconnect();
        }

        @Override
        public void connectError(String errorMessage) {
            updateRtcState2Disconnect();
            ToastUtils.show("请求连麦失败");
        }

        @Override
        public void connectReady(StatsReport[] reports) {
        }
    };
    /**
     * Handles the user's co-streaming toggle. rtcIgnored is raised around each updateRtcState
     * call, so if that call re-enters this command the request is dropped. AppRtc is created
     * lazily after permissions are granted; a refusal resets the toggle to off.
     */
    public ResponseCommand<Boolean> rtcCommand = (apply) -> {
        if (this.rtcIgnored) {
            return;
        }
        if (mAppRtc == null) {
            mCallback.initRtcPermissions(granted -> {
                if (granted) {
                    Timber.e("granted");
                    mAppRtc = new AppRtc(getActivity());
                    mAppRtc.setCallback(rtcCallback);
                    handleRtcRequest(apply);
                } else {
                    rtcIgnored = true;
                    mCallback.updateRtcState(false);
                    rtcIgnored = false;
                }
            });
        } else {
            handleRtcRequest(apply);
        }
    };

    /**
     * Does nothing before an AppRtc exists. The toast is chosen by the boolean that the switch
     * handler reports.
     */
    public ReplyCommand rtcCameraCommand = () -> {
        if (mAppRtc != null) {
            mAppRtc.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean b) {
                    if (b) {
                        ToastUtils.show("已切换至前摄像头");
                    } else {
                        ToastUtils.show("已切换至后摄像头");
                    }
                }

                @Override
                public void onCameraSwitchError(String s) {

                }
            });
        }
    };
    public ResponseCommand<Boolean> danmakuCommand = showDanmaku -> {
        if (mCallback != null) {
            mCallback.toggleDanmaku(showDanmaku);
        }
    };

    //---------------流操作----------------
    protected void showRtcApplyDialog(String rtcUuid) {
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            new LandAlertDialog(mContext).builder(0.4f)
                    .setTitle("提示")
                    .setMsg("主播希望与你连麦，是否同意？")
                    .setPositiveButton("同意", v -> rtcApplyAgree(rtcUuid))
                    .setNegativeButton("取消", v -> rtcApplyRefuse(rtcUuid))
                    .show();
        } else if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            new AlertDialog(mContext)
                    .builder()
                    .setTitle("提示")
                    .setMsg("主播希望与你连麦，是否同意？")
                    .setPositiveButton("同意", v -> rtcApplyAgree(rtcUuid))
                    .setNegativeButton("取消", v -> rtcApplyRefuse(rtcUuid))
                    .show();
        }
    }
    /**
     * Refusing sends a cancel only when a room is already known; otherwise nothing is sent.
     */
    protected void rtcApplyRefuse(String rtcUuid) {
        if (rtcRoom.get() != null)
            rtcCancel(streamDetail.getChatChannel(), rtcRoom.get(), rtcUuid);
    }
    /**
     * Agreeing creates AppRtc after permissions, sends the accept and turns the toggle on; a
     * denied permission sends a cancel instead. With an existing AppRtc, only the accept is sent.
     */
    protected void rtcApplyAgree(String rtcUuid) {
        if (mAppRtc == null) {
            mCallback.initRtcPermissions(granted -> {
                if (granted) {
                    Timber.d("granted: rtc permission");
                    mAppRtc = new AppRtc(getActivity());
                    mAppRtc.setCallback(rtcCallback);

                    rtcAccept(streamDetail.getChatChannel(), rtcUuid);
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
        } else {
            rtcAccept(streamDetail.getChatChannel(), rtcUuid);
        }
    }
    /**
     * Setting state 1 starts the call into the stored room through the rtcState setter.
     */
    protected void showRtcAcceptDialog() {
        rtcState.set(1);  //连麦中
        ToastUtils.show("主播已接受连麦申请，连麦中...");
    }
    /**
     * Resets to state 0 and turns the toggle off, with rtcIgnored raised so that a toggle callback
     * cannot send a new request.
     */
    protected void updateRtcState2Disconnect() {
        rtcState.set(0);
        rtcIgnored = true;
        if (mCallback != null)
            mCallback.updateRtcState(false);
        rtcIgnored = false;
    }
    protected boolean rtcIgnored;

    @Override
    protected boolean handleMqttMessage(String string) {
        Timber.e(string);
        JsonObject jsonObject= new JsonParser().parse(string).getAsJsonObject();
        String type=jsonObject.get("type").getAsString();
        switch (type){
            case "message":
            case "question":
                Messager.getDefault().send(new Comment(2, string),"Play MqttComment");
                if(mCallback!=null){
                    mCallback.showDanmaku(string);
                }
                return true;
            //个数
            case "audience_num":
                AudienceMessage audienceMessage = JsonUtils.parseObject(string,AudienceMessage.class);
                AudienceMetaInfo audienceMetaInfo=audienceMessage.getMetaInfo();
                if(audienceMetaInfo!=null){
                    // The count is lowered by one while the stream is live, unless it is already
                    // 0. Example: 5 shows 4, and 0 stays 0.
                    int bad=audienceMetaInfo.getCount();
                    if(bad>0 && rtcVisibleField.get()) bad=bad-1;
                    audienceCountField.set(bad);
                }
                return true;
            //点赞
            case "thumbUp":
                Messager.getDefault().sendNoMsg("Mqtt_ThumbUp");
                return true;
            //连麦申请
            case "rtc.apply":
                RtcApplyMessage rtcApplyMessage = JsonUtils.parseObject(string,RtcApplyMessage.class);
                RtcApplyMetaInfo rtcApplyMetaInfo=rtcApplyMessage.getMetaInfo();
                // Apply, accept and cancel messages act only when their target uuid equals the
                // logged-in user's uid, so they need a stored user.
                String selfUuid=DBUtils.getInstance().getUserInfo().getUid();
                if(rtcApplyMetaInfo.getRtcUuid().equals(selfUuid)){
                    showRtcApplyDialog(streamDetail.getUser().getUuid());
                }
                return true;
            //连麦接受
            case "rtc.accept":
                RtcAcceptMessage rtcAcceptMessage =JsonUtils.parseObject(string,RtcAcceptMessage.class);
                RtcAcceptMetaInfo rtcAcceptMetaInfo=rtcAcceptMessage.getMetaInfo();
                String selfUuid1=DBUtils.getInstance().getUserInfo().getUid();
                if(rtcAcceptMetaInfo.getRtcUuid().equals(selfUuid1)){
                    // The room is stored before state 1 is set, because the state setter reads
                    // rtcRoom to place the call.
                    String room=rtcAcceptMetaInfo.getRoom();
                    rtcRoom.set(room);
                    showRtcAcceptDialog();
                }
                return true;
            //连麦取消
            case "rtc.cancel":
                RtcCancelMessage rtcCancelMessage = JsonUtils.parseObject(string,RtcCancelMessage.class);
                RtcCancelMetaInfo rtcCancelMetaInfo=rtcCancelMessage.getMetaInfo();
                String selfUuid2=DBUtils.getInstance().getUserInfo().getUid();
                if(rtcCancelMetaInfo.getRtcUuid().equals(selfUuid2)){
                    // Connected or holding a room shows the disconnected toast; state 0 shows the
                    // cancelled toast. State 1 with no room means the request was still pending,
                    // which shows the refused toast.
                    if(2 == rtcState.get() || rtcRoom.get()!=null){
                        ToastUtils.show("主播已断开连麦");
                    }else{
                        if(rtcState.get()==0)ToastUtils.show("主播已取消连麦");
                        else ToastUtils.show("主播已拒绝连麦");
                    }
                    updateRtcState2Disconnect();
                }
                return true;
            // A new publish resets co-streaming, clears the status message and refetches, so the
            // setter picks up the live URL.
            case "stream.publish":
                updateRtcState2Disconnect();
                streamStatusMessage.set(null);
                mCallback.resolvePlayer2StopStatus("stream.publish");
                ToastUtils.show("该课程主播开始直播了,进入播放...");
                streamShow(streamId, this.type, isSeries);
                return true;
            // A pause resets co-streaming, shows the pause label and refetches the detail.
            case "stream.pause":
                updateRtcState2Disconnect();
                mCallback.resolvePlayer2StopStatus("stream.pause");
                streamStatusMessage.set(mContext.getString(R.string.str_label_live_pause));
                streamShow(streamId, this.type, isSeries);
                return true;
            // Unpublish does not refetch; it disables playback and returns to portrait.
            case "stream.unpublish":
                mCallback.resolvePlayer2StopStatus("stream.unpublish");
                streamStatusMessage.set(mContext.getString(R.string.str_label_live_unpublish));
                canPlayField.set(false);
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            // A closed stream resets co-streaming, shows the notice and closes the page.
            case "stream_closed":
                updateRtcState2Disconnect();
                mCallback.resolvePlayer2StopStatus("stream_closed");
                String tipInfo="该视频涉嫌违规已被停止";
                streamStatusMessage.set(tipInfo);
                ToastUtils.show(tipInfo);
                finishPage();
                return true;
        }
        return false;
    }

    /**
     * Both apply and cancel target the streamer's uuid. Cancelling forces state 0 right away,
     * whatever the server answers.
     */
    protected void handleRtcRequest(boolean rtcConnect) {
        //apply
        String rtcUuid = streamDetail.getUser().getUuid();
        if (rtcConnect) {
            rtcApply(streamDetail.getStreamId(), rtcUuid);
        } else {
            if (rtcState.get() == 2)
                ToastUtils.show("您已结束连麦");
            else
                ToastUtils.show("您的连麦申请已取消");
            rtcCancel(streamDetail.getChatChannel(), rtcRoom.get(), rtcUuid);  //断开rtc流
            rtcState.set(0);
        }
    }
    /**
     * On success, the toggle is set on, the returned room is stored and state 1 starts the call. A
     * network error resets everything to disconnected.
     */
    private void rtcAccept(String chatChannel, String rtcUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chatChannel", chatChannel);
        params.put("rtc_uuid", rtcUuid);
        addDispose(ApiEngine.getInstance().stream_rtc_accept_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    RtcAcceptResult rtcAcceptResult = JsonUtils.parseObject(response, RtcAcceptResult.class);
                    if (rtcAcceptResult.isSuccess()) {
                        rtcIgnored = true;
                        mCallback.updateRtcState(true);
                        rtcIgnored = false;
                        rtcRoom.set(rtcAcceptResult.getRoom());
                        rtcState.set(1); //连麦中
                    }
                }, throwable -> {
                    updateRtcState2Disconnect();
                    throwable.printStackTrace();
                }));
    }
    private void rtcCancel(String chatChannel, String room, String rtcUuid) {
        rtcCancel(chatChannel, room, rtcUuid, null);
    }
    /**
     * Room and uuid are sent only when non-null. finishCommand runs after both success and
     * failure.
     */
    private void rtcCancel(String chatChannel, String room, String rtcUuid, ReplyCommand finishCommand) {
        Map<String, Object> params = new HashMap<>();
        params.put("chatChannel", chatChannel);
        if (room != null) params.put("room", room);
        if (rtcUuid != null) params.put("rtc_uuid", rtcUuid);

        addDispose(ApiEngine.getInstance().stream_rtc_cancel_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    SuccessResult successResult = JsonUtils.parseObject(response, SuccessResult.class);
                    if (successResult.isSuccess()) {
                        rtcState.set(0);  //断开连麦
                    }
                    if (finishCommand != null) {
                        finishCommand.run();
                    }
                }, throwable -> {
                    updateRtcState2Disconnect();
                    throwable.printStackTrace();
                    if (finishCommand != null) {
                        finishCommand.run();
                    }
                }));
    }
    /**
     * A success only shows a waiting toast; the state changes when the streamer's accept or cancel
     * arrives over MQTT. A network error resets to disconnected.
     */
    private void rtcApply(String streamId, String rtcUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        params.put("rtc_uuid", rtcUuid);
        addDispose(ApiEngine.getInstance().stream_rtc_apply_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    SuccessResult successResult = JsonUtils.parseObject(response, SuccessResult.class);
                    if (successResult.isSuccess()) {
                        ToastUtils.show("申请成功！请等待主播同意...");
                    }
                }, throwable -> {
                    updateRtcState2Disconnect();
                    throwable.printStackTrace();
                }));
    }
    //--------------播放状态检查----------------------
    public void startPlayStream(String streamId) {
        if (streamId == null) {
            return;
        }
        addDispose(ApiEngine.getInstance().stream_startPlay_POST(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                            if (messageInfo.getCode() != 0) {
                                ToastUtils.show(messageInfo.getMsg());
                                return;
                            }
                            playChecker(streamId);
                        }, this::handleError
                ));
    }
    /**
     * The play-state timer is disposed after any response, even when the code is not 0.
     */
    public void stopPlayStream(String streamId) {
        if (streamId == null) {
            return;
        }
        addDispose(ApiEngine.getInstance().stream_stopPlay_POST(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                            if (messageInfo.getCode() != 0) {
                                ToastUtils.show(messageInfo.getMsg());
                            }
                            //取消定时器
                            if (mPlayStateCheckerObservable != null && !mPlayStateCheckerObservable.isDisposed()) {
                                mPlayStateCheckerObservable.dispose();
                            }

                        }, this::handleError
                ));
    }
    /**
     * Pings the play-state check first after 10 seconds and then every 30, so at 10, 40 and 70
     * seconds. The field keeps the latest timer so that stopPlayStream and onDestroy can dispose
     * it.
     */
    public void playChecker(String streamId) {
        if (streamId == null) {
            return;
        }

        mPlayStateCheckerObservable = Observable.interval(10, 30, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create())
                .subscribe(aLong -> {
                    playStateCheck(streamId);
                });

        addDispose(mPlayStateCheckerObservable);
    }
    public void playStateCheck(String streamId) {
        if (streamId == null) {
            return;
        }
        // Only non-zero codes and errors are surfaced, through a toast or handleError.
        addDispose(ApiEngine.getInstance().stream_playStateCheck_GET(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                            MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                            if (messageInfo.getCode() != 0) {
                                ToastUtils.show(messageInfo.getMsg());
                            }
                        }, e -> {
                            handleError(e);
                        }
                ));

    }
    /**
     * Polls the player every 3 seconds, starting at once. A player state of 5 reports a stop once,
     * and a later state of 2 reports a start once, with mIsStreamPause blocking repeats.
     */
    public void pauseCheck(String streamId) {
        if (streamId == null) {
            return;
        }
        mPauseStateCheckerObservable = Observable.interval(0, 3, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create())
                .subscribe(aLong ->{
                    if (!mIsStreamPause && mCallback.getPlayerState() == 5) {
                        //停止视频播放
                        stopPlayStream(streamId);
                        mIsStreamPause = true;
                    } else if (mIsStreamPause && mCallback.getPlayerState() == 2) {
                        //开始视频播放
                        startPlayStream(streamId);
                        mIsStreamPause = false;
                    }
                });
        addDispose(mPauseStateCheckerObservable);
    }
}
