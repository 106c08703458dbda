/*
 * Declares no methods; the detail adapter only stores an instance of it.
 */
package tv.torridex.pclass.ui.adapter.play;

public interface DetailItemCallback {
}
