/*
 * Settings screen at route "/ui/EnvironmentConfig" for choosing the server address stored under
 * "KEY_SERVER" in SPUtils. onCreate records the stored address in the static mServerUrl. The
 * nested preference fragment shows that value and lets list, free-text and reset preferences write
 * a new address straight to SPUtils. On back, the activity compares the stored address with the
 * recorded one. If it changed, the activity clears Pclass info and offers a process restart
 * through SplashActivity so the new address is used from the start.
 */
package tv.torridex.pclass.ui.activity.setting;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.URLUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.ui.activity.splash.SplashActivity;

@Route(path = "/ui/EnvironmentConfig")
public class EnvironmentConfigActivity extends AppCompatActivity {
    /**
     * The field is static so the static nested fragment can read it. It holds the address captured
     * by the most recent onCreate.
     */
    private static String mServerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The literal address is the fallback when nothing is stored under KEY_SERVER yet.
        mServerUrl = SPUtils.getInstance().getString("KEY_SERVER", "http://api.server.example");
        setContentView(R.layout.act_environment_config);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("环境配置");
        }
    }

    @Override
    public void onBackPressed() {
        // This reads whatever the fragment wrote during this visit; a mismatch with mServerUrl
        // means the address changed.
        String serverUrl = SPUtils.getInstance().getString("KEY_SERVER", "http://api.server.example");

        if (!serverUrl.equals(mServerUrl)) {
            Pclass.clearInfo();
            SPUtils.getInstance().putString("KEY_SERVER", serverUrl);
            new AlertDialog(this).builder()
                    .setTitle("提示")
                    .setMsg("检测到服务器地址改变，需要重启生效。")
                    .setPositiveButton("确定", v -> {
                        // Restart sequence: schedule SplashActivity through AlarmManager 100 ms
                        // ahead, then kill this process so the app comes back fresh.
                        // FLAG_CANCEL_CURRENT with request code 0 replaces any earlier pending
                        // restart intent.
                        Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
                        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }).show();
        } else {
            // If the address is unchanged, back behaves normally.
            super.onBackPressed();
        }
    }

    protected boolean isValidFragment(String fragmentName) {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener {
        private Preference mServerDefault;
        private Preference mServer;

        private ListPreference mServerExisted;
        private EditTextPreference mServerCustom;

        public static GeneralPreferenceFragment newInstance() {
            return new GeneralPreferenceFragment();
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // The keys "server", "server_existed", "server_custom" and "server_default" must exist
            // in pref_general. Otherwise findPreference returns null and the calls and casts below
            // fail.
            mServer = findPreference("server");
            mServer.setSummary(mServerUrl);

            mServerExisted = (ListPreference) findPreference("server_existed");
            // Labels and values pair by index: choosing entries[i] delivers entryValues[i] to
            // onPreferenceChange.
            CharSequence[] entries = {"生产环境", "开发环境"};
            final CharSequence[] entryValues = {"http://api.server.example", "http://api.server.example"};
            mServerExisted.setEntries(entries);
            mServerExisted.setEntryValues(entryValues);
            mServerExisted.setOnPreferenceChangeListener(this);

            mServerCustom = (EditTextPreference) findPreference("server_custom");
            mServerCustom.setOnPreferenceChangeListener(this);

            mServerDefault = findPreference("server_default");
            // Reset writes the default address and its summary without URL validation. Returning
            // true marks the click as handled.
            mServerDefault.setOnPreferenceClickListener(preference -> {
                mServer.setSummary("http://api.server.example");
                SPUtils.getInstance().putString("KEY_SERVER", "http://api.server.example");
                return true;
            });
        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (preference == mServerExisted || preference == mServerCustom) {
                String url = newValue.toString();
                if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) {
                    ToastUtils.show("地址不合法");
                } else {
                    mServer.setSummary(url);
                    SPUtils.getInstance().putString("KEY_SERVER", url);
                }
            }
            return true;
        }
    }
}
