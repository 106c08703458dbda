// Small replacement for master.flame.danmaku: a set of danmakus, as a parser gives them.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    int size();

    boolean isEmpty();

    Collection<BaseDanmaku> getCollection();
}
