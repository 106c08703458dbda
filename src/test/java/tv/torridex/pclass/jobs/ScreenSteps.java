package tv.torridex.pclass.jobs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import okhttp3.OkHttpClient;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.user.Token;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;

/** Steps the card, organisation and team job tests share. */
final class ScreenSteps {
    /**
     * Holds static helpers only; never instantiated.
     */
    private ScreenSteps() {
    }

    /** The data binding of the screen's layout. */
    static <T extends ViewDataBinding> T binding(Activity screen) {
        // The layout's root view is the content frame's first child. The result is null if that
        // view was not inflated through data binding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Runs the main looper with its clock going (so animations end and lists lay out) until the
     * condition holds, for up to 10 seconds.
     */
    static boolean until(BooleanSupplier done) {
        // At most 100 rounds: 10 s of looper time, plus about 5 s of real sleep that lets network
        // threads answer.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The check comes after idling, so even a condition that already holds costs one 100
            // ms step.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt becomes unchecked, so callers need not declare it.
                throw new IllegalStateException(e);
            }
        }
        // Times out quietly. Callers that need the condition must check this result.
        return false;
    }

    /**
     * Registers and signs in with the phone, then keeps the user's data as the main screen does
     * (MainViewModel.refreshUserInfo): the pages that need a bound phone read it from there.
     */
    static String signIn(String phone) {
        Screens.signIn(phone);
        // Reads the token Screens.signIn just saved.
        return switchTo(DBUtils.getInstance().getToken());
    }

    /**
     * Goes back to a user signed in before, by the token they had. The app keeps a GET answer for 5
     * seconds by its address alone; those of the user before are dropped, as if that time had passed.
     */
    static String switchTo(String token) {
        try {
            // ApiEngine is a Retrofit proxy. The handler's "this$0" field holds the Retrofit
            // instance that owns the OkHttp client and its cache.
            Object calls = Proxy.getInvocationHandler(ApiEngine.getInstance());
            Field retrofit = calls.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            ((OkHttpClient) ((Retrofit) retrofit.get(calls)).callFactory()).cache().evictAll();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
        // The token must be saved before user_show_GET, so that request is sent as the new user.
        DBUtils.getInstance().saveToken(JsonUtils.parseObject("{\"token\":\"" + token + "\"}", Token.class));
        Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
                UserInfoResultData.class).getData());
        return token;
    }

    /** Lets the screen's requests come in and its animations end: a second of both clocks. */
    static void settle() {
        // Always runs all 20 rounds: 2 s of looper time and about 1 s of sleep.
        until(new BooleanSupplier() {
            int steps;

            @Override
            public boolean getAsBoolean() {
                return ++steps == 20;
            }
        });
    }

    /** The text fields of the screen, top to bottom. */
    static List<EditText> edits(View view) {
        List<EditText> found = new ArrayList<>();
        // Depth first in child order. Views that are neither EditText nor ViewGroup add nothing.
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(edits(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /** The text of the latest toast, or null. */
    static String toast() {
        // Null when no toast has shown since the last reset. The toast's view must contain
        // R.id.toastMessage.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
    }
}
