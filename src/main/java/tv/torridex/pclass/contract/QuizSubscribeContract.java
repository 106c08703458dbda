/*
 * Subscribe screen contract: the presenter loads home data and submits a code, and the view shows
 * a QuizStream background, a dialog and a result.
 */
package tv.torridex.pclass.contract;

import tv.torridex.pclass.bean.contest.QuizStream;

public interface QuizSubscribeContract {
    interface View extends Contract.View {
        void showBackground(QuizStream response);

        void showSubscribeDialog();

        /**
         * Boolean is boxed, so null is a possible value here.
         */
        void showResult(Boolean isSubscribe);
    }

    interface Presenter extends Contract.Presenter<View> {
        void getHomeMessage();

        void submit(String code);
    }
}
