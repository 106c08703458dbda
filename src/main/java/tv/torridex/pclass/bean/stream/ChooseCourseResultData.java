/*
 * Response envelope adding a ChooseCourseResult payload to MessageInfo; setData returns this so
 * calls can be chained.
 */
package tv.torridex.pclass.bean.stream;

import tv.torridex.pclass.bean.user.MessageInfo;

public class ChooseCourseResultData extends MessageInfo {
    private ChooseCourseResult data;

    public ChooseCourseResult getData() {
        return data;
    }

    public ChooseCourseResultData setData(ChooseCourseResult data) {
        this.data = data;
        return this;
    }
}
