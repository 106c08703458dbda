package tv.torridex.pclass.bean.common.course;

/**
 * Whether a course is distributed, and the distributor's share in percent (-1 when not set).
 */
public class DistributionSettingMsg {
    /**
     * Mutable, unlike Course, so a settings page can change it in place.
     */
    private boolean dst;
    /**
     * -1 means no share set; otherwise whole percent, e.g. 30.
     */
    private int dstPercent;

    public DistributionSettingMsg(boolean dst, int dstPercent) {
        this.dst = dst;
        this.dstPercent = dstPercent;
    }

    public boolean isDst() {
        return dst;
    }

    public void setDst(boolean dst) {
        this.dst = dst;
    }

    public int getDstPercent() {
        return dstPercent;
    }

    public void setDstPercent(int dstPercent) {
        this.dstPercent = dstPercent;
    }
}
