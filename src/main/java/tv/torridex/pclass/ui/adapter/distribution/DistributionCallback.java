/*
 * Receives the distribution item whose row was tapped in DistributionAdapter.
 */
package tv.torridex.pclass.ui.adapter.distribution;

import tv.torridex.pclass.bean.distribution.DistributionItem;

public interface DistributionCallback {
    void onClick(DistributionItem item);
}
