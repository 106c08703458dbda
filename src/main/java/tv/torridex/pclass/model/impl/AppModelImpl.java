/*
 * Implements AppModel by forwarding each call to the injected ApiService and returning its
 * Observable unchanged, without subscribing.
 */
package tv.torridex.pclass.model.impl;

import io.reactivex.Observable;

import javax.inject.Inject;

import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.model.AppModel;

public class AppModelImpl implements AppModel {
    private ApiService mApiService;

    @Inject
    public AppModelImpl(ApiService apiService) {
        mApiService = apiService;
    }

    @Override
    public Observable<String> getAds() {
        // The ads request always passes the fixed argument "0"; callers cannot choose another
        // value.
        return mApiService.app_ads_GET("0");
    }

    @Override
    public Observable<String> getSysMsgCount() {
        return mApiService.app_message_system_count_GET();
    }
}
