/*
 * Single hook that hands over a list of label strings for building the adapter.
 */
package tv.torridex.pclass.callback;

import java.util.List;

import tv.torridex.pclass.base.AppCallback;

public interface HomeCallback extends AppCallback {
    /**
     * @param termLabelList 标签集合
     */
     void initAdapter(List<String> termLabelList) ;
}
