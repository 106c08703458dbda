// Stand-in for the Alivc video player SDK's AliVcMediaPlayer (not served here). The player is not
// rebuilt; the app only initialises it, which here just logs.
package com.alivc.player;

import android.content.Context;
import android.util.Log;

public class AliVcMediaPlayer {

    public static void init(Context context) {
        Log.i("AliVcMediaPlayer", "init (stand-in: no Alivc player)");
    }
}
