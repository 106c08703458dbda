/*
 * Declares a reactive lookup of upload information for a stream ID.
 */
package tv.torridex.pclass.model;

import io.reactivex.Observable;

public interface LiveModel {

    Observable<String> getUploadInfo(String streamId);

}
