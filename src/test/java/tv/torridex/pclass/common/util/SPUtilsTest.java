/*
 * Writes several preferences through SPUtils, calls Pclass.clearInfo, and checks which keys
 * survive. The version and the show-auth-dialog username keep their values. The plain username,
 * the boolean flag and the string set are all gone.
 */
package tv.torridex.pclass.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging out clears the stored preferences but keeps the app version and the auth-dialog names. */
@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    @Test
    public void logoutKeepsOnlyTheVersionAndTheAuthDialogNames() {
        SPUtils sp = SPUtils.getInstance();
        sp.putString("pclass_version", "5.2.3");
        sp.putString("pclass_show_auth_dialog_username", "Tom");
        sp.putString("pclass_username", "Tom");
        sp.putBoolean("pclass_usePlainPwd", true);
        sp.putStringSet("pclass_org_search_admin", Collections.singleton("org"));

        Pclass.clearInfo();

        assertEquals("5.2.3", SPUtils.getInstance().getString("pclass_version"));
        // The null default distinguishes a missing key from a stored value.
        assertEquals("Tom", SPUtils.getInstance().getString("pclass_show_auth_dialog_username", null));
        // This key was never written, so the check shows clearInfo does not write it either.
        assertNull(SPUtils.getInstance().getString("pclass_show_auth_dialog_main_username", null));
        assertNull(SPUtils.getInstance().getString("pclass_username"));
        // The boolean is checked with contains, because getBoolean would return a default value
        // whether or not the key exists.
        assertFalse(SPUtils.getInstance().contains("pclass_usePlainPwd"));
        assertNull(SPUtils.getInstance().getStringSet("pclass_org_search_admin"));
    }
}
