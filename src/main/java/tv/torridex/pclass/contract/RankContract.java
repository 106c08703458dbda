/*
 * Adds no members. Its Presenter extends the base presenter as a raw type, so takeView accepts any
 * Object.
 */
package tv.torridex.pclass.contract;

public interface RankContract {
    interface View extends Contract.View {

    }

    interface Presenter extends Contract.Presenter {

    }
}
