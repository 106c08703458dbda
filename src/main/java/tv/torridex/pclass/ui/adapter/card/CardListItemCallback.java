/*
 * Receives the card whose users view or detail view was tapped.
 */
package tv.torridex.pclass.ui.adapter.card;

import tv.torridex.pclass.bean.card.CardItem;

public interface CardListItemCallback {

    void onClickCardUsers(CardItem item);

    void onClickCardDetail(CardItem item);


}
