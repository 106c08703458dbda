/*
 * Wraps a single CardItem as the data payload of a MessageInfo response; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean.card;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CardItemResultData extends MessageInfo {
    private CardItem data;

    public CardItem getData() {
        return this.data;
    }

    public CardItemResultData setData(CardItem value) {
        this.data = value;
        return this;
    }

}
