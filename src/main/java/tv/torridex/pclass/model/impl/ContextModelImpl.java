/*
 * Implements ContextModel; it declares an ApiService field and no constructor, and postContextCode
 * issues no request.
 */
package tv.torridex.pclass.model.impl;

import io.reactivex.Observable;

import tv.torridex.pclass.data.http.engine.ApiService;
import tv.torridex.pclass.model.ContextModel;

public class ContextModelImpl implements ContextModel{

    private ApiService mApiService;

    @Override
    public Observable<String> postContextCode() {
        return null;
    }

}
