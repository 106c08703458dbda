/*
 * Backs a screen for one series course: it loads the course and its child sessions, exposes
 * bindable state for the layout, and handles subscribing, paying, sharing and invitation cards.
 * Each onResume calls getSeriesStream, which fetches the course detail and then
 * getSeriesChildStream, which fetches the children, stores both in mSeriesStreamResult, broadcasts
 * it on the "Token_SeriesDetail" message token and pushes it into streamDetailField. Setting
 * streamDetailField caches the detail in mStreamDetail, which nearly every command and click
 * handler then reads. The is_Distribution flag, fixed at construction, overrides the owner and
 * subscription flags so a distributing user is treated as subscribed and never as the owner.
 */
package tv.torridex.pclass.ui.activity.series;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.shaohui.bottomdialog.BottomDialog;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardProducer;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.bean.card.request.CardCreate;
import tv.torridex.pclass.bean.common.SuccessResult;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamResult;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.SeriesCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.CommonUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.widget.dialog.PasswordEditDialog;

public class SeriesViewModel extends ActivityViewModel implements View.OnClickListener {

    /**
     * Holds a PageState value. It starts as loading in the first constructor, becomes content
     * after the children load, and becomes empty if that load fails.
     */
    public ObservableInt pageState = new ObservableInt();
    /**
     * Cleared on every resume. In onPause it is set to a black drawable only after a
     * "Token_BlackScreen" message has arrived.
     */
    public ObservableField<Drawable> foregroundColor = new ObservableField<>();
    /**
     * Set by the "Token_BlackScreen" message and reset in onResume, so it only covers the time
     * between a resume and the next pause.
     */
    private boolean isBlackScreen = false;

    private static final int CODE_PAY = 1;
    /**
     * Filled in two stages: getSeriesStream stores the course detail here, then
     * getSeriesChildStream adds the child list and over count before it is broadcast.
     */
    private GetSeriesStreamResult mSeriesStreamResult = new GetSeriesStreamResult();
    private BottomDialog mShareDialog;
    /**
     * Cached copy of the last non-null value set on streamDetailField. The commands and click
     * handlers read it without a null check, except replayCommand and deleteCommand.
     */
    private StreamShowResult mStreamDetail;

    /**
     * Distribution mode from the first constructor. The overridden setters below read it on every
     * set, so it must be assigned before either flag is set.
     */
    private boolean is_Distribution = false;
    private boolean distributionQRCode = false;


    /**
     * Overrides set so that publishing a detail also refreshes the status badge, the replay flag
     * and the subscribe flag. A null value is stored but leaves mStreamDetail and the derived
     * fields unchanged.
     */
    public ObservableField<StreamShowResult> streamDetailField = new ObservableField<StreamShowResult>() {
        @Override
        public void set(StreamShowResult value) {
            super.set(value);
            if (value == null) {
                return;
            }
            mStreamDetail = value;
            // A null status is mapped to an empty string so it falls through to the default branch
            // and clears the badge label.
            switch (mStreamDetail.getStatus() == null ? "" : mStreamDetail.getStatus()) {
                case "live":
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_rect_green_left));
                    streamState.set("直播中");
                    break;
                case "ready":
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_rect_blue_left));
                    streamState.set("预告");
                    break;
                case "pause":
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.drawable.bg_rect_red_left));
                    streamState.set("暂停中");
                    break;
                default:
                    streamStatusColor.set(AppApplication.getAppContext().getResources().getDrawable(R.color.cl_0));
                    streamState.set("");
                    break;
            }
            replayEnabled.set(value.getIsReplay());
            // Uses isLiverField's current value, which may still come from an earlier load.
            // initializeSeries recomputes the flag after it has worked out whether the current
            // user is the owner.
            isSubscribeField.set(value.getIsSubscribe() || isLiverField.get());
        }
    };

    /**
     * In distribution mode every set stores false, whatever value is passed in.
     */
    public final ObservableBoolean isLiverField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(is_Distribution ? false : value);
        }
    };
    /**
     * In distribution mode every set stores true, so payCommand returns at once and never starts a
     * subscription.
     */
    public final ObservableBoolean isSubscribeField = new ObservableBoolean() {
        @Override
        public void set(boolean value) {
            super.set(is_Distribution ? true : value);
        }
    };
    public final ObservableBoolean isDistributionField = new ObservableBoolean();
    /**
     * Points at the result that was last broadcast or received, and editCommand passes it to the
     * sub-course page.
     */
    private GetSeriesStreamResult seriesStreamResult;

    public final ObservableField<Drawable> streamStatusColor = new ObservableField<>();
    public final ObservableField<String> streamState = new ObservableField<>();

    public final ObservableBoolean replayEnabled = new ObservableBoolean();

    /**
     * Stops with a toast when the current user owns the stream while in distribution mode.
     * Otherwise it shows the shared bottom sheet, whose items all route to onClick.
     */
    public ReplyCommand shareCommand = () -> {
        if (mStreamDetail.getUser().getId().equals(DBUtils.getInstance().getUserInfo().getUid()) && is_Distribution) {
            ToastUtils.show("你拥有该课程, 因此你无法分销该课程");
            return;
        }
        // The dialog is built once and reused. Its tag is fixed by whichever of shareCommand or
        // distributing builds it first.
        if (mShareDialog == null) {
            mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                    .setViewListener(view -> {
                        View item_pyq = view.findViewById(R.id.item_pyq);
                        View item_wechat = view.findViewById(R.id.item_wechat);
                        View item_qq = view.findViewById(R.id.item_qq);
                        View item_sina = view.findViewById(R.id.item_sina);
                        View item_qrcode = view.findViewById(R.id.item_qrcode);
                        View item_invite = view.findViewById(R.id.item_invite);

                        item_pyq.setOnClickListener(this);
                        item_wechat.setOnClickListener(this);
                        item_qq.setOnClickListener(this);
                        item_sina.setOnClickListener(this);
                        item_qrcode.setOnClickListener(this);
                        item_invite.setOnClickListener(this);
                    })
                    .setLayoutRes(R.layout.item_share_bottom)
                    .setDimAmount(0.7f)
                    .setTag("ShareDialog");
        }
        mShareDialog.show();
    };
    /**
     * Receives share outcomes from the Umeng ShareAction started in onClick and shows a toast for
     * success, failure and cancel.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("platform" + platform);
            ToastUtils.show("分享成功");
        }
        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
            if (t != null) {
                Timber.e(t);
            }
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
        }
    };
    /**
     * Does nothing if the user already counts as subscribed. Password-scoped courses take
     * priority, so a charged password course asks for the password first and goes to payment only
     * after the password check succeeds.
     */
    public ReplyCommand payCommand = () -> {
        if (isSubscribeField.get()) {
            return;
        }
        String streamId = mStreamDetail.getStreamId();
        // Order of checks: scope "pwd" goes to the password dialog, any charge above zero goes to
        // payment, and anything else is subscribed for free without a password.
        if (mStreamDetail.getScope().compareTo("pwd") == 0) {
            subscribeByPassword(streamId, mStreamDetail.getCharge());
        } else if (mStreamDetail.getCharge() > 0) {
            subscribeByCharge();
        } else {
            subscribeByNothing(streamId);
        }
    };
    private String streamId;

    /**
     * Asks the server for the opposite of the current replay flag. The local flag flips only when
     * the request succeeds.
     */
    public ReplyCommand replayCommand = () -> {
        if (mStreamDetail != null) {
            updateStreamReplay(!mStreamDetail.getIsReplay(), mStreamDetail.getStreamId());
        }
    };
    public ReplyCommand deleteCommand = () -> {
        if (mStreamDetail != null) {
            deleteSeriesStream(mStreamDetail.getStreamId());
        }
    };
    /**
     * A charge of 1 or more opens the card list for this stream. Anything lower builds a card for
     * this stream directly.
     */
    public ReplyCommand inviteCommand = () -> {
        if (mStreamDetail.getCharge() >= 1) {
            goCardListPage(mStreamDetail);
        } else {
            CardCreate cardCreate = new CardCreate();
            cardCreate.streamId = mStreamDetail.getStreamId();
            cardCreate(cardCreate);
        }
    };
    /**
     * Opens the sub-course page with the last loaded series result and an mFromPage of 2.
     */
    public ReplyCommand editCommand = () -> {
        ARouter.getInstance().build("/ui/SubCourse")
                .withParcelable("SeriesDetail", seriesStreamResult)
                .withInt("mFromPage", 2)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    };
    /**
     * Restarts the full load chain, detail then children, and shows the loading state again.
     */
    public ReplyCommand errorCommand = () -> {
        getSeriesStream();
        pageState.set(PageState.PAGE_LOADING);
    };
    /**
     * Same guard and shared dialog as shareCommand. The "Distribution" tag applies only if this
     * command builds the dialog first.
     */
    public ReplyCommand distributing = () -> {
        if (mStreamDetail.getUser().getId().equals(DBUtils.getInstance().getUserInfo().getUid()) && is_Distribution) {
            ToastUtils.show("你拥有该课程, 因此你无法分销该课程");
            return;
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

                        item_pyq.setOnClickListener(this);
                        item_wechat.setOnClickListener(this);
                        item_qq.setOnClickListener(this);
                        item_sina.setOnClickListener(this);
                        item_qrcode.setOnClickListener(this);
                        item_invite.setOnClickListener(this);
                    })
                    .setLayoutRes(R.layout.item_share_bottom)
                    .setDimAmount(0.7f)
                    .setTag("Distribution");
        }
        mShareDialog.show();
    };

    /**
     * The stream id is kept for every later fetch, and the page starts in the loading state until
     * getSeriesChildStream reports content or an error.
     */
    public SeriesViewModel(Context context, AppCallback loadCallback, String streamId, boolean is_Distribution) {
        super(context, loadCallback);
        this.streamId = streamId;
        pageState.set(PageState.PAGE_LOADING);
        this.is_Distribution = is_Distribution;
    }

    public SeriesViewModel(Context context, AppCallback appCallback, GetSeriesStreamResult getSeriesStreamResult) {
        super(context, appCallback);
    }

    /**
     * Handles a series result received on "Token_SeriesDetail". It must set streamDetailField
     * first, because the lines after it read mStreamDetail.
     */
    private void initializeSeries(GetSeriesStreamResult streamResult) {
        this.seriesStreamResult = streamResult;
        streamDetailField.set(streamResult.getStream());
        replayEnabled.set(mStreamDetail.getIsReplay());
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();

        // The user counts as the owner only when logged in and the stream owner's id equals the
        // stored uid. With no stored user the result is false.
        boolean isLiver = userInfo != null && mStreamDetail.getUser().getId().equals(userInfo.getUid());
        isLiverField.set(isLiver);
        isSubscribeField.set(mStreamDetail.getIsSubscribe() || isLiver);
        // Distribution mode wins over the ownership result: subscribed, not owner, and
        // distribution flag on.
        if (is_Distribution) {
            isSubscribeField.set(true);
            isLiverField.set(false);
            isDistributionField.set(true);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for the series broadcast that getSeriesChildStream also sends, plus a token
        // that arms the black foreground for the next pause.
        Messager.getDefault().register(this, "Token_SeriesDetail", GetSeriesStreamResult.class, this::initializeSeries);
        Messager.getDefault().register(this, "Token_BlackScreen", () -> {
            isBlackScreen = true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets the black foreground so content is visible again after returning to the screen.
        foregroundColor.set(null);
        isBlackScreen = false;
        // 读取绑定手机后待执行的操作, 执行后重置为 -1
        int bindPhoneAction = SPUtils.getInstance().getInt("pclass_bind_phone_action", -1);
        // Runs a saved action only when a phone is now bound and an action was saved. For example,
        // a stored 1 re-runs payCommand and a stored 0 opens the subscriber page for this stream.
        if (CommonUtils.checkIsBindphone() && bindPhoneAction >= 0) {
            switch (bindPhoneAction) {
                case 0:
                    //订阅
                    ARouter.getInstance().build("/ui/Subscriber")
                            .withString("mStreamId", mStreamDetail.getStreamId())
                            .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                            .navigation();
                    break;
                case 1:
                    //支付
                    payCommand.run();
                    break;
            }

        }
        // The action is cleared whether or not it ran, so a saved action is tried on one resume at
        // most.
        SPUtils.getInstance().putInt("pclass_bind_phone_action", -1);
        getSeriesStream();
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissLoading();
        // The black foreground is applied only if the black-screen message came in since the last
        // resume.
        if (isBlackScreen) {
            foregroundColor.set(mContext.getResources().getDrawable(R.color.cl_000000));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // The sheet is closed before any item is handled, so an early return still leaves it
        // dismissed.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
        // In distribution mode the QR item builds an invitation card. Otherwise it saves a QR
        // image of the share URL, title and description, tracked with addDispose.
        if (v.getId() == R.id.item_qrcode) {
            if (is_Distribution) {
                distributionQRCode = true;
                CardCreate cardCreate = new CardCreate();
                cardCreate.streamId = mStreamDetail.getStreamId();
                cardCreate(cardCreate);
            } else {
                addDispose(ResourceUtils.saveQRCodeImage(mContext, mStreamDetail.getShareUrl(), mStreamDetail.getTitle(), mStreamDetail.getDescription()));
            }
            return;
        } else if (v.getId() == R.id.item_invite) {
            // Only the owner of a course charging 1 or more gets the card list. Everyone else,
            // including the owner of a cheaper course, goes straight to a card for this stream.
            if (mStreamDetail.getCharge() >= 1 && isLiverField.get()) {
                goCardListPage(mStreamDetail);
            } else {
                CardCreate cardCreate = new CardCreate();
                cardCreate.streamId = mStreamDetail.getStreamId();
                cardCreate(cardCreate);
            }
            return;

        }

        // The platform stays null for any view id not listed, so no share is started for it.
        String url = mStreamDetail.getShareUrl();
        SHARE_MEDIA platform = null;
        switch (v.getId()) {
            case R.id.item_pyq:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                // Each platform checks that its app package is installed and stops with a toast if
                // it is not.
                if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {
                    ToastUtils.show(R.string.str_hint_wx_notinstall);
                    return;
                }
                break;
            case R.id.item_wechat:
                platform = SHARE_MEDIA.WEIXIN;
                if (!ActivityUtils.isPkgInstalled("com.tencent.mm")) {
                    ToastUtils.show(R.string.str_hint_wx_notinstall);
                    return;
                }
                break;

            case R.id.item_qq:
                platform = SHARE_MEDIA.QQ;
                if (!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")) {
                    ToastUtils.show(R.string.str_hint_qq_notinstall);
                    return;
                }
                break;

            case R.id.item_sina:
                platform = SHARE_MEDIA.SINA;
                if (!ActivityUtils.isPkgInstalled("com.sina.weibo")) {
                    ToastUtils.show(R.string.str_hint_sina_notinstall);
                    return;
                }
                break;
        }

        if (platform != null) {
            UMImage image = null;
            String thumbnailUrl = mStreamDetail.getThumbnailUrl();
            // Without a thumbnail URL, the launcher icon bitmap is used as the share image.
            if (thumbnailUrl == null) {
                image = new UMImage(mContext, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher));
            } else {
                image = new UMImage(mContext, thumbnailUrl);
            }
            image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
            // Sharing goes ahead only with a logged-in user and a non-null share URL. Otherwise
            // the click does nothing more.
            if (DBUtils.getInstance().getUserInfo() != null && url != null) {
                UMWeb umWeb = new UMWeb(url);
                // The share title needs a child start time, so a series with no loaded children is
                // refused with a toast.
                if (mSeriesStreamResult.getChild() == null || mSeriesStreamResult.getChild().getItems() == null || mSeriesStreamResult.getChild().getItems().size() <= 0) {
                    ToastUtils.show("该系列课没有子课");
                } else {
                    // Uses the start time of the first child in the sorted list, that is, the
                    // first item after compareByStartTime.
                    umWeb.setTitle(Pclass.getShareTitle(mStreamDetail, mSeriesStreamResult.getChild().getItems().get(0).getStartTime()));
                    umWeb.setThumb(image);
                    umWeb.setDescription(Pclass.getShareDes(mStreamDetail));
                    new ShareAction(getActivity()).setPlatform(platform)
                            .withMedia(umWeb)
                            .setCallback(umShareListener).share();
                    // The loading indicator stays up until onPause dismisses it, since the share
                    // listener does not dismiss it.
                    showLoading();
                }
            }
        }
    }

    /**
     * Free subscription: no password is sent, so streamSubscribe leaves the "pwd" key out.
     */
    private void subscribeByNothing(String streamId) {
        streamSubscribe(streamId, null);
    }

    /**
     * Shows the password prompt and passes the entered text to checkPwd along with the charge,
     * which decides whether payment follows.
     */
    private void subscribeByPassword(String streamId, double charge) {
        new PasswordEditDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_label_inputpassword))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), password -> {
                    checkPwd(streamId, password, charge);
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), () -> {
                    //点击取消,什么都不做
                }).show();
    }

    /**
     * Paid courses need a bound phone. With no user, or a null or empty phone, the user is sent to
     * the bind-phone page and no payment starts.
     */
    private void subscribeByCharge() {
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null || userInfo.getPhone() == null || TextUtils.isEmpty(userInfo.getPhone())) {
            goPage("/ui/BindPhone");
            return;
        }
        // Starts the payment page for a result with request code CODE_PAY. onActivityResult here
        // only forwards to the superclass.
        ARouter.getInstance().build("/ui/Pay")
                .withParcelable("mStreamDetail", mStreamDetail)
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation(getActivity(), CODE_PAY);
    }

    /**
     * Sends the wanted replay value as "isReplay" under the "delReplay" action, with a loading
     * indicator up during the request.
     */
    private void updateStreamReplay(boolean isReplay, String streamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("isReplay", isReplay);
        showLoading();
        addDispose(ApiEngine.getInstance()
                .stream_updateReplay_PUT(streamId, "delReplay", params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                    if (messageInfo.getCode() == 0) {
                        // On success the local flag is negated rather than set from isReplay. This
                        // matches the request because replayCommand always passes the negated
                        // current value.
                        boolean replay = !mStreamDetail.getIsReplay();
                        mStreamDetail.setIsReplay(replay);
                        replayEnabled.set(replay);
                    } else {
                        ToastUtils.show("设置失败:" + messageInfo.getMsg());
                    }
                }, this::handleError));
    }

    /**
     * Sends the delete request for the series. The success handler leaves the screen state
     * unchanged, and errors go to handleError.
     */
    private void deleteSeriesStream(String streamId) {
        addDispose(ApiEngine.getInstance()
                .stream_delSeries_DELETE(streamId)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {

                }, this::handleError));
    }

    /**
     * First step of the load chain: the current time, formatted by TimeUtils, is sent with the
     * request. A failure here goes to handleError, so pageState stays unchanged.
     */
    private void getSeriesStream() {
        addDispose(ApiEngine.getInstance().stream_fresh_show_GET(this.streamId, TimeUtils.getTimeByTimestamp(System.currentTimeMillis())).compose(SimpleTransformer.create())
                .subscribe(response -> {
                    StreamShowResult streamShowResult = JsonUtils.parseObject(response, StreamShowResultData.class).getData();
                    // The server returns a category id, which is replaced with its display name
                    // before the detail is stored.
                    streamShowResult.setCategory(CategoriesUtils.getCategoriesNameById(streamShowResult.getCategory()));
                    mSeriesStreamResult.setStream(streamShowResult);
                    getSeriesChildStream(this.streamId);
                }, this::handleError));
    }

    /**
     * Second step: fetches the child sessions of this series and then publishes the combined
     * result.
     */
    private void getSeriesChildStream(String streamId) {
        Map<String, Object> params = new HashMap<>();
        params.put("type", "serChild");
        if (streamId != null)
            params.put("stream", streamId);
        // Only page 1 with at most 20 items is requested, so the over count and the first start
        // time reflect those items alone.
        params.put("page", "1");
        params.put("limit", 20);
        addDispose(ApiEngine.getInstance()
                .stream_getChildStreams_GET(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    StreamResult data = JsonUtils.parseObject(response, StreamResultData.class).getData();
                    if (data != null) {
                        List<StreamItem> items = data.getItems();
                        if (items != null) {
                            // Sorts in place with StreamItem.compareByStartTime, and the leading
                            // scan below relies on this order.
                            Collections.sort(items, StreamItem::compareByStartTime);
                            data.setItems(items);
                            // Counts consecutive "over" items from the front, starting at 1. For
                            // statuses over, over, live, over the count goes 1, 2, 3 and stops at
                            // live, giving 3.
                            int over_count = 1;//从1开始, 加上开头连续已结束的直播场数
                            Iterator<StreamItem> iterator = items.iterator();
                            while (iterator.hasNext()) {
                                StreamItem item = iterator.next();
                                // The loop stops at the first item whose status is not "over".
                                // Later finished items are not counted.
                                if (item.getStatus().compareTo("over") == 0) {
                                    ++over_count;
                                } else {
                                    break;
                                }
                            }

                            mSeriesStreamResult.setOverCount(over_count);
                        }
                    }
                    // The child list is stored even when it is null, so a null response still
                    // leads to the content state.
                    mSeriesStreamResult.setChild(data);
                    this.seriesStreamResult = mSeriesStreamResult;
                    // Broadcasts on the same token this view model registered for in onCreate,
                    // then updates its own bound fields and the SeriesCallback.
                    Messager.getDefault().send(mSeriesStreamResult, "Token_SeriesDetail");

                    streamDetailField.set(mSeriesStreamResult.getStream());
                    ((SeriesCallback) mCallback).onLoadSeriesData(mSeriesStreamResult);
                    pageState.set(PageState.PAGE_CONTENT);
                }, throwable -> {
                    // When loading the children fails, the page shows the empty state and closes
                    // itself after a one-second timer.
                    pageState.set(PageState.PAGE_EMPTY);
                    addDispose(Observable.timer(1, TimeUnit.SECONDS).compose(SimpleTransformer.create()).subscribe(aLong -> finishPage()));
                }));
    }

    /**
     * Builds a card from the cached detail and opens the card detail page. Producer fields are
     * copied only when the detail has a user.
     */
    private void cardCreate(CardCreate cardCreate) {

        CardItem cardItem = new CardItem();
        cardItem.setQrUrl(mStreamDetail.getShareUrl());
        CardStream stream = new CardStream();
        stream.setTitle(mStreamDetail.getTitle());
        stream.setStreamId(mStreamDetail.getStreamId());
        stream.setDescription(mStreamDetail.getDescription());
        stream.setStreamurl(mStreamDetail.getStreamUrl());
        stream.setCharge(mStreamDetail.getCharge());
        stream.setIsReplay(mStreamDetail.getIsReplay());
        stream.setIsSeries(mStreamDetail.getIsSeries());
        cardItem.setStream(stream);

        if (mStreamDetail.getUser() != null) {
            CardProducer cardProducer = new CardProducer();
            cardProducer.setAvatarUrl(mStreamDetail.getUser().getAvatarUrl());
            cardProducer.setDisplayName(mStreamDetail.getUser().getDisplayName());
            cardProducer.setId(mStreamDetail.getUser().getId());
            cardProducer.setPhone(mStreamDetail.getUser().getPhone());
            cardProducer.setDescription(mStreamDetail.getUser().getDescription());
            cardItem.setProducer(cardProducer);
        }
        ARouter.getInstance().build("/ui/CardDetail")
                .withObject("CardItem", cardItem)
                .withParcelable("StreamUser", mStreamDetail.getUser())
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .navigation();
    }

    /**
     * Builds a JSON body with scope, a boolean isCharge (true when the charge is above zero) and
     * the stream id. For example, a free public course sends isCharge false and no "pwd" key.
     */
    private void streamSubscribe(String streamId, String password) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("scope", mStreamDetail.getScope());
        params.put("isCharge", mStreamDetail.getCharge() > 0);
        params.put("stream", streamId);
        if (password != null) {
            params.put("pwd", password);
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance()
                .stream_subscribe_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                    // A code of 0 marks the user as subscribed at once, then reloads the detail so
                    // the rest of the screen matches the server. Other codes show the server
                    // message.
                    if (messageInfo.getCode() == 0) {
                        //报名成功
                        ToastUtils.show(R.string.str_label_subscribecourse_success);
                        isSubscribeField.set(true);
                        getSeriesStream();
                    } else {
                        ToastUtils.show("报名失败:" + messageInfo.getMsg());
                    }
                }, this::handleError));
    }

    /**
     * Checks the password with the server before anything else. On success the password is saved
     * on the cached detail for later use.
     */
    private void checkPwd(String streamId, String password, double charge) {
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("stream", streamId);
        params.put("pwd", password);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(params));
        addDispose(ApiEngine.getInstance().stream_checkPassword_POST(requestBody)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    dismissLoading();
                    SuccessResult result = JsonUtils.parseObject(response, SuccessResult.class);
                    if (result.isSuccess()) {
                        mStreamDetail.setPassword(password);
                        // A correct password on a charged course leads to payment. On a free
                        // course it subscribes, sending the same password.
                        if (charge > 0) {
                            subscribeByCharge();
                        } else {
                            streamSubscribe(streamId, password);
                        }
                    } else {
                        ToastUtils.show("密码错误");
                    }
                }, this::handleError));
    }
}
