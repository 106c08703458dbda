/*
 * Keeps one MQTT chat channel subscribed and passes each incoming payload, as a string, to the
 * subclass's handleMqttMessage. A Messager event registered in onCreate starts or stops the
 * channel. A subscribe event sets up the shared Mqtt client with the broker host and the user's
 * uid, then subscribes if the client is already connected. Connect and subscribe are asynchronous.
 * Their listeners update mIsConnected and mIsSubscribed and, on failure, poll every three seconds
 * until they succeed. onDestroy unsubscribes and disconnects while a channel is still set.
 */
package tv.torridex.pclass.ui.basevm;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import timber.log.Timber;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.mqtt.Mqtt;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.activity.play.event.MqttEvent;

public abstract class AMqttViewModel<T extends AppCallback> extends ActivityViewModel<T> {
    /**
     * Both flags are set true as soon as a request is sent, not when it succeeds. They are cleared
     * on failure, connection loss, unsubscribe or disconnect, so each also acts as an in-progress
     * guard against duplicate requests.
     */
    private boolean mIsSubscribed = false;
    private boolean mIsConnected = false;
    private String mChatChannel;

    public AMqttViewModel(Context context, T callback) {
        super(context, callback);
    }

    protected void initializeMqtt(String chatUrl, String chatChannel) {
        // The channel is stored before the user check, so it is set even when setup returns early.
        mChatChannel = chatChannel;
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null)
            return;
        String uid = userInfo.getUid();
        // Plain TCP to the given host on port 1883.
        String uri = String.format("tcp://%s:1883", chatUrl);
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(chatUrl) || TextUtils.isEmpty(uri)) {
            ToastUtils.show("信息异常,无法建立聊天");
            return;
        }

        Mqtt.getInstance().initialize(AppApplication.getAppInstance(), uri, uid);
        Mqtt.getInstance().setMqttCallback(mMqttMessageCallback);
    }

    private void mqttSubscribe(MqttEvent event) {
        if (event.isSubscribe) {
            initializeMqtt(event.chatUrl, event.chatChannel);
            subscribeMqtt();
        } else
            unsubscribeMqtt();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Messager.getDefault().register(this, "Mqtt Subscribe", MqttEvent.class, this::mqttSubscribe);
    }

    @Override
    public void onDestroy() {
        // unsubscribeMqtt clears mChatChannel, so after an unsubscribe event this skips both
        // unsubscribe and disconnect.
        if (mChatChannel != null) {
            Timber.d("取消订阅" + mChatChannel);
            unsubscribeMqtt();
            disconnectMqtt();
        }
        super.onDestroy();
    }

    protected abstract boolean handleMqttMessage(String message);

    IMqttActionListener mMqttSubscribeActionListener = new IMqttActionListener() {
        boolean isFirstSubscribe = true;
        private Disposable mSubscribeDisposable;
        boolean isExcutingProcess = false;

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            mIsSubscribed = true;
            if (isFirstSubscribe) {
                isFirstSubscribe = false;
            }
            Timber.d("Subscribed!");
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            mIsSubscribed = false;
            if (exception != null)
                Timber.e(exception, "Failed to subscribe");
            else
                Timber.e("Failed to subscribe");
            // Only one retry loop runs at a time. Example: a failure starts the loop, and tick 0
            // calls subscribeMqtt, which sets mIsSubscribed true. If that request also fails, the
            // flag falls back to false but no second loop starts; the tick at 3 s sees false and
            // tries again. A tick that sees true stops the loop.
            if (isExcutingProcess) return;
            isExcutingProcess = true;
            // The first tick fires at once. bindToLifecycle ends the polling together with this
            // view model.
            mSubscribeDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .compose(AMqttViewModel.this.bindToLifecycle())
                    .compose(SimpleTransformer.create())
                    .subscribe(r -> {
                        if (mIsSubscribed) {
                            isExcutingProcess = false;
                            mSubscribeDisposable.dispose();
                            return;
                        }
                        subscribeMqtt();
                    });
        }
    };

    IMqttActionListener mMqttConnectActionListener = new IMqttActionListener() {
        private Disposable mConnectDisposable;
        boolean isExcutingProcess = false;

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            mIsConnected = true;
            subscribeMqtt();
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            mIsConnected = false;
            if (exception != null)
                Timber.e(exception, "mqtt连接失败");
            else
                Timber.e("mqtt连接失败");
            if (isExcutingProcess) return;
            isExcutingProcess = true;
            mConnectDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .compose(AMqttViewModel.this.bindToLifecycle())
                    .compose(SimpleTransformer.create())
                    .subscribe(r -> {
                        if (Mqtt.getInstance().isConnected()) {
                            isExcutingProcess = false;
                            mConnectDisposable.dispose();
                            return;
                        }
                        // connectMqtt resends only while mIsConnected is false, which the failure
                        // above has just ensured.
                        connectMqtt();
                    });
        }
    };

    MqttCallbackExtended mMqttMessageCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // Clean sessions drop subscriptions, so an automatic reconnect must subscribe again.
            // The first connect subscribes from the connect listener's onSuccess instead.
            if (reconnect) subscribeMqtt();
        }

        @Override
        public void connectionLost(Throwable cause) {
            if (cause != null) Timber.e(cause, "connectionLost!");
            mIsSubscribed = false;
            mIsConnected = false;
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload is decoded with the platform default charset. The topic and the
            // handler's return value are not used.
            handleMqttMessage(new String(message.getPayload()));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    };

    protected void subscribeMqtt() {
        if (mChatChannel == null) return;
        // When not yet connected this returns quietly; a later connect success or reconnect calls
        // it again.
        if (!Mqtt.getInstance().isConnected() || mIsSubscribed) return;
        mIsSubscribed = true;
        Mqtt.getInstance().subscribe(mChatChannel, mMqttSubscribeActionListener);
    }

    protected void unsubscribeMqtt() {
        if (mChatChannel == null) return;
        mChatChannel = null;
        mIsSubscribed = false;
        Mqtt.getInstance().unsubscribe();
    }

    protected void connectMqtt() {
        if (Mqtt.getInstance().isConnected()) {
            subscribeMqtt();
            return;
        }
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(SPUtils.getInstance().getString("pclass_username"));
        String token = DBUtils.getInstance().getToken();
        // With no stored token the password is null.
        options.setPassword(token == null ? null : token.toCharArray());
        options.setAutomaticReconnect(true);
        options.setCleanSession(true);
        options.setKeepAliveInterval(30);
        // Set true before the async connect so that repeated calls, such as retry ticks, don't
        // start a second connect while one is pending.
        if (!mIsConnected) {
            mIsConnected = true;
            Mqtt.getInstance().connect(options, mMqttConnectActionListener);
        }
    }

    protected void disconnectMqtt() {
        if (Mqtt.getInstance().isConnected()) {
            Mqtt.getInstance().disconnect();
        }
        // The flags are reset even if the client was already disconnected.
        mIsSubscribed = false;
        mIsConnected = false;
    }
}
