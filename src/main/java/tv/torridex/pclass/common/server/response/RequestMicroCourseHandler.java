/*
 * Lists the visible regular files in the micro-course folder as JSON, but only when the stored
 * feature list grants the micro-course feature; otherwise it answers 401 with a short text body.
 * The listing logic is the same as in RequestFilelistHandler, with TAG_MICROCOURSE in each entry.
 */
package tv.torridex.pclass.common.server.response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import tv.torridex.andserver.RequestHandler;
import tv.torridex.andserver.util.Sort;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.SPUtils;

public class RequestMicroCourseHandler implements RequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        // The check is a plain substring test on the stored value: a missing value (null) or one
        // that lacks "微课" anywhere is refused.
        String featList = SPUtils.getInstance().getString("pclass_vip_fearure_list");
        boolean isVIPAndTureOnCloudClass = featList != null && featList.contains("微课");
        if(!isVIPAndTureOnCloudClass) {
            // 返回 “401 Unauthorized” 未授权。
            response.setStatusCode(HttpStatus.SC_UNAUTHORIZED);
            response.setEntity(new StringEntity("UnAuthorized!!", "utf-8"));
            // Returning here keeps the 401 response and skips reading the folder.
            return;
        }
        ArrayList<FileModel> files = new ArrayList<>();
        // getDir creates micro_course when it is absent, so a missing folder lists as empty.
        files.addAll(initFileList(ServerConfig.getDir(ServerConfig.PATH_MICROCOURSE).listFiles(), FileType.TAG_MICROCOURSE));

        String json = JsonUtils.toJson(files);
        response.setEntity(new StringEntity(json, "utf-8"));
    }

    private ArrayList<FileModel> initFileList(File[] files, int tag) {
        if(files == null) return new ArrayList<>();
        // Sets the shared static reverse flag before each sort, as the target listing does.
        Sort.IsReverse = true;
        files = Sort.sortFiles(files);
        ArrayList<FileModel> result = new ArrayList<>();
        for (File file : files) {
            // Directories inside the folder are skipped, not descended into.
            if(file.isFile()) {
                String filename = file.getName();
                // 不显示.nomedia等隐藏文件
                if (filename.startsWith(".")) continue;

                // Example: "lesson.pptx" yields "pptx" and type ppt; "clip.mp4" falls through to
                // other.
                String suffix = filename.substring(filename.lastIndexOf(".") + 1);
                String fileType;
                switch (suffix) {
                    case "doc":
                    case "docx":
                        fileType = "word";
                        break;
                    case "xls":
                    case "xlsx":
                        fileType = "excel";
                        break;
                    case "ppt":
                    case "pptx":
                        fileType = "ppt";
                        break;
                    case "pdf":
                        fileType = "pdf";
                        break;
                    case "png":
                        fileType = "png";
                        break;
                    default:
                        fileType = "other";
                }

                FileModel model = new FileModel();
                model.filename = filename;
                model.type = fileType;
                model.tag = tag;
                result.add(model);
            }
        }
        return result;
    }

}
