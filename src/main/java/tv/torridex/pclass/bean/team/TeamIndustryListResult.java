package tv.torridex.pclass.bean.team;

import java.util.List;

import tv.torridex.pclass.bean.user.MessageInfo;

/**
 * The team types (industries) to pick from.
 */
public class TeamIndustryListResult extends MessageInfo {
    /**
     * null when the answer has no data.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
