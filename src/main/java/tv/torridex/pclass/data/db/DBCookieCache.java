package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * A kept response (result) of the url, saved at time (ms); one row per url. Copied from and
 * to CookieCache through the getters and setters.
 */
public class DBCookieCache extends DataSupport {
    /**
     * Field names and types match CookieCache, so values copy over one to one.
     */
    private String url;
    private String result;
    /**
     * Milliseconds, like CookieCache.time.
     */
    private long time;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
