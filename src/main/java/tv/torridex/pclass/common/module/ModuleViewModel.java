package tv.torridex.pclass.common.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * A {@link ViewModel} that contains and manages its related data.
 * Use Rx to manage the lifecycle of the data.
 */
public abstract class ModuleViewModel implements ViewModel, LifecycleProvider<ModuleViewModel.Event> {

    /**
     * Lifecycle events are emitted as the bound view is attached to and detached from the window.
     */
    protected enum Event {
        ATTACH, DETACH
    }

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * A BehaviorSubject replays the latest event, so late subscribers still see whether the view
     * is attached.
     */
    private final BehaviorSubject<Event> lifecycleSubject = BehaviorSubject.create();
    protected Context mContext;

    @Override
    public void onAttach() {
        lifecycleSubject.onNext(Event.ATTACH);
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(Event.DETACH);
    }

    @NonNull
    @Override
    public Observable<Event> lifecycle() {
        // Hidden so callers can observe events but cannot push their own.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull Event event) {
        // Streams composed with this complete when the given event is emitted.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Stream lifetime is tied to detach, whatever event is current when subscribing.
        return bindUntilEvent(Event.DETACH);
    }

    /**
     * Keeps the view's context and emits the ATTACH event.
     */
    public final void onViewAttachedToWindow(View view) {
        // Set before ATTACH is emitted so ATTACH handlers can use mContext.
        mContext = view.getContext();
        onAttach();

    }

    /**
     * Clears the auto-dispose subscriptions, drops the context and emits the DETACH event.
     */
    public final void onViewDetachedFromWindow(View view) {
        // Remove all the subscriptions
        compositeDisposable.clear();
        // Subscriptions are cleared before the context is dropped, so none of them run with a null
        // context after detach.
        mContext = null;
        onDetach();
    }

    /**
     * Disposables added here are disposed on the next detach; the composite stays usable for later
     * attaches.
     */
    protected void addToAutoDispose(Disposable... disposables) {
        compositeDisposable.addAll(disposables);
    }

}
