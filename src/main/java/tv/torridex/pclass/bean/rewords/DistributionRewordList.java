/*
 * One page of parsed distribution earnings: paging counters, including both currentPage and
 * pageNumber, plus items each giving total money, title, thumbnail and subscriber count.
 */
package tv.torridex.pclass.bean.rewords;

import java.util.List;

public class DistributionRewordList {

    public int totalItems;
    public int currentPage;
    public boolean nextPageAvailable;
    public int resultsPerPage;
    public int pageNumber;
    public List<ItemsBean> items;

    public static class ItemsBean {
        public double totalMoney;
        public String _id;
        public boolean isSeries;
        public String title;
        public String thumbnailUrl;
        public int subscribeCount;
        public String redirectUrl;
    }
}
