package tv.torridex.pclass.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * View model of an {@link AppFragment}: the fragment forwards its lifecycle here (onCreate once the
 * view model is made, onViewCreated once the view exists), and streams composed with
 * {@link #bindToLifecycle()} end at the matching fragment event. onDestroy releases the view model.
 */
public abstract class FragmentViewModel<T extends AppCallback> extends BaseViewModel<T, FragmentEvent> {
    /**
     * BehaviorSubject replays the latest event, so a stream bound later still sees the fragment's
     * current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public FragmentViewModel(Context context, T callback) {
        super(context, callback);
    }

    public void onCreate() {
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    public void onViewCreated() {
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    public void onStart() {
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    public void onResume() {
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    public void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
    }

    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
    }

    public void onDestroy() {
        // DESTROY_VIEW is sent here, just before DESTROY, because nothing else emits it; streams
        // bound until either event end before handleDestroy.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        handleDestroy();
    }

    /**
     * The fragment's results, forwarded by AppFragment.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @NonNull
    @Override
    public Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <E> LifecycleTransformer<E> bindUntilEvent(@NonNull FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <E> LifecycleTransformer<E> bindToLifecycle() {
        // bindFragment ends a stream at the event paired with the one it was bound in, e.g. a
        // stream bound after START ends at STOP.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }
}
