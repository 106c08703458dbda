/*
 * Builds the JSON text for a quiz message. getJson wraps a display name and content in MetaInfo
 * inside a message whose type is "quiz", then serializes it with JsonUtils.
 */
package tv.torridex.pclass.bean.contest;

import tv.torridex.pclass.common.util.JsonUtils;

public class ContestMqttMessage {
    public MetaInfo metaInfo;
    /**
     * No constructor changes this, so every instance serializes with type "quiz".
     */
    public String type = "quiz";

    public ContestMqttMessage(String displayName, String content) {
        this.metaInfo = new MetaInfo(displayName,content);
    }

    public static class MetaInfo{
        public String displayName;
        public String content;

        public MetaInfo(String displayName, String content) {
            this.displayName = displayName;
            this.content = content;
        }
    }

    public static String getJson(String displayName, String content){
        ContestMqttMessage message = new ContestMqttMessage(displayName,content);
        return JsonUtils.toJson(message);
    }
}
