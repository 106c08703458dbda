/*
 * Two hooks: show a thumb-up, and scroll the comment list using a comment count.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface PlayCommentCallback extends AppCallback {
    void showThumbUp() ;
    void scrollCommentToBottom(int commentCount) ;
}
