/*
 * Wraps a CardUsersResult as the data payload of a MessageInfo response; its setter returns this
 * for chaining.
 */
package tv.torridex.pclass.bean.card;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CardUsersResultData extends MessageInfo {
    private CardUsersResult data;

    public CardUsersResult getData() {
        return this.data;
    }

    public CardUsersResultData setData(CardUsersResult value) {
        this.data = value;
        return this;
    }
}
