/*
 * Carries an activity's lifecycle into a view model as a stream of ActivityEvent values. Each
 * forwarded callback pushes its event into one shared subject. The stream views and transformers
 * are all built from that same subject, so anything bound here follows the activity's real state.
 * The last event, DESTROY, also releases the view model.
 */
package tv.torridex.pclass.base;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * View model of an {@link AppActivity}: the activity forwards its lifecycle here, and streams
 * composed with {@link #bindToLifecycle()} end at the matching activity event. onDestroy releases
 * the view model (messages, subscriptions, context).
 */
public abstract class ActivityViewModel<T extends AppCallback> extends BaseViewModel<T, ActivityEvent> {
    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a transformer made
     * mid-lifecycle still sees the current state.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public ActivityViewModel(Context context, T callback) {
        super(context, callback);
    }

    public void onCreate() {
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    public void onStart() {
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    public void onResume() {
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
    }

    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
    }

    public void onDestroy() {
        // DESTROY is emitted before handleDestroy, so streams bound to the lifecycle end before
        // the view model is released.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        handleDestroy();
    }

    /**
     * The activity's results, forwarded by AppActivity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        // hide() lets callers watch the events but not push their own into the subject.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <E> LifecycleTransformer<E> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <E> LifecycleTransformer<E> bindToLifecycle() {
        // The end event is chosen from the latest event: a stream bound after RESUME ends at
        // PAUSE, and one bound after CREATE ends at DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
