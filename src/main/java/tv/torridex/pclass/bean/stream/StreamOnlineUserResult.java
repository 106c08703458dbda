package tv.torridex.pclass.bean.stream;

import java.util.List;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * Response envelope of the online user list of a stream's chat topic.
 */
public class StreamOnlineUserResult extends MessageInfo {
    /**
     * null when the envelope has no data.
     */
    private StreamOnlineUser data;

    public StreamOnlineUser getData() {
        return data;
    }

    /**
     * One page of online users.
     */
    public static class StreamOnlineUser {
        private List<StreamOnlineUserItem> items;
        /**
         * false when the key is missing, which ends paging.
         */
        private boolean nextPageAvailable;

        public List<StreamOnlineUserItem> getItems() {
            return items;
        }

        public boolean isNextPageAvailable() {
            return nextPageAvailable;
        }
    }
}
