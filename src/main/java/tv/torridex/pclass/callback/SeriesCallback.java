/*
 * Single hook that passes loaded series data, as a GetSeriesStreamResult, to the implementer.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.bean.stream.GetSeriesStreamResult;

public interface SeriesCallback extends AppCallback {
    void onLoadSeriesData(GetSeriesStreamResult streamShowResult) ;
}
