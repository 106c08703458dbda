/*
 * Declares no methods; the comment adapter only stores an instance of it.
 */
package tv.torridex.pclass.ui.adapter.play;

public interface CommentItemCallback {
}
