package tv.torridex.pclass.ui.activity.play.event;

/**
 * Asks the live page (sent under the token "Mqtt Subscribe") to subscribe to a course's chat
 * channel on its chat server, or to leave it.
 */
public class MqttEvent {
    /**
     * True to subscribe, false to unsubscribe.
     */
    public boolean isSubscribe;
    /**
     * Host of the course's MQTT chat server.
     */
    public String chatUrl;
    /**
     * Topic of the course's chat.
     */
    public String chatChannel;
}
