/*
 * Narrows RxJava's Consumer so accept() throws no checked exception, usable in subscribe.
 */
package tv.torridex.pclass.common.command;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

public interface ResponseCommand<T> extends Consumer<T> {

    @Override
    void accept(@NonNull T t);
}
