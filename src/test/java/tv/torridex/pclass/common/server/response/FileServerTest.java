/*
 * Starts an AndServer on a free local port with the app's upload, filelist and download handlers,
 * and talks to it over HttpURLConnection. Each test gets a new server in @Before, which is stopped
 * in @After. The tests expect an uploaded multipart file to land in ServerConfig's target
 * directory, appear in the JSON listing and download with its bytes. They also expect a 403 for a
 * non-multipart upload and an empty 404 for a name that leads out of the target directory.
 */
package tv.torridex.pclass.common.server.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import tv.torridex.andserver.AndServer;
import tv.torridex.pclass.common.server.ServerConfig;

/** The in-app file server: upload, list and download over HTTP through the app's handlers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileServerTest {
    private AndServer server;
    private String base;

    @Before
    public void startServer() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new AndServer.Builder().port(port)
                .registerHandler("upload", new RequestUploadHandler())
                .registerHandler("filelist", new RequestFilelistHandler())
                .registerHandler("download", new RequestDownloadFileHandler())
                .build();
        server.start();
        base = "http://127.0.0.1:" + port + "/";
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Response code and body of a request, with body (if any) sent as contentType. */
    private String request(String path, String contentType, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        // A body makes the request a POST; without one it stays the default GET.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for status codes of 400 and above, so error
        // bodies are read from getErrorStream, which can be null.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        // With no body to read, the result is the code and a space, for example "404 ".
        if (in == null) return code + " ";
        // The \A delimiter matches only at the start of input, so next() returns the whole body as
        // one token.
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return code + " " + (scanner.hasNext() ? scanner.next() : "");
        }
    }

    @Test
    public void uploadedFileLandsAndIsListed() throws Exception {
        // A one-part multipart body with boundary b. The part is named file, carries the file name
        // notes.pdf and the content hello, and is followed by the closing --b--.
        String part = "--b\r\nContent-Disposition: form-data; name=\"file\"; filename=\"notes.pdf\"\r\n"
                + "Content-Type: application/pdf\r\n\r\nhello\r\n--b--\r\n";
        assertEquals("200 Ok.", request("upload", "multipart/form-data; boundary=b", part));
        File saved = new File(ServerConfig.getDir(ServerConfig.PATH_TARGET), "notes.pdf");
        assertEquals("hello", new String(Files.readAllBytes(saved.toPath()), "UTF-8"));
        String list = request("filelist", null, null);
        // Matching a substring allows other fields or files to follow. Passing list as the message
        // shows the full listing if the check fails.
        assertTrue(list, list.contains("{\"filename\":\"notes.pdf\",\"type\":\"pdf\""));
        assertEquals("200 hello", request("download?filename=notes.pdf", null, null));
    }

    @Test
    public void refusesAPlainPostAndFilesOutsideTheDirectory() throws Exception {
        assertEquals("403 You must upload file.", request("upload", "text/plain", "hello"));
        File outside = new File(ServerConfig.getDir(ServerConfig.PATH_TEMP), "secret.txt");
        Files.write(outside.toPath(), "secret".getBytes("UTF-8"));
        // The encoded name decodes to ../temp/secret.txt. The file exists, yet the download is
        // expected to answer 404 with an empty body.
        assertEquals("404 ", request("download?filename=..%2Ftemp%2Fsecret.txt", null, null));
    }
}
