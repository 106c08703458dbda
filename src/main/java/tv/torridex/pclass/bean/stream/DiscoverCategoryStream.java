/*
 * Groups the streams shown under one discover category: a category label paired with its list of
 * StreamItem entries, both read and written as plain properties.
 */
package tv.torridex.pclass.bean.stream;

import java.util.List;

public class DiscoverCategoryStream {
    private String category;

    private List<StreamItem> streams;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<StreamItem> getStreams() {
        return streams;
    }

    public void setStreams(List<StreamItem> streams) {
        this.streams = streams;
    }
}
