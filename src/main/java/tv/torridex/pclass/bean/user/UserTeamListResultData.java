/*
 * Extends MessageInfo with one UserTeamListResult payload; setData returns void, so it cannot be
 * chained.
 */
package tv.torridex.pclass.bean.user;

public class UserTeamListResultData extends MessageInfo{

    private UserTeamListResult data;

    public UserTeamListResult getData() {
        return data;
    }

    public void setData(UserTeamListResult data) {
        this.data = data;
    }
}
