/*
 * Generic page of results: the page's items, paging counters, and a flag that tells whether
 * another page follows.
 */
package tv.torridex.pclass.bean.auth;

import java.util.List;

public class ListData<T> {
    public int pageNumber;
    public int resultsPerPage;
    public int totalItems;
    public List<T> items;
    public boolean nextPageAvailable;

}
