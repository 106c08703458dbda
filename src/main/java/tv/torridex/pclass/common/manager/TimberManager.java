/*
 * initialize plants Timber's DebugTree, which logs at every priority. CrashReportingTree drops
 * VERBOSE and DEBUG entries and passes the rest to FakeCrashLibrary, which has empty method
 * bodies.
 */
package tv.torridex.pclass.common.manager;

import android.util.Log;

import timber.log.Timber;

/**
 * @Description jakewharton集中式日志记录
 */

public class TimberManager {

    public static void initialize() {
        Timber.plant(new Timber.DebugTree());
    }

    private static class CrashReportingTree extends Timber.Tree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only INFO and above continue, e.g. a Log.WARN message is passed on and a Log.DEBUG
            // message stops here.
            if (priority == Log.VERBOSE || priority == Log.DEBUG) {
                return;
            }
            FakeCrashLibrary.log(priority, tag, message);
            // A throwable is forwarded only at ERROR or WARN; an INFO or ASSERT throwable goes no
            // further than the plain message log above.
            if (t != null) {
                if (priority == Log.ERROR) {
                    FakeCrashLibrary.logError(t);
                } else if (priority == Log.WARN) {
                    FakeCrashLibrary.logWarning(t);
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 对外提供崩溃日志收集sdk
    ///////////////////////////////////////////////////////////////////////////
    public static final class FakeCrashLibrary {
        /**
         * Throwing here also blocks instantiation by reflection.
         */
        private FakeCrashLibrary() {
            throw new AssertionError("No instances.");
        }

        public static void log(int priority, String tag, String message) {

        }

        public static void logWarning(Throwable t) {

        }

        public static void logError(Throwable t) {

        }
    }
}
