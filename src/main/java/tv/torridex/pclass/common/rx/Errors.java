package tv.torridex.pclass.common.rx;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public final class Errors {

    /**
     * No instances of this class
     */
    private Errors() {
        // Reached only through reflection; the private constructor already blocks ordinary
        // instantiation.
        throw new AssertionError("No instances.");
    }

    /**
     * Single shared instance, so every caller of log() gets the same consumer.
     */
    private static final Consumer<Throwable> LOG_ACTION = throwable -> Timber.e(throwable, "Error in subscription");

    /**
     * Wraps rather than rethrows because Consumer.accept cannot throw a checked Throwable here
     * without wrapping.
     */
    private static final Consumer<Throwable> THROW_ACTION = throwable -> {
        throw new RuntimeException(throwable);
    };

    /**
     * Logs all error using {@link Timber#e(Throwable, String, Object...)}.
     */
    public static Consumer<Throwable> log() {
        return LOG_ACTION;
    }

    /**
     * Rethrows all error as {@link RuntimeException}.
     */
    public static Consumer<Throwable> rethrow() {
        return THROW_ACTION;
    }
}
