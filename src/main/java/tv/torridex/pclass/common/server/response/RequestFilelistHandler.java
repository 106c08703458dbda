/*
 * Answers with a JSON array of entries for the visible regular files in the target folder, each
 * labeled with a coarse type from its extension and with TAG_TARGET. initFileList sorts the folder
 * listing through Sort, skips directories and dot-files, and maps suffixes to labels.
 */
package tv.torridex.pclass.common.server.response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import tv.torridex.andserver.RequestHandler;
import tv.torridex.andserver.util.Sort;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.JsonUtils;

/**
 * <p>Description:返回文件列表 </p>
 *
 */
public class RequestFilelistHandler implements RequestHandler {

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        ArrayList<FileModel> files = new ArrayList<>();
        // listFiles returns null when the folder cannot be read; initFileList turns that into an
        // empty list.
        files.addAll(initFileList(ServerConfig.getDir(ServerConfig.PATH_TARGET).listFiles(), FileType.TAG_TARGET));

        String json = JsonUtils.toJson(files);
        response.setEntity(new StringEntity(json, "utf-8"));
    }

    private ArrayList<FileModel> initFileList(File[] files, int tag) {
        if(files == null) return new ArrayList<>();
        // IsReverse is a static field on Sort, so this setting is shared with every other user of
        // Sort.
        Sort.IsReverse = true;
        files = Sort.sortFiles(files);
        ArrayList<FileModel> result = new ArrayList<>();
        for (File file : files) {
            if(file.isFile()) {
                String filename = file.getName();
                // 不显示.nomedia等隐藏文件
                if (filename.startsWith(".")) continue;

                // Matching uses the text after the last dot and is case-sensitive: "notes.PDF"
                // gives "PDF" and maps to other. A name with no dot, such as "README", uses the
                // whole name (index -1 + 1 = 0).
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
