/*
 * One LitePal row holding a splash advert's picture url, link, countdown and show flag; a new
 * instance starts with null strings, 0 and false.
 */
package tv.torridex.pclass.data.db;

import org.litepal.crud.DataSupport;

/**
 * The last splash advert (AdsItem), in one row.
 */
public class DBAds extends DataSupport {
    private String picUrl;
    private String link;
    /**
     * Stored as given; no unit or range is checked here.
     */
    private int countDown;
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

    public void setShow(boolean isShow) {
        this.isShow = isShow;
    }
}
