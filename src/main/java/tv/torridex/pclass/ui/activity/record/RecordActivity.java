/*
 * getViewModel injects the extras and builds RecordViewModel with this activity as its
 * RecordCallback. The view model then drives the screen through these callbacks. Recording starts
 * in startScreenRecord, which records the local flag and asks for screen capture.
 * requestRecordSuccess gets the grant and sets up either a file recorder or the live push. The
 * push waits, through mPushWaiting, until the chat is connected. The file list fragment reports
 * through FileListCallback, and courseware shows by setting the binding's function: 1 for
 * pictures, 2 for video, 3 for PDF.
 */
package tv.torridex.pclass.ui.activity.record;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.limlee.hipraiseanimationlib.HiPraise;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tv.torridex.andserver.util.CommonUtils;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.callback.RecordCallback;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.ui.adapter.record.CommentShadowAdapter;
import tv.torridex.pclass.ui.adapter.record.QuestionAdapter;
import tv.torridex.pclass.ui.fragment.filelist.FileListCallback;
import tv.torridex.pclass.ui.fragment.filelist.FilelistFragment;
import tv.torridex.recorder.controller.StreamController;
import tv.torridex.recorder.video.filter.BaseFilter;

/**
 * The recording screen. From the net speed check it is a course's live: the screen is pushed over
 * RTMP to the course's upload address, with the course chat, questions and co-host calls of
 * RecordViewModel; the live can also be recorded on the phone instead. From the micro course page
 * it records a micro course into the given folder. Courseware from the file list is shown over
 * it.
 */
@Route(path = "/ui/Record")
public class RecordActivity extends ScreenActivity implements RecordCallback, FileListCallback {
    /**
     * The request code that onActivityResult matches to take the image picker's result.
     */
    private static final int PHOTO_REQUEST_CODE = 102;

    /**
     * Parsed from JSON only when a SerializationService is registered; otherwise left null.
     */
    @Autowired(name = "mStreamUploadUrl")
    StreamUploadUrlResult mStreamUploadUrl;
    /**
     * Non-null selects the live path in initData; null means a micro course.
     */
    @Autowired(name = "mStreamId")
    String mStreamId;
    @Autowired(name = "mChatUrl")
    String mChatUrl;
    @Autowired(name = "mChatChannel")
    String mChatChannel;
    @Autowired(name = "title")
    String title;
    /**
     * When set, a local recording goes to a timestamped mp4 in this folder instead of
     * initLocalRecorder.
     */
    @Autowired(name = "Path_MicroCourse")
    String mMicroCoursePath;

    /**
     * Set by startScreenRecord before capture is requested, so requestRecordSuccess picks the
     * local or live branch; while true, isLiving is false.
     */
    private boolean mLocalRecord;
    /**
     * A live push that waits for the chat subscription, so the server's publish notice reaches it.
     */
    private boolean mPushWaiting;
    private CommentShadowAdapter mCommentAdapter;
    private QuestionAdapter mQuestionAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_record;
    }

    @Override
    protected RecordViewModel getViewModel() {
        // Injection runs before the view model is made, so the extras (mStreamId among them) are
        // in place when initData reads them.
        ARouter.getInstance().inject(this);
        return new RecordViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayoutAudience), this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mCommentAdapter = new CommentShadowAdapter(mContext, 1, new LinearLayoutHelper());
        mQuestionAdapter = new QuestionAdapter(mContext, 2, new LinearLayoutHelper());
        initList(mBinding.recyclerView, mCommentAdapter);
        initList(mBinding.questionView, mQuestionAdapter);
        mBinding.questionView.setVisibility(View.GONE);
        mBinding.macGroup.setVisibility(View.GONE);
        // The frame gets a fresh unique id so filelist() can find and add the fragment container
        // by id.
        mBinding.filelistFrame.setId(View.generateViewId());
        if (mStreamId != null) {
            mBinding.microcourse.setVisibility(View.GONE);
            // The upload address and chat data go to the view model before the MQTT connection
            // starts; its connection state later decides when the push begins.
            mViewModel.initUploadUrl(mStreamUploadUrl, mStreamId, mChatUrl, mChatChannel);
            mViewModel.connectMqtt();
        } else {
            // a micro course: recorded on the phone, no live
            mViewModel.liveVisible.set(false);
            mBinding.itemMicrotitle.setText(title);
            // Tapping record hides the micro course panel and starts a local recording.
            mBinding.itemMicrorecord.setOnClickListener(v -> {
                mBinding.microcourse.setVisibility(View.GONE);
                startScreenRecord(true);
            });
        }
    }

    /**
     * Each list gets its own VirtualLayoutManager and DelegateAdapter holding just the one section
     * adapter.
     */
    private void initList(RecyclerView list, DelegateAdapter.Adapter adapter) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        delegateAdapter.setAdapters(Collections.singletonList(adapter));
        list.setLayoutManager(layoutManager);
        list.setAdapter(delegateAdapter);
    }

    @Override
    public void onBackPressed() {
        // The view model gets first chance at the back press; only when it returns false does the
        // default handling close the screen.
        if (!mViewModel.handleBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void requestRecordSuccess(int resultCode, Intent data) {
        mediaProjection = mMediaProjectionManager.getMediaProjection(resultCode, data);
        if (mLocalRecord) {
            if (mMicroCoursePath != null) {
                // The name is 14 digits, from year to second, so recordings made in different
                // seconds get different file names.
                String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(new Date());
                initMicroCourseRecorder(new File(mMicroCoursePath, name + ".mp4"), mWidth, mHeight, mBitrate);
            } else {
                initLocalRecorder(title);
            }
            // Returning here keeps a local recording from building the stream controller or
            // connecting to the server.
            return;
        }
        mStreamController = new StreamController();
        // The push address is the upload URL, then the stream id, then "?token=" and the stored
        // token; for example "U/" and "42" with token "T" give "U/42?token=T". With no upload
        // result the sender gets null.
        initSender(mStreamUploadUrl == null ? null : String.format("%s%s?token=%s",
                mStreamUploadUrl.getUploadUrl(), mStreamId, DBUtils.getInstance().getToken()));
        initRemoteRecorder();
        mViewModel.startCDNConnectStateCheck();
        // If the chat is already connected the push starts now; otherwise it is deferred until
        // ConnectServerAfterMqttSubscribed calls push.
        if (mViewModel.mqttConnected.get()) {
            push();
        } else {
            mPushWaiting = true;
        }
    }

    /**
     * Clears the wait flag first, so a later subscription callback does not push a second time;
     * then connects and tells the view model the live has started.
     */
    private void push() {
        mPushWaiting = false;
        connectServer();
        mViewModel.startLive(mStreamId);
    }

    @Override
    public boolean isLocalRecord() {
        return mLocalRecord;
    }

    @Override
    public boolean isLiving() {
        // Live means recording that is not local; a local or micro course recording reports false.
        return isRecording && !mLocalRecord;
    }

    @Override
    public boolean isRecording() {
        return isRecording || running;
    }

    @Override
    public void updateRecordingSpeed() {
        // Shows the bitrate only while live; for example mBitrate 800 shows "800kbps", and a local
        // recording shows nothing.
        mBinding.itemSpeed.setText(isLiving() ? mBitrate + "kbps" : "");
    }

    /**
     * @param local recorded on the phone ("录播") rather than pushed live
     */
    @Override
    public void startScreenRecord(boolean local) {
        // The flag must be set before the request, because requestRecordSuccess reads it when the
        // grant comes back.
        mLocalRecord = local;
        requestRecording();
    }

    @Override
    public void stopScreenRecord() {
        stopRecording();
        // isRecording is cleared between the two stop calls, so from here isLiving() is false, and
        // isRecording() is true only while running stays set.
        isRecording = false;
        stopRecord();
    }

    @Override
    public void reconnectScreenRecord() {
        // Reconnects only when a live push was set up and nothing is recording or being set up, so
        // it never restarts an active push.
        if (mStreamController != null && !isRecording && !isRecordingInitial) {
            connectServer();
        }
    }

    @Override
    public void ConnectServerAfterMqttSubscribed() {
        // Acts only on a push deferred in requestRecordSuccess; at any other time this is a no-op.
        if (mPushWaiting) {
            push();
        }
    }

    @Override
    public void addQuestion(Comment comment) {
        mQuestionAdapter.addData(comment);
    }

    @Override
    public void autoScrollMsg(Comment comment) {
        mCommentAdapter.addData(comment);
        // The row just added is at count - 1, so scrolling there keeps the newest comment in view.
        mBinding.recyclerView.scrollToPosition(mCommentAdapter.getItemCount() - 1);
    }

    /**
     * @param isClear the camera without a filter, else with the beauty filter
     */
    @Override
    public void beauty(boolean isClear) {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(16);
        // A null filter shows the plain camera.
        mBinding.cameraView.setFilter(isClear ? null : new BaseFilter(list));
    }

    @Override
    public void exchange(boolean isMain) {
        // The remote video view shows only when isMain is true.
        mBinding.remoteVideoView.setVisibility(isMain ? View.VISIBLE : View.GONE);
    }

    @Override
    public void filelist() {
        // The fragment is added on the first call only; commitNow attaches it at once, and later
        // calls just toggle filelistIsShow.
        if (getSupportFragmentManager().findFragmentById(mBinding.filelistFrame.getId()) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(mBinding.filelistFrame.getId(), FilelistFragment.newInstance()).commitNow();
        }
        mViewModel.filelistIsShow.set(!mViewModel.filelistIsShow.get());
    }

    @Override
    public void hiddenSmallView(boolean hide) {
        mBinding.itemMac.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initRtcPermissions(ResponseCommand<Boolean> replyCommand) {
        // Camera and microphone are asked for together, and the reply command receives the granted
        // result.
        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(replyCommand::accept);
    }

    @Override
    public void question(boolean show) {
        // The question list and the comment list swap, so only one of them shows at a time.
        mBinding.questionView.setVisibility(show ? View.VISIBLE : View.GONE);
        mBinding.recyclerView.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void rearview() {
        mBinding.cameraView.switchCamera();
    }

    @Override
    public void showHandWirting() {
        mViewModel.handWritingShow.set(!mViewModel.handWritingShow.get());
    }

    @Override
    public void showRtcList(boolean isShow) {
        mBinding.macGroup.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showThumbUp() {
        mBinding.avHeart.addPraise(new HiPraise(BitmapFactory.decodeResource(getResources(), R.drawable.live_voide_xin_reg)));
    }

    @Override
    public void updateRtcState(boolean activeRtc) {
        mBinding.btnMac.setChecked(activeRtc);
    }

    @Override
    public void notifyRtcUser(boolean isOpenRtc) {
        mBinding.btnMac.setSelected(isOpenRtc);
    }

    /**
     * @param isRtcMac a call is asked for or running
     * @param isMac    an audience member is chosen
     */
    @Override
    public void updateRtcMacState(boolean isRtcMac, boolean isMac) {
        // Accept needs a chosen audience member, while ending is also allowed when a call is asked
        // for or running; for example isRtcMac true and isMac false disable accept but enable end.
        mBinding.btnMacaccept.setEnabled(isMac);
        mBinding.btnMacover.setEnabled(isMac || isRtcMac);
    }

    @Override
    public void showPhotoPicker() {
        startActivityForResult(new Intent(this, ImageGridActivity.class), PHOTO_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code with data counts; a cancelled pick changes nothing.
        if (requestCode == PHOTO_REQUEST_CODE && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            List<String> photos = new ArrayList<>();
            // Only the file paths of the picked images are kept for the picture view.
            for (ImageItem image : (List<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)) {
                photos.add(image.path);
            }
            mBinding.imageView.initAdapter(photos);
            // Function 1 is the picture view, the same one fileClick uses for images; the file
            // list is closed after.
            mBinding.setFunction(1);
            mViewModel.filelistIsShow.set(false);
        }
    }

    @Override
    public void dismiss() {
        mViewModel.filelistIsShow.set(false);
    }

    /**
     * Shows a courseware file over the screen: a picture, a video or a PDF.
     */
    @Override
    public void fileClick(CoursewareItem data) {
        // The server's content type wins; otherwise the type is guessed from the file name. With
        // no type nothing is shown and the file list stays open.
        String type = data.getContentType() != null ? data.getContentType()
                : CommonUtils.getFileMimeType(data.getFilename());
        if (type == null) {
            return;
        }
        // Matching is by prefix: "image/png" shows pictures (1), any "video/" type plays (2), and
        // "application/pdf" opens the PDF view (3). Any other type shows nothing, but the list
        // still closes.
        if (type.startsWith("image/")) {
            mBinding.imageView.initAdapter(Collections.singletonList(data.getPath()));
            mBinding.setFunction(1);
        } else if (type.startsWith("video/")) {
            mBinding.playerView.setVideoPath(data.getPath());
            mBinding.playerView.start();
            mBinding.setFunction(2);
        } else if (type.startsWith("application/pdf")) {
            mBinding.pdfView.initAdapter(data.getPath());
            mBinding.setFunction(3);
        }
        mViewModel.filelistIsShow.set(false);
    }
}
