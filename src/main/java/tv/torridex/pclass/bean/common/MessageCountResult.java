package tv.torridex.pclass.bean.common;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * The number of unread system messages.
 */
public class MessageCountResult extends MessageInfo {
    /**
     * 0 when the answer carries no count.
     */
    private int count;

    public int getCount() {
        return count;
    }
}
