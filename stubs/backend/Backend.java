// Backend stand-in (not the real service, which cannot be had here): a small HTTP server on this
// machine that answers the paths of the app's data.http.engine.ApiService from an in-memory store
// (ApiServer, Store), plus the upload server, an MQTT broker (the served moquette) for live
// comments, questions, co-host requests and quizzes, and an FTP server (the served Apache FtpServer)
// that takes the net speed check's upload. Nothing is kept on disk but those uploads, in a temporary
// folder that stop() deletes; no SMS is sent (the codes are printed), third-party sign-in is refused
// and payments are never marked paid.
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

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import tv.torridex.recorder.configuration.VideoConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Starts and stops the stand-in. The app reaches it through its server-address setting
 * (KEY_SERVER) set to the URL that {@link #start(int)} returns; MQTT clients are told to use
 * this machine, port 1883 (system property "backend.mqtt.port" changes the broker's port). The FTP
 * server listens on this machine, port 2121 (system property "backend.ftp.port"), with
 * VideoConfiguration's user name and password, for the speed-test host and port settings of
 * NetSpeedCheckViewModel.
 * Run it alone with {@code java backend.Backend [httpPort]} (8080 by default).
 */
public final class Backend {
    public static final String HOST = "127.0.0.1";
    private static Server sBroker;
    private static FtpServer sFtp;
    private static File sFtpHome;
    private static ApiServer sApi;
    private static Store sStore;

    private Backend() {
    }

    /**
     * Starts the broker, the FTP server and the HTTP server (port 0 picks a free one) with a fresh store.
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
        File ftpHome = Files.createTempDirectory("backend-ftp").toFile();
        FtpServer ftp;
        try {
            ftp = ftpServer(ftpHome);
            ftp.start();
        } catch (FtpException e) {
            broker.stopServer();
            throw new IOException(e);
        }
        ApiServer api = new ApiServer(httpPort, store, (topic, message) -> broker.internalPublish(
                MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE).retained(false)
                        .payload(Unpooled.copiedBuffer(message.toString(), StandardCharsets.UTF_8)).build(),
                "backend"));
        try {
            api.start(5000, true);
        } catch (IOException e) {
            ftp.stop();
            broker.stopServer();
            throw e;
        }
        sBroker = broker;
        sFtp = ftp;
        sFtpHome = ftpHome;
        sApi = api;
        sStore = store;
        return api.baseUrl();
    }

    /** Stops the servers; their data is dropped. */
    public static synchronized void stop() {
        if (sApi == null) {
            return;
        }
        sApi.stop();
        sBroker.stopServer();
        sFtp.stop();
        for (File upload : sFtpHome.listFiles()) {
            upload.delete();
        }
        sFtpHome.delete();
        sApi = null;
        sBroker = null;
        sFtp = null;
        sFtpHome = null;
        sStore = null;
    }

    /** The FTP server's port: system property "backend.ftp.port", 2121 by default. */
    public static int ftpPort() {
        return Integer.getInteger("backend.ftp.port", 2121);
    }

    /** The FTP user's home folder, where the speed check's uploads land (null when stopped). */
    public static synchronized File ftpHome() {
        return sFtpHome;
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
                + System.getProperty("backend.mqtt.port", "1883") + ", FTP ftp://" + HOST + ":" + ftpPort()
                + " (Ctrl-C stops)");
        Thread.currentThread().join();
    }

    /** The FTP server on this machine: one user, VideoConfiguration's, who may write in the home folder. */
    private static FtpServer ftpServer(File home) throws FtpException {
        FtpServerFactory factory = new FtpServerFactory();
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress(HOST);
        listener.setPort(ftpPort());
        factory.addListener("default", listener.createListener());
        BaseUser user = new BaseUser();
        user.setName(VideoConfiguration.getsFtpUserName());
        user.setPassword(VideoConfiguration.getsFtpUsePassword());
        user.setHomeDirectory(home.getPath());
        user.setAuthorities(Collections.singletonList(new WritePermission()));
        factory.getUserManager().save(user);
        return factory.createServer();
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
