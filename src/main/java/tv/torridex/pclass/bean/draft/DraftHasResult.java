/*
 * Holds two parsed values: a flag for whether a draft exists and the streamId it points to, which
 * stays null when the JSON omits it.
 */
package tv.torridex.pclass.bean.draft;

/**
 * 草稿状态查询
 */
public class DraftHasResult {

    /**
     * hasDraft : true
     * streamId : 5c2d8175a0765f748eb2dc57
     */


    private boolean hasDraft;
    private String streamId;

    public boolean isHasDraft() {
        return hasDraft;
    }

    public void setHasDraft(boolean hasDraft) {
        this.hasDraft = hasDraft;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

}
