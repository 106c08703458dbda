/*
 * Withdraw contract: the presenter's getRecords is paired with showRecords, which takes a list of
 * WithdrawItemsBean.
 */
package tv.torridex.pclass.contract;

import java.util.List;

import tv.torridex.pclass.bean.contest.WithdrawItemsBean;

public interface QuizWithdrawContract {
    interface View extends Contract.View {

        void showTip();
        void showRecords(List<WithdrawItemsBean> records);
    }

    interface Presenter extends Contract.Presenter<View> {
        void getRecords();
    }
}
