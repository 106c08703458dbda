/*
 * An interface with no methods, passed to SeriesDetailAdapter's constructor and stored there.
 */
package tv.torridex.pclass.ui.adapter.series;

public interface SeriesDetailItemCallback {
}
