/*
 * Holds the server port and the folder layout under one base folder on external storage. Handlers
 * pass the PATH_ names below to getDir, which resolves them against that base and creates the
 * folder on first use.
 */
package tv.torridex.pclass.common.server;

import android.os.Environment;

import java.io.File;

/**
 * 服务器配置信息（端口，路径）
 *
 */
public class ServerConfig {
    /**
     * 默认8080
     */
    public static int port = 8080;
    private static File basePath = new File(Environment.getExternalStorageDirectory(), "手播课");
    /**
     * 默认web文件目录
     */
    public static String documentRootPath = basePath + "www";

    public static File tempPath = new File(basePath, "temp");
    public static File targetPath = new File(basePath, "target");
    public static File qrcodePath = new File(basePath, "qrcode");
    public static File cardPath = new File(basePath, "card");
    public static File apkPath = new File(basePath, "apks");
    public static File microCoursePath = new File(basePath, "micro_course");

    public final static String PATH_TEMP = "temp";
    public final static String PATH_TARGET = "target";
    public final static String PATH_QRCODE = "qrcode";
    public final static String PATH_CARD = "card";
    public final static String PATH_APKS = "apks";
    public final static String PATH_RECORD = "record";
    public final static String PATH_MICROCOURSE = "micro_course";

    /**
     * Resolves path under basePath and creates it, with any missing parents, when absent, so
     * callers can list or write into it right away.
     */
    public static File getDir(String path) {
        File file = new File(basePath, path);
        if(!file.exists()) {
            file.mkdirs();
        }
        return file;
    }
}
