/*
 * Response envelope for a TeamCreateResult payload beside the inherited MessageInfo fields.
 */
package tv.torridex.pclass.bean.team;

import tv.torridex.pclass.bean.user.MessageInfo;

public class TeamCreateResultData extends MessageInfo{

    private TeamCreateResult data;

    public TeamCreateResult getData() {
        return data;
    }

    /**
     * True only when the inherited code is 0; for example code 0 gives true and code 1 gives
     * false.
     */
    public boolean isSuccess(){
        return 0 == getCode();
    }

    public void setData(TeamCreateResult data) {
        this.data = data;
    }
}
