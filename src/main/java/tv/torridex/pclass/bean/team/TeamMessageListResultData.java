/*
 * Response envelope carrying a TeamMessageListResult page as data beside the inherited MessageInfo
 * fields; setData returns this so calls can chain.
 */
package tv.torridex.pclass.bean.team;

import tv.torridex.pclass.bean.user.MessageInfo;

public class TeamMessageListResultData extends MessageInfo {
    private TeamMessageListResult data;

    public TeamMessageListResult getData() {
        return data;
    }

    public TeamMessageListResultData setData(TeamMessageListResult data) {
        this.data = data;
        return this;
    }
}
