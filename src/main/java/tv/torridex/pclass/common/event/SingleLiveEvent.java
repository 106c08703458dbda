package tv.torridex.pclass.common.event;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * A value that is handed to each observer once: setValue delivers it to the observers whose owner
 * is started, and to the others when their owner starts; a later value replaces one not yet
 * delivered. Observers are dropped when their owner is destroyed. Main thread only.
 */
public class SingleLiveEvent<T> {

    /**
     * Receives each value once.
     */
    public interface Observer<T> {
        void onChanged(T t);
    }

    private final List<Binding> mBindings = new ArrayList<>();
    private T mValue;

    public void observe(LifecycleOwner owner, Observer<T> observer) {
        // A destroyed owner sends no ON_DESTROY again, so its binding would never leave mBindings.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Binding binding = new Binding(owner, observer);
        mBindings.add(binding);
        // A new binding starts with nothing pending, so a value set before observe is not
        // delivered to it.
        owner.getLifecycle().addObserver(binding);
    }

    public void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("SingleLiveEvent.setValue off the main thread");
        }
        mValue = value;
        // This loops over a copy, because onChanged may observe or destroy an owner, which changes
        // mBindings.
        for (Binding binding : new ArrayList<>(mBindings)) {
            // A stopped owner keeps the flag until it starts; an earlier undelivered value is
            // simply replaced by mValue.
            binding.pending = true;
            binding.deliverIfStarted();
        }
    }

    public T getValue() {
        return mValue;
    }

    private class Binding implements GenericLifecycleObserver {
        final LifecycleOwner owner;
        final Observer<T> observer;
        boolean pending;

        Binding(LifecycleOwner owner, Observer<T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        void deliverIfStarted() {
            if (pending && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Cleared before onChanged, so a setValue called from inside onChanged marks the
                // binding again and delivers anew.
                pending = false;
                observer.onChanged(mValue);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mBindings.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                // Any later event, ON_START among them, delivers a pending value once the owner is
                // started.
                deliverIfStarted();
            }
        }
    }
}
