package tv.torridex.pclass.data.http;

import static org.junit.Assert.assertEquals;

import fi.iki.elonen.NanoHTTPD;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tv.torridex.pclass.common.util.SPUtils;

/** The API goes to the server that the KEY_SERVER setting names, here a stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class ApiEngineTest {
  private final List<String> requests = new ArrayList<>();
  private final NanoHTTPD server = new NanoHTTPD("127.0.0.1", 0) {
    @Override
    public Response serve(IHTTPSession session) {
      requests.add(session.getMethod() + " " + session.getUri() + "?" + session.getQueryParameterString());
      return newFixedLengthResponse(Response.Status.OK, "application/json", "{\"data\":[]}");
    }
  };

  @After
  public void stop() {
    server.stop();
  }

  @Test
  public void sendsRequestsToTheConfiguredServer() throws Exception {
    server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
    SPUtils.getInstance().putString(ApiEngine.KEY_SERVER, "http://127.0.0.1:" + server.getListeningPort());
    assertEquals("{\"data\":[]}", ApiEngine.getInstance().api_sysSets_GET("android").blockingFirst());
    assertEquals("[GET /api/config?type=android]", requests.toString());
  }
}
