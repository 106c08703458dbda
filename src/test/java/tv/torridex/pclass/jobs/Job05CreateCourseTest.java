package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.user.UserInfoResultData;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActOrderCourseBinding;
import tv.torridex.pclass.databinding.ActRichEditorBinding;
import tv.torridex.pclass.databinding.ActViewableRangeBinding;
import tv.torridex.pclass.ui.activity.course.OrderCourseViewModel;

/** Job 5: create and manage courses, from the order form to the anchor's course lists. */
@RunWith(RobolectricTestRunner.class)
public class Job05CreateCourseTest {
  private Activity home;

  @Before
  public void setUp() throws Exception {
    Screens.startBackend();
    Screens.signIn("13800000501");
    Pclass.saveInfo(JsonUtils.parseObject(ApiEngine.getInstance().user_show_GET().blockingFirst(),
        UserInfoResultData.class).getData());
    home = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void tearDown() {
    Screens.stopBackend();
  }

  static <T extends ViewDataBinding> T binding(Activity screen) {
    return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
  }

  static String toast() {
    return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastMessage)).getText().toString();
  }

  /** Clicks the item with this text in the dialog on top. */
  static void pick(String text) {
    View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    item.performClick();
    Screens.settle();
  }

  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A small PNG in the screen's cache folder, the picture a user picks. */
  static File png(Activity screen) throws Exception {
    File png = new File(screen.getCacheDir(), "picked.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }

  /** Picks a photo from the gallery for the screen and crops it, as the cover sheet's gallery item does. */
  static void photo(Activity screen) throws Exception {
    pick(screen.getString(R.string.str_label_crop_gallery));
    Intent gallery = shadowOf(screen).getNextStartedActivity();
    shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(screen))));
    Intent cropIntent = shadowOf(screen).peekNextStartedActivity();
    Activity crop = Screens.next(screen);
    Screens.find(crop, "裁剪").performClick();
    shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
    Screens.settle();
  }

  private static JsonObject myCourse(String type) {
    String list = ApiEngine.getInstance().stream_user_streams_GET(Collections.singletonMap("type", type)).blockingFirst();
    return new JsonParser().parse(list).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
  }

  @Test
  public void orderingALiveCourseWithNoLiveMinutesLeftShowsTheRechargeHintAndThePlayPage() throws Exception {
    Activity order = Screens.open(home, "/ui/OrderCourse");
    ActOrderCourseBinding form = binding(order);
    OrderCourseViewModel vm = form.getViewModel();
    vm.coverCommand.run();
    photo(order);
    assertEquals("课程封面上传成功", toast());
    form.title.setText("周末直播课");
    vm.categoryCommand.run(); // the first tap fetches the categories
    Screens.settle();
    vm.categoryCommand.run();
    pick("确定");
    vm.descriptionCommand.run();
    Activity editor = Screens.next(order);
    ((TextView) editor.findViewById(R.id.sourceview_content)).setText("每周六晚八点，讲简历和面试");
    ((ActRichEditorBinding) binding(editor)).titleFunction.performClick();
    Screens.settle();
    vm.whocanseeCommand.run();
    ActViewableRangeBinding range = binding(Screens.next(order));
    range.itemLayoutPublic.performClick();
    range.getViewModel().doneCommand.run();

    vm.submitCommand.run();
    Activity play = Screens.next(order);
    assertEquals(order.getString(R.string.str_hint_predictcourse_success_and_recharge), toast());
    JsonObject course = myCourse("own");
    assertEquals(course.get("id").getAsString(), play.getIntent().getStringExtra("STREAM_ID"));
    assertEquals("周末直播课", course.get("title").getAsString());
    assertEquals("每周六晚八点，讲简历和面试", course.get("description").getAsString());
    assertEquals("public", course.get("scope").getAsString());
    assertEquals(vm.mCoverUploadedUrl, course.get("thumbnailUrl").getAsString());
    assertEquals(CategoriesUtils.getCategoriesIdByName("职场"), course.get("category").getAsString());
  }

  @Test
  public void anUploadedImageGoesIntoTheDescriptionAndDoneSendsIt() throws Exception {
    List<String> sent = new ArrayList<>();
    Messager.getDefault().register(this, "Token_CourseDescription", String.class, sent::add);
    ARouter.getInstance().build("/ui/RichEditor").withString("CONTENT_PARAM", "讲简历").navigation();
    Activity editor = Screens.next(home);
    ActRichEditorBinding eb = binding(editor);
    eb.getViewModel().addMediaCommand.run();
    pick(editor.getString(R.string.str_label_crop_gallery));
    ImageItem image = new ImageItem();
    image.path = png(editor).getPath();
    shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
        new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(image))));
    TextView content = editor.findViewById(R.id.sourceview_content);
    assertTrue(Screens.await(() -> content.getText().toString().contains("/oss/upload/")));

    eb.titleFunction.performClick();
    Screens.settle();
    assertEquals(Collections.singletonList(content.getText().toString()), sent);
    assertTrue(editor.isFinishing());
  }
}
