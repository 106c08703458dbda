/*
 * Presenter for the help centre view; it adds nothing beyond the base view attach and detach
 * handling.
 */
package tv.torridex.pclass.presenter;

import javax.inject.Inject;

import tv.torridex.pclass.contract.HelpCenterContract;

public class HelpCenterPresenter extends Presenter<HelpCenterContract.View> implements HelpCenterContract.Presenter {

    @Inject
    public HelpCenterPresenter() {
    }
}
