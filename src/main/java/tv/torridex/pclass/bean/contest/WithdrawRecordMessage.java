/*
 * Paged list of withdraw records: total count, page size, page numbers, a next-page flag and the
 * items. Each item's money is an int here, while WithdrawItemsBean keeps money as a string.
 */
package tv.torridex.pclass.bean.contest;

import android.databinding.BaseObservable;

import java.util.List;

public class WithdrawRecordMessage extends BaseObservable {

    public int totalItems;
    public int resultsPerPage;
    public int pageNumber;
    public boolean nextPageAvailable;
    public int currentPage;
    public List<ItemsBean> items;

    public static class ItemsBean extends BaseObservable {

        public String user;
        public String refId;
        public String type;
        public String _id;
        public String createdAt;
        public String updatedAt;
        public int money;
        public String id;
        public boolean checked;
    }
}
