/*
 * Base presenter that holds the attached view and a CompositeDisposable. Subclasses register
 * subscriptions through addDispose; dropView cancels all of them and then detaches the view, so
 * callbacks that check mView see null afterwards.
 */
package tv.torridex.pclass.presenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import tv.torridex.pclass.contract.Contract;

abstract class Presenter<T extends Contract.View>
        implements Contract.Presenter<T> {

    protected T mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void takeView(T view) {
        mView = view;
    }

    @Override
    public void dropView() {
        // clear disposes every registered subscription but keeps the container usable, so a later
        // takeView can register new ones.
        compositeDisposable.clear();
        mView = null;
    }

    /**
     * Subscriptions added here live until the next dropView.
     */
    protected void addDispose(Disposable... disposable) {
        compositeDisposable.addAll(disposable);
    }

}
