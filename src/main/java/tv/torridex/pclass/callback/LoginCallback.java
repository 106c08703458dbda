/*
 * Two hooks: one switches password input visibility and type, the other sets the username input
 * selection from a text string.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface LoginCallback extends AppCallback {
    void changePasswordInputMethod(boolean visible, String inputType);
    void changeUsernameInputSelection(String text) ;
}
