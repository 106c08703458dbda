package master.flame.danmaku.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DanmakuViewTest {
  private final List<String> events = new ArrayList<>();
  private final Canvas canvas = new Canvas(Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888));

  private void drawAfter(DanmakuView view, long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    view.draw(canvas);
  }

  @Test
  public void showsAddedDanmakusOnFreeLinesAndWaitsWhenOverlapIsPrevented() {
    DanmakuView view = new DanmakuView(RuntimeEnvironment.getApplication());
    view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 1000, 400);
    view.setCallback(new DrawHandler.Callback() {
      @Override public void prepared() { view.start(); }
      @Override public void updateTimer(DanmakuTimer timer) { }
      @Override public void danmakuShown(BaseDanmaku danmaku) { events.add(danmaku.text.toString()); }
      @Override public void drawingFinished() { events.add("finished"); }
    });
    DanmakuContext context = DanmakuContext.create()
        .setMaximumLines(Collections.singletonMap(BaseDanmaku.TYPE_SCROLL_RL, 2))
        .preventOverlapping(Collections.singletonMap(BaseDanmaku.TYPE_SCROLL_RL, true));
    view.prepare(new BaseDanmakuParser() {
      @Override protected IDanmakus parse() { return new Danmakus(); }
    }, context);
    shadowOf(Looper.getMainLooper()).idle();

    for (String text : new String[] {"a", "b", "c"}) {
      BaseDanmaku danmaku = context.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
      danmaku.text = text;
      danmaku.textSize = 20;
      danmaku.setTime(view.getCurrentTime());
      view.addDanmaku(danmaku);
    }
    drawAfter(view, 10);
    assertEquals(Arrays.asList("a", "b"), events);
    drawAfter(view, 2000);
    drawAfter(view, 10000);
    assertEquals(Arrays.asList("a", "b", "c", "finished"), events);
  }
}
