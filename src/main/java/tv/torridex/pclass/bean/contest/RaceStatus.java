/*
 * Holds a single isLate flag for a race.
 */
package tv.torridex.pclass.bean.contest;

public class RaceStatus {
    public boolean isLate;
}
