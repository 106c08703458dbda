/*
 * Runs a landscape camera broadcast for one quiz stream while showing viewer comments and the
 * online audience count. init takes the StreamItem from the intent, binds the view, builds the
 * comment list, starts the presenter's MQTT link for that stream, and then configures the camera
 * view with its video size, watermark, RTMP packer and sender. Nothing is pushed until requestLive
 * asks the presenter for an upload URL. showLive then builds the RTMP address and connects, and
 * the sender listener starts the camera view once the link is up. Lifecycle callbacks pause,
 * resume, and finally stop and release the camera view, and both back paths ask the user to
 * confirm before leaving.
 */
package tv.torridex.pclass.ui.activity.quiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamUploadUrlResult;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.contract.QuizLiveContract;
import tv.torridex.pclass.databinding.ActQuizLiveBinding;
import tv.torridex.pclass.presenter.QuizLivePresenter;
import tv.torridex.pclass.ui.activity.BaseActivity;
import tv.torridex.pclass.ui.adapter.contest.CommentAdapter;
import tv.torridex.pclass.ui.widget.dialog.LandAlertDialog;
import tv.torridex.recorder.camera.CameraListener;
import tv.torridex.recorder.configuration.CameraConfiguration;
import tv.torridex.recorder.configuration.VideoConfiguration;
import tv.torridex.recorder.entity.Watermark;
import tv.torridex.recorder.stream.packer.rtmp.RtmpPacker;
import tv.torridex.recorder.stream.sender.rtmp.RtmpSender;
import tv.torridex.recorder.ui.CameraLivingView;
import tv.torridex.recorder.utils.LycamplusLog;
import tv.torridex.recorder.video.filter.BaseFilter;

@Route(path = "/ui/QuizLive")
public class QuizLiveActivity extends BaseActivity<QuizLivePresenter, ActQuizLiveBinding> implements QuizLiveContract.View {

    /**
     * Passed unchanged to setSystemUiVisibility by setTransparentForWindow on Lollipop and later.
     */
    private static final int mSystemUiVisibility = 0x1302;

    /**
     * Set from the intent extra named mStreamItem when init calls ARouter inject. Its chat URL and
     * stream id feed the MQTT setup, and its stream id also goes into the RTMP address, so the
     * extra must be present when the activity is routed here.
     */
    @Autowired(name = "mStreamItem")
    StreamItem item;

    private CommentAdapter mCommentAdapter;
    private CameraLivingView mLiveView;
    private GestureDetector mGestureDetector;
    private RtmpSender mRtmpSender;
    private VideoConfiguration mVideoConfiguration;

    /**
     * Receives connection events from mRtmpSender and turns them into camera view actions.
     * isRecording and mCurrentBps are state kept inside this listener only.
     */
    private RtmpSender.OnSenderListener mSenderListener = new RtmpSender.OnSenderListener() {
        public boolean isRecording;
        public int mCurrentBps;

        @Override
        public void onConnecting() {

        }

        @Override
        public void onConnected() {
            // The camera view is started only here, once the RTMP connection succeeds, so
            // streaming begins only after showLive has set an address and called connect.
            mLiveView.start();
            mCurrentBps = mVideoConfiguration.maxBps;
            isRecording = true;
        }

        @Override
        public void onDisConnected(String reason) {
            ToastUtils.show("连接断开,请退出重新直播");
            mLiveView.stop();
            isRecording = false;
        }

        @Override
        public void onPublishFail(String reason) {
            ToastUtils.show("直播失败,请稍后重试");
            isRecording = false;
        }

        @Override
        public void setVideoBitrate(int bitrate) {
            mLiveView.setVideoBps(bitrate);
        }
    };


    @Override
    protected void setStatusBar() {
        View statusBarView = findViewById(R.id.statusbar_view);
        if (statusBarView != null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            ViewGroup.LayoutParams layoutParams = statusBarView.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
        }
        setTransparentForWindow(this);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams
                    .FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void init() {
        // Must run first, because item is read a few lines below for the MQTT setup.
        ARouter.getInstance().inject(this);
        mBinding.setView(this);
        mLiveView = mBinding.cameraView;
        // The comment list is built before MQTT connects, because showMessage writes to
        // mCommentAdapter as soon as messages arrive.
        initCommentPage(mBinding.recyclerView);
        // MQTT is set up before the camera so comments and audience counts can arrive while the
        // preview loads. The course's chat server is the broker its audience uses.
        mPresenter.initializeMqtt(item.getChatUrl(), item.getStreamId());
        mPresenter.connectMqtt();

        initLiveView();
    }

    /**
     * Sets up the camera view step by step: init, then camera and video configuration, watermark,
     * touch handling, packer, sender and start listener. A filter is added after a short delay.
     */
    private void initLiveView() {
        // Turns on logging in the recorder library.
        LycamplusLog.isOpen(true);

        mLiveView.init();

        CameraConfiguration.Builder builder = new CameraConfiguration.Builder();
        // Uses the back camera in landscape.
        CameraConfiguration configuration = builder.setOrientation(CameraConfiguration.Orientation.LANDSCAPE)
                .setFacing(CameraConfiguration.Facing.BACK).build();
        mLiveView.setCameraConfiguration(configuration);

        VideoConfiguration.Builder builder1 = new VideoConfiguration.Builder();
        // The sender is given the same 960x540 size through setVideoParams, so change the two
        // together.
        builder1.setSize(960, 540);
        // Kept in a field so that onConnected can read maxBps from it.
        mVideoConfiguration = builder1.build();
        mLiveView.setVideoConfiguration(mVideoConfiguration);

        // The watermark image is the launcher icon.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        Watermark watermark = new Watermark(bitmap, 50, 50, 4, 8, 8);
        mLiveView.setWatermark(watermark);

        mLiveView.setCameraOpenListener(new CameraListener() {
            @Override
            public void onOpenSuccess() {
            }

            @Override
            public void onOpenFail(int error) {
            }

            @Override
            public void onCameraChange() {
            }
        });


        mGestureDetector = new GestureDetector(this, new GestureListener());
        // Returning false leaves each touch unconsumed, while the gesture detector still sees
        // every event.
        mLiveView.setOnTouchListener((v, event) -> {
            mGestureDetector.onTouchEvent(event);
            return false;
        });

        RtmpPacker packer = new RtmpPacker();
        // The sender below gets the same audio parameters, 48000 with 16 and false, so keep both
        // calls in step.
        packer.initAudioParams(48000, 16, false);
        mLiveView.setPacker(packer);

        mRtmpSender = new RtmpSender();
        mRtmpSender.setVideoParams(960, 540);
        mRtmpSender.setAudioParams(48000, 16, false);
        mRtmpSender.setSenderListener(mSenderListener);
        mLiveView.setSender(mRtmpSender);

        // If the view fails to start, it shows a toast and stops the camera view.
        mLiveView.setLivingStartListener(new CameraLivingView.LivingStartListener() {
            @Override
            public void startError(int error) {
                ToastUtils.show("直播失败,请重新开始.");
                mLiveView.stop();
            }

            @Override
            public void startSuccess() {

            }
        });

        // The filter is posted to the view's queue and applied 200 ms later, not during setup.
        mLiveView.postDelayed(() -> {
            ArrayList<Integer> list = new ArrayList<>();
            list.add(16);
            mLiveView.setFilter(new BaseFilter(list));
        }, 200);
    }

    @Override
    public void back() {
        new LandAlertDialog(mContext).builder(0.4048f).setTitle("提示")
                .setMsg("确认退出直播吗?")
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                            super.back();
                        }
                )
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {
                }).show();

    }

    @Override
    public void onBackPressed() {
        new LandAlertDialog(mContext).builder(0.4048f).setTitle("提示")
                .setMsg("确认退出直播吗?")
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), v -> {
                            super.onBackPressed();
                        }
                )
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), v -> {

                }).show();

    }


    @Override
    protected void onStop() {
        super.onStop();
        mLiveView.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLiveView.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLiveView.stop();
        mLiveView.release();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_quiz_live;
    }

    /**
     * Builds a vlayout list with one linear CommentAdapter. The shared pool keeps up to 20
     * recycled views of view type 2, the same number passed to CommentAdapter.
     */
    private void initCommentPage(RecyclerView recyclerView) {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        recyclerView.setAdapter(delegateAdapter);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        mCommentAdapter = new CommentAdapter(mContext, 2, linearLayoutHelper);
        adapters.add(mCommentAdapter);
        // The delegate adapter is attached to the RecyclerView first and gets its sub-adapters
        // here.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void showMessage(ContestMqttMessage.MetaInfo msg) {
        mCommentAdapter.addData(msg);
        mBinding.recyclerView.smoothScrollToPosition(mCommentAdapter.getItemCount() - 1);
    }

    @Override
    public void switchCamera() {
        mBinding.cameraView.switchCamera();
    }

    @Override
    public void requestLive() {
        mBinding.ivLive.setVisibility(View.GONE);
        mPresenter.requestLive(item);
    }

    @Override
    public void showLive(StreamUploadUrlResult result) {
        // Joins the parts with no separator between URL and id. For upload URL U, stream id S and
        // token T, the address is US?token=T.
        String address = String.format("%s%s?token=%s", result.getUploadUrl(), item.getStreamId(), DBUtils.getInstance().getToken());
        mRtmpSender.setAddress(address);
        // The outcome of the connection arrives through mSenderListener.
        mRtmpSender.connect();
    }

    @Override
    public void showOnlineAudience(int onlineAudienceNumber) {
        // For example, a count of 12 shows as 12在线.
        mBinding.tvAudience.setText(onlineAudienceNumber + "在线");
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (e1.getX() - e2.getX() > 100 && Math.abs(velocityX) > 200) {
                //向左滑动
            } else if (e2.getX() - e1.getX() > 100 && Math.abs(velocityX) > 200) {
                //向右滑动
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
