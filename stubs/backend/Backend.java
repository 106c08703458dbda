// Backend stand-in (not the real service, which cannot be had here): a small HTTP server on this
// machine that answers the paths of the app's data.http.engine.ApiService from an in-memory store
// (ApiServer, Store), plus the upload server, and an MQTT broker (the served moquette) for live
// comments, questions, co-host requests and quizzes. Nothing is kept on disk, no SMS is sent (the
// codes are printed), third-party sign-in is refused and payments are never marked paid.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptConnectionLostMessage;
import io.moquette.interception.messages.InterceptDisconnectMessage;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.moquette.interception.messages.InterceptUnsubscribeMessage;

import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Starts and stops the stand-in. The app reaches it through its server-address setting
 * (KEY_SERVER) set to the URL that {@link #start(int)} returns; MQTT clients are told to use
 * this machine, port 1883 (system property "backend.mqtt.port" changes the broker's port).
 * Run it alone with {@code java backend.Backend [httpPort]} (8080 by default).
 */
public final class Backend {
    private static final String HOST = "127.0.0.1";
    private static Server sBroker;
    private static ApiServer sApi;
    private static Store sStore;

    private Backend() {
    }

    /**
     * Starts the broker and the HTTP server (port 0 picks a free one) with a fresh store.
     *
     * @return the base URL of the HTTP server, e.g. "http://127.0.0.1:8080"
     */
    public static synchronized String start(int httpPort) throws IOException {
        if (sApi != null) {
            return sApi.baseUrl();
        }
        Store store = new Store(HOST);
        Properties config = new Properties();
        config.setProperty("host", HOST);
        config.setProperty("port", System.getProperty("backend.mqtt.port", "1883"));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("persistence_enabled", "false");
        Server broker = new Server();
        broker.startServer(new MemoryConfig(config), Collections.singletonList(new Relay(store)));
        ApiServer api = new ApiServer(httpPort, store, (topic, message) -> broker.internalPublish(
                MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                        .payload(Unpooled.copiedBuffer(message.toString(), StandardCharsets.UTF_8)).build(),
                "backend"));
        try {
            api.start(5000, true);
        } catch (IOException e) {
            broker.stopServer();
            throw e;
        }
        sBroker = broker;
        sApi = api;
        sStore = store;
        return api.baseUrl();
    }

    /** Stops both servers; their data is dropped. */
    public static synchronized void stop() {
        if (sApi == null) {
            return;
        }
        sApi.stop();
        sBroker.stopServer();
        sApi = null;
        sBroker = null;
        sStore = null;
    }

    /** The last SMS code "sent" to a phone (the stand-in's SMS outbox), or null. */
    public static synchronized String smsCode(String phone) {
        return sStore == null ? null : sStore.smsCodes.get(phone);
    }

    /** The stand-in's stored records of one kind (e.g. "answer", "trade"), for tests to look at. */
    public static synchronized List<JsonObject> records(String kind) {
        return sStore == null ? new ArrayList<>() : sStore.all(kind);
    }

    public static void main(String[] args) throws Exception {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        Runtime.getRuntime().addShutdownHook(new Thread(Backend::stop));
        System.out.println("[backend] HTTP " + url + ", MQTT tcp://" + HOST + ":"
                + System.getProperty("backend.mqtt.port", "1883") + " (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    /** Keeps the chat of each stream and who is subscribed to each topic, from the broker's traffic. */
    private static final class Relay extends AbstractInterceptHandler {
        private final Store mStore;

        Relay(Store store) {
            mStore = store;
        }

        @Override
        public String getID() {
            return "backend";
        }

        @Override
        public void onPublish(InterceptPublishMessage msg) {
            try {
                JsonObject message = new JsonParser().parse(msg.getPayload().toString(StandardCharsets.UTF_8))
                        .getAsJsonObject();
                String type = Store.string(message, "type");
                if (("message".equals(type) || "question".equals(type)) && message.has("stream")) {
                    synchronized (mStore) {
                        mStore.chat.computeIfAbsent(Store.string(message, "stream"), k -> new ArrayList<>()).add(message);
                    }
                }
            } catch (RuntimeException notJson) {
                // other clients' payloads are only relayed
            }
        }

        @Override
        public void onSubscribe(InterceptSubscribeMessage msg) {
            synchronized (mStore) {
                mStore.online.computeIfAbsent(msg.getTopicFilter(), k -> new HashSet<>()).add(msg.getClientID());
            }
        }

        @Override
        public void onUnsubscribe(InterceptUnsubscribeMessage msg) {
            synchronized (mStore) {
                Set<String> ids = mStore.online.get(msg.getTopicFilter());
                if (ids != null) {
                    ids.remove(msg.getClientID());
                }
            }
        }

        @Override
        public void onDisconnect(InterceptDisconnectMessage msg) {
            leave(msg.getClientID());
        }

        @Override
        public void onConnectionLost(InterceptConnectionLostMessage msg) {
            leave(msg.getClientID());
        }

        private void leave(String clientId) {
            synchronized (mStore) {
                for (Set<String> ids : mStore.online.values()) {
                    ids.remove(clientId);
                }
            }
        }

        @Override
        public void onSessionLoopError(Throwable error) {
            error.printStackTrace();
        }
    }
}
