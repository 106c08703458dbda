/*
 * Plain holder for one message: sender, stream, content, type, display name, avatar and creation
 * time, all kept as strings with no parsing or checks. Every setter returns this, so a message can
 * be built in one chained expression before it is serialized.
 */
package tv.torridex.pclass.bean.msg;

import com.google.gson.annotations.SerializedName;

/**
 * mqtt 发送及接受的消息
 */
public class StreamMqttMessage {
    private String user;
    private String stream;
    private String content;
    private String type;
    private String displayName;//用户的昵称
    /**
     * The annotation names the same key as the field, so the JSON key stays "avatarurl" even if
     * the field is renamed.
     */
    @SerializedName("avatarurl")
    private String avatarurl;
    /**
     * Kept as the raw string from the message; no date format is parsed or enforced.
     */
    private String createdat;

    public String getUser() {
        return user;
    }

    public StreamMqttMessage setUser(String user) {
        this.user = user;
        return this;
    }

    public String getStream() {
        return stream;
    }

    public StreamMqttMessage setStream(String stream) {
        this.stream = stream;
        return this;
    }

    public String getContent() {
        return content;
    }

    public StreamMqttMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getType() {
        return type;
    }

    public StreamMqttMessage setType(String type) {
        this.type = type;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public StreamMqttMessage setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getAvatarurl() {
        return avatarurl;
    }

    public StreamMqttMessage setAvatarurl(String avatarurl) {
        this.avatarurl = avatarurl;
        return this;
    }

    public String getCreatedat() {
        return createdat;
    }

    public StreamMqttMessage setCreatedat(String createdat) {
        this.createdat = createdat;
        return this;
    }
}
