// Stand-in for tv.torridex.player.single.StandardPlayer of the maker's video player library (not
// in this repository): the player for a page with one video; it is the placeholder player of
// tv.torridex.player.StandardPlayer.
package tv.torridex.player.single;

import android.content.Context;
import android.util.AttributeSet;

public class StandardPlayer extends tv.torridex.player.StandardPlayer {

    public StandardPlayer(Context context) {
        super(context);
    }

    public StandardPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
