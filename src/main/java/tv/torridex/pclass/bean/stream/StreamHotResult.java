package tv.torridex.pclass.bean.stream;

import android.support.annotation.NonNull;

import java.util.List;

/**
 * One column of the home page: its streams with a title, a type ("popular", "subCategory", ...)
 * and a sort value that orders the columns.
 */
public class StreamHotResult implements Comparable<StreamHotResult> {
    private String title;
    private String subTitle;
    private String type;
    private int sort;
    /**
     * null when the column's JSON has no extra.
     */
    private Extra extra;
    private List<StreamItem> items;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getType() {
        return type;
    }

    public int getSort() {
        return sort;
    }

    public Extra getExtra() {
        return extra;
    }

    public List<StreamItem> getItems() {
        return items;
    }

    /**
     * Columns come in ascending sort order.
     */
    @Override
    public int compareTo(@NonNull StreamHotResult other) {
        // Integer.compare, not a subtraction, so extreme sort values cannot overflow and flip the
        // order. A column with sort 2 comes before one with sort 5. Equal sorts give 0, and the
        // stable Collections.sort keeps the server's order for them.
        return Integer.compare(sort, other.sort);
    }

    /**
     * What a "subCategory" column needs to page its streams.
     */
    public static class Extra {
        private String homecolumnid;

        public String getHomecolumnid() {
            return homecolumnid;
        }
    }
}
