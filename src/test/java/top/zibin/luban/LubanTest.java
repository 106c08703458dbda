package top.zibin.luban;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LubanTest {

  @Test
  public void compressesLargeImagesAndKeepsSmallFiles() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    int[] pixels = new int[1400 * 200];
    Random random = new Random(1);
    for (int i = 0; i < pixels.length; i++) {
      pixels[i] = 0xff000000 | random.nextInt(0x1000000);
    }
    Bitmap noise = Bitmap.createBitmap(pixels, 1400, 200, Bitmap.Config.ARGB_8888);
    File big = new File(app.getFilesDir(), "big.png");
    try (FileOutputStream out = new FileOutputStream(big)) {
      noise.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    File small = new File(app.getFilesDir(), "small.jpg");
    try (FileOutputStream out = new FileOutputStream(small)) {
      out.write(new byte[1000]);
    }

    File compressed = Luban.with(app).load(big).ignoreBy(100).get().get(0);
    assertNotEquals(big, compressed);
    assertTrue(compressed.length() < big.length());
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(compressed.getPath(), bounds);
    assertEquals(700, bounds.outWidth);
    assertEquals(100, bounds.outHeight);
    assertEquals(small, Luban.with(app).load(small).ignoreBy(100).get().get(0));
  }
}
