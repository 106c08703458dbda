/*
 * Data-binding row for a withdraw item; money, name and hour are strings, and a checked flag sits
 * alongside them.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

public class WithdrawItemsBean extends BaseObservable {

    public String user;
    public String refId;
    public String type;
    public String _id;
    public String createdAt;
    public String updatedAt;
    public String money;
    public String name;
    public String hour;
    public String id;
    public boolean checked;
}
