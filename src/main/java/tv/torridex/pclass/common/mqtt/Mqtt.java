/*
 * Holds one process-wide MQTT client for a stream channel and publishes messages built from the
 * stored user's info. initialize creates the client once; every other call does nothing while the
 * client is null, and subscribe and publish also need a live connection. The channel from the last
 * subscribe made while connected is the target of publish, unsubscribe and msgPush. When a
 * subscribe through the shared listener fails, an Rx interval resubscribes every 3 seconds until
 * success sets isSubscribe. MqttExceptions are printed, not thrown.
 */
package tv.torridex.pclass.common.mqtt;

import android.app.Application;
import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;

import timber.log.Timber;

import tv.torridex.mqtt.MqttAndroidClient;
import tv.torridex.pclass.bean.msg.StreamMqttMessage;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.common.constants.MqttConst;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class Mqtt {

    private MqttAndroidClient sMqttClient;
    private String mChannel;
    private boolean isSubscribe = false;


    private Mqtt() {

    }

    /**
     * Holder class: sMqtt is created on the first getInstance call, and class initialization
     * guarantees it is created once.
     */
    private static class Builder {
        static Mqtt sMqtt = new Mqtt();
    }


    public static Mqtt getInstance() {
        return Builder.sMqtt;
    }


    /**
     * Only a call made while no client exists creates one, so later arguments are ignored until
     * removeClient nulls the field; the class lock keeps concurrent first calls from building two
     * clients.
     */
    public void initialize(Application application, String which, String clientId) {
        synchronized (Mqtt.class) {
            if (sMqttClient == null) {
                sMqttClient = new MqttAndroidClient(application.getApplicationContext(), which,
                        clientId);
            }
        }
    }


    public void setMqttCallback(MqttCallbackExtended mqttCallback) {
        if (sMqttClient != null) {
            sMqttClient.setCallback(mqttCallback);
        }
    }

    public void registerResources(Context context) {
        if (sMqttClient != null) {
            sMqttClient.registerResources(context);
        }
    }

    public void unregisterResources() {
        if (sMqttClient != null) {
            sMqttClient.unregisterResources();
        }
    }

    public boolean isConnected() {
        return sMqttClient != null && sMqttClient.isConnected();
    }

    /**
     * The outcome arrives on actionListener; with no client it is never called.
     */
    public void connect(MqttConnectOptions options, IMqttActionListener actionListener) {
        try {
            if (sMqttClient != null) sMqttClient.connect(options, null, actionListener);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for subscribe(String); at most one retry loop runs at a time for this
     * instance.
     */
    private IMqttActionListener mMqttSubscribeActionListener = new IMqttActionListener() {

        boolean isFirstSubscribe = true;
        private Disposable subscribe;
        // True while a retry interval runs; it stops onFailure from starting a second loop.
        boolean isExcutingProcess = false;

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            // Set by any successful subscribe through this listener, including one made by the
            // retry loop, which reads it to stop.
            isSubscribe = true;
            if (isFirstSubscribe) {
                isFirstSubscribe = false;
            }
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            isSubscribe = false;
            if (exception != null)
                Timber.e(exception, "Failed to subscribe");
            else
                Timber.e("Failed to subscribe");
            // While a retry loop is running, later failures only log, because the loop
            // resubscribes by itself.
            if (isExcutingProcess) return;
            // Subscribing failed: retry every 3 seconds until subscribed
            subscribe = Observable.interval(3, TimeUnit.SECONDS)
                    .compose(new SimpleTransformer<>())
                    .subscribe(data -> {
                        // The first tick comes after a full 3-second delay, so no retry fires at
                        // the moment of failure.
                        if (isSubscribe) {
                            isExcutingProcess = false;
                            subscribe.dispose();
                            return;
                        } else {
                            // A failure here reenters onFailure, which only logs because the loop
                            // is already marked as running; if the client has disconnected, the
                            // call is skipped and ticking continues.
                            subscribe(mChannel);
                        }

                    });
            // Set after the interval is created; from here on, failures only log until a success
            // stops the loop.
            isExcutingProcess = true;
        }
    };


    /**
     * The channel is recorded for publish, unsubscribe and msgPush only when connected; otherwise
     * the call changes nothing.
     */
    public void subscribe(String channel) {
        try {
            if (isConnected()) {
                mChannel = channel;
                sMqttClient.subscribe(channel, MqttConst.QOS, null, mMqttSubscribeActionListener);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the caller's listener, so isSubscribe stays unchanged and no retry loop runs.
     */
    public void subscribe(String channel, IMqttActionListener actionListener) {
        try {
            if (isConnected()) {
                mChannel = channel;
                sMqttClient.subscribe(channel, MqttConst.QOS, null, actionListener);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void unsubscribe() {
        try {
            if (isConnected()) {
                sMqttClient.unsubscribe(mChannel);
                // Cleared only when connected and the unsubscribe call did not throw.
                isSubscribe = false;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            if (sMqttClient != null) {
                sMqttClient.disconnect();
                // Cleared after disconnect returns; a thrown MqttException leaves the flag as it
                // was.
                isSubscribe = false;
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void removeClient() {
        try {
            if (sMqttClient != null) {
                sMqttClient.close();
                // Nulling lets initialize create a new client; if close throws
                // IllegalArgumentException, the field stays set.
                sMqttClient = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void publish(String string) {
        try {
            // Sends to the stored channel with the shared QoS and retained set to false, using the
            // platform's default charset to encode the string.
            if (sMqttClient != null && sMqttClient.isConnected()) sMqttClient.publish(mChannel, string.getBytes(), MqttConst.QOS, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills a StreamMqttMessage with the stored user's id, avatar and display name, the given
     * stream, type and text, and the current time, then publishes its JSON. Without a stored user
     * it returns and sends nothing.
     */
    public void msgPush(String stream, String type, String msg) {
        UserInfo userInfo = DBUtils.getInstance().getUserInfo();
        if (userInfo == null) {
            return;
        }
        StreamMqttMessage streamMqttMessage = new StreamMqttMessage();
        streamMqttMessage.setUser(userInfo.getUid());
        streamMqttMessage.setAvatarurl(userInfo.getAvatarUrl());
        streamMqttMessage.setContent(msg);
        streamMqttMessage.setDisplayName(userInfo.getDisplayName());
        streamMqttMessage.setType(type);
        streamMqttMessage.setStream(stream);
        streamMqttMessage.setCreatedat(TimeUtils.getTimeByTimestamp(System.currentTimeMillis()));
        publish(JsonUtils.toJson(streamMqttMessage));
    }
}
