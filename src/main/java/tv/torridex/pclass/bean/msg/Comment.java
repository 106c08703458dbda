package tv.torridex.pclass.bean.msg;

/**
 * A line of the chat list. type 1: a local system message, result is its text; type 2: a message
 * that came over MQTT, type 3: one from the chat history, result is then the message's JSON.
 */
public class Comment {
    /**
     * Chooses how result is read: plain text for type 1, message JSON for types 2 and 3.
     */
    private final int type;
    private final String result;

    public Comment(int type, String result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public String getResult() {
        return result;
    }
}
