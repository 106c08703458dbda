/*
 * Uses the same io and main-thread scheduling and proxy cancellation as SimpleTransformer. It then
 * re-serializes each emitted JSON string through json-smart's JSONValue.compress in LT_COMPRESS
 * style before delivery.
 */
package tv.torridex.pclass.data.http.transformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import net.minidev.json.JSONStyle;
import net.minidev.json.JSONValue;

public class StringTransformer extends SimpleTransformer<String> {
    @Override
    public ObservableSource<String> apply(Observable<String> upstream) {
        return upstream
                .doOnSubscribe ( disposable -> {
                    if (isWifiProxy ()) {
                        disposable.dispose ();
                    }
                } )
                .subscribeOn ( Schedulers.io () )//指定上游运行在io线程
                .observeOn ( AndroidSchedulers.mainThread () )//指定下游运行在主线程
                .map ( json -> JSONValue.compress ( json, JSONStyle.LT_COMPRESS ) )
                ;
    }

    public static StringTransformer create() {
        return new StringTransformer ();
    }
}
