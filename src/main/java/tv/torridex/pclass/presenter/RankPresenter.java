/*
 * Adds nothing to the raw base Presenter beyond an injectable constructor.
 */
package tv.torridex.pclass.presenter;

import javax.inject.Inject;

import tv.torridex.pclass.contract.RankContract;

public class RankPresenter extends Presenter implements RankContract.Presenter {

    @Inject
    public RankPresenter(){
        super();
    }


}
