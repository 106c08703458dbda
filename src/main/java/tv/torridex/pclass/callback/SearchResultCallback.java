/*
 * Single hook that sets an input selection from a text string; it does not extend AppCallback.
 */
package tv.torridex.pclass.callback;

public interface SearchResultCallback {
    void changeUsernameInputSelection(String text) ;
}
