/*
 * Bridge exposing play to page JavaScript via JavascriptInterface; subclasses receive the page's
 * JSON string by implementing playVideo.
 */
package tv.torridex.pclass.data.http.js;

import android.webkit.JavascriptInterface;

/**
 * js交互
 */
public abstract class JsInteration {
    public static final String CONTROL = "control";

    @JavascriptInterface
    public void play(String json) {
        playVideo ( json );
    }

    /**
     * 播放视频
     *
     * @param json 由页面传入的视频播放信息
     */
    public abstract void playVideo(String json);
}
