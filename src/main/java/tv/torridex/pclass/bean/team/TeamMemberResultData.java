/*
 * Response envelope: the inherited MessageInfo fields plus one TeamMemberResult payload in data.
 */
package tv.torridex.pclass.bean.team;

import tv.torridex.pclass.bean.user.MessageInfo;

public class TeamMemberResultData extends MessageInfo {

    private TeamMemberResult data;

    public TeamMemberResult getData() {
        return data;
    }

    public void setData(TeamMemberResult data) {
        this.data = data;
    }
}
