/*
 * Reusable RxJava transformer that subscribes the upstream on the io scheduler and delivers
 * results on the Android main thread. It cancels the subscription before any item flows when
 * isWifiProxy reports true. create returns a fresh instance for each use.
 */
package tv.torridex.pclass.data.http.transformer;

import android.text.TextUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SimpleTransformer<T> implements ObservableTransformer<T, T> {

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream
                .doOnSubscribe ( disposable -> {
                    // Disposing here stops the source, so the downstream gets no items and no
                    // error or completion.
                    if (isWifiProxy ()) {
                        disposable.dispose ();
                    }
                } )
                .subscribeOn ( Schedulers.io () )//指定上游运行在io线程
                .observeOn ( AndroidSchedulers.mainThread () )//指定下游运行在主线程
                ;
    }

    protected boolean isWifiProxy() {
        // if using proxy (other than port 6666), return true
        String proxyHost = java.lang.System.getProperty ( "http.proxyHost" );
        String proxyPort = java.lang.System.getProperty ( "http.proxyPort" );
        // A missing port becomes -1, so a host with no port counts as no proxy. A non-numeric port
        // makes parseInt throw.
        int port = Integer.parseInt ( (proxyPort != null ? proxyPort : "-1") );
        return (!TextUtils.isEmpty ( proxyHost )) && (port != -1) && port != 6666;
    }

    public static <T> SimpleTransformer<T> create() {
        return new SimpleTransformer<> ();
    }
}
