/*
 * Single hook that switches password input visibility, with the input type given as a string.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface BindPhoneCallback extends AppCallback {
    void changePasswordInputMethod(boolean visible, String inputType);
}
