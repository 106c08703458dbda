package tv.torridex.pclass.bean.app;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * A home page banner. It opens the stream streamId when it has one, else the page at link.
 */
public class BannerV4Item {
    /**
     * The server sends the picture under "image"; Gson maps it to picUrl.
     */
    @SerializedName("image")
    private String picUrl;
    private String title;
    private String link;
    private String streamId;
    /**
     * Seconds each banner stays before the next.
     */
    private int countDown;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }

    public String getStreamId() {
        return streamId;
    }

    public int getCountDown() {
        return countDown;
    }

    /**
     * Equal when every field is, so a refetch of the same banners is seen as no change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BannerV4Item)) {
            return false;
        }
        BannerV4Item item = (BannerV4Item) o;
        // Arrays.equals compares field by field and treats two nulls as equal.
        return countDown == item.countDown
                && Arrays.equals(new Object[]{picUrl, title, link, streamId},
                new Object[]{item.picUrl, item.title, item.link, item.streamId});
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal banners hash alike.
        return Arrays.hashCode(new Object[]{picUrl, title, link, streamId, countDown});
    }
}
