/*
 * Wraps a CardListResult as the data payload of a MessageInfo response; setData returns this so
 * calls can chain.
 */
package tv.torridex.pclass.bean.card;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CardListResultData extends MessageInfo {
    private CardListResult data;

    public CardListResult getData() {
        return this.data;
    }

    public CardListResultData setData(CardListResult value) {
        this.data = value;
        return this;
    }
}
