package tv.torridex.pclass.bean.card;

import java.util.List;

/**
 * One page of the cards made for a stream.
 */
public class CardListResult {
    private List<CardItem> items;
    /**
     * False on the last page of cards.
     */
    private boolean nextPageAvailable;

    public List<CardItem> getItems() {
        return items;
    }

    public boolean isNextPageAvailable() {
        return nextPageAvailable;
    }
}
