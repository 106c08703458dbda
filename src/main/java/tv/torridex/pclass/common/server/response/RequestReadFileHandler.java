/*
 * Serves a requested file from the micro-course or target folder for viewing in the browser, or
 * answers 404. It uses the same folder selection and containment check as the download handler,
 * but decodes the name twice and marks the response inline.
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

/**
 * <p>Description: 在线浏览文件 </p>
 *
 */
public class RequestReadFileHandler implements RequestHandler {


    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        // 获取请求索引文件的路径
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

        // 进行两次解码
        filename = CommonUtils.URLDecode(CommonUtils.URLDecode(filename));
        File file = new File(dir, filename);

        // 只允许读取目录内的文件
        boolean insideDir = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        if (insideDir && file.exists()){
            // 文件存在。
            response.setStatusCode(HttpStatus.SC_OK);
            // 告诉浏览器，文件用浏览器打开就不要自动下载了。
            response.setHeader("Content-Disposition", "inline;filename=" + headerValue(params.get("filename")));
            // The MIME type comes from the decoded name on disk, while the Content-Disposition
            // name above is the raw parameter with control characters removed.
            response.setHeader("Content-Type", CommonUtils.getFileMimeType(file.getName()));

            FileInputStream fileInputStream = new FileInputStream(file);
            response.setEntity(new InputStreamEntity(fileInputStream, fileInputStream.available()));
        }else {
            // 404.
            response.setStatusCode(HttpStatus.SC_NOT_FOUND);
            response.setEntity(new StringEntity(""));
        }
    }

    /**
     * Removes ASCII control characters (0x00-0x1f and 0x7f) so header values stay on one line;
     * null is returned unchanged.
     */
    private static String headerValue(String value) {
        return value == null ? null : value.replaceAll("[\\x00-\\x1f\\x7f]", "");
    }
}
