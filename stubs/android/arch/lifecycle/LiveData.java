// Stand-in for android.arch.lifecycle.LiveData of livedata-core, which no registry here serves.
// The served data-binding runtime only adds and removes observers; the app itself holds no
// LiveData, so these are the only members and nothing is ever dispatched.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveData<T> {
    private final Map<Observer<T>, LifecycleOwner> observers = new HashMap<>();

    /** Registers the observer for as long as its owner is not destroyed. */
    public void observe(LifecycleOwner owner, Observer<T> observer) {
        if (owner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
            observers.put(observer, owner);
        }
    }

    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }
}
