/*
 * Feeds FactoryException an HTTP error, network exceptions and an app exception. It checks the
 * resulting ApiException code, HTTP status and display message, and the text handleError returns
 * for each case.
 */
package tv.torridex.pclass.data.http.exception;

import static org.junit.Assert.assertEquals;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

/** How request failures become the codes and messages the screens show. */
@RunWith(RobolectricTestRunner.class)
public class FactoryExceptionTest {

    /**
     * Builds a Retrofit HttpException with the given status and a JSON body.
     */
    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void mapsHttpNetworkAndAppFailuresToCodesAndMessages() {
        ApiException forbidden = FactoryException.analysisExcetpion(http(403, "{\"msg\":\"no_right\"}"));
        assertEquals(CodeException.HTTP_ERROR, forbidden.getCode());
        assertEquals(403, forbidden.responseCode);
        // analysisExcetpion keeps the whole body as the display message, while handleError is
        // expected to return only the msg field, "no_right".
        assertEquals("{\"msg\":\"no_right\"}", forbidden.getDisplayMessage());
        assertEquals("no_right", FactoryException.handleError(http(403, "{\"msg\":\"no_right\"}")));

        ApiException offline = FactoryException.analysisExcetpion(new ConnectException());
        assertEquals(CodeException.HTTP_ERROR, offline.getCode());
        // A network failure shares HTTP_ERROR with HTTP errors but has responseCode 0, because no
        // response arrived.
        assertEquals(0, offline.responseCode);
        assertEquals("网络异常,请检查网络连接", FactoryException.handleError(new ConnectException()));
        assertEquals("连接超时", FactoryException.handleError(new SocketTimeoutException()));

        // HttpTimeException is classed as RUNTIME_ERROR, not as a network failure.
        ApiException app = FactoryException.analysisExcetpion(new HttpTimeException("bad state"));
        assertEquals(CodeException.RUNTIME_ERROR, app.getCode());
        assertEquals("应用出错啦~~", FactoryException.handleError(new HttpTimeException("bad state")));
    }
}
