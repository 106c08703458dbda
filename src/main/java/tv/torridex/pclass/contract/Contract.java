/*
 * Base view and presenter interfaces that every screen contract here builds on. A view reports
 * loading, errors and going back, and supplies a Context. A presenter is bound to its view with
 * takeView and released with dropView.
 */
package tv.torridex.pclass.contract;

import android.content.Context;

/**
 * ================================================
 * 这里统一存放与管理 V 层与 P 层的接口,方便管理
 * <p>
 * ================================================
 */
public interface Contract {

    interface View {
        void showLoading();

        void showError(String message);

        void dismissLoading();

        void back();

        Context getContext();
    }

    /**
     * V is the screen's own view type, so takeView only accepts that view.
     */
    interface Presenter <V>{
        void takeView(V view);

        void dropView();
    }


}
