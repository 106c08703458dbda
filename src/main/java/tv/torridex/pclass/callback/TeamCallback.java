/*
 * Adds a new-message notice flag to CommonCallback's changePage hook.
 */
package tv.torridex.pclass.callback;

public interface TeamCallback extends CommonCallback{
    void notifyNewMessage(boolean isNotice) ;
}
