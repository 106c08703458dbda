/*
 * Turns a data-binding ObservableInt into an RxJava stream; each subscriber gets its own
 * property-change callback.
 */
package tv.torridex.pclass.common.rx;

import android.databinding.Observable.OnPropertyChangedCallback;
import android.databinding.ObservableInt;

import io.reactivex.Observable;

/**
 * Data-binding observables as Rx streams.
 */
public final class RxObservableField {

    private RxObservableField() {
    }

    /**
     * Emits the field's value now and after each change, until disposed.
     */
    public static Observable<Integer> toObservable(ObservableInt field) {
        // Each subscription registers its own callback, and setCancellable removes it again on
        // dispose.
        return Observable.create(emitter -> {
            OnPropertyChangedCallback callback = new OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(android.databinding.Observable sender, int propertyId) {
                    emitter.onNext(field.get());
                }
            };
            field.addOnPropertyChangedCallback(callback);
            emitter.setCancellable(() -> field.removeOnPropertyChangedCallback(callback));
            // The current value goes out after the callback is registered, so a change made
            // between the two steps is not lost.
            emitter.onNext(field.get());
        });
    }
}
