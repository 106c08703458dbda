/*
 * Create-stream result that extends StreamShowResult with a warnMinutes value stored as a double.
 */
package tv.torridex.pclass.bean.stream;

public class StreamCreateResult extends StreamShowResult {
    private double warnMinutes;

    public double getWarnMinutes() {
        return warnMinutes;
    }

    public void setWarnMinutes(double warnMinutes) {
        this.warnMinutes = warnMinutes;
    }
}
