/*
 * Deletes one file named by the request from either the micro-course or the target folder,
 * answering 200 on success and 404 otherwise. The tag and filename parameters choose the folder
 * and the file. A successful delete posts a change message to the UI thread so file lists can
 * refresh.
 */
package tv.torridex.pclass.common.server.response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import timber.log.Timber;

import tv.torridex.andserver.RequestHandler;
import tv.torridex.andserver.util.CommonUtils;
import tv.torridex.andserver.util.HttpRequestParser;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.MainLooper;

public class RequestDeleteFileHandler implements RequestHandler {

    @Override
    public void handle(final HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        Map<String, String> params = HttpRequestParser.parse(request);
        Timber.i("Params: " + params.toString());
        String tag = params.get("tag");

        File dir;
        // Only a tag of "0" picks micro_course; any other value, including a missing one, falls
        // back to target.
        if (Integer.toString(FileType.TAG_MICROCOURSE).equals(tag)) {
            dir = ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE);
        }
        else {
            dir = ServerConfig.getDir(ServerConfig.PATH_TARGET);
        }
        String filename = CommonUtils.URLDecode(params.get("filename"));

        File file = new File(dir, filename);
        // 只允许删除目录内的文件
        boolean insideDir = file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        if (insideDir && file.exists() && file.delete()) {
            MainLooper.runOnUiThread(() -> Messager.getDefault().sendNoMsg("Token_FileEntries_Changed"));
            response.setStatusCode(HttpStatus.SC_OK);
            response.setEntity(new StringEntity(""));
        }else {
            // 404.
            response.setStatusCode(HttpStatus.SC_NOT_FOUND);
            response.setEntity(new StringEntity(""));
        }
    }

}
