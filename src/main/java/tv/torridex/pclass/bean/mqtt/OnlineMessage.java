package tv.torridex.pclass.bean.mqtt;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * Answer to the online count of an MQTT topic: data is the number of clients on it.
 */
public class OnlineMessage extends MessageInfo {
    /**
     * 0 when the answer has no data.
     */
    private int data;

    public int getData() {
        return data;
    }
}
