/*
 * Picks H.264 encoder parameters (frame size, bitrate range, frame rate, I-frame interval, MIME
 * type) from measured network conditions, and keeps both the choice and the probe settings in
 * static fields. The upload probe times an FTP upload of a zero-filled buffer and converts it to
 * KB/s. videoConfigureByUploadSpeed runs that probe on a worker thread and waits a bounded time;
 * the worker then stores the speed and a configuration from createVideoConfigureBySpeed.
 * getsVideoConfiguration lazily builds the cached value, and setsVideoConfiguration overrides it
 * by tag. pingNet uses the same thread-and-timeout pattern to measure round-trip delay from ping
 * output.
 */
package tv.torridex.recorder.configuration;

import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Class是视频编码参数的集合。
 */
public final class VideoConfiguration {

    private static final String TAG = "VideoConfiguration:";

    /**
     * True only while the upload worker is inside uploadSpeedDetection; getsVideoConfiguration
     * reads it to decide whether an elapsed-time estimate applies.
     */
    private static boolean sIsUploading;
    /**
     * True only while the ping worker is running getNetDelayTimeByPing; callers can poll it
     * through issIsPinging after pingNet returns.
     */
    private static boolean sIsPinging;

    private static float sNetDelayTime;                                         //网络延时时间  单位毫秒  毫秒值越大网速越慢
    private static float sUploadSpeed;                                          //上行带宽 单位KB/s

    /**
     * Holds a System.nanoTime reading, so it only means something when subtracted from another
     * nanoTime value; 0 means no upload has started yet.
     */
    private static long sStartTimestamp;                                        //ftp开始上传文件的时间

    //不同质量的配置最低网络速度值
    private static float sDefaultCfgUploadSpeedLowLimit = 200;                  //默认配置最低需要200KB/s
    /**
     * Also serves as a divisor in createVideoConfigureByUploadTime: with the default 1048576-byte
     * probe, 1048576 / 90 ≈ 11650.8 is the millisecond bound at or above which 480p is chosen.
     */
    private static float sQhdCfgUploadSpeedLowLimit = 90;
    private static float sFWVGACfgUploadSpeedLowLimit = 0;                      //配置质量无下限，最低

    /**
     * Builder starts from these values, so createDefault yields 1280x720, 50–2000 kbps, 15 fps,
     * I-frame interval 3, video/avc.
     */
    private static final int DEFAULT_HEIGHT = 720;
    private static final int DEFAULT_WIDTH = 1280;
    private static final int DEFAULT_MIN_BPS = 50;
    private static final int DEFAULT_MAX_BPS = 2000;
    private static final int DEFAULT_FPS = 15;
    private static final int DEFAULT_IFI = 3;
    private static final String DEFAULT_MIME = "video/avc";

    /**
     * The three tags are matched as substrings in setsVideoConfiguration, checked 720 first, then
     * 540, then 480.
     */
    private static String sCfgLevel720PTag = "720";
    private static String sCfgLevel540PTag = "540";
    private static String sCfgLevel480PTag = "480";

    /**
     * In uploadSpeedDetection, 0 selects active mode and any other value selects passive mode.
     */
    private static int   sDataConnectingMode = 0;                               //0 主动模式 1被动模式

    /**
     * Sets the size of the zero-filled buffer uploaded by the probe, and is the numerator in both
     * upload-time thresholds.
     */
    private static int   sUploadDataBytes = 1 * 1024 * 1024;                    //1M
    private static String sUploadIp = "203.0.113.10";
    /**
     * Only bounds how long videoConfigureByUploadSpeed blocks its caller, not how long the FTP
     * transfer itself may run.
     */
    private static int   sUploadThreadTimeout = 100;					        //上传检测线程超时时间，毫秒值
    private static String sPingIp = "203.0.113.10";
    private static int   sPingThreadTimeout = 100;					            //ping延时检测线程超时时间，毫秒值


    private static int   sFtpPort = 21;
    /**
     * Applied with setSoTimeout after a successful connect; a SocketTimeoutException during
     * storeFile leaves the measured speed at 0.
     */
    private static int   sSocketTimeout = 10 * 1000;							//上传检测文件时，超过此时间后出错，毫秒值
    private static int   sFtpConnectTimeout  = 3000;						    //连接超过这个时间抛出超时，毫秒值
    private static String sFtpUserName   = "<ftp-user>";
    private static String sFtpUsePassword   = "<ftp-password>";
    private static String sFtpControlEncoding   = "UTF-8";


    /**
     * Passed as -c and -w to the ping command built in getNetDelayTimeByPing.
     */
    private static int   sPingCount = 10;						                //ping测试往返包次数 单位次
    private static int   sPingTimeout = 10;						                //ping测试的 -w 超时参数


    /**
     * Cached configuration. Null means none has been chosen; the upload worker replaces it when
     * its measurement finishes.
     */
    private static VideoConfiguration sVideoConfiguration;
    public final int height;
    public final int width;
    public final int minBps;
    public final int maxBps;
    public final int fps;
    public final int ifi;
    public final String mime;

    /**
     * The mode takes effect at the next uploadSpeedDetection call, not on a transfer already in
     * progress.
     */
    public static void setFtpConnectMode(int mode) {
        sDataConnectingMode = mode;
    }

    public static int getFtpConnectMode() { return sDataConnectingMode; }

    public static String getsCfgLevel720PTag() {
        return sCfgLevel720PTag;
    }

    public static void setsCfgLevel720PTag(String sCfgLevel720PTag) {
        VideoConfiguration.sCfgLevel720PTag = sCfgLevel720PTag;
    }

    public static String getsCfgLevel540PTag() {
        return sCfgLevel540PTag;
    }

    public static void setsCfgLevel540PTag(String sCfgLevel540PTag) {
        VideoConfiguration.sCfgLevel540PTag = sCfgLevel540PTag;
    }

    public static String getsCfgLevel480PTag() {
        return sCfgLevel480PTag;
    }

    public static void setsCfgLevel480PTag(String sCfgLevel480PTag) {
        VideoConfiguration.sCfgLevel480PTag = sCfgLevel480PTag;
    }

    public static float getsDefaultCfgUploadSpeedLowLimit() {
        return sDefaultCfgUploadSpeedLowLimit;
    }

    public static void setsDefaultCfgUploadSpeedLowLimit(float sDefaultCfgUploadSpeedLowLimit) {
        VideoConfiguration.sDefaultCfgUploadSpeedLowLimit = sDefaultCfgUploadSpeedLowLimit;
    }

    public static float getsQhdCfgUploadSpeedLowLimit() {
        return sQhdCfgUploadSpeedLowLimit;
    }

    public static void setsQhdCfgUploadSpeedLowLimit(float sQhdCfgUploadSpeedLowLimit) {
        VideoConfiguration.sQhdCfgUploadSpeedLowLimit = sQhdCfgUploadSpeedLowLimit;
    }

    public static float getsFWVGACfgUploadSpeedLowLimit() {
        return sFWVGACfgUploadSpeedLowLimit;
    }

    public static void setsFWVGACfgUploadSpeedLowLimit(float sFWVGACfgUploadSpeedLowLimit) {
        VideoConfiguration.sFWVGACfgUploadSpeedLowLimit = sFWVGACfgUploadSpeedLowLimit;
    }

    public static int getsUploadDataBytes() {
        return sUploadDataBytes;
    }

    public static void setsUploadDataBytes(int sUploadDataBytes) {
        VideoConfiguration.sUploadDataBytes = sUploadDataBytes;
    }

    /**
     * Stays 0 until a ping measurement has been written by getNetDelayTimeByPing.
     */
    public static float getsNetDelayTime() {
        return sNetDelayTime;
    }

    /**
     * 0 before any probe completes or after a failed one, -1 when the upload took at most 1 ns,
     * otherwise KB/s.
     */
    public static float getsUploadSpeed() {
        return sUploadSpeed;
    }

    public static int getsFtpPort() {
        return sFtpPort;
    }

    public static void setsFtpPort(int sFtpPort) {
        VideoConfiguration.sFtpPort = sFtpPort;
    }

    public static int getsSocketTimeout() {
        return sSocketTimeout;
    }

    public static void setsSocketTimeout(int sSocketTimeout) {
        VideoConfiguration.sSocketTimeout = sSocketTimeout;
    }

    public static int getsFtpConnectTimeout() {
        return sFtpConnectTimeout;
    }

    public static void setsFtpConnectTimeout(int sFtpConnectTimeout) {
        VideoConfiguration.sFtpConnectTimeout = sFtpConnectTimeout;
    }

    public static String getsFtpUserName() {
        return sFtpUserName;
    }

    public static void setsFtpUserName(String sFtpUserName) {
        VideoConfiguration.sFtpUserName = sFtpUserName;
    }

    public static String getsFtpUsePassword() {
        return sFtpUsePassword;
    }

    public static void setsFtpUsePassword(String sFtpUsePassword) {
        VideoConfiguration.sFtpUsePassword = sFtpUsePassword;
    }

    public static String getsFtpControlEncoding() {
        return sFtpControlEncoding;
    }

    public static void setsFtpControlEncoding(String sFtpControlEncoding) {
        VideoConfiguration.sFtpControlEncoding = sFtpControlEncoding;
    }

    public static int getsPingCount() {
        return sPingCount;
    }

    public static void setsPingCount(int sPingCount) {
        VideoConfiguration.sPingCount = sPingCount;
    }

    public static int getsPingTimeout() {
        return sPingTimeout;
    }

    public static void setsPingTimeout(int sPingTimeout) {
        VideoConfiguration.sPingTimeout = sPingTimeout;
    }

    public static boolean issIsUploading() {
        return sIsUploading;
    }

    public static boolean issIsPinging() {
        return sIsPinging;
    }

    public static int getsUploadThreadTimeout() {
        return sUploadThreadTimeout;
    }

    public static void setsUploadThreadTimeout(int sUploadThreadTimeout) {
        VideoConfiguration.sUploadThreadTimeout = sUploadThreadTimeout;
    }

    public static String getsUploadIp() {
        return sUploadIp;
    }

    public static void setsUploadIp(String sUploadIp) {
        VideoConfiguration.sUploadIp = sUploadIp;
    }

    public static int getsPingThreadTimeout() {
        return sPingThreadTimeout;
    }

    public static void setsPingThreadTimeout(int sPingThreadTimeout) {
        VideoConfiguration.sPingThreadTimeout = sPingThreadTimeout;
    }

    public static String getsPingIp() {
        return sPingIp;
    }

    public static void setsPingIp(String sPingIp) {
        VideoConfiguration.sPingIp = sPingIp;
    }

    /**
     * Once the cache is set, every later call returns the same object until the upload worker or
     * setsVideoConfiguration replaces it.
     */
    public static VideoConfiguration getsVideoConfiguration() {

        if(sVideoConfiguration == null) {
            // While a detection thread is still running, the upload start time is the only measure
            // available, so the configuration is estimated from elapsed time so far once the
            // upload has started.
            if( (sUploadSpeed == 0) && sIsUploading && (sStartTimestamp != 0)) {
                // sStartTimestamp is set from System.nanoTime in the upload thread just before
                // storeFile; until then it is 0 and the speed-based configuration is used.
                sVideoConfiguration = VideoConfiguration.createVideoConfigureByUploadTime(sStartTimestamp, System.nanoTime());
            } else {
                // With speed 0 (no result yet or a failed probe) this yields 960x540; with -1 it
                // yields 1280x720.
                sVideoConfiguration = VideoConfiguration.createVideoConfigureBySpeed(sUploadSpeed);
            }
        }
        return sVideoConfiguration;
    }

    /**
     * Null or a string matching no tag leaves the cache unchanged. With the default tags,
     * "1280x720" picks 720p, "960x540" picks 540p and "854x480" picks 480p. A string containing
     * both "720" and "540" picks 720p because that tag is tested first.
     */
    public static void setsVideoConfiguration(String configuration) {
        if(configuration == null) {
            return;
        }
        if(configuration.contains(sCfgLevel720PTag)) {
            sVideoConfiguration = VideoConfiguration.createDefault();
        } else if(configuration.contains(sCfgLevel540PTag)) {
            sVideoConfiguration = VideoConfiguration.createQHD();
        } else if(configuration.contains(sCfgLevel480PTag)) {
            sVideoConfiguration = VideoConfiguration.createFWVGA();
        }
    }

    /**
     * Copies every builder field into the final instance fields; the builder is not kept, so later
     * builder changes do not affect built objects.
     */
    private VideoConfiguration(Builder builder) {
        this.height = builder.height;
        this.width = builder.width;
        this.minBps = builder.minBps;
        this.maxBps = builder.maxBps;
        this.fps = builder.fps;
        this.ifi = builder.ifi;
        this.mime = builder.mime;
    }

    public static VideoConfiguration createDefault() {
        Builder builder = new Builder();
        return builder.build();
    }

    /**
     * Same frame rate, I-frame interval and MIME type as the default, but 960x540 with a 50–1000
     * kbps range.
     */
    public static VideoConfiguration createQHD() {
        Builder builder = new Builder();
        builder.setSize(960, 540);
        builder.setBps(50, 1000);
        builder.setFps(15);
        builder.setIfi(3);
        builder.setMime("video/avc");
        return builder.build();
    }

    /**
     * 854x480 with a 50–800 kbps range; other fields match the default.
     */
    public static VideoConfiguration createFWVGA() {
        Builder builder = new Builder();
        builder.setSize(854, 480);
        builder.setBps(50, 800);
        builder.setFps(15);
        builder.setIfi(3);
        builder.setMime("video/avc");
        return builder.build();
    }

    /**
     * 根据上传速度，得到预配置的编码参数。
     * @param speed KB/s
     * @return VideoConfiguration
     */
    public static VideoConfiguration createVideoConfigureBySpeed(float speed) {

        // Traced with the default limits: -1 or 250 → 720p; 150 or 0 → 540p; 50 → 480p. The last
        // else is reached only for NaN, because every comparison with NaN is false.
        System.out.println(TAG + "createVideoConfigureBySpeed start create encoder");

        //速度为-1或者达到默认配置下限时为720P，速度为0时为540P
        if( (speed == -1) || (speed >= sDefaultCfgUploadSpeedLowLimit) ) {
            System.out.println(TAG + " create default 1280x720 encoder by upload speed " + speed + " KB/s");
            return createDefault();
        } else if( (speed >= sQhdCfgUploadSpeedLowLimit) || (speed == 0) ) {
            System.out.println(TAG + " create 960x540 encoder by upload speed " + speed + " KB/s");
            return createQHD();
        } else if( speed < sQhdCfgUploadSpeedLowLimit) {
            System.out.println(TAG + " create 854×480 encoder by upload speed " + speed + " KB/s");
            return createFWVGA();
        } else {
            System.out.println(TAG + " create default 720p encoder");
            return createDefault();
        }
    }

    /**
     * 根据上传时长，得到预配置的编码参数。
     * @param startAt 开始时间 NS
     * @param endAt 结束时间 NS
     * @return VideoConfiguration
     */
    public static VideoConfiguration createVideoConfigureByUploadTime(long startAt, long endAt) {

        System.out.println(TAG + "createVideoConfigureByUploadTime start create encoder");
        // Integer division of nanoseconds by 1,000,000 drops fractions before widening to float:
        // 6,000,000,000 ns gives 6000 ms.
        float time = (endAt - startAt) / 1000000L;
        // With default values the bounds are 1048576 / 90 ≈ 11650.8 and 1048576 / 200 = 5242.88.
        // So 6000 ms falls between them and yields 540p, 12000 ms yields 480p and 3000 ms yields
        // 720p.
        if(time >= (sUploadDataBytes / sQhdCfgUploadSpeedLowLimit)) {
            System.out.println(TAG + " create 854×480 encoder by upload time " + time + " ms");
            return createFWVGA();
        } else if((time < sUploadDataBytes/sQhdCfgUploadSpeedLowLimit) && (time >= (sUploadDataBytes/sDefaultCfgUploadSpeedLowLimit))) {
            System.out.println(TAG + " create 960x540 encoder by upload time " + time + " ms");
            return createQHD();
        } else {
            System.out.println(TAG + " create default 1280x720 encoder by upload time " + time + " ms");
            return createDefault();
        }
    }

    /**
     * 启动一个线程，对目标IP进行PING测试。测试得到的结果即网络延时时间保存在静态变量sNetDelayTime中。
     * sNetDelayTime值越大，说明网络很慢。
     * @param sForce true 强制执行ping操作,false 默认只有在网络延时时间为0的时候执行 ping操作的结果为ms值
     */
    public static void pingNet(boolean sForce) {
        // Without force, a delay already measured as nonzero is reused and no ping thread is
        // started.
        if(sForce == false) {
            if (sNetDelayTime != 0) {
                return;
            }
        }
        // The worker writes sNetDelayTime directly, both inside getNetDelayTimeByPing and again
        // with its return value.
        Thread pingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                sIsPinging = true;

                sNetDelayTime = getNetDelayTimeByPing(sPingIp, sPingCount, sPingTimeout);

                sIsPinging = false;
                System.out.println(TAG + " ping delay time is " + sNetDelayTime + " ms");
            }
        });
        pingThread.start();

        // The caller waits at most sPingThreadTimeout ms. If the worker is still alive it is
        // interrupted, and the TimeoutException is caught here and only printed, so pingNet
        // returns normally either way; check issIsPinging to learn whether a result has arrived.
        try {
            pingThread.join(sPingThreadTimeout);
            if (pingThread.isAlive()) {
                pingThread.interrupt();
                throw new TimeoutException();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据当前网络速度情况，调整为最合适的编码配置，不可能完美，只是一种中和。
     * @param sForce true 强制执行上传速度检测操作,false 默认只有在VideoConfiguration对象为null的时候执行 上传速度检测操作
     */
    public static void videoConfigureByUploadSpeed(boolean sForce) {
        // Without force, an already cached configuration skips the probe entirely.
        if(sForce == false) {
            if (sVideoConfiguration != null) {
                return;
            }
        }
        Thread uploadSpeedThread = new Thread(new Runnable() {
            @Override
            public void run() {
                sIsUploading = true;

                sUploadSpeed = uploadSpeedDetection();
                sIsUploading = false;
                System.out.println(TAG + " upload speed " + sUploadSpeed + " KB/s");
                sVideoConfiguration = null;     //参数初始化
                // This overwrites any configuration set meanwhile through setsVideoConfiguration.
                sVideoConfiguration = createVideoConfigureBySpeed(sUploadSpeed);

            }
        });
        System.out.println(TAG + "uploadSpeedDetection thread start");
        uploadSpeedThread.start();
        try {
            System.out.println(TAG + "uploadSpeedDetection thread join");
            // As in pingNet, a timeout is caught and printed locally. The caller cannot tell from
            // the return whether a new speed and configuration were stored; issIsUploading stays
            // true while the worker is still uploading.
            uploadSpeedThread.join(sUploadThreadTimeout);
            if(uploadSpeedThread.isAlive()) {
                uploadSpeedThread.interrupt();
                throw new TimeoutException();
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * PING命令实现方法
     * @param ip 目标ip
     * @param count ping次数
     * @param timeout ping命令的 -w 超时参数
     * @return ping平均延时 单位毫秒
     */
    public static float getNetDelayTimeByPing(String ip, int count, int timeout) {
        String line = null;
        String lastLine = null;
        Process process = null;
        BufferedReader successReader = null;

        try {
            // The command is one string split on spaces by Runtime.exec, so each argument here
            // must be free of spaces.
            process = Runtime.getRuntime().exec("ping -c " + count + " -w " + timeout + " " + ip);
            if(process == null) {
                return -1.0f;
            }
            successReader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            int index = 0;
            float totalDelayTime = 0.0f;
            while ((line = successReader.readLine()) != null) {
                System.out.println("ping result:" + line);

                //处理单行延时
                if(line.contains("time=")) {
                    // A reply such as "64 bytes from host: icmp_seq=1 ttl=53 time=23.4 ms" splits
                    // into two parts. Splitting "23.4 ms" on "ms" leaves "23.4 ", and
                    // Float.parseFloat trims the trailing space.
                    String[] splitLine = line.split("time=");
                    if(splitLine != null && (splitLine.length == 2)) {
                        splitLine = splitLine[1].split("ms");
                        if(splitLine != null) {
                            totalDelayTime += Float.parseFloat(splitLine[0]);
                            index++;
                        }
                    }
                }
                lastLine = line;
            }
            // Mean of the per-reply times. If no reply line was parsed, 0.0f / 0 gives NaN under
            // float division.
            sNetDelayTime = totalDelayTime/index;

            //最后一行统计结果中有平均值时以其为准
            if(lastLine != null && lastLine.contains("avg")) {
                // A summary like "rtt min/avg/max/mdev = 20.1/23.4/30.2/3.1 ms" splits on "/" into
                // seven parts, and index 4 is the average 23.4, which replaces the per-line mean.
                String[] splitLine = lastLine.split("/");
                if(splitLine.length == 7) {
                    sNetDelayTime = Float.parseFloat(splitLine[4]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The process is destroyed before its output reader is closed.
            if (process != null) {
                process.destroy();
            }
            if (successReader != null) {
                try {
                    successReader.close();
                } catch (IOException e) {
                    Log.e(TAG, String.valueOf(e));
                }
            }
        }
        // Returns the static field, so after an IOException the caller gets whatever delay was
        // stored before.
        return sNetDelayTime;
    }

    /**
     * 返回默认配置的列表
     *
     * @return list
     */
    public static List<String> getCfgResolutionList() {

        // The entries are in the same order and format as the tags tested by
        // setsVideoConfiguration, so each entry selects its own configuration.
        List<String> cfgResolutionList = new ArrayList<>();

        cfgResolutionList.add("1280x720");
        cfgResolutionList.add("960x540");
        cfgResolutionList.add("854x480");

       return cfgResolutionList;
    }

    /**
     * 上传一个文件，检测带宽。返回计算得到的上行带宽。
     * @return float 上行带宽 KB/s
     */
    public static float uploadSpeedDetection() {

        System.out.println("uploadSpeedDetection : begin");
        // Connect, check the reply, log in, check the reply, pick the data mode, then upload in
        // binary and time only the storeFile call. Any failure along the way leaves uploadSpeed at
        // 0.
        FTPClient ftpClient = new FTPClient();
        float uploadSpeed = 0;
        try {
            ftpClient.setControlEncoding(sFtpControlEncoding);

            ftpClient.setConnectTimeout(sFtpConnectTimeout);
            //进行连接
            ftpClient.connect(sUploadIp, sFtpPort);
            System.out.println("uploadSpeedDetection : ftp connecting!");
            // The connect reply code must be a positive completion (2xx) before the socket timeout
            // is set and login is tried.
            if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {
                //超出这个时间回抛出socket timeout异常
                ftpClient.setSoTimeout(sSocketTimeout);
                ftpClient.login(sFtpUserName, sFtpUsePassword);
                System.out.println("uploadSpeedDetection : ftp login in!");
                //验证结果判断有没有登录成功
                if (FTPReply.isPositiveCompletion(ftpClient.getReplyCode())) {

                    System.out.println("uploadSpeedDetection : ftp connect success!");
                    if(sDataConnectingMode == 0) {
                        ftpClient.enterLocalActiveMode();
                    } else {
                        ftpClient.enterLocalPassiveMode();
                    }
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);

                    // The payload is sUploadDataBytes zero bytes; only its length matters for the
                    // measurement.
                    byte[] uploadDataBytes = new byte[sUploadDataBytes];
                    InputStream inputStream = new ByteArrayInputStream(uploadDataBytes, 0,  sUploadDataBytes);
                    long startTime = System.nanoTime();
                    // The name combines the start time with two random numbers (0–99 and 0–9), so
                    // repeated probes write different files.
                    String storeFileName = String.valueOf(startTime) + "_" + String.valueOf((int)(Math.random() * 100)) + "_" + String.valueOf((int)(Math.random() * 10)) + ".txt";
                    // Published before storeFile so getsVideoConfiguration can estimate from
                    // elapsed time while the upload is still running.
                    sStartTimestamp = startTime;
                    System.out.println("uploadSpeedDetection upload time1 " + startTime / 1000000  + " ms");
                    try {
                        if (ftpClient.storeFile(storeFileName, inputStream)) {
                            // Despite its name this is a duration in nanoseconds, not a timestamp.
                            long endTime =  System.nanoTime() - startTime;
                            System.out.println("uploadSpeedDetection upload time2 " +  System.nanoTime() / 1000000 + " ms");
                            System.out.println("uploadSpeedDetection upload " + storeFileName + " " + sUploadDataBytes / 1024 + " KB data need time " + endTime / 1000000 + " ms");
                            // A duration of at most 1 ns is reported as -1, which
                            // createVideoConfigureBySpeed maps to 720p. For a normal case, 1048576
                            // bytes in 5,000,000,000 ns gives 1048576 × 976562.5 / 5e9 = 204.8
                            // KB/s, which is 720p.
                            if( endTime <= 1) {
                                uploadSpeed = -1;
                            } else {
                                //字节/纳秒 换算为 KB/s：乘以 10^9 / 1024
                                uploadSpeed = sUploadDataBytes * 976562.5f / (endTime);
                            }
                        } else {
                            // A failed store leaves uploadSpeed at 0, which maps to 540p.
                            System.out.println("uploadSpeedDetection : ftp store file failed");
                        }
                    } catch (SocketTimeoutException e) {
                        e.printStackTrace();
                    }
                    inputStream.close();
                } else {
                    System.out.println("uploadSpeedDetection : ftp login failed");
                }

                //退出登陆
                ftpClient.logout();
            } else {
                System.out.println("uploadSpeedDetection : ftp connect failed");
            }


        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                // Runs on every path, including exceptions thrown before or during login, so the
                // control connection is dropped whenever it is still open.
                if (ftpClient.isConnected()) {
                    ftpClient.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println("uploadSpeedDetection : uploadSpeed " + uploadSpeed + " KB/s");
        // 0 here means the connect, login, store or transfer did not complete, not that the link
        // has zero bandwidth.
        return uploadSpeed;
    }

    /**
     * Starts from the 720p defaults; each setter returns the same builder so calls can be chained
     * before build.
     */
    public static class Builder {
        private int height = DEFAULT_HEIGHT;
        private int width = DEFAULT_WIDTH;
        private int minBps = DEFAULT_MIN_BPS;
        private int maxBps = DEFAULT_MAX_BPS;
        private int fps = DEFAULT_FPS;
        private int ifi = DEFAULT_IFI;
        private String mime = DEFAULT_MIME;

        public Builder() {
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         *
         * @param minBps  KBPS 码率下限
         * @param maxBps  KBPS 码率上限
         * @return this
         */
        public Builder setBps(int minBps, int maxBps) {
            // Values are stored as given in kbps; nothing here checks their order or sign.
            this.minBps = minBps;
            this.maxBps = maxBps;
            return this;
        }

        public Builder setFps(int fps) {
            this.fps = fps;
            return this;
        }

        public Builder setIfi(int ifi) {
            this.ifi = ifi;
            return this;
        }


        public Builder setMime(String mime) {
            this.mime = mime;
            return this;
        }

        /**
         * Each call creates a new immutable configuration from the builder's current values, so
         * one builder can produce several objects.
         */
        public VideoConfiguration build() {
            return new VideoConfiguration(this);
        }
    }
}
