/*
 * Response envelope: the inherited MessageInfo fields plus one TeamListResult payload in data.
 */
package tv.torridex.pclass.bean.team;

import tv.torridex.pclass.bean.user.MessageInfo;

public class TeamListResultData extends MessageInfo {

    private TeamListResult data;

    public TeamListResult getData() {
        return data;
    }

    public void setData(TeamListResult data) {
        this.data = data;
    }

}
