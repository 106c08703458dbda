/*
 * Seeds the server address in SPUtils, then opens EnvironmentConfigActivity and finds its
 * PreferenceFragment. It calls the "server_custom" preference's change listener directly, first
 * with an ftp address and then with an http one. After each call it checks the stored KEY_SERVER
 * value and the "server" preference's summary.
 */
package tv.torridex.pclass.ui.activity.setting;

import static org.junit.Assert.assertEquals;

import android.preference.Preference;
import android.preference.PreferenceFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;

/** The environment page's preference screen sets the server address the app reads. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentConfigActivityTest {

    @Test
    public void customAddressBecomesTheServerOnlyWhenItIsAnHttpUrl() {
        SPUtils.getInstance().putString(ApiEngine.KEY_SERVER, "http://127.0.0.1:8080");
        EnvironmentConfigActivity activity = Robolectric.buildActivity(EnvironmentConfigActivity.class).setup().get();
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.fragment);
        Preference server = fragment.findPreference("server");
        Preference custom = fragment.findPreference("server_custom");
        assertEquals("http://127.0.0.1:8080", server.getSummary());

        // Calling the listener directly skips the dialog UI. The unchanged stored value shows that
        // a non-http scheme is turned away.
        custom.getOnPreferenceChangeListener().onPreferenceChange(custom, "ftp://127.0.0.1");
        assertEquals("http://127.0.0.1:8080", SPUtils.getInstance().getString(ApiEngine.KEY_SERVER, null));

        // An accepted address is both written to SPUtils and shown as the server summary.
        custom.getOnPreferenceChangeListener().onPreferenceChange(custom, "http://127.0.0.1:9090");
        assertEquals("http://127.0.0.1:9090", SPUtils.getInstance().getString(ApiEngine.KEY_SERVER, null));
        assertEquals("http://127.0.0.1:9090", server.getSummary());
    }
}
