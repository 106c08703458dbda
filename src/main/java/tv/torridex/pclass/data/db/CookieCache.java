package tv.torridex.pclass.data.db;

/**
 * A kept response of an api path, so a page can show it before the request answers. DBCookieUtil
 * stores it in DBCookieCache.
 */
public class CookieCache {
    /**
     * The api path the response belongs to; it identifies the kept entry.
     */
    private String url;
    /**
     * The kept response text.
     */
    private String result;
    /**
     * When it was kept, in milliseconds.
     */
    private long time;

    public CookieCache() {
    }

    /**
     * time is in milliseconds, as the field states.
     */
    public CookieCache(String url, String result, long time) {
        this.url = url;
        this.result = result;
        this.time = time;
    }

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
