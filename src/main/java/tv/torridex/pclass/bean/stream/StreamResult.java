/*
 * Parcelable page of stream results: a total count, a next-page flag and the current page's
 * StreamItem list. writeToParcel and the Parcel constructor handle the fields in the same order,
 * with the boolean carried as a single byte.
 */
package tv.torridex.pclass.bean.stream;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 直播分页查询结果
 */
public class StreamResult implements Parcelable {
    /**
     * 用于流媒体列表分页，得到的总条目数
     */
    private int totalItems;

    /**
     * 是否有下一页
     */
    private boolean nextPageAvailable;

    /**
     * 用于流媒体列表分页，当前页流媒体数据
     */
    private List<StreamItem> items;

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * Derived from the page size rather than from the stored flag: 20 or more items gives true, so
     * a page of 20 returns true and a page of 19 returns false.
     */
    public boolean isNextPageAvailable() {
        return items.size() >= 20;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        this.nextPageAvailable = nextPageAvailable;
    }

    public List<StreamItem> getItems() {
        return items;
    }

    public void setItems(List<StreamItem> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalItems);
        // The flag goes out as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.nextPageAvailable ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.items);
    }

    public StreamResult() {
    }

    protected StreamResult(Parcel in) {
        this.totalItems = in.readInt();
        this.nextPageAvailable = in.readByte() != 0;
        // Rebuilds the list with StreamItem.CREATOR, matching writeTypedList in writeToParcel.
        this.items = in.createTypedArrayList(StreamItem.CREATOR);
    }

    public static final Parcelable.Creator<StreamResult> CREATOR = new Parcelable.Creator<StreamResult>() {
        @Override
        public StreamResult createFromParcel(Parcel source) {
            return new StreamResult(source);
        }

        @Override
        public StreamResult[] newArray(int size) {
            return new StreamResult[size];
        }
    };
}
