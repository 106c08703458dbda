/*
 * Series result for publishing that adds remaining and warning minutes; it inherits writeToParcel
 * and CREATOR, which handle only the parent's three fields.
 */
package tv.torridex.pclass.bean.stream;

public class PublishSeriesStreamResult extends GetSeriesStreamResult {
    private double remainMinutes;
    private int warnMinutes;

    public int getWarnMinutes() {
        return warnMinutes;
    }

    public void setWarnMinutes(int warnMinutes) {
        this.warnMinutes = warnMinutes;
    }

    public double getRemainMinutes() {
        return remainMinutes;
    }

    public void setRemainMinutes(double remainMinutes) {
        this.remainMinutes = remainMinutes;
    }
}
