/*
 * Response envelope adding an ExploreStreamResult payload to MessageInfo; setData returns void.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class ExploreStreamResultData extends MessageInfo {
    private ExploreStreamResult data;

    public ExploreStreamResult getData() {
        return data;
    }

    public void setData(ExploreStreamResult data) {
        this.data = data;
    }

}
