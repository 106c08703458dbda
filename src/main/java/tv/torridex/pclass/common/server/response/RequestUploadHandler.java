/*
 * Accepts multipart POST uploads and stores each file part in a save folder, staging it in a temp
 * folder first. handle checks the request and creates both folders. processFileUpload then parses
 * the parts, writes each file to temp and moves it into the save folder, and success posts a
 * change message to the UI thread. The handler answers 403 for a non-multipart request, 500 for
 * folder or save failures, and 200 otherwise.
 */
package tv.torridex.pclass.common.server.response;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;

import timber.log.Timber;

import tv.torridex.andserver.RequestHandler;
import tv.torridex.andserver.upload.HttpFileUpload;
import tv.torridex.andserver.upload.HttpUploadContext;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.MainLooper;

/**
 * <p>Description: 文件上传处理</p>
 *
 */
public class RequestUploadHandler implements RequestHandler {

    private File mSavePath;
    private File mTempPath;

    public RequestUploadHandler() {
        mSavePath = ServerConfig.getDir(ServerConfig.PATH_TARGET);
        mTempPath = ServerConfig.getDir(ServerConfig.PATH_TEMP);
    }

    /**
     * Leaves mTempPath null; handle later falls back to savePath, so files are written directly in
     * place and no rename happens.
     */
    public RequestUploadHandler(File savePath) {
        this.mSavePath = savePath;
    }

    @Override
    public void handle(HttpRequest request, HttpResponse response, HttpContext context) throws HttpException, IOException {
        boolean isMultipart = HttpFileUpload.isMultipartContentWithPost(request);

        if (!isMultipart) {
            response(403, "You must upload file.", response);
            return;
        }

        // Runs on every request but only takes effect the first time, since the field is non-null
        // afterwards.
        if (mTempPath == null) mTempPath = mSavePath;

        if (!mSavePath.exists()) {
            // 保存目录如果不存在则创建
            boolean isSuccess = mSavePath.mkdirs();
            Timber.d( "mkdirs:" + isSuccess);
        }

        if (!mTempPath.exists()) {
            // 生成的临时目录如果不存在则创建
            boolean isSuccess = mTempPath.mkdirs();
            Timber.d( "mkdirs:" + isSuccess);
        }

        // Reached when a path exists but is a regular file, or when mkdirs failed above.
        if (!mTempPath.isDirectory() || !mSavePath.isDirectory()) {
            // 保存文件的临时目录或者存放上传文件的目录，不是一个目录。
            response(500, "The server can not save the file.", response);
            return;
        }

        try {
            processFileUpload(request, mTempPath, mSavePath);
            // Reached only when processFileUpload returns without throwing.
            MainLooper.runOnUiThread(() -> Messager.getDefault().sendNoMsg("Token_FileEntries_Changed"));
            response(200, "Ok.", response);
        } catch (Exception e) {
            e.printStackTrace();
            response(500, "Save the file when the handleError occurs.", response);
        }
    }

    private void response(int code, String message, HttpResponse response) throws IOException {
        response.setStatusCode(code);
        StringEntity stringEntity = new StringEntity(message, "utf-8");
        response.setEntity(stringEntity);
    }

    private void processFileUpload(HttpRequest request, File tempPath, File savePath) throws Exception {
        // The factory keeps parts up to 1048576 bytes (1 MiB) in memory; larger ones are spooled
        // to tempPath while parsing.
        DiskFileItemFactory factory = new DiskFileItemFactory(1048576 /* 1M尺寸*/, tempPath/*临时目录*/);
        HttpFileUpload fileUpload = new HttpFileUpload(factory/*文件仓库*/);
        List<FileItem> items = fileUpload.parseRequest(new HttpUploadContext((HttpEntityEnclosingRequest) request));

        for (FileItem item : items) {
            if (item.isFormField()) {
                String name = item.getName();
                String value = item.getString();
            } else {
                // 只取文件名，去掉路径部分
                String fileName = new File(item.getName()).getName();
                File tempFile = new File(tempPath, fileName);
                item.write(tempFile/*由于是临时文件，所以会放进缓存*/);

                File saveFile = new File(savePath, fileName);
                // Compared by absolute path: when the temp and save folders coincide, the written
                // file is already in place.
                if (!savePath.getAbsolutePath().equals(tempPath.getAbsolutePath())/*保存目录不等于临时目录*/)
                    tempFile.renameTo(saveFile);
            }
        }
    }

}
