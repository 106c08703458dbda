/*
 * Builds ApiService with Retrofit, the RxJava2 call adapter and this package's
 * ScalarsConverterFactory. It runs over an OkHttp client whose interceptor records each request
 * and answers 200 with {"code":0}. The test then checks the recorded requests: a map passed as a
 * POST body is sent as JSON with the expected path and content type, and a query map becomes URL
 * parameters. The response body comes back to the caller as the raw string.
 */
package tv.torridex.pclass.data.http.converter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import tv.torridex.pclass.data.http.engine.ApiService;

/** Requests of ApiService as the app's converter builds them, answered by a recording stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiRequestTest {
    /**
     * The interceptor fills this list in call order, so index 0 is the payment call and index 1 is
     * the streams call.
     */
    private final List<Request> sent = new ArrayList<>();

    private ApiService api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    sent.add(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{\"code\":0}"))
                            .build();
                })
                .build();
        return new Retrofit.Builder().baseUrl("http://server.test/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(client).build().create(ApiService.class);
    }

    /**
     * Writes the request body into an okio Buffer so it can be read back as UTF-8 text.
     */
    private static String body(Request request) throws Exception {
        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);
        return buffer.readUtf8();
    }

    @Test
    public void sendsMapBodiesAsJsonAndQueryMapsAsParametersAndReturnsTheRawBody() throws Exception {
        // LinkedHashMap keeps insertion order, so the JSON body can be compared as one exact
        // string.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("streamId", "s1");
        order.put("amount", 12);
        // blockingFirst waits for the Observable's first value, which is the raw response body.
        assertEquals("{\"code\":0}", api().pay_alipay_sign_POST(order).blockingFirst());
        Request pay = sent.get(0);
        assertEquals("/api/payment/ali", pay.url().encodedPath());
        assertEquals("{\"streamId\":\"s1\",\"amount\":12}", body(pay));
        assertEquals("application/json", pay.body().contentType().type() + "/" + pay.body().contentType().subtype());

        // The map has a single entry, so HashMap's ordering does not matter here.
        Map<String, Object> query = new HashMap<>();
        query.put("page", 2);
        api().stream_homeStreams_GET(query).blockingFirst();
        assertEquals("2", sent.get(1).url().queryParameter("page"));
    }
}
