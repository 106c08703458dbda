/*
 * Base presenter that ties a view to the shared ContestMqtt client. It sets the broker host and
 * channel, connects with the stored user's credentials and subscribes to that one channel. Each
 * incoming payload goes to the subclass as text through handleMqttMessage. initializeMqtt hands
 * the host, client id and message callback to ContestMqtt ahead of connectMqtt. A failed connect
 * starts a single 3-second retry loop, connection events subscribe the channel again, and dropView
 * stops the loop and unsubscribes, which clears the channel.
 */
package tv.torridex.pclass.presenter;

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
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.mqtt.ContestMqtt;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.contract.Contract;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public abstract class QuizMqttPresenter<T extends Contract.View> extends Presenter<T> {
    /**
     * Default broker host, used when initializeMqtt gets a null url; it holds only the host name,
     * because initializeMqtt adds the tcp scheme and port 1883.
     */
    private String mChatUrl = "quiz-dev.service.example";
    /**
     * Topic to subscribe to; while it is null, subscribeMqtt, unsubscribeMqtt and the unsubscribe
     * step in dropView do nothing.
     */
    private String mChatChannel;
    /**
     * True while a retry loop is running, so repeated connect failures do not start a second
     * interval; it is cleared when a tick finds the client connected or when dropView runs.
     */
    boolean isExcutingProcess = false;
    /**
     * Handle of the retry interval, disposed once the client is connected or when the view is
     * dropped.
     */
    private Disposable mConnectDisposable;


    /**
     * Result listener passed to every connect attempt made by connectMqtt; a successful connect
     * subscribes the channel.
     */
    IMqttActionListener mMqttConnectActionListener = new IMqttActionListener() {

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            subscribeMqtt();
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            if (exception != null) {
                Timber.e(exception, "mqtt connect error");
            } else {
                Timber.e("mqtt connect error");
            }

            if (isExcutingProcess) {
                return;
            }
            // Only the first failure starts the loop; later failures, including those from the
            // loop's own connectMqtt calls, return at the check above.
            isExcutingProcess = true;

            // 每3秒重试连接，直到连接成功
            mConnectDisposable = Observable.interval(3, TimeUnit.SECONDS)
                    .compose(SimpleTransformer.<Long>create())
                    .subscribe(aLong -> {
                        // A tick that finds the client connected ends the loop; subscribing is
                        // left to onSuccess of the connect that worked.
                        if (ContestMqtt.getInstance().isConnected()) {
                            isExcutingProcess = false;
                            mConnectDisposable.dispose();
                        } else {
                            // Each failed attempt comes back to onFailure, which returns early
                            // because the flag is still set.
                            connectMqtt();
                        }
                    });
        }
    };

    /**
     * Callback handed to ContestMqtt in initializeMqtt for connection and message events.
     */
    MqttCallbackExtended mMqttMessageCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // With clean sessions the broker drops subscriptions, so an automatic reconnect must
            // subscribe again; the first connect is covered by the action listener.
            if (reconnect) {
                subscribeMqtt();
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            if (cause != null) {
                Timber.e(cause, "connectionLost!");
            }
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // The payload bytes are decoded with the platform default charset before the subclass
            // sees them.
            handleMqttMessage(new String(message.getPayload()));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {

        }
    };

    /**
     * Receives every arrived message as text, called from the MQTT client's message callback.
     */
    protected abstract void handleMqttMessage(String content);

    public void initializeMqtt(String url, String chatToken) {
        if (url != null) {
            mChatUrl = url;
        }
        mChatChannel = chatToken;

        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }

        String clientId = userInfo.getUid();

        String host = String.format("tcp://%s:1883", mChatUrl);
        ContestMqtt.getInstance().initialize(AppApplication.getAppInstance(), host, clientId);
        ContestMqtt.getInstance().setMqttCallback(mMqttMessageCallback);

    }

    @Override
    public void takeView(T view) {
        super.takeView(view);
    }

    @Override
    public void dropView() {
        // The retry loop is stopped first so that no later tick calls connectMqtt for a dropped
        // view.
        super.dropView();
        if (mConnectDisposable != null) {
            mConnectDisposable.dispose();
        }
        isExcutingProcess = false;
        if (mChatChannel == null) {
            return;
        }

        Timber.d("unsubscribe" + mChatChannel);
        // Unsubscribes but leaves the connection open; disconnectMqtt is a separate call.
        unsubscribeMqtt();
    }

    public void subscribeMqtt() {
        if (mChatChannel == null) {
            return;
        }
        ContestMqtt.getInstance().subscribe(mChatChannel);
    }

    public void unsubscribeMqtt() {
        if (mChatChannel == null) {
            return;
        }
        // The channel is cleared first, so later subscribeMqtt calls from onSuccess or
        // connectComplete do nothing.
        mChatChannel = null;
        ContestMqtt.getInstance().unsubscribe();
    }

    public void connectMqtt() {
        // When already connected, it only subscribes and starts no new connect.
        if (ContestMqtt.getInstance().isConnected()) {
            subscribeMqtt();
            return;
        }

        //连接mqtt
        MqttConnectOptions options = new MqttConnectOptions();
        // Needs a stored user; the uid serves as the user name here and as the client id in
        // initializeMqtt.
        options.setUserName(DBUtils.getInstance().getUserInfo().getUid());   //设置用户名

        String token = DBUtils.getInstance().getToken();
        // A missing token sends no password.
        options.setPassword(token == null ? null : token.toCharArray());     //设置密码
        //设置自动重连
        options.setAutomaticReconnect(true);
        // Clean sessions plus automatic reconnect are why connectComplete subscribes again after a
        // reconnect.
        options.setCleanSession(true);
        // Keep-alive interval in seconds.
        options.setKeepAliveInterval(30);
        ContestMqtt.getInstance().connect(options, mMqttConnectActionListener);
    }


    /**
     * Passes the text unchanged to ContestMqtt.publish, with no connection check here.
     */
    public void sendMessage(String message) {
        ContestMqtt.getInstance().publish(message);
    }

    protected void disconnectMqtt() {
        ContestMqtt.getInstance().disconnect();
    }

}
