/*
 * Wraps one process-wide MQTT client for a contest channel. initialize must come first, because
 * every other call does nothing while the client is null; subscribe and publish also do nothing
 * until the client is connected. Publish and unsubscribe use the channel stored by the last
 * subscribe made while connected. When a subscribe through the shared listener fails, an Rx
 * interval resubscribes every 3 seconds until the success callback sets isSubscribed.
 * MqttExceptions are printed rather than thrown, so callers learn of failures only through their
 * listeners.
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
import tv.torridex.pclass.common.constants.MqttConst;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

public class ContestMqtt {

    private MqttAndroidClient sMqttClient;
    private String mChannel;
    private boolean isSubscribed;
    private Disposable mSubscribeDisposable;


    private ContestMqtt() {

    }

    /**
     * Holder class: the JVM creates sMqtt on the first getInstance call, and class initialization
     * runs that creation once, even across threads.
     */
    private static class Builder {
        static ContestMqtt sMqtt = new ContestMqtt();
    }


    public static ContestMqtt getInstance() {
        return Builder.sMqtt;
    }


    /**
     * Only a call made while no client exists builds one; later calls ignore their arguments until
     * removeClient clears the field. The class lock stops two concurrent first calls from both
     * creating a client.
     */
    public void initialize(Application application, String which, String clientId) {
        synchronized (ContestMqtt.class) {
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

    public boolean isSubscribed() {
        return sMqttClient != null && sMqttClient.isConnected();
    }

    /**
     * The result arrives on actionListener; with a null client the listener is never called.
     */
    public void connect(MqttConnectOptions options, IMqttActionListener actionListener) {
        try {
            if (sMqttClient != null) sMqttClient.connect(options, null, actionListener);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared listener for subscribe(String); at most one retry loop runs at a time, and a new one
     * may start after the previous loop has stopped.
     */
    private IMqttActionListener mMqttSubscribeActionListener = new IMqttActionListener() {

        // True while a retry interval runs, so onFailure never starts a second loop.
        boolean isExcutingProcess = false;

        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            isSubscribed = true;
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            isSubscribed = false;
            if (exception != null)
                Timber.e(exception, "Failed to subscribe");
            else
                Timber.e("Failed to subscribe");
            // While a retry loop is running, later failures only log, because the loop
            // resubscribes by itself.
            if (isExcutingProcess) return;
            // Subscribing failed: retry every 3 seconds until subscribed
            mSubscribeDisposable = Observable.interval(0, 3, TimeUnit.SECONDS)
                    .compose(new SimpleTransformer<>())
                    .subscribe(tick -> {
                        // Success seen: stop the interval and clear the flag so a later failure
                        // can start a new loop.
                        if (isSubscribed) {
                            mSubscribeDisposable.dispose();
                            isExcutingProcess = false;
                            return;
                        }
                        // This reuses this listener, so a repeated failure only logs while the
                        // loop keeps ticking; if the client has disconnected, the call does
                        // nothing and the loop keeps running.
                        subscribe(mChannel);
                    });
            isExcutingProcess = true;
        }
    };


    /**
     * The channel is stored only when connected; otherwise neither the channel nor the listener is
     * touched.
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
     * Reports to the caller's listener instead, so isSubscribed is not updated and no retry loop
     * starts.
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
        // Cleared before the connection check, so the flag drops even when disconnected or when
        // the call throws.
        isSubscribed = false;
        try {
            if (isConnected()) {
                sMqttClient.unsubscribe(mChannel);
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            if (sMqttClient != null) {
                sMqttClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Nulling the client lets a later initialize build a fresh one; if close throws
     * IllegalArgumentException, the field stays set.
     */
    public void removeClient() {
        try {
            if (sMqttClient != null) {
                sMqttClient.close();
                sMqttClient = null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void publish(String string) {
        try {
            if (sMqttClient != null && sMqttClient.isConnected()) sMqttClient.publish(mChannel, string.getBytes(), MqttConst.QOS, false);
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }
}
