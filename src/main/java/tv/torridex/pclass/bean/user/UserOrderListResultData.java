/*
 * Extends MessageInfo with one UserOrderList payload; setData returns this, so the call can be
 * chained.
 */
package tv.torridex.pclass.bean.user;

public class UserOrderListResultData extends MessageInfo{

    private UserOrderList data;

    public UserOrderList getData() {
        return data;
    }

    public UserOrderListResultData setData(UserOrderList data) {
        this.data = data;
        return this;
    }



}
