/*
 * Wraps a DraftHasResult as the data payload of a MessageInfo response; setData returns this for
 * chaining.
 */
package tv.torridex.pclass.bean.draft;

import tv.torridex.pclass.bean.user.MessageInfo;

public class DraftHasResultData extends MessageInfo {
    private DraftHasResult data;

    public DraftHasResult getData() {
        return data;
    }

    public DraftHasResultData setData(DraftHasResult data) {
        this.data = data;
        return this;
    }
}
