package tv.torridex.pclass.bean.msg;

/**
 * The JSON content of a chat message of type "question".
 */
public class ChatQuestion {
    /**
     * null when the JSON has no content.
     */
    private String content;

    public String getContent() {
        return content;
    }
}
