// Small working replacement for the maker's tv.torridex.mqtt.MqttAndroidClient (not in this
// repository): an MQTT client over the served Paho client (MqttAsyncClient, in-memory
// persistence) that runs in the app's process instead of a service, and delivers every action
// listener and callback on the main thread.
package tv.torridex.mqtt;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import timber.log.Timber;

public class MqttAndroidClient {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient mClient;

    /**
     * @param serverURI e.g. "tcp://host:1883"
     */
    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            mClient = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The client runs in the app's process, so there is no service connection or receiver to
     * register.
     */
    public void registerResources(Context context) {
    }

    public void unregisterResources() {
    }

    public boolean isConnected() {
        return mClient.isConnected();
    }

    public void setCallback(MqttCallback callback) {
        mClient.setCallback(callback == null ? null : new MainThreadCallback(callback));
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener callback) throws MqttException {
        return mClient.connect(options, userContext, onMainThread(callback));
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener callback) throws MqttException {
        return mClient.subscribe(topic, qos, userContext, onMainThread(callback));
    }

    public IMqttToken unsubscribe(String topic) throws MqttException {
        return mClient.unsubscribe(topic);
    }

    public IMqttDeliveryToken publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        return mClient.publish(topic, payload, qos, retained);
    }

    public IMqttToken disconnect() throws MqttException {
        return mClient.disconnect();
    }

    /**
     * Releases the client's resources; a client that is still connected is dropped first, waiting
     * at most a second for the broker.
     */
    public void close() {
        try {
            if (mClient.isConnected()) {
                mClient.disconnectForcibly(0, 1000);
            }
            mClient.close();
        } catch (MqttException e) {
            Timber.e(e, "Closing the MQTT client failed");
        }
    }

    private IMqttActionListener onMainThread(final IMqttActionListener listener) {
        if (listener == null) {
            return null;
        }
        return new IMqttActionListener() {
            @Override
            public void onSuccess(final IMqttToken asyncActionToken) {
                mMainHandler.post(() -> listener.onSuccess(asyncActionToken));
            }

            @Override
            public void onFailure(final IMqttToken asyncActionToken, final Throwable exception) {
                mMainHandler.post(() -> listener.onFailure(asyncActionToken, exception));
            }
        };
    }

    private class MainThreadCallback implements MqttCallbackExtended {
        private final MqttCallback mCallback;

        MainThreadCallback(MqttCallback callback) {
            mCallback = callback;
        }

        @Override
        public void connectComplete(final boolean reconnect, final String serverURI) {
            if (mCallback instanceof MqttCallbackExtended) {
                mMainHandler.post(() -> ((MqttCallbackExtended) mCallback).connectComplete(reconnect, serverURI));
            }
        }

        @Override
        public void connectionLost(final Throwable cause) {
            mMainHandler.post(() -> mCallback.connectionLost(cause));
        }

        @Override
        public void messageArrived(final String topic, final MqttMessage message) {
            mMainHandler.post(() -> {
                try {
                    mCallback.messageArrived(topic, message);
                } catch (Exception e) {
                    Timber.e(e, "Handling an MQTT message on %s failed", topic);
                }
            });
        }

        @Override
        public void deliveryComplete(final IMqttDeliveryToken token) {
            mMainHandler.post(() -> mCallback.deliveryComplete(token));
        }
    }
}
