// Stand-in for tv.torridex.recorder.video.filter.BaseFilter of the maker's recorder library (not
// in this repository): a video filter chosen by effect ids. The recorder stand-in renders no
// video, so the filter only holds its ids.
package tv.torridex.recorder.video.filter;

import java.util.ArrayList;
import java.util.List;

public class BaseFilter {

    private final List<Integer> mEffects;

    public BaseFilter(List<Integer> effects) {
        mEffects = new ArrayList<>(effects);
    }
}
