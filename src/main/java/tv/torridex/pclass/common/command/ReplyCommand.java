/*
 * Narrows RxJava's Action so run() declares no checked exception for callers.
 */
package tv.torridex.pclass.common.command;

import io.reactivex.functions.Action;

public interface ReplyCommand extends Action {
    @Override
    void run();
}
