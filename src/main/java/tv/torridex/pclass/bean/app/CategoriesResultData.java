/*
 * Response wrapper carrying a CategoriesResult payload beside MessageInfo's fields; here setData
 * returns nothing.
 */
package tv.torridex.pclass.bean.app;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CategoriesResultData extends MessageInfo {
    private CategoriesResult data;

    public CategoriesResult getData() {
        return data;
    }

    public void setData(CategoriesResult data) {
        this.data = data;
    }
}
