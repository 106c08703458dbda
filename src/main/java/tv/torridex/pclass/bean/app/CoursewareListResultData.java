/*
 * Response wrapper pairing MessageInfo with a CoursewareListResult payload; getData is null until
 * data is set, and setData returns this for chaining.
 */
package tv.torridex.pclass.bean.app;

import tv.torridex.pclass.bean.user.MessageInfo;

public class CoursewareListResultData extends MessageInfo{

    /**
     * data : {"coursewareList":[{"coursewareName":"dsffsdfsd.docx","coursewarePath":"/f/coursewares/video/4/demo.mp4"}],"coursewareNum":3}
     */

    private CoursewareListResult data;

    public CoursewareListResult getData() {
        return data;
    }

    public CoursewareListResultData setData(CoursewareListResult data) {
        this.data = data;
        return this;
    }

}
