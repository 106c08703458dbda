/*
 * Declares a single reactive call that posts a context code.
 */
package tv.torridex.pclass.model;

import io.reactivex.Observable;

public interface ContextModel {

    Observable<String> postContextCode();

}
