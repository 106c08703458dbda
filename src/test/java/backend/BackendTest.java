package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import io.reactivex.Observable;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.HttpException;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import tv.torridex.pclass.bean.pay.WXPayQueryResultData;
import tv.torridex.pclass.bean.pay.WXPayResultData;
import tv.torridex.pclass.bean.stream.StreamQuestionResultData;
import tv.torridex.pclass.bean.stream.StreamResultData;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.bean.user.LoginInfo;
import tv.torridex.pclass.bean.user.MessageInfo;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MD5Util;
import tv.torridex.pclass.data.http.converter.ScalarsConverterFactory;
import tv.torridex.pclass.data.http.engine.ApiService;

/** The backend stand-in answers the app's own ApiService requests, and its answers parse into the app's beans. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendTest {
  private static final String PHONE = "13800000001";
  private String token;
  private int mqttPort;
  private ApiService api;

  @Before
  public void start() throws Exception {
    try (ServerSocket free = new ServerSocket(0)) {
      mqttPort = free.getLocalPort();
    }
    System.setProperty("backend.mqtt.port", String.valueOf(mqttPort));
    OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(token == null
        ? chain.request() : chain.request().newBuilder().header("Authorization", token).build())).build();
    api = new Retrofit.Builder().baseUrl(Backend.start(0) + "/")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(client).build().create(ApiService.class);
  }

  @After
  public void stop() {
    Backend.stop();
    System.clearProperty("backend.mqtt.port");
  }

  private static RequestBody json(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    return RequestBody.create(MediaType.parse("application/json"), JsonUtils.toJson(map));
  }

  /** The HTTP status and the message of a refused request. */
  private static String refusal(Observable<String> call) throws Exception {
    try {
      call.blockingFirst();
      return "answered";
    } catch (HttpException http) {
      return http.code() + " " + http.response().errorBody().string();
    }
  }

  private void signUpAndIn() {
    api.user_sms_getCode_GET(PHONE, "register").blockingFirst();
    api.user_register_POST(json("phone", PHONE, "code", Backend.smsCode(PHONE), "pwd", MD5Util.getMD5("secret1")))
        .blockingFirst();
    String answer = api.user_login_POST("phonePwd", json("phone", PHONE, "pwd", MD5Util.getMD5("secret1"))).blockingFirst();
    token = JsonUtils.parseObject(answer, LoginInfo.class).getData().getToken();
  }

  @Test
  public void signUpNeedsTheSmsCodeAndSignInThePassword() throws Exception {
    api.user_sms_getCode_GET(PHONE, "register").blockingFirst();
    assertEquals("400 验证码错误", refusal(api.user_register_POST(json("phone", PHONE, "code", "000000x", "pwd", "x"))));
    assertEquals("404 该手机号未注册", refusal(api.user_login_POST("phoneCode", json("phone", "13900000009", "code", "1"))));
    signUpAndIn();
    String wrong = refusal(api.user_login_POST("phonePwd", json("phone", PHONE, "pwd", MD5Util.getMD5("other"))));
    assertEquals("400 手机号或密码错误", wrong);
    assertEquals(PHONE, JsonUtils.parseObject(api.user_show_GET().blockingFirst(), UserInfoResultData.class)
        .getData().getPhone());
    api.user_logout_POST().blockingFirst();
    assertEquals(401, JsonUtils.parseObject(refusal(api.user_show_GET()).substring(4), MessageInfo.class).getCode());
  }

  @Test
  public void coursesAreKeptAndChargedOnesStayUnpaid() throws Exception {
    signUpAndIn();
    String created = api.stream_create_POST(json("title", "Algebra", "series", "single", "charge", 0)).blockingFirst();
    String id = JsonUtils.parseObject(created, StreamShowResultData.class).getData().getStreamId();
    assertEquals("Algebra", JsonUtils.parseObject(api.stream_show_GET(id).blockingFirst(), StreamShowResultData.class)
        .getData().getTitle());
    assertEquals("404 课程不存在", refusal(api.stream_show_GET("nope")));
    Map<String, Object> charged = new HashMap<>();
    charged.put("type", "charge");
    String demo = JsonUtils.parseObject(api.stream_chargeStreams_GET(charged).blockingFirst(), StreamResultData.class)
        .getData().getItems().get(0).getStreamId();
    assertEquals("402 该课程需付费报名",
        refusal(api.stream_subscribe_POST(json("stream", demo, "scope", "public", "isCharge", true))));

    Map<String, Object> order = new HashMap<>();
    order.put("payType", "wxApp");
    order.put("money", 5);
    order.put("tradeType", "sub");
    String tradeNo = JsonUtils.parseObject(api.pay_weixin_unifiedorder_POST(order).blockingFirst(),
        WXPayResultData.class).getData().getOutTradeNo();
    assertFalse(JsonUtils.parseObject(api.pay_weixin_orderquery_GET(tradeNo).blockingFirst(),
        WXPayQueryResultData.class).getData().isStatus());
  }

  @Test
  public void chatGoesOverTheBrokerAndIsKeptForTheStream() throws Exception {
    signUpAndIn();
    String id = JsonUtils.parseObject(api.stream_create_POST(json("title", "Live", "series", "single")).blockingFirst(),
        StreamShowResultData.class).getData().getStreamId();
    MqttClient viewer = new MqttClient("tcp://127.0.0.1:" + mqttPort, "viewer", new MemoryPersistence());
    BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
    viewer.connect();
    viewer.subscribe("stream/" + id, (topic, message) -> received.add(new String(message.getPayload(), "UTF-8")));
    viewer.publish("stream/" + id, ("{\"type\":\"question\",\"stream\":\"" + id + "\",\"content\":\"why?\"}")
        .getBytes("UTF-8"), 1, false);
    assertTrue(received.poll(5, TimeUnit.SECONDS).contains("why?"));

    Map<String, Object> params = new HashMap<>();
    params.put("streamId", id);
    params.put("rtc_uuid", "viewer");
    api.stream_rtc_apply_POST(params).blockingFirst();
    assertTrue(received.poll(5, TimeUnit.SECONDS).contains("\"rtc.apply\""));
    viewer.disconnect();

    Map<String, Object> query = new HashMap<>();
    query.put("stream", id);
    query.put("type", "");
    assertEquals(1, JsonUtils.parseObject(api.stream_question_GET(query).blockingFirst(),
        StreamQuestionResultData.class).getData().getItems().size());
  }
}
