/*
 * Base activity for screen capture with two paths: a local MP4 recording, where a MediaRecorder is
 * fed by a MediaProjection virtual display, and an RTMP push, where mStreamController sends data
 * through an RtmpPacker and RtmpSender. A subclass calls requestRecording, gets the permission
 * result in requestRecordSuccess, and must assign mediaProjection before initLocalRecorder, and
 * mStreamController before initRemoteRecorder. The RTMP path runs initSender, then
 * initRemoteRecorder, then connectServer. Sender listener callbacks then start or stop the
 * controller and update isRecording and isRecordingInitial. onDestroy stops whichever path is
 * active.
 */
package tv.torridex.pclass.ui.activity.record;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import timber.log.Timber;

import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActRecordBinding;
import tv.torridex.recorder.configuration.AudioConfiguration;
import tv.torridex.recorder.configuration.VideoConfiguration;
import tv.torridex.recorder.controller.StreamController;
import tv.torridex.recorder.stream.packer.Packer;
import tv.torridex.recorder.stream.packer.rtmp.RtmpPacker;
import tv.torridex.recorder.stream.sender.Sender;
import tv.torridex.recorder.stream.sender.rtmp.RtmpSender;
import tv.torridex.recorder.utils.LycamplusUtils;

public abstract class ScreenActivity extends AppActivity<RecordViewModel, ActRecordBinding> {

    /**
     * Width, height and bitrate are copied from the shared configuration once, when the activity
     * is constructed, so later edits to that configuration do not change these int fields.
     */
    private VideoConfiguration mVideoConfiguration = VideoConfiguration.getsVideoConfiguration();
    protected int mWidth = mVideoConfiguration.width;
    protected int mHeight = mVideoConfiguration.height;
    /**
     * initRecorder multiplies this by 1000, so the value is treated as kbps; for example, 1200
     * becomes 1,200,000 bits per second.
     */
    protected int mBitrate = mVideoConfiguration.maxBps;

    /**
     * 向外推流的Sender
     */
    private RtmpSender mRtmpSender;
    /**
     * 推流器
     */
    protected StreamController mStreamController;

    /**
     * onActivityResult only reacts to results carrying this code.
     */
    protected static final int RECORD_REQUEST_CODE = 101;
    protected MediaProjectionManager mMediaProjectionManager;
    /**
     * isRecording and isRecordingInitial track the RTMP push and are set by mSenderListener;
     * running tracks only the local MediaRecorder and guards stopRecord.
     */
    protected boolean isRecording;
    protected boolean isRecordingInitial;
    protected boolean running;
    protected MediaRecorder mediaRecorder;
    private VirtualDisplay virtualDisplay;
    protected MediaProjection mediaProjection;

    /**
     * Reset to the configuration's maxBps each time the sender connects.
     */
    private int mCurrentBps;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestRecording fetches this manager again before it launches the capture intent.
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
    }

    /**
     * Must run before initRemoteRecorder and connectServer, because both use mRtmpSender. The
     * audio parameters match those given to the packer in initRemoteRecorder.
     */
    protected void initSender(String rtmpUrl) {
        mRtmpSender = new RtmpSender();
        mRtmpSender.setVideoParams(mWidth, mHeight);
        mRtmpSender.setAudioParams(48000, 16, true);

        mRtmpSender.setSenderListener(mSenderListener);
        mRtmpSender.setAddress(rtmpUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stream controller is stopped only while a push is active, but stopRecord is always
        // called because it returns false and does nothing when no local recording is running.
        if (isRecording) {
            stopRecording();
        }
        stopRecord();
    }

    /**
     * Each setter here is skipped while mStreamController is null, so the controller must exist
     * before this call or none of the configuration, packer or sender reaches it.
     */
    protected void initRemoteRecorder() {
        RtmpPacker rtmpPacker = new RtmpPacker();
        rtmpPacker.initAudioParams(48000, 16, true);

        setVideoConfiguration(mVideoConfiguration);
        setAudioConfiguration(new AudioConfiguration.Builder().setAec(false).build());
        setRecordPacker(rtmpPacker);
        setRecordSender(mRtmpSender);
    }

    protected void initLocalRecorder(String prefix) {
        // 01 is an octal literal equal to 1, so file numbering starts at 1.
        final int SID = 01;

        File recordFile;
        int index = SID;
        // Probes numbered names until one is free: with prefix "lesson" and lesson01.mp4 already
        // on disk, lesson02.mp4 is chosen. %02d pads only to two digits, so index 100 gives
        // lesson100.mp4.
        while (true) {
            recordFile = new File(ServerConfig.getDir("record"), String.format(Locale.getDefault(), "%s%02d.mp4", prefix, index));
            index++;
            if (!recordFile.exists()) {
                break;
            }
        }
        initMicroCourseRecorder(recordFile, mWidth, mHeight, mBitrate);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void initMicroCourseRecorder(File recordFile, int width, int height, int bitrate) {
        initRecorder(recordFile, width, height, bitrate);
        if (mediaRecorder == null) {
            return;
        }
        createVirtualDisplay(width, height);
        mediaRecorder.start();
        running = true;
    }

    /**
     * 停止录屏
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean stopRecord() {
        // Returns false without touching anything when no local recording was started, so repeated
        // calls do nothing.
        if (!running) {
            return false;
        }
        running = false;
        // The recorder is stopped and reset, then the display and the projection are released;
        // mediaProjection must still be non-null here.
        mediaRecorder.stop();
        mediaRecorder.reset();
        virtualDisplay.release();
        mediaProjection.stop();
        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void createVirtualDisplay(int width, int height) {
        // Mirrors the screen at the requested size with density 1 into the recorder's input
        // surface, so mediaRecorder must already be prepared and mediaProjection set.
        virtualDisplay = mediaProjection.createVirtualDisplay("MainScreen", width, height, 1, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                mediaRecorder.getSurface(), null, null);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void initRecorder(File recordFile, int width, int height, int bitrate) {
        // MediaRecorder requires sources before the output format, and the format before the
        // output file and encoders. Audio is stereo AAC at 44,100 Hz and 128*1024 = 131,072 bits
        // per second. Video is H.264 at 20 frames per second.
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setOutputFile(recordFile.getAbsolutePath());
        mediaRecorder.setVideoSize(width, height);
        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setVideoEncodingBitRate(bitrate * 1000);
        mediaRecorder.setAudioChannels(2);
        mediaRecorder.setAudioEncodingBitRate(128 * 1024);
        mediaRecorder.setAudioSamplingRate(44100);
        mediaRecorder.setVideoFrameRate(20);

        // A failed prepare is logged and the recorder is released and left null, so the caller
        // does not start it.
        try {
            mediaRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    protected void connectServer() {
        Timber.d("start to connect server");
        // The result arrives asynchronously through mSenderListener, which starts the controller
        // on success.
        mRtmpSender.connect();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void requestRecording() {
        // Below Lollipop, no capture intent is launched and no result callback follows.
        if (!LycamplusUtils.isOverLOLLIPOP()) {
            Timber.d("Device don't support screen recording.");
            return;
        }
        mMediaProjectionManager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
        if (mMediaProjectionManager != null) {
            // If the service is unavailable, nothing is launched and neither success nor failure
            // is reported.
            startActivityForResult(mMediaProjectionManager.createScreenCaptureIntent(), RECORD_REQUEST_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECORD_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The subclass gets the result code and intent unchanged, which it needs to obtain
                // the projection.
                requestRecordSuccess(resultCode, data);
            } else {
                requestRecordFail();
            }
        }
    }

    protected void requestRecordFail() {
        // Denial ends the screen after a toast, so subclasses never run without permission unless
        // they override this.
        ToastUtils.show("未获取到录制权限");
        finish();
    }

    protected abstract void requestRecordSuccess(final int resultCode, Intent data);

    private RtmpSender.OnSenderListener mSenderListener = new RtmpSender.OnSenderListener() {
        @Override
        public void onConnecting() {
            isRecordingInitial = true;
        }

        @Override
        public void onConnected() {
            Timber.d("start to upload data");
            // The controller starts only after the server connection is up, so no data is sent
            // before the stream can accept it.
            startRecording();
            isRecording = true;
            isRecordingInitial = false;
            mCurrentBps = mVideoConfiguration.maxBps;
        }

        @Override
        public void onDisConnected(String msg) {
            Timber.d("Disconnect");
            // A dropped connection stops the controller, but the local MediaRecorder path is not
            // touched.
            stopRecording();
            isRecording = false;
            isRecordingInitial = false;
        }

        @Override
        public void onPublishFail(String msg) {
            Timber.d("Fail to publish the stream");
            // Unlike onDisConnected, a publish failure only clears the flags and leaves the
            // controller as it was.
            isRecording = false;
            isRecordingInitial = false;
        }

        @Override
        public void setVideoBitrate(int bps) {
            // Bitrate changes requested by the sender are forwarded to the controller, and the
            // boolean result is discarded.
            setRecordBps(bps);
        }
    };

    /**
     * 设置视频推流配置
     */
    public void setVideoConfiguration(VideoConfiguration configuration) {
        // This wrapper and all those below do nothing, or return false, while mStreamController is
        // null.
        if (mStreamController != null)
            mStreamController.setVideoConfiguration(configuration);
    }

    /**
     * 设置音频推流配置
     */
    public void setAudioConfiguration(AudioConfiguration configuration) {
        if (mStreamController != null)
            mStreamController.setAudioConfiguration(configuration);
    }

    /**
     * 启动视频推流器，执行这句后，所有的数据就会开始向外发送
     */
    protected void startRecording() {
        if (mStreamController != null)
            mStreamController.start();
    }

    /**
     * 停止视频推流器，执行这句后，所有的数据就会停止向外发送
     */
    protected void stopRecording() {
        if (mStreamController != null)
            mStreamController.stop();
    }

    /**
     * 暂停视频推流器
     */
    protected void pauseRecording() {
        if (mStreamController != null)
            mStreamController.pause();
    }

    /**
     * 恢复视频推流器
     */
    protected void resumeRecording() {
        if (mStreamController != null)
            mStreamController.resume();
    }

    /**
     * 设置是否静默推流器
     */
    protected void muteRecording(boolean mute) {
        if (mStreamController != null)
            mStreamController.mute(mute);
    }

    /**
     * Returns the controller's own answer, or false when there is no controller.
     */
    protected boolean setRecordBps(int bps) {
        if (mStreamController != null)
            return mStreamController.setVideoBps(bps);
        return false;
    }

    protected void setRecordPacker(Packer packer) {
        if (mStreamController != null)
            mStreamController.setPacker(packer);
    }

    protected void setRecordSender(Sender sender) {
        if (mStreamController != null)
            mStreamController.setSender(sender);
    }
}
