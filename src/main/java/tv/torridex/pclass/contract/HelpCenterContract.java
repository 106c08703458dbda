/*
 * Help center contract: the view adds refreshPage, and the presenter keeps only the base bind and
 * release calls.
 */
package tv.torridex.pclass.contract;

public interface HelpCenterContract {
    interface View extends Contract.View {
        void refreshPage();
    }

    interface Presenter extends Contract.Presenter<View> {
    }
}
