package tv.torridex.pclass.ui.adapter;

/**
 * Taps on the rows of the search history list.
 */
public interface OrgSearchHistoryCallback {

    /**
     * Searches the tapped keyword again.
     */
    void onClickHistory(String historyStr);

    /**
     * The row's delete button was tapped; the list has already dropped the row.
     */
    void onDeleteHistory(String historyStr);
}
