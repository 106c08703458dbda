/*
 * Drives the host's live or recorded class screen: it starts and stops screen capture through
 * RecordCallback, reports stream state to the server, and runs an RTC call with one selected
 * audience member. initUploadUrl stores the stream id and chat channel and sets up the MQTT
 * client, connectMqtt connects, and the connect and subscribe listeners subscribe to the chat
 * channel, retrying every three seconds on failure. Incoming MQTT payloads go first to
 * handleMqttMessage for stream and RTC control types; anything it does not consume is shown as
 * chat. The stream flags, the three polling disposables and isSubscribed are shared by the start,
 * pause, end and phone-call paths. macStateField, rtcPage and rtcState together decide which
 * audience lists accept clicks and when AppRtc calls or hangs up.
 */
package tv.torridex.pclass.ui.activity.record;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent;
import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.json.JSONObject;
import org.webrtc.StatsReport;

import timber.log.Timber;

import tv.torridex.apprtc.AppRtc;
import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.mqtt.OnlineMessage;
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
import tv.torridex.pclass.bean.stream.StreamOnlineUserItem;
import tv.torridex.pclass.bean.stream.StreamOnlineUserResult;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.callback.RecordCallback;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.MachineInfo;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.KeyBoardUtil;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.record.AudienceAdapter;
import tv.torridex.pclass.ui.adapter.record.AudienceItemCallback;
import tv.torridex.pclass.ui.widget.dialog.MultiChoiceDialog;

public class RecordViewModel extends ActivityViewModel<RefreshCallback> implements AudienceItemCallback {
    /**
     * ignoreRtcEvent is set to true only around calls to mRecordCallback.updateRtcState, so that
     * if the UI toggle fires macCommand in response, the command returns at once instead of
     * starting or ending a call again. questionCommand returns early while ignoreQuestionEvent is
     * true.
     */
    public boolean ignoreQuestionEvent, ignoreRtcEvent;//忽略点击事件
    /**
     * While true, barrageCommand still changes barrageVisible but leaves barrageHideByUser as it
     * was.
     */
    public boolean barrageHideByUserEvent;
    private TelephonyManager mTelephonyManager;
    /**
     * Becomes true on the first successful subscription only. Together with isSubscribed it
     * decides whether pauseStream and overStream push a notice to the channel.
     */
    public final ObservableBoolean mqttConnected = new ObservableBoolean();
    public final ObservableBoolean barrageVisible = new ObservableBoolean(true);

    public ObservableBoolean liveVisible = new ObservableBoolean(true);   //直播按钮是否可见
    public ObservableInt audienceCountField = new ObservableInt(0);
    public ObservableBoolean filelistIsShow = new ObservableBoolean();
    public ObservableBoolean handWritingShow = new ObservableBoolean();
    public ObservableBoolean barrageHideByUser = new ObservableBoolean();

    /**
     * mStreamId and mChatChannel are set by initUploadUrl; while mChatChannel is null,
     * subscribeMqtt and unsubscribeMqtt do nothing.
     */
    String mStreamId;
    private AppRtc mAppRtc;
    String mChatChannel;
    StreamUploadUrlResult mUploadUrlResult;
    /**
     * startLive success sets started and clears paused, pauseStream sets paused and clears
     * started, and overStream clears both; the phone listener reads these to decide whether a call
     * should pause the stream.
     */
    private boolean mIsStreamPaused = false;
    private boolean mIsStreamStarted = false;
    /**
     * Set by the first "stream.publish" message; cdnStateCheck gives up after about thirty seconds
     * while it is still false.
     */
    private boolean mIsCDNConnected = false;
    /**
     * These three timers are disposed together in pauseStream, overStream and onDestroy, and each
     * is also registered with addDispose when created.
     */
    private Disposable mLiveCheckerObservable;
    private Disposable mOnlineUserObeservable;
    private Disposable mCDNStateCheckerObeservable;
    /**
     * Both adapters are built in the constructor, so every later setData, enableClick or
     * disableClick call finds them non-null.
     */
    private AudienceAdapter mLiveAudienceAdapter;
    private AudienceAdapter mRtcAudienceAdapter;

    /**
     * 来电时暂停直播
     */
    private PhoneStateListener mPhoneStateListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    if (mIsStreamStarted) {
                        ToastUtils.show("\u63a5\u542c\u7535\u8bdd\u4f1a\u81ea\u52a8\u6682\u505c\u76f4\u64ad", 1);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    // Skips the pause when the stream is already paused or never started, so a
                    // second off-hook event cannot repeat it.
                    if (mIsStreamPaused || !mIsStreamStarted)
                        return;
                    if (mRecordCallback != null) {
                        mRecordCallback.stopScreenRecord();
                    }
                    pauseStream(mStreamId);
                    ToastUtils.show("\u63a5\u542c\u6216\u62e8\u6253\u7535\u8bdd,\u76f4\u64ad\u5df2\u6682\u505c", 1);
                    finishPage();
                    break;
            }
        }
    };
    /**
     * Room id for the RTC call. Both the rtc.accept handler and acceptRtc set it before moving
     * rtcState to 1, because state 1 reads it to place the call.
     */
    private ObservableField<String> rtcRoom = new ObservableField<>();
    /**
     * Small state machine for the RTC call: 0 idle or hung up, 1 calling the room, 2 connected.
     * The overridden set runs its switch on every call, even when the value is unchanged, so
     * setting 0 twice calls hangUp twice.
     */
    public ObservableInt rtcState = new ObservableInt(0) {
        @Override public void set(int value) {
            super.set(value);
            switch (value) {
                case 0:
                    // Before the permission grant in macCommand creates mAppRtc, state 0 only
                    // stores the value; this is why onDestroy can set 0 safely before any call has
                    // existed.
                    if (mAppRtc != null) {
                        mAppRtc.hangUp();
                        mRecordCallback.exchange(false);
                        rtcRoom.set(null);
                    }
                    break;
                case 1:
                    // Calls whatever room rtcRoom holds at this moment, so the room must be stored
                    // first.
                    if (mAppRtc != null) {
                        mAppRtc.withRoomId(rtcRoom.get()).call();
                    }
                    break;
                case 2:
                    // Reached from rtcCallback.connected: hides the request list and passes true
                    // to exchange; state 0 later passes false.
                    mRecordCallback.showRtcList(false);
                    mRecordCallback.exchange(true);
                    break;
            }
        }
    };

    /**
     * Starts at 1 and changes only through updateRtcMacState. The rtcPage setter and
     * macOverCommand read it to decide whether to clear the selection or the list checks.
     */
    private ObservableInt macStateField = new ObservableInt(1);
    /**
     * Uuid of the audience item last clicked, set in onClickAudience. The rtcPage setter clears it
     * when switching pages while macStateField is 1.
     */
    public ObservableField<String> rtcUuidField = new ObservableField<>();


    private RecordCallback mRecordCallback;

    /**
     * mAudiencePage is the last page whose items were applied, and mAudienceTempPage is the page
     * of the request in flight. For example, after page 1 a load more asks for page 2 and sets the
     * temp page to 2; mAudiencePage becomes 2 only if that response has a non-null item list.
     */
    protected int mAudiencePage = 1;
    protected int mAudienceTempPage = 1;
    public ObservableField<String> keywordField =
        new ObservableField<>();//mac列表搜索框输入内容
    public ObservableArrayList<StreamOnlineUserItem> liveAudienceField =
            new ObservableArrayList<>();
    public ObservableArrayList<StreamOnlineUserItem> rtcAudienceField =
            new ObservableArrayList<>();
    /**
     * changePageCommand sets 1 for the request list button and 2 for the audience list button.
     * With macStateField 1 the selection is cleared, with 3 it is kept, and with any other state
     * the setter returns before touching list checks. Otherwise page 1 unchecks the live audience
     * list and page 2 unchecks the RTC list.
     */
    public ObservableInt rtcPage = new ObservableInt(1) {
        @Override
        public void set(int value) {
            super.set(value);
            switch (macStateField.get()) {
                case 1:
                    rtcUuidField.set(null);
                    break;
                case 3:
                    break;
                default:
                    return;
            }
            switch (value) {
                case 1:
                    clearAudienceListStatus();
                    break;
                case 2:
                    clearRtcListStatus();
                    break;
            }
        }
    };
    /**
     * Layout manager, view pool and adapter for each grid, filled once by the init*Adapter methods
     * and exposed for the views to pick up.
     */
    public ObservableField<RecyclerView.LayoutManager> rtcLayoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> rtcPoolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> rtcAdapterField = new ObservableField<>();
    public ObservableField<RecyclerView.LayoutManager> liveLayoutField = new ObservableField<>();
    public ObservableField<RecyclerView.RecycledViewPool> livePoolField = new ObservableField<>();
    public ObservableField<RecyclerView.Adapter> liveAdapterField = new ObservableField<>();
    /**
     * Stores the stream data, then sets up the MQTT client only when a user record exists; without
     * one it returns silently. The client is only initialized here; connectMqtt makes the
     * connection.
     */
    public void initUploadUrl(StreamUploadUrlResult result, String streamId, String host,
            String chatChannel) {
        mUploadUrlResult = result;
        mStreamId = streamId;
        mChatChannel = chatChannel;
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null)
            return;
        String mqttUsername = userInfo.getUid();
        String mqttServerURI = String.format("tcp://%s:1883", host);
        if (mqttUsername != null && host != null && mqttServerURI != null) {
            Mqtt.getInstance()
                    .initialize(AppApplication.getAppInstance(), mqttServerURI, mqttUsername);
            Mqtt.getInstance().setMqttCallback(mMqttMessageCallback);
        } else {
            ToastUtils.show("\u4fe1\u606f\u5f02\u5e38,\u65e0\u6cd5\u5efa\u7acb\u804a\u5929");
        }
    }
    /**
     * subscribeMqtt here acts only if MQTT is already connected and the channel is known. The
     * network listener then reconnects screen capture and MQTT when the network comes back and the
     * session is not a live one.
     */
    @Override public void onCreate() {
        super.onCreate();
        subscribeMqtt();
        Messager
                .getDefault().register(this, "Token_Network_Changed", Boolean.class,
                b -> {
                    if (mRecordCallback == null)
                        return;
                    //只有录播才重连
                    if (b && !mRecordCallback.isLiving()) {
                        mRecordCallback.reconnectScreenRecord();
                        connectMqtt();
                    }
                });
        // The phone-state listener is attached only if the service exists; onDestroy detaches it
        // again.
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onDestroy() {
        // Hangs up any RTC call first, then detaches the phone listener, stops the three timers,
        // and unsubscribes before disconnecting MQTT.
        rtcState.set(0);
        if (mTelephonyManager != null) {
            mTelephonyManager.listen(mPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mPhoneStateListener = null;
            mTelephonyManager = null;
        }
        if (mLiveCheckerObservable != null && !mLiveCheckerObservable.isDisposed()) {
            mLiveCheckerObservable.dispose();
        }
        if (mOnlineUserObeservable != null && !mOnlineUserObeservable.isDisposed()) {
            mOnlineUserObeservable.dispose();
        }
        if (mCDNStateCheckerObeservable != null && !mCDNStateCheckerObeservable.isDisposed()) {
            mCDNStateCheckerObeservable.dispose();
        }
        unsubscribeMqtt();
        if (Mqtt.getInstance().isConnected()) {
            Mqtt.getInstance().disconnect();
        }
        super.onDestroy();
    }
    /**
     * Returns true when a recording is running so the leave dialog handles back; false lets the
     * page handle back normally.
     */
    @Override public boolean handleBack() {
        if (mRecordCallback.isRecording()) {
            if (mRecordCallback.isLocalRecord()) {
                showLeaveLocalDialog();
            } else {
                showLeaveDialog();
            }
            return true;
        }
        return false;
    }
    /**
     * Ending calls overStream, which closes the page only after the server confirms. Leaving
     * temporarily pauses locally and closes at once. If mStreamId is null, ending only stops
     * capture and the page stays open.
     */
    private void showLeaveDialog() {
        new MultiChoiceDialog(mContext).builder().setTitle("\u786e\u5b9a\u7ed3\u675f\u76f4\u64ad\u5417\uff1f")
                .setPositiveButton("\u7ed3\u675f", view -> {
                    if (mRecordCallback != null) {
                        mRecordCallback.stopScreenRecord();
                    }
                    if (mStreamId != null) {
                        overStream(mStreamId);
                    }
                })
                .setCentralButton("\u6682\u65f6\u79bb\u5f00", view -> {
                    if (mRecordCallback != null) {
                        mRecordCallback.stopScreenRecord();
                    }
                    pauseStream(mStreamId);
                    finishPage();
                })
                .setNegativeButton("\u53d6\u6d88", view -> {
                })
                .show();
    }

    /**
     * Tells the server the stream is over. On success it notifies the channel, stops all timers,
     * resets the three stream flags and closes the page; on error handleError receives the failure
     * and the page stays open.
     */
    private void overStream(String streamId) {
        showLoading();
        addDispose(ApiEngine.getInstance().stream_stoptLive_POST(streamId)
                .compose(SimpleTransformer.create()).subscribe(result -> {
                    // The notice is pushed only while connected and subscribed; otherwise the
                    // channel is not told.
                    if (mqttConnected.get() && isSubscribed) {
                        Mqtt.getInstance()
                                .msgPush(streamId, "stream.unpublish", "\u4e3b\u64ad\u7ed3\u675f\u8bfe\u7a0b,\u76f4\u64ad\u505c\u6b62");
                    }
                    if (mLiveCheckerObservable != null && !mLiveCheckerObservable.isDisposed()) {
                        mLiveCheckerObservable.dispose();
                    }
                    if (mOnlineUserObeservable != null && !mOnlineUserObeservable.isDisposed()) {
                        mOnlineUserObeservable.dispose();
                    }
                    if (mCDNStateCheckerObeservable != null && !mCDNStateCheckerObeservable.isDisposed()) {
                        mCDNStateCheckerObeservable.dispose();
                    }
                    mIsStreamPaused = false;
                    mIsStreamStarted = false;
                    mIsCDNConnected = false;
                    dismissLoading();
                    finishPage();
                }, this::handleError));
    }

    /**
     * Pauses locally without a server request. It pushes a pause notice when subscribed, stops the
     * status, online-user and CDN timers, and marks the stream as paused. Callers close the page
     * afterward.
     */
    private void pauseStream(String streamId) {
        showLoading();
        if (mqttConnected.get() && isSubscribed) {
            Mqtt.getInstance().msgPush(streamId, "stream.pause", "\u4e3b\u64ad\u6682\u65f6\u79bb\u5f00,\u76f4\u64ad\u6682\u505c");
        }
        if (mLiveCheckerObservable != null && !mLiveCheckerObservable.isDisposed()) {
            mLiveCheckerObservable.dispose();
        }
        if (mOnlineUserObeservable != null && !mOnlineUserObeservable.isDisposed()) {
            mOnlineUserObeservable.dispose();
        }
        if (mCDNStateCheckerObeservable != null && !mCDNStateCheckerObeservable.isDisposed()) {
            mCDNStateCheckerObeservable.dispose();
        }
        mIsStreamPaused = true;
        mIsStreamStarted = false;
        mIsCDNConnected = false;
        dismissLoading();
    }

    /**
     * Recorded-only sessions have no stream on the server, so ending just stops capture and closes
     * the page; the central button is hidden.
     */
    private void showLeaveLocalDialog() {
        new MultiChoiceDialog(mContext).builder().setTitle("\u786e\u5b9a\u7ed3\u675f\u5f55\u64ad\u5417\uff1f").setCentralHide()
                .setPositiveButton("\u7ed3\u675f", view -> {
                    if (mRecordCallback != null) {
                        mRecordCallback.stopScreenRecord();
                    }
                    finishPage();
                })
                .setNegativeButton("\u53d6\u6d88", view -> {
                })
                .show();
    }
    /**
     * Toggles the barrage visibility. Unless barrageHideByUserEvent is set, it also records that
     * the user hid it, as the inverse of the new value.
     */
    public ResponseCommand<Boolean> barrageCommand = b -> {
        barrageVisible.set(b);
        if (barrageHideByUserEvent) {
            return;
        }
        barrageHideByUser.set(!b);
    };
    /**
     * Same choice as handleBack, but when nothing is recording it closes the page directly.
     */
    public ReplyCommand backCommand = () -> {
        if (mRecordCallback.isRecording()) {
            if (mRecordCallback.isLocalRecord()) {
                showLeaveLocalDialog();
            } else {
                showLeaveDialog();
            }
        } else {
            finishPage();
        }
    };
    public ResponseCommand<Boolean> exchangeCommand =
        b -> mRecordCallback.exchange(b);
    public ReplyCommand filelistCommand = () -> mRecordCallback.filelist();
    public ReplyCommand handWritingCommand =
        () -> mRecordCallback.showHandWirting();
    public ReplyCommand rearviewCommand = () -> mRecordCallback.rearview();
    public ResponseCommand<Boolean> hiddenCommand =
        b -> mRecordCallback.hiddenSmallView(b);
    public ResponseCommand<Boolean> beautyCommand =
        b -> mRecordCallback.beauty(b);
    /**
     * Forwards the question toggle unless ignoreQuestionEvent suppresses it.
     */
    public ResponseCommand<Boolean> questionCommand = b -> {
        if (ignoreQuestionEvent) {
            return;
        }
        mRecordCallback.question(b);
    };
    /**
     * Moves rtcState as AppRtc reports progress. On connect it sets state 2 and flips the UI
     * toggle under the ignoreRtcEvent guard. On error it cancels on the server with the current
     * room and selected uuid, hangs up, and unlocks the lists.
     */
    private AppRtc.Callback rtcCallback = new AppRtc.Callback() {
        @Override public void connected() {
            rtcState.set(2);
            ignoreRtcEvent = true;
            mRecordCallback.updateRtcState(true);
            ignoreRtcEvent = false;
        }
        @Override public void disconnected() {
            updateRtcState2Disconnect();
        }
        @Override public void connectError(String s) {
            ToastUtils.show("\u5efa\u7acb\u8fde\u9ea6\u5931\u8d25");
            Timber.e("[webrtc] %s", s);
            //发送取消rtc
            cancelRtc(mChatChannel, rtcRoom.get(), rtcUuidField.get());
            updateRtcState2Disconnect();
            updateRtcMacState(1);
        }
        @Override public void connectReady(StatsReport[] statsReports) {
        }
    };
    /**
     * Turning the switch on loads audience page 1 and shows the request list. Turning it off hangs
     * up, cancels on the server and unlocks the lists. The first use creates AppRtc only after
     * permission is granted; if it is denied, the toggle is switched back under the guard.
     */
    public ResponseCommand<Boolean> macCommand = b -> {
        if (ignoreRtcEvent) {
            return;
        }
        mRecordCallback.notifyRtcUser(false);
        if (mAppRtc == null) {
            mRecordCallback.initRtcPermissions(granted -> {
                if (granted) {
                    Timber.d("granted: rtc permission");
                    Bundle settings = new Bundle();
                    // AppRtc receives a settings bundle in which local video rendering is turned
                    // off.
                    settings.putBoolean("org.appspot.apprtc.VIDEO_RENDER_LOCAL", false);
                    mAppRtc = new AppRtc(getActivity(), settings);
                    mAppRtc.setCallback(rtcCallback);
                    if (b) {
                        loadAudienceData(1);
                        mRecordCallback.showRtcList(true);
                    } else {
                        // The "ended" toast appears only if a call had reached state 2; a pending
                        // request is cancelled without it.
                        if (rtcState.get() == 2) {
                            ToastUtils.show("\u60a8\u5df2\u7ed3\u675f\u8fde\u9ea6");
                        }
                        rtcState.set(0);
                        //发送取消rtc
                        cancelRtc(mChatChannel, rtcRoom.get(), rtcUuidField.get());
                        updateRtcMacState(1);
                    }
                } else {
                    ignoreRtcEvent = true;
                    mRecordCallback.updateRtcState(false);
                    ignoreRtcEvent = false;
                }
            });
        } else {
            if (b) {
                loadAudienceData(1);
                mRecordCallback.showRtcList(true);
            } else {
                if (rtcState.get() == 2) {
                    ToastUtils.show("\u60a8\u5df2\u7ed3\u675f\u8fde\u9ea6");
                }
                rtcState.set(0);
                //发送取消rtc
                cancelRtc(mChatChannel, rtcRoom.get(), rtcUuidField.get());
                updateRtcMacState(1);
            }
        }
    };
    /**
     * Maps the two list buttons to rtcPage values; any other id leaves the page unchanged.
     */
    public ResponseCommand<Integer> changePageCommand = value -> {
        switch (value) {
            case R.id.btn_maclist:
                rtcPage.set(1);
                break;
            case R.id.btn_audiencelist:
                rtcPage.set(2);
                break;
        }
    };
    public ReplyCommand audienceRefreshCommand = () -> loadAudienceData(1);
    /**
     * Asks for the page after the last one applied, so a failed or empty response can be retried
     * with the same page number.
     */
    public ReplyCommand audienceLoadmoreCommand =
        () -> loadAudienceData(mAudiencePage + 1);
    /**
     * Reloads page 1 only when the box becomes empty; non-empty text waits for the search action
     * or button.
     */
    public ResponseCommand<TextViewAfterTextChangeEvent> afterTextChangedCommand =
        event -> {
            Editable editable = event.editable();
            if (editable == null || TextUtils.isEmpty(editable.toString())) {
                doSearch();
            }
        };
    public ResponseCommand<TextViewEditorActionEvent> actionSearchCommand =
        event -> {
            doSearch();
            KeyBoardUtil.KeyBoardCancel(getActivity());
        };
    public ReplyCommand searchCommand = () -> doSearch();
    /**
     * With a selection, it cancels that audience member on the server, unchecks the live list if
     * the lists were locked in state 2, unlocks the lists, and drops the member from the RTC list.
     * Without a selection, the toast depends on the current page.
     */
    public ReplyCommand macOverCommand = () -> {
        String uuid = rtcUuidField.get();
        if (!TextUtils.isEmpty(uuid)) {
            //发送取消连麦
            cancelRtc(mChatChannel, rtcRoom.get(), uuid);
            if (macStateField.get() == 2) {
                clearAudienceListStatus();
            }
            updateRtcMacState(1);
            // The removal uses a fresh item holding only the uuid, so it finds the listed entry
            // only if StreamOnlineUserItem equality compares on uuid.
            StreamOnlineUserItem remove = new StreamOnlineUserItem();
            remove.setUuid(uuid);
            rtcAudienceField.remove(remove);
            mRtcAudienceAdapter.setData(rtcAudienceField);
        } else {
            switch (rtcPage.get()) {
                case 1:
                    ToastUtils.show("\u8bf7\u9009\u4e2d\u62d2\u7edd\u8fde\u9ea6\u7684\u89c2\u4f17");
                    break;
                case 2:
                    ToastUtils.show("\u60a8\u8fd8\u6ca1\u6709\u4e0e\u89c2\u4f17\u7533\u8bf7\u8fde\u9ea6");
                    break;
            }
        }
    };

    /**
     * On page 1 it accepts the selected request: acceptRtc stores the room and starts the call,
     * while the entry leaves the request list and the list is hidden. On page 2 it invites the
     * selected viewer through applyRtc and locks both lists in state 2 until a cancel arrives.
     */
    public ReplyCommand macAcceptCommand = () -> {
        String uuid = rtcUuidField.get();
        switch (rtcPage.get()) {
            case 1:
                if (TextUtils.isEmpty(uuid)) {
                    ToastUtils.show("\u8bf7\u9009\u4e2d\u60f3\u8981\u8fde\u9ea6\u7684\u89c2\u4f17");
                    return;
                }
                // The same uuid is sent as both uuid and rtc_uuid.
                acceptRtc(mChatChannel, uuid, uuid);
                StreamOnlineUserItem remove = new StreamOnlineUserItem();
                remove.setUuid(uuid);
                rtcAudienceField.remove(remove);
                mRtcAudienceAdapter.setData(rtcAudienceField);
                mRecordCallback.showRtcList(false);
                break;
            case 2:
                if (TextUtils.isEmpty(uuid)) {
                    ToastUtils.show("\u8bf7\u9009\u4e2d\u60f3\u8981\u8fde\u9ea6\u7684\u89c2\u4f17");
                    return;
                }
                if (mStreamId != null) {
                    applyRtc(mStreamId, uuid, uuid);
                }
                // Locks the lists even when mStreamId is null and no invitation was sent.
                updateRtcMacState(2);
                break;
        }
    };
    /**
     * Unchecks every RTC list item and pushes the list to the adapter again so the checks are
     * redrawn.
     */
    private void clearRtcListStatus() {
        for (StreamOnlineUserItem item : rtcAudienceField) {
            item.setIsChecked(false);
        }

        mRtcAudienceAdapter.setData(rtcAudienceField);
    }
    private void clearAudienceListStatus() {
        for (StreamOnlineUserItem item : liveAudienceField) {
            item.setIsChecked(false);
        }
        mLiveAudienceAdapter.setData(liveAudienceField);
    }

    /**
     * Builds a four-column grid that keeps up to 20 recycled views of view type 2. Auto-expand is
     * off and ignoreExtra is on, so a partial last row is not stretched. initLiveAudienceAdapter
     * builds the same setup for the live list.
     */
    private void initRtcAudienceAdapter() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setIgnoreExtra(true);
        mRtcAudienceAdapter =
            new AudienceAdapter(mContext, 2, gridLayoutHelper, this);
        adapters.add(mRtcAudienceAdapter);
        delegateAdapter.setAdapters(adapters);
        rtcLayoutField.set(virtualLayoutManager);
        rtcPoolField.set(viewPool);
        rtcAdapterField.set(delegateAdapter);
    }
    private void initLiveAudienceAdapter() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setIgnoreExtra(true);
        mLiveAudienceAdapter =
            new AudienceAdapter(mContext, 2, gridLayoutHelper, this);
        adapters.add(mLiveAudienceAdapter);
        delegateAdapter.setAdapters(adapters);
        liveLayoutField.set(virtualLayoutManager);
        livePoolField.set(viewPool);
        liveAdapterField.set(delegateAdapter);
    }
    /**
     * Builds both audience adapters before anything can call setData, enableClick or disableClick
     * on them.
     */
    public RecordViewModel(Context context, RefreshCallback callback,
            RecordCallback recordCallback) {
        super(context, callback);
        mRecordCallback = recordCallback;
        filelistIsShow.set(false);
        initLiveAudienceAdapter();
        initRtcAudienceAdapter();
    }
    /**
     * True from a successful subscribe until connectionLost or unsubscribeMqtt. subscribeMqtt
     * skips subscribing while it is true, and the stream notices are pushed only while it is true.
     */
    private boolean isSubscribed = false;
    /**
     * On success it marks the subscription and tells the callback the server can be reached. On
     * failure it starts one poll that fires immediately and then every three seconds,
     * resubscribing until isSubscribed turns true. isExcutingProcess stops repeated failures from
     * starting extra polls.
     */
    IMqttActionListener mMqttSubscribeActionListener = new IMqttActionListener() {
        private Disposable mSubscribeDisposable;
        boolean isFirstSubscribe = true;
        boolean isExcutingProcess = false;
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            isSubscribed = true;
            if (isFirstSubscribe) {
                isFirstSubscribe = false;
                // Only the first success flips mqttConnected, so later resubscriptions do not
                // notify it again.
                mqttConnected.set(true);
            }
            if (mRecordCallback != null) {
                mRecordCallback.ConnectServerAfterMqttSubscribed();
            }
            Timber.d("Subscribed!");
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            isSubscribed = false;
            if (throwable != null) {
                Timber.e(throwable, "Failed to subscribe");
            } else {
                Timber.e("Failed to subscribe");
            }
            if (isExcutingProcess) {
                return;
            }
            isExcutingProcess = true;
            // The poll is bound to the lifecycle and stops itself once subscribed. Each
            // resubscribe attempt that fails reports back here and returns at the
            // isExcutingProcess check.
            mSubscribeDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .compose(bindToLifecycle()).compose(SimpleTransformer.create()).subscribe(l -> {
                        if (isSubscribed) {
                            //订阅成功停止轮询
                            isExcutingProcess = false;
                            mSubscribeDisposable.dispose();
                        } else {
                            subscribeMqtt();
                        }
                    });
        }
    };

    /**
     * A successful connect leads straight to subscribing. On failure one poll starts after three
     * seconds and calls connectMqtt every three seconds until the client reports it is connected.
     */
    IMqttActionListener mMqttConnectActionListener = new IMqttActionListener() {
        private Disposable mConnectDisposable;
        boolean isExcutingProcess = false;
        @Override
        public void onSuccess(IMqttToken iMqttToken) {
            subscribeMqtt();
        }

        @Override
        public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
            if (throwable != null) {
                Timber.e(throwable, "MQTT\u8fde\u63a5\u5931\u8d25");
            } else {
                Timber.e("MQTT\u8fde\u63a5\u5931\u8d25");
            }
            if (isExcutingProcess) {
                return;
            }
            isExcutingProcess = true;
            mConnectDisposable =
                    Observable.interval(3, TimeUnit.SECONDS).compose(bindToLifecycle())
                            .compose(SimpleTransformer.create()).subscribe(l -> {
                                if (Mqtt.getInstance().isConnected()) {
                                    //连接成功停止轮询
                                    isExcutingProcess = false;
                                    mConnectDisposable.dispose();
                                } else {
                                    connectMqtt();
                                }
                            });
        }
    };

    /**
     * connectComplete resubscribes only when b is true, the reconnect case; with clean sessions
     * the broker does not keep subscriptions across connections.
     */
    MqttCallbackExtended mMqttMessageCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean b, String s) {
            if (b) {
                subscribeMqtt();
            }
        }

        @Override
        public void connectionLost(Throwable throwable) {
            if (throwable != null) {
                Timber.e(throwable, "connectionLost!");
            }
            // Clearing the flag lets the next subscribeMqtt call subscribe again.
            isSubscribed = false;
        }

        // Control messages are consumed by handleMqttMessage. Any other payload is wrapped as a
        // Comment: type 1 goes straight to the chat view, and otherwise the comment's result JSON
        // is sent on by its "type" field.
        @Override
        public void messageArrived(String s, MqttMessage mqttMessage) throws Exception {
            if (handleMqttMessage(new String(mqttMessage.getPayload()))) {
                return;
            }
            Comment comment = new Comment(2, new String(mqttMessage.getPayload()));
            int type = comment.getType();
            if (1 == type) {
                mRecordCallback.autoScrollMsg(comment);
                return;
            }
            final JSONObject obj = new JSONObject(comment.getResult());
            //接收到的消息类型
            switch (obj.optString("type")) {
                case "message":
                    //显示到聊天界面
                    mRecordCallback.autoScrollMsg(comment);
                    break;
                case "thumbUp":
                    //接收到赞动画
                    mRecordCallback.showThumbUp();
                    break;
                case "question":
                    //接收到问答消息
                    mRecordCallback.addQuestion(comment);
                    mRecordCallback.autoScrollMsg(comment);
                    break;
                default:
                    //其它消息暂不处理
                    break;
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {

        }
    };
    /**
     * Both choices hide the live button, start capture (false for live, true for recorded) and
     * start a ticker that fires at once and then every second to refresh the recording speed. The
     * ticker is registered with addDispose.
     */
    public ReplyCommand liveCommand = () -> {
        if (mRecordCallback == null) {
            ToastUtils.show("\u76f4\u64ad\u521d\u59cb\u5316\u4e2d\uff0c\u8bf7\u7a0d\u5019\u91cd\u8bd5");
            return;
        }
        new MultiChoiceDialog(mContext).builder().setTitle("\u9009\u62e9\u4e0a\u8bfe\u65b9\u5f0f")
                .setPositiveButton("\u76f4\u64ad", view -> {
                    liveVisible.set(false);
                    mRecordCallback.startScreenRecord(false);
                    //开启定时器,每秒刷新直播信息
                    addDispose(Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(SimpleTransformer.create()).subscribe(l -> {
                                if (mRecordCallback != null) {
                                    mRecordCallback.updateRecordingSpeed();
                                }
                            }));
                })
                .setCentralButton("\u5f55\u64ad", view -> {
                    liveVisible.set(false);
                    mRecordCallback.startScreenRecord(true);
                    addDispose(Observable.interval(0, 1, TimeUnit.SECONDS)
                            .compose(SimpleTransformer.create()).subscribe(l -> {
                                if (mRecordCallback != null) {
                                    mRecordCallback.updateRecordingSpeed();
                                }
                            }));
                })
                .setNegativeButton("\u53d6\u6d88", view -> {
                })
                .show();
    };

    /**
     * Subscribes only when a channel is known, the client is connected and no subscription is
     * active, so repeated calls from the retry polls do not stack subscriptions.
     */
    private void subscribeMqtt() {
        if (mChatChannel == null)
            return;
        if (Mqtt.getInstance().isConnected() && !isSubscribed) {
            Mqtt.getInstance().subscribe(mChatChannel, mMqttSubscribeActionListener);
        }
    }

    /**
     * Clears isSubscribed even though the unsubscribe result is not checked here.
     */
    private void unsubscribeMqtt() {
        if (mChatChannel == null)
            return;
        Mqtt.getInstance().unsubscribe();
        isSubscribed = false;
    }

    /**
     * Returns true when the payload is a control message it consumed and false when it should be
     * shown as chat. The payload must be a JSON object with a "type" field, or the parse throws
     * out of messageArrived.
     */
    private boolean handleMqttMessage(final String message) {
        Timber.d(message);
        JsonObject jo = (new JsonParser()).parse(message).getAsJsonObject();
        String type = jo.get("type").getAsString();
        switch (type) {
            case "audience_num":
                AudienceMessage audienceMessage = JsonUtils.parseObject(message, AudienceMessage.class);
                final AudienceMetaInfo audienceMetaInfo = audienceMessage.getMetaInfo();
                if (audienceMetaInfo != null) {
                    audienceMetaInfo.getCount();
                }
                break;
            // Only the first publish after startCDNConnectStateCheck counts: it marks the CDN
            // connected, hides loading and stops the timeout checker, while later ones change
            // nothing.
            case "stream.publish":
                if (!mIsCDNConnected) {
                    mIsCDNConnected = true;
                    dismissLoading();
                    ToastUtils.show("\u670d\u52a1\u5668\u8fde\u63a5\u6210\u529f,\u5f00\u59cb\u76f4\u64ad");
                    if (mCDNStateCheckerObeservable != null && !mCDNStateCheckerObeservable.isDisposed()) {
                        mCDNStateCheckerObeservable.dispose();
                    }
                }
                break;
            case "stream.unpublish":
                break;

            case "stream.pause":
                //主播端暂时离开，直播暂停，不用做任何处理
                break;

            // When the request names this user's own uid, it is cancelled on the server at once.
            case "rtc.apply":
                //被选中的是自己时取消连麦
                final RtcApplyMessage rtcApplyMessage = JsonUtils.parseObject(message, RtcApplyMessage.class);
                RtcApplyMetaInfo rtcApplyMetaInfo = rtcApplyMessage.getMetaInfo();
                String uid = DBUtils.getInstance().getUserInfo().getUid();
                if (uid.equals(rtcApplyMetaInfo.getRtcUuid())) {
                    //发送取消rtc
                    cancelRtc(mChatChannel, rtcRoom.get(), uid);
                }
                break;
            // When the accept names this user, it stores the room and sets rtcState to 1, which
            // places the call.
            case "rtc.accept":
                final RtcAcceptMessage rtcAcceptMessage = JsonUtils.parseObject(message, RtcAcceptMessage.class);
                final RtcAcceptMetaInfo rtcAcceptMetaInfo = rtcAcceptMessage.getMetaInfo();
                //判断是自己才用处理
                if (DBUtils.getInstance().getUserInfo().getUid().equals(rtcAcceptMetaInfo.getRtcUuid())) {
                    String room = rtcAcceptMetaInfo.getRoom();
                    rtcRoom.set(room);
                    showRtcAcceptDialog();
                }
                break;
            // Acts only when the cancel names this user as rtc_uuid. It warns if the cancelled
            // member is the one selected, removes that member from the RTC list, hangs up, unlocks
            // the lists and switches the UI toggle off under the guard.
            case "rtc.cancel":
                //提示用户已断开连麦，从列表中删除此人，连麦界面恢复为刚开始的样子
                final RtcCancelMessage rtcCancelMessage = JsonUtils.parseObject(message, RtcCancelMessage.class);
                final RtcCancelMetaInfo rtcCancelMetaInfo = rtcCancelMessage.getMetaInfo();
                uid = DBUtils.getInstance().getUserInfo().getUid();
                if (rtcCancelMetaInfo.getRtcUuid().equals(uid)) {
                    String currentUuid = rtcUuidField.get();
                    String uuid = rtcCancelMetaInfo.getUuid();
                    if (currentUuid != null && currentUuid.equals(uuid)) {
                        ToastUtils.show("\u7528\u6237\u5df2\u65ad\u5f00\u8fde\u9ea6");
                    }
                    StreamOnlineUserItem remove = new StreamOnlineUserItem();
                    remove.setUuid(rtcCancelMetaInfo.getUuid());
                    rtcAudienceField.remove(remove);
                    mRtcAudienceAdapter.setData(rtcAudienceField);
                    rtcState.set(0);
                    updateRtcMacState(1);
                    ignoreRtcEvent = true;
                    mRecordCallback.updateRtcState(false);
                    ignoreRtcEvent = false;
                }
                break;
            // Returns right away after closing the page.
            case "stream_closed":
                ToastUtils.show("\u8be5\u89c6\u9891\u6d89\u5acc\u8fdd\u89c4\u5df2\u88ab\u505c\u6b62");
                finishPage();
                return true;
            default:
                return false;
        }
        return true;
    }

    private void showRtcAcceptDialog() {
        rtcState.set(1);
    }

    /**
     * If already connected it only subscribes. Otherwise it connects with the stored username and
     * the token as password, where a null token gives a null password, plus automatic reconnect,
     * clean sessions and a 30-second keep-alive.
     */
    public void connectMqtt() {
        if (Mqtt.getInstance().isConnected()) {
            subscribeMqtt();
            return;
        }

        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(SPUtils.getInstance().getString("pclass_username"));
        String token = DBUtils.getInstance().getToken();
        options.setPassword(token == null ? null : token.toCharArray());
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setKeepAliveInterval(30);
        Mqtt.getInstance().connect(options, mMqttConnectActionListener);
        Timber.d("\u8fde\u63a5mqtt");
    }
    /**
     * Code 0 from the server marks the stream as started and begins the 30-second status check and
     * the 10-second online-user poll. Any other code shows the server message, stops capture,
     * pauses and closes the page.
     */
    public void startLive(String streamId) {
        if (streamId == null) {
            return;
        }
        addDispose(
            ApiEngine.getInstance().stream_startLive_POST(streamId, MachineInfo.getMachineInfo(mContext))
                .compose(SimpleTransformer.create()).subscribe(response -> {
                        MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                        if (messageInfo.getCode() == 0) {
                            mIsStreamPaused = false;
                            mIsStreamStarted = true;
                            liveChecker(streamId);
                            getOnlineUsers();
                        } else {
                            ToastUtils.show(messageInfo.getMsg());
                            if (mRecordCallback != null) {
                                mRecordCallback.stopScreenRecord();
                            }
                            pauseStream(mStreamId);
                            finishPage();
                        }
                    }, this::handleError));
    }

    /**
     * Fires immediately and then every 10 seconds, updating the viewer count and reloading
     * audience page 1. Since page 1 clears the list, pages added by load more are replaced on each
     * tick.
     */
    public void getOnlineUsers() {
        mOnlineUserObeservable = Observable.interval(0, 10000, TimeUnit.MILLISECONDS)
                .compose(SimpleTransformer.<Long>create()).subscribe(l -> {
                    getOnline(mChatChannel);
                    loadAudienceData(1);
                });
        addDispose(mOnlineUserObeservable);
    }

    /**
     * The first check runs 30 seconds after start, not immediately.
     */
    public void liveChecker(String streamId) {
        //每三十秒校验一下直播状态
        mLiveCheckerObservable = Observable.interval(30, 30, TimeUnit.SECONDS)
                .compose(SimpleTransformer.<Long>create()).subscribe(l -> {
                    liveStateCheck(streamId);
                });
        addDispose(mLiveCheckerObservable);
    }

    /**
     * A non-zero code always shows the message, but only codes 701 to 711 other than 705 stop the
     * stream. For example, 703 pauses and closes the page, while 705 or 712 only show the toast.
     */
    public void liveStateCheck(final String streamId) {
        if (streamId == null) {
            return;
        }
        addDispose(ApiEngine.getInstance().stream_liveCheck_GET(streamId)
                .compose(SimpleTransformer.create()).subscribe(response -> {
                    MessageInfo messageInfo = JsonUtils.parseObject(response, MessageInfo.class);
                    int code = messageInfo.getCode();
                    if (code != 0) {
                        ToastUtils.show(messageInfo.getMsg(), 1);
                        if (code >= 701 && code <= 711 && code != 705) {
                            if (mRecordCallback != null) {
                                mRecordCallback.stopScreenRecord();
                            }
                            pauseStream(mStreamId);
                            finishPage();
                        }
                    }
                }, this::handleError));
    }

    private void cancelRtc(String topic, String room, String rtcUuid) {
        // Sends the cancel without a uuid field.
        cancelRtc(topic, room, null, rtcUuid);
    }

    /**
     * Only non-null room, uuid and rtc_uuid values are sent, but chatChannel is always put into
     * the map even if it is null. The response only triggers a debug log.
     */
    private void cancelRtc(String topic, String room, String uuid, String rtcUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chatChannel", topic);
        if (uuid != null) {
            params.put("uuid", uuid);
        }
        if (room != null) {
            params.put("room", room);
        }
        if (rtcUuid != null) {
            params.put("rtc_uuid", rtcUuid);
        }
        addDispose(ApiEngine.getInstance().stream_rtc_cancel_POST(params)
                        .compose(SimpleTransformer.create())
                        .subscribe(result -> {
                            Timber.d("refuse to rtc");
                        }, this::handleError));
    }

    /**
     * Hangs up, then switches the UI toggle off while ignoreRtcEvent stops macCommand from
     * reacting.
     */
    private void updateRtcState2Disconnect() {
        rtcState.set(0);
        ignoreRtcEvent = true;
        mRecordCallback.updateRtcState(false);
        ignoreRtcEvent = false;
    }

    /**
     * Nothing is requested until a stream id exists; the requested page is kept so the response
     * knows whether it is page 1.
     */
    private void loadAudienceData(int page) {
        if (mStreamId != null) {
            mAudienceTempPage = page;
            getOnlineUser(String.valueOf(page));
        }
    }

    /**
     * Fetches 20 viewers per page. A response with no data only ends the refresh. Page 1 replaces
     * the live list, later pages append, and the host's own uid is skipped. RTC entries no longer
     * found in the live list are then removed, and both adapters are refreshed.
     */
    private void getOnlineUser(String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("topic", mChatChannel);
        params.put("limit", 20);
        params.put("page", page);
        addDispose(ApiEngine.getInstance().stream_onlineUser_GET(params)
            .compose(SimpleTransformer.create())
            .subscribe(response -> {
                StreamOnlineUserResult.StreamOnlineUser data =
                    JsonUtils.parseObject(response, StreamOnlineUserResult.class).getData();
                if (data == null) {
                    ((RefreshCallback) mCallback).refreshComplete(mAudienceTempPage == 1 ? true : false);
                    return;
                }
                List<StreamOnlineUserItem> items = data.getItems();
                mCallback.enableLoadmore(data.isNextPageAvailable());
                //第一页需要清空列表
                if (mAudienceTempPage == 1) {
                    liveAudienceField.clear();
                }
                if (items != null) {
                    mAudiencePage = mAudienceTempPage;
                    if (items.size() > 0) {
                        String uid = DBUtils.getInstance().getUserInfo().getUid();
                        for (StreamOnlineUserItem item : items) {
                            if (item.getUuid().equals(uid))
                                continue;
                            liveAudienceField.add(item);
                        }
                    }
                }
                //判断rtclist中以前的人还在不在live列表中，不在了则移除出去
                for (int i = rtcAudienceField.size() - 1; i >= 0; i--) {
                    if (!liveAudienceField.contains(rtcAudienceField.get(i))) {
                        rtcAudienceField.remove(i);
                    }
                }
                mLiveAudienceAdapter.setData(liveAudienceField);
                mRtcAudienceAdapter.setData(rtcAudienceField);
                mCallback.refreshComplete(mAudienceTempPage == 1 ? true : false);
            }, this::handleError));
    }

    /**
     * The search reloads page 1; the result of the isEmpty check is not used.
     */
    private void doSearch() {
        TextUtils.isEmpty(keywordField.get());
        loadAudienceData(1);
    }

    //1:列表可点击  2:列表不可点击  3:已选中观众
    private void updateRtcMacState(int state) {
        macStateField.set(state);
        switch (state) {
            case 1:
                mLiveAudienceAdapter.enableClick();
                mRtcAudienceAdapter.enableClick();
                mRecordCallback.updateRtcMacState(false, false);
                break;
            case 2:
                mLiveAudienceAdapter.disableClick();
                mRtcAudienceAdapter.disableClick();
                mRecordCallback.updateRtcMacState(true, false);
                break;
            case 3:
                switch (rtcPage.get()) {
                    case 1:
                        mRecordCallback.updateRtcMacState(true, true);
                        break;
                    case 2:
                        mRecordCallback.updateRtcMacState(false, true);
                        break;
                }
                break;
        }
    }

    /**
     * Sends the invitation with the stream id, the uuid when given, and rtc_uuid; the response is
     * not read.
     */
    private void applyRtc(String streamId, String uuid, String rtcUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);
        if (uuid != null) {
            params.put("uuid", uuid);
        }
        params.put("rtc_uuid", rtcUuid);
        addDispose(ApiEngine.getInstance().stream_rtc_apply_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                }, this::handleError));
    }

    /**
     * On a successful response it stores the room before setting rtcState to 1, because state 1
     * calls the room held in rtcRoom.
     */
    private void acceptRtc(String chatChannel, String uuid, String rtcUuid) {
        Map<String, Object> params = new HashMap<>();
        params.put("chatChannel", chatChannel);
        if (uuid != null) {
            params.put("uuid", uuid);
        }
        params.put("rtc_uuid", rtcUuid);
        addDispose(ApiEngine.getInstance().stream_rtc_accept_POST(params)
                .compose(SimpleTransformer.create())
                .subscribe(response -> {
                    RtcAcceptResult result =
                        JsonUtils.parseObject(response, RtcAcceptResult.class);
                    if (result.isSuccess()) {
                        rtcRoom.set(result.getRoom());
                        rtcState.set(1);
                    }
                }, this::handleError));
    }

    /**
     * Called by the adapters when an item is clicked; it records the uuid and marks a viewer as
     * selected.
     */
    @Override public void onClickAudience(StreamOnlineUserItem item) {
        rtcUuidField.set(item.getUuid());
        updateRtcMacState(3);
    }
    /**
     * Updates the viewer count only when the response code is 0; otherwise the last count stays.
     */
    private void getOnline(String topic) {
        addDispose(ApiEngine.getInstance().api_mqtt_online_GET(topic)
                .compose(SimpleTransformer.create()).subscribe(response -> {
                    OnlineMessage onlineMessage =
                        JsonUtils.parseObject(response, OnlineMessage.class);
                    if (onlineMessage.getCode() == 0) {
                        audienceCountField.set(onlineMessage.getData());
                    }
                }, this::handleError));
    }
    /**
     * Resets the CDN flag and shows loading; the first "stream.publish" message hides it again.
     */
    public void startCDNConnectStateCheck() {
        mIsCDNConnected = false;
        ToastUtils.show("\u8bf7\u6c42\u8fde\u63a5\u670d\u52a1\u5668");
        showLoading();
        cdnStateCheck();
    }
    /**
     * Ticks start at 0 and come every second, so l > 30 first holds at tick 31, about 31 seconds
     * in. The timeout stops capture and calls pauseStream, which disposes this checker, and closes
     * the page.
     */
    public void cdnStateCheck() {
        mCDNStateCheckerObeservable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .compose(SimpleTransformer.create()).subscribe(l -> {
                    if (!mIsCDNConnected && l > 30) {
                        dismissLoading();
                        ToastUtils.show("\u670d\u52a1\u5668\u8fde\u63a5\u5931\u8d25");
                        if (mRecordCallback != null) {
                            mRecordCallback.stopScreenRecord();
                        }
                        pauseStream(mStreamId);
                        finishPage();
                    }
                });
        addDispose(mCDNStateCheckerObeservable);
    }
}
