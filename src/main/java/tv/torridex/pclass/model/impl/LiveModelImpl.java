/*
 * Implements LiveModel by forwarding the stream ID to the injected ApiService's upload-URL request
 * and returning that Observable without subscribing.
 */
package tv.torridex.pclass.model.impl;

import io.reactivex.Observable;

import javax.inject.Inject;

import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.model.LiveModel;

public class LiveModelImpl implements LiveModel{

    private ApiService mApiService;

    @Inject
    public LiveModelImpl(ApiService apiService) {
        this.mApiService = apiService;
    }

    @Override
    public Observable<String> getUploadInfo(String streamId) {
        return mApiService.stream_uploadUrl_GET(streamId);
    }
}
