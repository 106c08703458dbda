/*
 * Method-less callback type; ContentHeaderAdapter only keeps a field of it.
 */
package tv.torridex.pclass.ui.adapter.home;

public interface HeaderItemCallback {
}
