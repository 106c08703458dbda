/*
 * Response wrapper whose data field holds a list of BannerV4Item, read and written through
 * getItems and setItems rather than getData.
 */
package tv.torridex.pclass.bean.app;

import java.util.List;

import tv.torridex.pclass.bean.user.MessageInfo;

public class BannerV4Result extends MessageInfo {

    /**
     * data : [{"image":"/public/ad/image/5154c4ac97b5412e92d126e95403b8d5_2017-09-27.png","title":"融合媒体平台"}]
     */

    private List<BannerV4Item> data;

    /**
     * Returns the field itself, null until a list is set.
     */
    public List<BannerV4Item> getItems() {
        return data;
    }

    public void setItems(List<BannerV4Item> data) {
        this.data = data;
    }
}
