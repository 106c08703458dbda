/*
 * Runs the courseware paths against both the backend and the phone's own HTTP file server. setUp
 * starts the backend, signs in, grants storage permissions, puts a free local port into
 * ServerConfig.port and starts ServerService. http acts as a computer on the network and returns
 * the status code and body as one string; cloudFile puts a file into cloud storage with the
 * server's upload grant. The tests check that the courseware list merges cloud and phone files and
 * that deletes reach both. They also check that micro-course listing needs the VIP feature and
 * that the micro-course pages and the server's web pages work.
 */
package tv.torridex.pclass.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.util.DataSource;
import tv.torridex.pclass.R;
import tv.torridex.pclass.Screens;
import tv.torridex.pclass.bean.OSS;
import tv.torridex.pclass.bean.OSSResultData;
import tv.torridex.pclass.common.constants.UrlConst;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.server.response.FileType;
import tv.torridex.pclass.common.server.service.ServerService;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.databinding.ActMicroCourseBinding;
import tv.torridex.pclass.databinding.ActRecordBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareCloudBinding;
import tv.torridex.pclass.databinding.ActUploadCoursewareLocalBinding;
import tv.torridex.pclass.databinding.MenuCenterWkBinding;
import tv.torridex.pclass.ui.activity.course.UploadCoursewareActivity;
import tv.torridex.pclass.ui.activity.main.MainActivity;
import tv.torridex.pclass.ui.adapter.courseware.CoursewareAdapter;

/** Job 6: courseware, from the phone's own file server and from the cloud, and micro courses. */
@RunWith(RobolectricTestRunner.class)
public class Job06CoursewareTest {
    private Activity home;
    /**
     * Controller for the file server service, kept so tearDown can destroy it.
     */
    private ServiceController<ServerService> server;

    @Before
    public void setUp() throws Exception {
        Screens.startBackend();
        Screens.signIn("13800000601");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Port 0 lets the system pick a free port. The socket closes before the service starts, so
        // the service can bind that same number. startCommand passes no flags and start id 1.
        try (ServerSocket free = new ServerSocket(0)) {
            ServerConfig.port = free.getLocalPort();
        }
        server = Robolectric.buildService(ServerService.class).create().startCommand(0, 1);
        Screens.bindDownloadService();
        // The bare Activity that Screens.open starts pages from.
        home = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Screens.closeScreens();
        // The service is destroyed before the backend stops.
        server.destroy();
        Screens.stopBackend();
    }

    /** What a computer on the network gets from the phone's file server: code and body. */
    static String http(String path, String multipartFile) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ServerConfig.port + "/" + path).openConnection();
        // A null multipartFile sends a plain GET. Otherwise the request is a POST with one form
        // part named file, under the given filename, with the boundary b matching the header.
        if (multipartFile != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + multipartFile
                        + "\"\r\nContent-Type: application/pdf\r\n\r\n第一章\r\n--b--\r\n").getBytes("UTF-8"));
            }
        }
        int code = c.getResponseCode();
        // For 400 and above the error stream is read, and a null stream becomes an empty body. A
        // request answered with nothing, for example, returns "404 " with its trailing space.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        try (Scanner body = new Scanner(in == null ? new java.io.ByteArrayInputStream(new byte[0]) : in, "UTF-8")) {
            // The \A delimiter makes the whole stream one token. hasNext is false for an empty
            // body, so only the code and a space are returned.
            return code + " " + (body.useDelimiter("\\A").hasNext() ? body.next() : "");
        }
    }

    /** Puts a file in the cloud as the app's uploads do: the server's upload grant, then the upload. */
    private static void cloudFile(String name) throws IOException {
        // The grant from the server supplies the access key id, policy, signature and the key,
        // which is the startsWith prefix plus saveName. The form goes to the grant's host with the
        // file part added last.
        OSS grant = JsonUtils.parseObject(ApiEngine.getInstance().api_upload_GET().blockingFirst(), OSSResultData.class).getData();
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("OSSAccessKeyId", grant.OSSAccessKeyId).addFormDataPart("policy", grant.policy)
                .addFormDataPart("signature", grant.signature).addFormDataPart("key", grant.startsWith + grant.saveName)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/pdf"), "讲义"))
                .build();
        ApiEngine.getInstance().oss_POST(grant.host, body).blockingFirst();
    }

    /**
     * Fails unless the list reaches exactly count rows within Screens.await's wait.
     */
    private static RecyclerView rows(Activity list, int count) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(Screens.await(() -> rows.getChildCount() == count));
        return rows;
    }

    @Test
    public void aFileSentToThePhonesServerIsListedWithTheCloudFilesUntilTheComputerDeletesIt() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set in quotes as Android reports it. The upload page must show it without
        // them.
        shadowOf(wifi).setSSID("\"Office\"");
        shadowOf((WifiManager) home.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        cloudFile("handout.pdf");

        Activity cloud = Screens.open(home, "/ui/UploadCoursewareCloud");
        ((ActUploadCoursewareCloudBinding) Screens.binding(cloud)).getViewModel().functionCommand.run();
        // functionCommand opens the Wi-Fi upload page, and its next step opens the page showing
        // the server address.
        Activity wifiPage = Screens.next(cloud);
        ActUploadCoursewareBinding upload = Screens.binding(wifiPage);
        assertEquals("Office", upload.getViewModel().wifiField.get());
        upload.getViewModel().nextStepCommand.run();
        String address = ((ActUploadCoursewareLocalBinding) Screens.binding(Screens.next(wifiPage))).getViewModel().addressField.get();
        // The address is either the not-connected text or ends with the port chosen in setUp.
        assertTrue(address, address.equals("未连接") || address.endsWith(":" + ServerConfig.port + "/"));

        // Uploading through the phone's server makes a second row next to the cloud file, so the
        // list must reach 2.
        assertEquals("200 Ok.", http("upload", "notes.pdf"));
        Activity list = Screens.open(home, "/ui/CourseWare");
        rows(list, 2);
        String shown = Screens.text(list);
        assertTrue(shown, shown.contains("handout.pdf") && shown.contains("notes.pdf"));

        assertEquals("200 第一章", http("read?filename=notes.pdf", null));
        // delete answers 200 with an empty body. The list then drops to one row, and reading the
        // file gives 404.
        assertEquals("200 ", http("delete?filename=notes.pdf", null));
        rows(list, 1);
        assertFalse(Screens.text(list).contains("notes.pdf"));
        assertEquals("404 ", http("read?filename=notes.pdf", null));
    }

    @Test
    public void aCloudFileWithItsCopyOnThePhoneIsOneRowAndDeletingItRemovesBoth() throws Exception {
        cloudFile("handout.pdf");
        // The copy in the target folder has the same name as the cloud file. The list merges the
        // two into one row.
        File copy = new File(ServerConfig.getDir(ServerConfig.PATH_TARGET), "handout.pdf");
        Files.write(copy.toPath(), "讲义".getBytes("UTF-8")); // as its download left it
        Activity list = Screens.open(home, "/ui/CourseWare");
        // The row's function button asks for confirmation, and confirming deletes the file.
        rows(list, 1).getChildAt(0).findViewById(R.id.function).performClick();
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), home.getString(R.string.str_label_confirm))
                .performClick();
        Screens.settle();
        assertEquals(home.getString(R.string.str_delete_success), Screens.toast());
        // Both copies are gone: the file in the target folder and the cloud record, so totalItems
        // is 0.
        assertFalse(copy.exists());
        String cloud = ApiEngine.getInstance().app_files_GET("file", 1, 50).blockingFirst();
        assertTrue(cloud, cloud.contains("\"totalItems\":0"));
    }

    @Test
    public void theMicroCourseListIsServedOnlyToAVipWithTheMicroCourseFeature() throws Exception {
        File lesson = new File(ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE), "lesson01.mp4");
        Files.write(lesson.toPath(), new byte[] {1, 2, 3});
        // Without the micro course feature in the stored list, the micro-course endpoint answers
        // 401.
        assertEquals("401 UnAuthorized!!", http("microcourse", null));
        SPUtils.getInstance().putString("pclass_vip_fearure_list", "文件上传,微课");
        String listed = http("microcourse", null);
        // Each entry lists the filename, type other, and the micro-course tag.
        assertTrue(listed, listed.startsWith("200 [{\"filename\":\"lesson01.mp4\",\"type\":\"other\",\"tag\":" + FileType.TAG_MICROCOURSE));
        // The tag in the query picks the micro-course folder, so the delete removes the file
        // written there.
        assertEquals("200 ", http("delete?tag=" + FileType.TAG_MICROCOURSE + "&filename=lesson01.mp4", null));
        assertFalse(lesson.exists());
    }

    @Test
    public void theMicroCoursePageOpensTheRecordScreenForTheMicroCourseFolder() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        Activity page = Screens.open(home, "/ui/MicroCourse");
        ((ActMicroCourseBinding) Screens.binding(page)).getVm().recordCommand.run();
        // recordCommand opens the record screen and passes the micro-course folder as its path
        // extra.
        Activity record = Screens.next(page);
        assertEquals(ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE).getAbsolutePath(),
                record.getIntent().getStringExtra("Path_MicroCourse"));
        ActRecordBinding screen = Screens.binding(record);
        assertEquals(View.GONE, screen.itemLive.getVisibility()); // no live, a recording on the phone
        assertEquals(View.VISIBLE, screen.itemMicrorecord.getVisibility());
    }

    @Test
    public void theCentreMenusMicroCoursesListTheVideosAndThePhonesServerServesTheTwoPages() throws Exception {
        String[] videos = {"chapter1.mp4", "chapter2.mp4"};
        for (String name : videos) {
            File video = new File(ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE), name);
            Files.write(video.toPath(), new byte[] {1, 2, 3});
            // ShadowMediaPlayer takes the duration from this registered info, 65000 ms, not from
            // the three-byte file.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new MediaInfo(65000, 0)); // 01:05 long
        }
        SPUtils.getInstance().putString("pclass_vip_fearure_list", "文件上传,微课");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_click).performClick();
        Screens.settle();
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView(); // the centre menu lies over the window
        // The centre menu layer is the decor's last child, and the menu's binding is on that
        // layer's second child (index 1).
        ViewGroup layer = (ViewGroup) decor.getChildAt(decor.getChildCount() - 1);
        MenuCenterWkBinding menu = DataBindingUtil.getBinding(layer.getChildAt(1));
        // func7 opens the micro-course page once the dialog below is cancelled.
        menu.func7.performClick();
        // one not yet identified as an anchor is asked to be, and may go on without
        Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.lay_cancel))
                .performClick();
        Activity page = Screens.next(main);
        // Both videos written above appear as rows.
        rows(page, 2);
        String shown = Screens.text(page);
        assertTrue(shown, shown.contains("chapter1.mp4") && shown.contains("chapter2.mp4"));
        Screens.find(page, page.getString(R.string.lay_upload)).performClick();
        Activity upload = Screens.next(page);
        assertTrue(upload instanceof UploadCoursewareActivity);
        // The upload page gets the micro-course URL as its extra.
        assertEquals(UrlConst.URL_MICROCOURSE, upload.getIntent().getStringExtra("url microcourse"));

        // The root page carries the file-list script call and the multipart upload form.
        // course.html lists micro courses through the same script.
        String files = http("", null);
        assertTrue(files, files.startsWith("200 ") && files.contains("'/filelist'")
                && files.contains("action=\"/upload\" enctype=\"multipart/form-data\"") && files.contains("name=\"file\""));
        String courses = http("course.html", null);
        assertTrue(courses, courses.startsWith("200 ") && courses.contains("'/microcourse'"));
        assertTrue(http("files.js", null).contains("function list(path)")); // the script both pages list with
        // A file uploaded as the root page's form sends it then appears in filelist.
        assertEquals("200 Ok.", http("upload", "plan.pdf")); // as the page's form sends it
        assertTrue(http("filelist", null).contains("\"filename\":\"plan.pdf\""));
        // Each delete names the tag of the folder its file is in: the target folder for the
        // upload, the micro-course folder for the videos.
        assertEquals("200 ", http("delete?tag=" + FileType.TAG_TARGET + "&filename=plan.pdf", null));
        for (String name : videos) {
            assertEquals("200 ", http("delete?tag=" + FileType.TAG_MICROCOURSE + "&filename=" + name, null));
        }
    }
}
