/*
 * Splits InviteItem entries into a success list and a failed list; each list stays null until set.
 */
package tv.torridex.pclass.bean.team;

import java.util.List;

public class TeamMultiInviteResult {

    private List<InviteItem> success;

    private List<InviteItem> failed;

    public List<InviteItem> getSuccess() {
        return success;
    }

    public void setSuccess(List<InviteItem> success) {
        this.success = success;
    }

    public List<InviteItem> getFailed() {
        return failed;
    }

    public void setFailed(List<InviteItem> failed) {
        this.failed = failed;
    }
}
