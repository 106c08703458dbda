/*
 * Streams a requested file from the micro-course or target folder as an attachment, or answers
 * 404. Folder choice, single URL decoding and the containment check work as in the delete handler.
 * The headers carry the raw filename parameter and a MIME type taken from the decoded name.
 */
package tv.torridex.pclass.common.server.response;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import timber.log.Timber;

import tv.torridex.andserver.RequestHandler;
import tv.torridex.andserver.util.CommonUtils;
import tv.torridex.andserver.util.HttpRequestParser;
import tv.torridex.pclass.common.server.ServerConfig;

public class RequestDownloadFileHandler implements RequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        Map<String, String> params = HttpRequestParser.parse(request);
        Timber.i("Params: " + params.toString());
        String tag = params.get("tag");

        File dir;
        if (Integer.toString(FileType.TAG_MICROCOURSE).equals(tag)) {
            dir = ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE);
        }
        else {
            dir = ServerConfig.getDir(ServerConfig.PATH_TARGET);
        }
        String filename = params.get("filename");
        filename = CommonUtils.URLDecode(filename);

        File file = new File(dir, filename);
        // 只允许下载目录内的文件
        boolean insideDir = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        if (insideDir && file.exists()) {
            response.setStatusCode(HttpStatus.SC_OK);
            long length = file.length();
            response.setHeader("Content-Disposition", "attachment;filename=" + headerValue(params.get("filename")));
            response.setHeader("Content-Type", CommonUtils.getFileMimeType(file.getName()));
            // The open stream is handed to the entity with the size from file.length(), so the
            // body is sent from disk rather than built in memory.
            response.setEntity(new InputStreamEntity(new FileInputStream(file), length));
        }
        else {
            // 404.
            response.setStatusCode(HttpStatus.SC_NOT_FOUND);
            response.setEntity(new StringEntity(""));
        }
    }

    /**
     * Strips ASCII control characters, including CR and LF, so the header value stays on one line;
     * for example "a\r\nb" becomes "ab". Null passes through unchanged.
     */
    private static String headerValue(String value) {
        return value == null ? null : value.replaceAll("[\\x00-\\x1f\\x7f]", "");
    }

}
