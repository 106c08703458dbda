package tv.torridex.pclass.bean.app;

/**
 * The splash advert: a picture shown for countDown seconds, opening link when tapped. DBUtils
 * keeps the last one in DBAds, copied through the getters and setters.
 */
public class AdsItem {
    private String picUrl;
    private String link;
    /**
     * Whole seconds the splash picture stays on screen.
     */
    private int countDown;
    /**
     * Whether the advert is to be shown; kept in DBAds along with the other fields.
     */
    private boolean isShow;

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
