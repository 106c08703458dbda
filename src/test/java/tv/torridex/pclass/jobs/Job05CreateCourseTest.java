/*
 * Tests creating and managing courses under Robolectric. Before each test the backend starts, a
 * user signs in, categories are stored in the cookie cache and a bare Activity is built as the
 * home screen. Each test opens routes from home and follows them with Screens.next. Forms are
 * filled the way a user would: pick presses a dialog item, photo feeds a gallery result and a
 * crop, fill sets cover, title, category and range. Results are checked in toasts and through
 * direct API queries: children, myCourse and info. course creates test courses through the API,
 * and rows and menu drive the course lists.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.common.course.Course;
import tv.torridex.pclass.bean.common.course.TeamCourse;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.bean.stream.StreamShowResultData;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.CategoriesUtils;
import tv.torridex.pclass.common.util.DBCookieUtil;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActChooseTeamBinding;
import tv.torridex.pclass.databinding.ActCreateSubcourseBinding;
import tv.torridex.pclass.databinding.ActDistributionSettingBinding;
import tv.torridex.pclass.databinding.ActEditCourseBinding;
import tv.torridex.pclass.databinding.ActExistedCourseBinding;
import tv.torridex.pclass.databinding.ActOrderCourseBinding;
import tv.torridex.pclass.databinding.ActRichEditorBinding;
import tv.torridex.pclass.databinding.ActSeriesCourseBinding;
import tv.torridex.pclass.databinding.ActSubcourseBinding;
import tv.torridex.pclass.databinding.ActViewableRangeBinding;
import tv.torridex.pclass.ui.activity.course.CreateSubcourseViewModel;
import tv.torridex.pclass.ui.activity.course.EditCourseViewModel;
import tv.torridex.pclass.ui.activity.course.OrderCourseViewModel;
import tv.torridex.pclass.ui.activity.course.SeriesCourseViewModel;
import tv.torridex.pclass.ui.activity.course.SubCourseViewModel;

/** Job 5: create and manage courses, from the order form to the anchor's course lists. */
@RunWith(RobolectricTestRunner.class)
public class Job05CreateCourseTest {
    /**
     * A plain Activity that only serves as the screen the routes are opened from.
     */
    private Activity home;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        ScreenSteps.signIn("13800000501");
        // the categories, as the main screen keeps them when it starts
        DBCookieUtil.getInstance().saveCookie(new CookieCache("/api/category",
                ApiEngine.getInstance().app_categories_GET().blockingFirst(), System.currentTimeMillis()));
        // Built after the categories are saved, so the forms it opens can find them.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Screens.closeScreens();
        Screens.stopBackend();
    }

    /** Clicks the item with this text in the dialog on top. */
    static void pick(String text) {
        // Settles after the click so that the work the click starts has finished when pick
        // returns.
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Screens.settle();
    }

    /** A small PNG in the screen's cache folder, the picture a user picks. */
    static File png(Activity screen) throws Exception {
        // Writes a 160 by 90 ARGB bitmap as a PNG; each call overwrites the same file in the
        // screen's cache folder.
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(160, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Picks a photo from the gallery for the screen and crops it, as the cover sheet's gallery item does. */
    static void photo(Activity screen) throws Exception {
        pick(screen.getString(R.string.str_label_crop_gallery));
        // getNextStartedActivity takes the gallery intent off the queue, so that the picked file's
        // URI can be returned to it as a successful result.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(screen))));
        // Only peeked, so the crop activity is still queued for Screens.next and its intent is
        // kept to address the crop's result.
        Intent cropIntent = shadowOf(screen).peekNextStartedActivity();
        Activity crop = Screens.next(screen);
        Screens.find(crop, "裁剪").performClick();
        // Returns the crop screen's own result code and intent to the form, as if the crop screen
        // had finished.
        shadowOf(screen).receiveResult(cropIntent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        Screens.settle();
    }

    /** Gives the form a cover from the gallery, the title, the first category and the public range. */
    static void fill(Activity form, TextView title, String name, ReplyCommand cover, ReplyCommand category,
            ReplyCommand whocansee) throws Exception {
        cover.run();
        photo(form);
        title.setText(name);
        // The category dialog is confirmed without a choice, so the first category is taken.
        category.run();
        pick("确定");
        whocansee.run();
        // The range screen is started by whocansee, and choosing public and done hands the choice
        // back to the form.
        ActViewableRangeBinding range = Screens.binding(Screens.next(form));
        range.itemLayoutPublic.performClick();
        range.getViewModel().doneCommand.run();
    }

    /**
     * Lists the sub-courses (type serChild) of the series with this id and returns data.items.
     */
    private static JsonArray children(String series) {
        Map<String, Object> query = new HashMap<>();
        query.put("type", "serChild");
        query.put("stream", series);
        String list = ApiEngine.getInstance().stream_getChildStreams_GET(query).blockingFirst();
        return new JsonParser().parse(list).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("items");
    }

    /**
     * Returns the first of the user's courses of this type. Here items sits at the top level of
     * the answer, not under data.
     */
    private static JsonObject myCourse(String type) {
        String list = ApiEngine.getInstance().stream_user_streams_GET(Collections.singletonMap("type", type)).blockingFirst();
        return new JsonParser().parse(list).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void orderingALiveCourseWithNoLiveMinutesLeftShowsTheRechargeHintAndThePlayPage() throws Exception {
        Activity order = Screens.open(home, "/ui/OrderCourse");
        ActOrderCourseBinding form = Screens.binding(order);
        OrderCourseViewModel vm = form.getViewModel();
        fill(order, form.title, "周末直播课", vm.coverCommand, vm.categoryCommand, vm.whocanseeCommand);
        // The description is written in the rich editor, and its title button sends the text back
        // to the order form.
        vm.descriptionCommand.run();
        Activity editor = Screens.next(order);
        ((TextView) editor.findViewById(R.id.sourceview_content)).setText("每周六晚八点，讲简历和面试");
        ((ActRichEditorBinding) Screens.binding(editor)).titleFunction.performClick();
        Screens.settle();

        vm.submitCommand.run();
        Activity play = Screens.next(order);
        // With no live minutes left, ordering still succeeds, shows the recharge hint and opens
        // the play page.
        assertEquals(order.getString(R.string.str_hint_predictcourse_success_and_recharge), Screens.toast());
        JsonObject course = myCourse("own");
        // The play page must open on the course just created.
        assertEquals(course.get("id").getAsString(), play.getIntent().getStringExtra("STREAM_ID"));
        assertEquals("周末直播课", course.get("title").getAsString());
        assertEquals("每周六晚八点，讲简历和面试", course.get("description").getAsString());
        assertEquals("public", course.get("scope").getAsString());
        // The cover saved on the server is the URL the form uploaded.
        assertEquals(vm.mCoverUploadedUrl, course.get("thumbnailUrl").getAsString());
        // The first category, which fill takes, is expected to be 职场.
        assertEquals(CategoriesUtils.getCategoriesIdByName("职场"), course.get("category").getAsString());
    }

    @Test
    public void theOrderFormsPriceTakesADigitTypedBeforeItsPoint() {
        Activity order = Screens.open(home, "/ui/OrderCourse");
        ActOrderCourseBinding form = Screens.binding(order);
        form.charge.setText("9.9");
        // Inserting "1" at index 0 of "9.9" must give "19.9", so the price field must accept a
        // digit typed before the existing decimal point.
        form.charge.getText().insert(0, "1");
        assertEquals("19.9", form.charge.getText().toString());
    }

    @Test
    public void theOrderFormRefusesAPriceThatIsNoNumberInsteadOfOrderingTheCourseFree() throws Exception {
        Activity order = Screens.open(home, "/ui/OrderCourse");
        ActOrderCourseBinding form = Screens.binding(order);
        OrderCourseViewModel vm = form.getViewModel();
        fill(order, form.title, "周末直播课", vm.coverCommand, vm.categoryCommand, vm.whocanseeCommand);
        vm.descriptionField.set("每周六晚八点，讲简历和面试");
        // A lone "." is not a number, so submitting must show the price error and start no screen.
        form.charge.setText(".");

        vm.submitCommand.run();
        assertEquals("请填写正确的课程价格", Screens.toast());
        assertNull(Screens.next(order));
    }

    @Test
    public void anUploadedImageGoesIntoTheDescriptionAndDoneSendsIt() throws Exception {
        List<String> sent = new ArrayList<>();
        // sent collects every String posted under Token_CourseDescription.
        Messager.getDefault().register(this, "Token_CourseDescription", String.class, sent::add);
        ARouter.getInstance().build("/ui/RichEditor").withString("CONTENT_PARAM", "讲简历").navigation();
        Activity editor = Screens.next(home);
        ActRichEditorBinding eb = Screens.binding(editor);
        eb.getViewModel().addMediaCommand.run();
        pick(editor.getString(R.string.str_label_crop_gallery));
        ImageItem image = new ImageItem();
        image.path = png(editor).getPath();
        // ImagePicker's result code, with a list holding one item whose path is the PNG, stands
        // for the gallery pick.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(image))));
        TextView content = editor.findViewById(R.id.sourceview_content);
        // The upload answers asynchronously, and the content holds an /oss/upload/ path once the
        // uploaded image has been inserted.
        assertTrue(Screens.await(() -> content.getText().toString().contains("/oss/upload/")));

        eb.titleFunction.performClick();
        Screens.settle();
        // Exactly one message must be sent, and it must equal the editor's final content.
        assertEquals(Collections.singletonList(content.getText().toString()), sent);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void theViewableRangeKeepsItsLevelRefusesAShortPasswordAndTakesTheTeamsTicked() {
        List<Course> sent = new ArrayList<>();
        // sent collects each Course posted under Token_Course_Level.
        Messager.getDefault().register(this, "Token_Course_Level", true, sent::add, Course.class);
        // Opened with level 2 and team tid t1, done without changes must send back a TeamCourse
        // with that tid.
        ARouter.getInstance().build("/ui/ViewableRange").withInt("mCourseLevel", 2).withString("mTeamTids", "t1").navigation();
        ((ActViewableRangeBinding) Screens.binding(Screens.next(home))).getViewModel().doneCommand.run();
        assertEquals("t1", ((TeamCourse) sent.get(0)).getTid());

        // The team is created through the API so its id can be compared with the chosen one.
        String team = new JsonParser().parse(ApiEngine.getInstance().team_create_POST(Screens.json("{\"name\":\"面试小组\"}"))
                .blockingFirst()).getAsJsonObject().getAsJsonObject("data").get("id").getAsString();
        Activity screen = Screens.open(home, "/ui/ViewableRange");
        ActViewableRangeBinding range = Screens.binding(screen);
        range.itemLayoutPassword.performClick();
        // Three characters are too few for a password, so done shows the hint and sends nothing,
        // and sent stays at one.
        range.itemPasswordInput.setText("123");
        range.getViewModel().doneCommand.run();
        assertEquals(home.getString(R.string.str_hint_passwordnotenough), Screens.toast());
        assertEquals(1, sent.size());

        range.itemLayoutTeam.performClick();
        Activity choose = Screens.next(screen);
        RecyclerView teams = choose.findViewById(R.id.recyclerView);
        // The list must show one row, the team just created.
        assertTrue(Screens.await(() -> teams.getChildCount() == 1));
        teams.getChildAt(0).performClick();
        ((ActChooseTeamBinding) Screens.binding(choose)).getViewModel().backCommand.run(); // back is done there
        range.getViewModel().doneCommand.run();
        // The second message carries the created team's id, and done finishes the range screen.
        assertEquals(team, ((TeamCourse) sent.get(1)).getTid());
        assertTrue(screen.isFinishing());
    }

    /** Adds a sub-course starting now from the series' sub-course page. */
    private static Activity subCourse(Activity subCourses, String title) {
        ((ActSubcourseBinding) Screens.binding(subCourses)).getViewModel().onClickCreateSubCourse();
        Activity create = Screens.next(subCourses);
        CreateSubcourseViewModel vm = ((ActCreateSubcourseBinding) Screens.binding(create)).getViewModel();
        vm.titleField.set(title);
        vm.descriptionField.set(title + "怎么准备");
        // Settles after filling the form, so done runs after work started by the screen has
        // finished.
        Screens.settle();
        vm.doneCommand.run();
        Screens.settle();
        return create;
    }

    @Test
    public void aSeriesTakesSubCoursesThatDoNotOverlapAndIsOrderedWithThem() throws Exception {
        Activity form = Screens.open(home, "/ui/SeriesCourse");
        ActSeriesCourseBinding series = Screens.binding(form);
        SeriesCourseViewModel vm = series.getViewModel();
        fill(form, series.title, "求职三讲", vm.coverCommand, vm.categoryCommand, vm.whocanseeCommand);
        vm.descriptionField.set("简历、笔试和面试");
        vm.nextStepCommand.run();

        Activity subCourses = Screens.next(form);
        SubCourseViewModel svm = ((ActSubcourseBinding) Screens.binding(subCourses)).getViewModel();
        Activity first = subCourse(subCourses, "简历");
        // The first sub-course is saved when its screen finishes.
        Screens.await(first::isFinishing);
        Thread.sleep(5000); // the app takes a GET's answer from its cache for 5 seconds
        subCourse(subCourses, "笔试"); // starting now too
        // The second sub-course also starts now, so it is refused and the toast names the first
        // one it overlaps.
        assertEquals("开课时间段与简历开课时间段冲突", Screens.toast());
        svm.onClickOrderSeriesCourse();
        Activity seriesPage = Screens.next(subCourses);
        assertEquals("系列课预约成功", Screens.toast());
        String id = seriesPage.getIntent().getStringExtra("SeriesDetail");
        // Ordering the series sets its status to ready, and it must hold only the first
        // sub-course.
        assertEquals("ready", myCourse("own").get("status").getAsString());
        JsonArray items = children(id);
        assertEquals(1, items.size());
        assertEquals("简历", items.get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void aSeriesWhosePriceIsNoNumberIsRefusedInsteadOfBeingSavedAsFree() throws Exception {
        Activity form = Screens.open(home, "/ui/SeriesCourse");
        ActSeriesCourseBinding series = Screens.binding(form);
        SeriesCourseViewModel vm = series.getViewModel();
        fill(form, series.title, "求职三讲", vm.coverCommand, vm.categoryCommand, vm.whocanseeCommand);
        vm.descriptionField.set("简历、笔试和面试");
        // A price that is not a number must stop the next step.
        series.charge.setText("九块九");
        vm.nextStepCommand.run();
        Screens.settle();
        assertEquals("请填写正确的课程价格", Screens.toast());
        String own = ApiEngine.getInstance().stream_user_streams_GET(Collections.singletonMap("type", "own")).blockingFirst();
        // The user owns no course afterwards, so nothing was saved.
        assertEquals(0, new JsonParser().parse(own).getAsJsonObject().getAsJsonArray("items").size());
    }

    /**
     * Creates a course through the API that starts in the future and has a replay, and returns the
     * data of the answer.
     */
    private static StreamShowResult course(String title, String series) {
        return JsonUtils.parseObject(ApiEngine.getInstance().stream_create_POST(Screens.json("{\"title\":\"" + title
                + "\",\"series\":\"" + series + "\",\"scope\":\"public\",\"description\":\"一节课\",\"thumbnailUrl\":\"cover.png\",\"startTime\":\"2030-01-01 20:00:00\","
                + "\"duration\":\"1h\",\"isReplay\":true}")).blockingFirst(), StreamShowResultData.class).getData();
    }

    private static RecyclerView rows(Activity list, int count) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until the list shows exactly count rows, so an empty list is confirmed too.
        assertTrue(Screens.await(() -> rows.getChildCount() == count));
        return rows;
    }

    /** Opens a row's menu and taps the item with this text. */
    private static void menu(RecyclerView rows, String item) {
        // Each menu call acts on the first row only, and the menu is read from the latest popup
        // window of the application.
        rows.getChildAt(0).findViewById(R.id.item_more).performClick();
        Screens.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Screens.find(menu.getContentView(), item).performClick();
        Screens.settle();
    }

    private static JsonObject info(StreamShowResult course) {
        // System.nanoTime gives each call a different second argument, so the answer is not served
        // from the 5-second GET cache.
        String answer = ApiEngine.getInstance().stream_fresh_show_GET(course.getStreamId(), "" + System.nanoTime()).blockingFirst();
        return new JsonParser().parse(answer).getAsJsonObject().getAsJsonObject("data");
    }

    @Test
    public void orderedCoursesCanBeDeletedAndFinishedOnesHaveTheirReplayTurnedOff() {
        StreamShowResult ready = course("未开讲", "single");
        StreamShowResult over = course("已讲完", "single");
        // Stopping the live broadcast of one course leaves one course not yet started and one
        // finished.
        ApiEngine.getInstance().stream_stoptLive_POST(over.getStreamId()).blockingFirst();

        Activity ordered = Screens.open(home, "/ui/CourseOrdered");
        // The ordered list shows only the course that has not started.
        RecyclerView rows = rows(ordered, 1);
        assertTrue(Screens.text(ordered).contains("未开讲"));
        menu(rows, "删除");
        // Deleting from this list needs the confirmation dialog.
        pick(home.getString(R.string.str_label_confirm));
        assertEquals(home.getString(R.string.str_hint_delete_success), Screens.toast());
        assertEquals(0, rows.getChildCount());
        // onErrorReturnItem turns a failed request into "gone", so getting "gone" shows the server
        // no longer has the course.
        assertTrue(ApiEngine.getInstance().stream_show_GET(ready.getStreamId()).onErrorReturnItem("gone").blockingFirst().equals("gone"));

        Activity overed = Screens.open(home, "/ui/CourseOvered");
        // The finished course shows in the finished list, and turning replay off there must reach
        // the server.
        menu(rows(overed, 1), "取消回放");
        assertFalse(info(over).get("isReplay").getAsBoolean());
    }

    @Test
    public void aFinishedCourseJoinsASeriesAndTheSeriesDraftIsDeleted() {
        StreamShowResult over = course("已讲完", "single");
        ApiEngine.getInstance().stream_stoptLive_POST(over.getStreamId()).blockingFirst();
        StreamShowResult series = course("系列草稿", "serParent");

        ARouter.getInstance().build("/ui/ExistedCourse").withParcelable("mStreamDetail", series).navigation();
        Activity existed = Screens.next(home);
        // The finished course is the only row; selecting it and confirming adds it to the series.
        rows(existed, 1).getChildAt(0).performClick();
        ((ActExistedCourseBinding) Screens.binding(existed)).getViewModel().confirmCommand.run();
        Screens.settle();
        assertTrue(existed.isFinishing());
        // The finished course is now the series' first sub-course.
        assertEquals("已讲完", children(series.getStreamId()).get(0).getAsJsonObject().get("title").getAsString());

        Activity drafts = Screens.open(home, "/ui/Drafts");
        RecyclerView rows = rows(drafts, 1);
        assertTrue(Screens.text(drafts).contains("系列草稿"));
        // In the drafts list, delete acts without a confirmation dialog.
        menu(rows, "删除");
        assertEquals(0, rows.getChildCount());
        assertEquals("gone", ApiEngine.getInstance().stream_show_GET(series.getStreamId()).onErrorReturnItem("gone").blockingFirst());
    }

    @Test
    public void anEditedCourseIsSavedWithADistributionShareOfAtMost90Percent() {
        StreamShowResult course = course("线上课", "single");
        Activity ordered = Screens.open(home, "/ui/CourseOrdered");
        menu(rows(ordered, 1), "编辑");
        Activity edit = Screens.next(ordered);
        ActEditCourseBinding form = Screens.binding(edit);
        EditCourseViewModel vm = form.getViewModel();
        assertEquals("线上课", vm.titleField.get());
        form.title.setText("线上课（周日）");
        form.charge.setText("0.5");
        // A price of 0.5 is below 1, so distribution is refused with a toast and the share screen
        // does not open.
        vm.distributionPrecentCommand.run();
        assertEquals("课程价格低于1元，无法设置分销", Screens.toast());
        form.charge.setText("9.9");
        vm.distributionPrecentCommand.run();
        Activity share = Screens.next(edit);
        ActDistributionSettingBinding rate = Screens.binding(share);
        rate.replayToggle.performClick();
        // 95 is above the 90% maximum and is refused, while 30 is accepted and finishes the share
        // screen.
        rate.precent.setText("95");
        rate.getViewModel().doneCommand.run();
        assertEquals("分销比例最大为90%", Screens.toast());
        rate.precent.setText("30");
        rate.getViewModel().doneCommand.run();
        assertTrue(share.isFinishing());

        vm.submitCommand.run();
        Screens.settle();
        assertEquals(home.getString(R.string.str_hint_update_success), Screens.toast());
        JsonObject saved = info(course);
        assertEquals("线上课（周日）", saved.get("title").getAsString());
        // The saved price is the edited 9.9, and distribution is switched on.
        assertEquals(9.9, saved.get("charge").getAsDouble(), 0);
        assertTrue(saved.get("isDst").getAsBoolean());
    }

    @Test
    public void editFormsKeepThePriceAndShareWhereDecimalsTakeAComma() {
        // Both courses share these fields, which end the JSON object: a price of 19.9 and a share
        // of 0.29.
        String fields = "\"scope\":\"public\",\"description\":\"一节课\",\"thumbnailUrl\":\"cover.png\","
                + "\"startTime\":\"2030-01-01 20:00:00\",\"duration\":\"1h\",\"charge\":19.9,\"isDst\":true,\"dstPercent\":0.29}";
        StreamShowResult single = JsonUtils.parseObject(ApiEngine.getInstance().stream_create_POST(Screens.json(
                "{\"title\":\"德语课\",\"series\":\"single\"," + fields)).blockingFirst(), StreamShowResultData.class).getData();
        StreamShowResult series = JsonUtils.parseObject(ApiEngine.getInstance().stream_create_POST(Screens.json(
                "{\"title\":\"德语系列\",\"series\":\"serParent\"," + fields)).blockingFirst(), StreamShowResultData.class).getData();
        Locale locale = Locale.getDefault();
        // The German locale writes decimals with a comma, and the forms must still show 19.9 and a
        // share of 0.29 as 29.
        Locale.setDefault(Locale.GERMANY);
        try {
            ARouter.getInstance().build("/ui/SeriesCourse").withParcelable("mStreamDetail", series).navigation();
            SeriesCourseViewModel seriesForm = ((ActSeriesCourseBinding) Screens.binding(Screens.next(home))).getViewModel();
            assertEquals("19.9", seriesForm.chargeField.get());
            assertEquals("29", seriesForm.distributionPrecentField.get());

            ARouter.getInstance().build("/ui/EditCourse").withParcelable("mStreamItem", single).navigation();
            EditCourseViewModel form = ((ActEditCourseBinding) Screens.binding(Screens.next(home))).getViewModel();
            assertEquals("29", form.distributionPrecentField.get());
            form.submitCommand.run();
            Screens.settle();
        } finally {
            // Restored in finally, so a failed assert does not leave the German locale for other
            // tests.
            Locale.setDefault(locale);
        }
        // Submitting the edit form under the German locale must keep the price at 19.9.
        assertEquals(19.9, info(single).get("charge").getAsDouble(), 0);
    }
}
