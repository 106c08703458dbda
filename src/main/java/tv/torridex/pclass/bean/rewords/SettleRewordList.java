/*
 * One page of SettleRewordItem records with counters; nextPageAvailable tells whether another page
 * follows this one.
 */
package tv.torridex.pclass.bean.rewords;

import java.util.List;

public class SettleRewordList {

    /**
     * totalItems : 6
     * nextPageAvailable : false
     * resultsPerPage : 10
     * pageNumber : 1
     */

    public int totalItems;
    public boolean nextPageAvailable;
    public int resultsPerPage;
    public int pageNumber;
    public List<SettleRewordItem> items;
}
