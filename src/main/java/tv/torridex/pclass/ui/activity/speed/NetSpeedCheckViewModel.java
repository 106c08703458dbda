/*
 * Runs an upload-speed and ping test on a background thread and publishes the results through
 * observable fields for data binding, then routes to the recording screen with the chosen
 * resolution. startCheck notifies onCheckStart and fills the quality labels. Its thread then
 * configures the static VideoConfiguration settings, runs the upload test and polls it, formats
 * the speed, and runs and polls the ping. Finally it reports the resolution through
 * onCheckFinished and endCheck. backCommand interrupts that thread, checkchangeCommand records the
 * picked quality, and submitCommand applies it and forwards the stream extras.
 */
package tv.torridex.pclass.ui.activity.speed;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.DecimalFormat;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.recorder.configuration.VideoConfiguration;

public class NetSpeedCheckViewModel extends ActivityViewModel {
    /**
     * Setting: the host the upload and ping test runs against.
     */
    public static final String KEY_SPEED_HOST = "KEY_SPEED_HOST";
    /**
     * Setting: the FTP port of that host the upload test stores its file on.
     */
    public static final String KEY_SPEED_PORT = "KEY_SPEED_PORT";
    public ObservableField<String> netToastField = new ObservableField<>();
    public ObservableField<String> suggestDisplay = new ObservableField<>();
    public ObservableField<String> downloadSpeed = new ObservableField<>();
    public ObservableField<String> uploadSpeed = new ObservableField<>();
    public ObservableField<String> delay = new ObservableField<>();
    public ObservableField<String> unitField = new ObservableField<>();
    public ObservableBoolean checkFinish = new ObservableBoolean();
    public ObservableBoolean clickable = new ObservableBoolean();
    public ObservableField<String> labelN = new ObservableField<>();
    public ObservableField<String> labelH = new ObservableField<>();
    public ObservableField<String> labelS = new ObservableField<>();
    /**
     * Starts on the normal item, so submitting without a change applies the 480P configuration.
     */
    private int mCheckedId = R.id.item_normal;
    /**
     * Worker created by startCheck; backCommand interrupts it so neither polling loop keeps
     * running after the page closes.
     */
    Thread thread;
    CheckCallback checkCallback;
    String mStreamId;
    String mChatChannel;
    String mChatUrl;
    String title;
    StreamUploadUrlResult mStreamUploadUrl;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * checkCallback is kept as a CheckCallback so its start and finish methods can be called. init
     * leaves clickable and checkFinish false until endCheck sets them.
     */
    public NetSpeedCheckViewModel(Context mContext, CheckCallback checkCallback, String mStreamId, String mChatUrl, String mChatChannel, String title, StreamUploadUrlResult mStreamUploadUrl) {
        super(mContext, checkCallback);
        this.checkCallback = checkCallback;
        this.mStreamId = mStreamId;
        this.mChatChannel = mChatChannel;
        this.mChatUrl = mChatUrl;
        this.title = title;
        this.mStreamUploadUrl = mStreamUploadUrl;
        init();
    }

    private void init() {
        clickable.set(false);
        checkFinish.set(false);
        unitField.set(mContext.getString(R.string.str_net_s_unit));
    }

    public void startCheck() {
        checkCallback.onCheckStart();
        List<String> list = VideoConfiguration.getCfgResolutionList();
        // Labels are filled only when exactly three resolutions exist: the last entry goes to
        // labelN, the middle to labelH and the first to labelS.
        if (list!=null&&list.size()==3) {
            labelN.set(list.get(2));
            labelH.set(list.get(1));
            labelS.set(list.get(0));
        }
        thread = new Thread() {
            @Override
            public void run() {
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                // The upload test sends 2 * 1024 * 1024 = 2,097,152 bytes, and the ping test sends
                // 5 pings.
                VideoConfiguration.setsUploadDataBytes(2 * 1024 * 1024);
                VideoConfiguration.setsPingCount(5);
                // The test server and its FTP port are settings, the speed-test host and port 21
                // unless set otherwise.
                String host = SPUtils.getInstance().getString(KEY_SPEED_HOST, "203.0.113.10");
                VideoConfiguration.setsPingIp(host);
                VideoConfiguration.setsUploadIp(host);
                VideoConfiguration.setsFtpPort(SPUtils.getInstance().getInt(KEY_SPEED_PORT, 21));
                VideoConfiguration.setFtpConnectMode(0);
                // Kicks off the upload-based configuration; the loop below waits on issIsUploading
                // to learn when it is done.
                VideoConfiguration.videoConfigureByUploadSpeed(true);

                // Polls every 100 ms until the upload ends. An interrupt during sleep sets the
                // interrupted flag again, so the check below sees it.
                while (VideoConfiguration.issIsUploading() && !isInterrupted()) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        interrupt();
                    }
                }
                if (isInterrupted()) {
                    return;
                }
                float speed = VideoConfiguration.getsUploadSpeed();

                // With no context, the thread stops without reporting anything, so neither
                // callback nor endCheck runs.
                if (mContext==null){
                    return;
                }
                String str = mContext.getString(R.string.str_net_s_unit);
                // Speeds above 1024 are divided by 1024 and labelled with the m-unit string. For
                // example, 1536 becomes "1.50" with that unit, while 800 stays "800.00" with the
                // s-unit string.
                if (speed > 1024) {
                    speed = speed / 1024;
                    str = mContext.getString(R.string.str_net_m_unit);
                }
                String uploadSpeed = decimalFormat.format(speed);
                unitField.set(str);
                NetSpeedCheckViewModel.this.uploadSpeed.set(uploadSpeed);
                // The ping runs only after the upload speed is published, and is polled the same
                // way.
                VideoConfiguration.pingNet(true);
                while (VideoConfiguration.issIsPinging() && !isInterrupted()) {
                    try {
                        sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        interrupt();
                    }
                }
                if (isInterrupted()) {
                    return;
                }
                // The resolution VideoConfiguration settled on is passed as "widthxheight", for
                // example width 1280 and height 720 give "1280x720".
                VideoConfiguration vc = VideoConfiguration.getsVideoConfiguration();
                checkCallback.onCheckFinished(String.valueOf(vc.width) + "x" + String.valueOf(vc.height));
                String delay = decimalFormat.format(VideoConfiguration.getsNetDelayTime());
                // endCheck receives the already formatted speed text and the matching unit string,
                // not the raw float.
                endCheck(uploadSpeed, String.valueOf(vc.width) + "x" + String.valueOf(vc.height), delay, str);
            }
        };
        thread.start();
    }

    /**
     * Builds the result texts. The resolution string is replaced by the display name of the first
     * tag it contains; if it contains none, the raw "widthxheight" text goes into the suggestion.
     */
    public void display(String uploadSpeed, String res, String delay, String unit) {
        if (mContext==null){
            return;
        }
        String toast = mContext.getString(R.string.str_net_toast, uploadSpeed, unit);
        if (res.contains(VideoConfiguration.getsCfgLevel480PTag())) {
            res = mContext.getString(R.string.str_net_n_display);
        } else if (res.contains(VideoConfiguration.getsCfgLevel540PTag())) {
            res = mContext.getString(R.string.str_net_h_display);
        } else if (res.contains(VideoConfiguration.getsCfgLevel720PTag())) {
            res = mContext.getString(R.string.str_net_s_display);
        }
        String suggest = mContext.getString(R.string.str_net_suggest, res);
        this.netToastField.set(toast);
        suggestDisplay.set(suggest);
        this.downloadSpeed.set("98.5");
        this.delay.set(delay);
    }

    /**
     * Marks the check done and clickable before filling the result texts. It does nothing when the
     * context is gone.
     */
    public void endCheck(String uploadSpeed, String res, String delay, String unit) {
        if (mContext==null){
            return;
        }
        clickable.set(true);
        checkFinish.set(true);
        display(uploadSpeed, res, delay, unit);
    }

    /**
     * Interrupts a running test before finishing, so its loops exit on their next check and no
     * result is reported afterwards.
     */
    public ReplyCommand backCommand = () -> {
        if (thread.isAlive()) {
            thread.interrupt();
        }
        finishPage();
    };

    /**
     * Applies the tag for the checked item; any other id leaves the current configuration
     * unchanged. It then opens the record screen with the stream data this screen received, and
     * withObject relies on ARouter's SerializationService to pass mStreamUploadUrl.
     */
    public ReplyCommand submitCommand = () -> {
        //设置视频分辨率
        switch (mCheckedId) {
            case R.id.item_normal:
                VideoConfiguration.setsVideoConfiguration(VideoConfiguration.getsCfgLevel480PTag());
                break;
            case R.id.item_height:
                VideoConfiguration.setsVideoConfiguration(VideoConfiguration.getsCfgLevel540PTag());
                break;
            case R.id.item_super:
                VideoConfiguration.setsVideoConfiguration(VideoConfiguration.getsCfgLevel720PTag());
                break;
        }
        ARouter.getInstance()
                .build("/ui/Record")
                .withObject("mStreamUploadUrl", mStreamUploadUrl)
                .withString("mStreamId", mStreamId)
                .withString("mChatUrl", mChatUrl)
                .withString("mChatChannel", mChatChannel)
                .withString("title", title)
                .navigation(mContext, mNavFinishCallback);
    };

    /**
     * Stores the id of the newly checked quality item for submitCommand to read.
     */
    public ResponseCommand<Integer> checkchangeCommand = (checkedId) -> {
        this.mCheckedId = checkedId;
    };

    public ReplyCommand reCheckCommand = () -> {
    };
}
