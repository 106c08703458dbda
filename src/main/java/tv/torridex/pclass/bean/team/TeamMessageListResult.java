/*
 * One page of team messages with paging counters. Every value is held exactly as set;
 * nextPageAvailable is not worked out from totalItems, resultsPerPage or pageNumber. The three
 * counter setters return this for chaining, while setItems and setNextPageAvailable return void.
 */
package tv.torridex.pclass.bean.team;

import java.util.List;

public class TeamMessageListResult {

    private int totalItems;
    private int resultsPerPage;
    private int pageNumber;
    private List<TeamMessageListItem> items;
    private boolean nextPageAvailable;

    public int getTotalItems() {
        return totalItems;
    }

    public TeamMessageListResult setTotalItems(int totalItems) {
        this.totalItems = totalItems;
        return this;
    }

    public int getResultsPerPage() {
        return resultsPerPage;
    }

    public TeamMessageListResult setResultsPerPage(int resultsPerPage) {
        this.resultsPerPage = resultsPerPage;
        return this;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public TeamMessageListResult setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public List<TeamMessageListItem> getItems() {
        // Returns the stored list itself, so edits made through it change this page's items.
        return items;
    }

    public void setItems(List<TeamMessageListItem> items) {
        this.items = items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }

    public void setNextPageAvailable(boolean nextPageAvailable) {
        this.nextPageAvailable = nextPageAvailable;
    }
}
