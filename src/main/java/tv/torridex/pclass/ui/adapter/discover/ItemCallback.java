/*
 * Receives the discover adapters' taps: onClick carries the tapped course, and the others report
 * section or entry actions.
 */
package tv.torridex.pclass.ui.adapter.discover;

import tv.torridex.pclass.bean.stream.StreamItem;

/**
 * list item interface
 */
public interface ItemCallback {
    void onClick(StreamItem streamItem);

    void onClickFree();

    void onClickCharge();

    void onClickPassword();

    void onClickTeam();

    void onClickDistribution();
}
