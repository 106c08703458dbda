/*
 * Runs an embedded Moquette broker on a free local port and connects the app's Mqtt singleton to
 * it. The test chains connect and then subscribe to chat through success listeners, and polls
 * until the subscription is confirmed. It then publishes from a separate Paho client and checks
 * that the app's callback receives the message on the Android main thread. Teardown disconnects
 * the singleton and removes its client before stopping the broker, so the next test starts with a
 * new connection.
 */
package tv.torridex.pclass.common.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Live comments: a message published to the chat channel reaches the app's MQTT callback. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttTest {
    private final Server broker = new Server();
    private String uri;

    @Before
    public void startBroker() throws Exception {
        Properties props = new Properties();
        // Binding port 0 makes the OS choose a free port. The socket is closed again so the broker
        // can bind that same port number.
        try (ServerSocket socket = new ServerSocket(0)) {
            props.setProperty("port", String.valueOf(socket.getLocalPort()));
        }
        props.setProperty("host", "127.0.0.1");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        broker.startServer(new MemoryConfig(props));
        uri = "tcp://127.0.0.1:" + props.getProperty("port");
    }

    @After
    public void stopBroker() {
        // Mqtt is a singleton shared by all tests, so its connection and client are dropped here,
        // before the broker goes away.
        Mqtt.getInstance().disconnect();
        Mqtt.getInstance().removeClient();
        broker.stopServer();
    }

    /**
     * Wraps a Runnable as a listener that runs it on success and ignores failure. A failed connect
     * or subscribe therefore shows up as a waitFor assertion failure after the timeout.
     */
    private static IMqttActionListener onSuccess(Runnable action) {
        return new IMqttActionListener() {
            @Override public void onSuccess(IMqttToken token) { action.run(); }
            @Override public void onFailure(IMqttToken token, Throwable e) {}
        };
    }

    /**
     * Polls up to 500 times at 10 ms each, about five seconds. The main looper is idled on each
     * pass so work posted to it runs. The condition is then asserted.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void publishedCommentReachesTheCallbackOnTheMainThread() throws Exception {
        List<String> got = new ArrayList<>();
        List<Boolean> onMainThread = new ArrayList<>();
        // A one-element array, so the listener lambda can set the flag.
        boolean[] subscribed = {false};
        Mqtt mqtt = Mqtt.getInstance();
        mqtt.initialize(RuntimeEnvironment.getApplication(), uri, "app");
        mqtt.setMqttCallback(new MqttCallbackExtended() {
            @Override public void connectComplete(boolean reconnect, String serverURI) {}
            @Override public void connectionLost(Throwable cause) {}
            @Override public void deliveryComplete(IMqttDeliveryToken token) {}
            @Override public void messageArrived(String topic, MqttMessage message) {
                got.add(topic + ":" + new String(message.getPayload()));
                // Records whether the callback ran on the main looper's thread.
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        // Subscribing only from connect's success listener keeps the order: connect first, then
        // subscribe.
        mqtt.connect(new MqttConnectOptions(),
                onSuccess(() -> mqtt.subscribe("chat", onSuccess(() -> subscribed[0] = true))));
        // The message is published without the retained flag, so only a subscription that already
        // exists receives it. That is why the test waits for the subscribe acknowledgement first.
        waitFor(() -> subscribed[0]);

        MqttClient viewer = new MqttClient(uri, "viewer", new MemoryPersistence());
        viewer.connect();
        // QoS 1 with retained set to false.
        viewer.publish("chat", "hello".getBytes(), 1, false);
        viewer.disconnect();
        viewer.close();
        waitFor(() -> !got.isEmpty());
        assertEquals("chat:hello", got.get(0));
        assertTrue(onMainThread.get(0));
    }
}
