/*
 * Declares reactive calls for app ads and the system message count.
 */
package tv.torridex.pclass.model;

import io.reactivex.Observable;

public interface AppModel {

    Observable<String> getAds();

    Observable<String> getSysMsgCount();

}
