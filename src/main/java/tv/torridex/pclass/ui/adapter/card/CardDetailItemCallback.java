/*
 * Receives the tapped cover's position and its full background drawable resource.
 */
package tv.torridex.pclass.ui.adapter.card;

public interface CardDetailItemCallback {

    void onClickCover(int pos, Integer bgResId);
}
