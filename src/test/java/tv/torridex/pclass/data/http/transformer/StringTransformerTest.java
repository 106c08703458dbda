/*
 * Runs a JSON string through StringTransformer and collects whatever reaches the subscriber via
 * the main looper. One test expects the whitespace removed from the JSON. The other sets the HTTP
 * proxy system properties and expects nothing delivered with port 8080, but delivery with port
 * 6666.
 */
package tv.torridex.pclass.data.http.transformer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StringTransformerTest {

    /**
     * Proxy properties are JVM-wide, so they are cleared after each test to keep them from
     * affecting other tests.
     */
    @After
    public void clearProxy() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /**
     * Polls up to 100 times at 10 ms each, about one second, idling the main looper so values
     * posted to it reach got. An empty result means nothing arrived within that time.
     */
    private List<String> run(String json) throws InterruptedException {
        List<String> got = new ArrayList<>();
        Observable.just(json).compose(StringTransformer.create()).subscribe(got::add);
        for (int i = 0; i < 100 && got.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void compactsJsonOnTheMainThread() throws Exception {
        assertEquals("[{\"name\":\"Tom\",\"age\":3}]", run("[ { \"name\" : \"Tom\", \"age\" : 3 } ]").get(0));
    }

    @Test
    public void dropsTheRequestBehindAnHttpProxy() throws Exception {
        System.setProperty("http.proxyHost", "proxy");
        System.setProperty("http.proxyPort", "8080");
        assertTrue(run("{}").isEmpty());
        System.setProperty("http.proxyPort", "6666");
        assertEquals("{}", run("{}").get(0));
    }
}
