/*
 * Response envelope: the inherited MessageInfo fields plus one TeamItemInfo payload in data.
 */
package tv.torridex.pclass.bean.team;

import tv.torridex.pclass.bean.user.MessageInfo;

public class TeamItemInfoResultData extends MessageInfo{

    private TeamItemInfo data;

    public TeamItemInfo getData() {
        return data;
    }

    public void setData(TeamItemInfo data) {
        this.data = data;
    }

}
