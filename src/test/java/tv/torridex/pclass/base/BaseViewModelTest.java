/*
 * Checks, under Robolectric, which exceptions ActivityViewModel.handleError reports as handled by
 * returning true and which it returns false for, leaving them to the caller.
 */
package tv.torridex.pclass.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.UnknownHostException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

/** Which request failures a screen's view model shows itself and which it leaves to the caller. */
@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void showsServerAndNetworkFailuresAndLeavesUnknownOnesToTheCaller() {
        // An anonymous subclass is enough because only handleError is exercised. The callback
        // argument is null, so handleError must not need the callback for any of these four cases.
        ActivityViewModel<AppCallback> vm = new ActivityViewModel<AppCallback>(RuntimeEnvironment.getApplication(), null) { };
        assertTrue(vm.handleError(new HttpException(Response.error(400,
                ResponseBody.create(MediaType.parse("application/json"), "{\"msg\":\"param_error\"}")))));
        assertTrue(vm.handleError(new UnknownHostException("api.server.example")));
        assertTrue(vm.handleError(new ConnectException()));
        // An exception that is neither an HTTP error nor a network failure is expected to give
        // false.
        assertFalse(vm.handleError(new IllegalStateException("no route")));
    }
}
