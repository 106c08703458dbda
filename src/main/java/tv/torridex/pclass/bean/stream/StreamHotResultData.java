/*
 * Holds a list of StreamHotResult items in a private field with no accessors.
 */
package tv.torridex.pclass.bean.stream;

import java.util.List;

public class StreamHotResultData {
    private List<StreamHotResult> items;
}
