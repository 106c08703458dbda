/*
 * Declares no methods; the header adapter has a field of this type.
 */
package tv.torridex.pclass.ui.adapter.play;

public interface HeaderItemCallback {
}
