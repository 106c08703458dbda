/*
 * visible is a boxed Boolean, so unlike the other password hooks it may be null.
 */
package tv.torridex.pclass.callback;

import tv.torridex.pclass.base.AppCallback;

public interface UpdatePasswordCallback extends AppCallback {
    void changePasswordInputMethod(Boolean visible, String inputType, int tagFlag);
}
