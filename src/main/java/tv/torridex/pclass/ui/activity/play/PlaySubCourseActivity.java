/*
 * Hosts playback of one sub-course: a video player with a danmaku overlay and a two-tab pager of
 * details and comments, driven by PlaySubCourseViewModel through the PlayCallback methods
 * implemented here. Launch extras are injected just before the view model is built, because its
 * constructor takes them. The mIsStreamPlay flag records whether the view model was told a stream
 * started, so each start is matched by at most one stop from pause, stop or a stop request.
 * Lifecycle hooks also keep the window secure, reapply immersive UI flags and pause, resume or
 * release the danmaku view.
 */
package tv.torridex.pclass.ui.activity.play;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDisplayer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamItem;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.PlayCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.KeyboardBugWorkaround;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActPlaySubcourseBinding;
import tv.torridex.pclass.databinding.ItemSubplayerTopcontainerBinding;
import tv.torridex.pclass.ui.activity.play.tool.TorridexDanmukuParser;
import tv.torridex.pclass.ui.adapter.FragmentPlayAdapter;
import tv.torridex.pclass.ui.fragment.play.PlayCommentFragment;
import tv.torridex.pclass.ui.fragment.play.SubCourseDetailFragment;
import tv.torridex.player.utils.CommonUtil;
import tv.torridex.player.utils.OrientationUtils;

@Route(path = "/ui/PlaySubCourse")
public class PlaySubCourseActivity extends AppActivity<PlaySubCourseViewModel, ActPlaySubcourseBinding> implements PlayCallback{

    public static final String STREAM_ID = "STREAM_ID";

    public static final String TYPE = "TYPE";

    public static final String IS_SERIES = "IS_SERIES";

    /**
     * Filled by ARouter injection in getViewModel; null if the launcher did not supply it.
     */
    @Autowired(name = "mStreamDetail")
    StreamShowResult mSeriesPack;

    @Autowired(name = "SubCourse")
    StreamItem mRealCourse;

    /**
     * Stays false when the launch Intent lacks this extra.
     */
    @Autowired(name = "SubCourseCanLive")
    boolean mCanLive;

    @Autowired(name = STREAM_ID)
    String streamId;

    @Autowired(name = TYPE)
    String type;

    @Autowired(name = IS_SERIES)
    boolean is_series;

    private IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    private TorridexDanmukuParser mParser;

    /**
     * Per-type line caps and overlap switches handed to the danmaku context; built once in
     * initDanmaku.
     */
    private HashMap<Integer, Integer> maxLinesPair;
    private HashMap<Integer, Boolean> overlappingEnablePair;

    /**
     * Requested together in initRtcPermissions; the caller receives a single combined result.
     */
    final String[] mRtcPermissions = new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS
            , Manifest.permission.CAMERA
            , Manifest.permission.RECORD_AUDIO
            , Manifest.permission.INTERNET};

    OrientationUtils orientationUtils;

    private ItemSubplayerTopcontainerBinding mTopContainerBinding;

    StreamShowResult mStreamDetail;
    private ImageView mThumbView;

    /**
     * True between a startPlayStream call and its matching stopPlayStream; prevents starting twice
     * and skips stopping a stream that never started.
     */
    private boolean mIsStreamPlay = false;

    @Override
    public int getPlayerState(){
        // Returns 0 when the player view is absent.
        return mBinding.player != null ?  mBinding.player.getPlayerState() : 0;
    }

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE is set before the layout is inflated, so the window's content is excluded
        // from screenshots and non-secure displays from the first frame.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.act_play_subcourse;
    }

    @Override
    protected PlaySubCourseViewModel getViewModel() {
        // Injection runs here so the annotated fields are already filled when they are passed to
        // the view model constructor below.
        ARouter.getInstance().inject(this);
        return new PlaySubCourseViewModel(mContext, this, mSeriesPack, streamId, type, is_series, mRealCourse);
    }

    @Override
    protected void setStatusBar() {
        KeyboardBugWorkaround.assistActivity(this, true);
        setTransparentForWindow(this);
    }

    /**
     * Stable layout, hidden navigation bar and sticky immersive mode, so swiped-in bars hide again
     * by themselves; reapplied in onResume, on focus gain and when entering full screen.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

    /**
     * 设置全透明状态栏
     */
    private static void setTransparentForWindow(Activity activity) {
        // API 21 and up get a fully transparent status bar plus the immersive flags; API 19–20
        // only get a translucent status bar; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(19)
    private static void transparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);

        mDanmakuView = mBinding.danmaku;
        // mDanmakuView must be assigned first, because initDanmaku prepares the view only when it
        // is non-null.
        initDanmaku();
        orientationUtils = new OrientationUtils(this);

        // Only the tab titles are set here; the pages behind them are attached later, in
        // onLoadSeriesData.
        initAutoIndicator(Arrays.asList("详情", "评论"), mContext, mBinding.tabs, mBinding.viewPager);

        // The player's top overlay is inflated separately and bound to the same view model; its
        // danmaku and rtc switches are later read and set through mTopContainerBinding.
        mTopContainerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_subplayer_topcontainer, null, false);
        mTopContainerBinding.setViewModel(mViewModel);
        View topContainer = mTopContainerBinding.getRoot();
        // The window draws under the transparent status bar, so both the overlay and the page
        // header are padded down by its height to keep their controls reachable.
        int padding = ActivityUtils.getStatusBarHeight(mContext);
        if(topContainer != null) topContainer.setPadding(0, padding, 0, 0);
        //顶部header 加上padding 状态栏以上不能触摸……
        mBinding.itemLayoutTitle.setPadding(0, padding, 0, 0);

        // Kept in a field so resolveThumbImage can load a cover into it once the URL is known.
        mThumbView = new ImageView(this);
        mBinding.player.setThumbImageView(mThumbView);
        mBinding.player.setTopContainerView(topContainer);
    }

    /**
     * Builds a tab strip with one equally weighted title per item and a green underline for the
     * selected one. It links the strip and the ViewPager in both directions: clicking a title
     * switches pages without animation, and pager events are forwarded so the highlight follows
     * swipes.
     */
    private void initAutoIndicator(final List<String> categoriesItems, Context context, final MagicIndicator magicIndicator, final ViewPager viewPager) {

        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles across the full width; together with weight 1 each, two
        // titles take half each.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter(){
            @Override
            public int getCount() {
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));
                colorTransitionPagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));
                colorTransitionPagerTitleView.setText(categoriesItems.get(index));
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17f);
                colorTransitionPagerTitleView.setAllCaps(false);
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));

                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(context.getResources().getColor(R.color.cl_app_green));
                indicator.setLineHeight(context.getResources().getDimension(R.dimen.dp_2));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }

        });

        magicIndicator.setNavigator(commonNavigator);
        // Without forwarding these three events the indicator would not move when the user swipes
        // between pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return true;
    }

    @Override
    protected void onPause() {
        // The secure flag is lifted only for the duration of this method and added back before it
        // returns.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mBinding.player.savePlayerState();
        super.onPause();
        // Pausing is skipped until the danmaku view has finished its asynchronous preparation.
        if(mDanmakuView != null && mDanmakuView.isPrepared()) mDanmakuView.pause();
        // Reports the stream stopped and clears the flag, so a later resolveNewStreamUrl can start
        // it again.
        if(mViewModel != null && mIsStreamPlay){
            mViewModel.stopPlayStream(streamId);
            mIsStreamPlay = false;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Immersive flags are reapplied each time the activity returns to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        // Resumes only a danmaku view that onPause actually paused.
        if(mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) mDanmakuView.resume();
        mBinding.player.restorePlayerState();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // After onPause has already cleared the flag this does nothing, unless playback restarted
        // in between.
        if(mViewModel != null && mIsStreamPlay) {
            mViewModel.stopPlayStream(streamId);
            mIsStreamPlay = false;
        }
        // Leaving while in landscape requests portrait, so the activity does not come back
        // rotated.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed before the base teardown runs; the danmaku view is then released
        // and nulled, so later null checks skip it.
        mBinding.player.destroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
        if(mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }

        mBinding.setViewModel(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the UMeng share SDK, which needs them to finish share or login flows
        // it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Danmaku is visible only in landscape; in portrait the view is GONE, which also makes
        // showDanmaku drop incoming messages through its isShown check.
        if(mDanmakuView != null){
            if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
                mDanmakuView.setVisibility(View.GONE);
            }else  if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
                mDanmakuView.setVisibility(View.VISIBLE);
            }
        }

        mViewModel.onConfigurationChanged(newConfig);
    }

    private void initDanmaku() {
        // Only right-to-left scrolling danmaku are capped, at 5 lines; other types are unlimited.
        // Overlap prevention is set for left-to-right and bottom-fixed types. Stroke style width
        // 3, no duplicate merging, scroll speed and text size scaled by 1.2, and a margin of 40
        // are applied.
        mDanmakuContext = DanmakuContext.create();
        maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); //滚动弹幕最大显示5行
        overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_LR, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3).setDuplicateMergingEnabled(false).setScrollSpeedFactor(1.2f).setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair).setDanmakuMargin(40);

        // Drawing starts only from the prepared callback, after preparation finishes; the other
        // callbacks are empty.
        if (mDanmakuView != null) {
            mParser = new TorridexDanmukuParser(mDanmakuView);
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void updateTimer(DanmakuTimer timer) {
                }

                @Override
                public void drawingFinished() {
                }

                @Override
                public void danmakuShown(BaseDanmaku danmaku) {
                }

                @Override
                public void prepared() {
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    @Override
    public void initRtcPermissions(ResponseCommand<Boolean> command) {
        // The command receives the combined grant result before any hint is shown, so the caller
        // learns the outcome even when a toast follows.
        mRxPermissions.request(mRtcPermissions).subscribe(granted -> {
            command.accept(granted);

            // When refused, a missing or unusable camera takes precedence: a version-specific hint
            // is shown and the settings check is opened. Otherwise only a missing microphone grant
            // produces a hint, and no settings check is opened.
            if(!granted){
                boolean isCameraGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
                boolean isCameraCanUse = CropImageUtils.cameraIsCanUse();
                if(!isCameraGranted || !isCameraCanUse) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ToastUtils.show(R.string.str_hint_need_perm_camera2);
                    } else {
                        ToastUtils.show(R.string.str_hint_need_perm_camera);
                    }

                    PermSettingUtils.checkMobile(mContext);
                }else {
                    boolean isRecordGranted = mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                    if(!isRecordGranted){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ToastUtils.show(R.string.str_hint_need_perm_record);
                        } else {
                            ToastUtils.show(R.string.str_hint_need_perm_record2);
                        }
                    }
                }
                return;
            }

        });
    }

    @Override
    public void updateRtcState(boolean isOpen) {
        // No-op until initData has inflated the top overlay.
        if(mTopContainerBinding == null) return;
        mTopContainerBinding.rtcSwitch.setChecked(isOpen);
    }

    @Override
    public void showSingleDetailPage() {
        // Hides the tabs and locks the pager on page 0, the details page, so comments cannot be
        // reached by swiping.
        mBinding.tabs.setVisibility(View.GONE);
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.setPagingEnabled(false);
    }

    @Override
    public void showDanmaku(String msg) {
        if(mTopContainerBinding == null) return;
        // Messages are dropped unless the overlay's danmaku switch is on and the view is on
        // screen.
        if(mTopContainerBinding.danmakuSwitch.isChecked() && mDanmakuView != null && mDanmakuView.isShown()) {
            BaseDanmaku danmaku = mParser.parseMessage(false, msg);
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    @Override
    public void toggleDanmaku(boolean isOpen) {
        if(mTopContainerBinding == null) return;
        // Acts only while the switch is checked; with it off, the view keeps whatever visibility
        // it already had.
        if(mTopContainerBinding.danmakuSwitch.isChecked() && mDanmakuView != null) {
            if(isOpen) mDanmakuView.show();
            else mDanmakuView.hide();
        }
    }

    @Override
    public void updateSystemUI(boolean isFullScreen, boolean isRotate) {
        // Full screen uses the immersive flags. Otherwise a rotation lays content out behind a
        // visible status bar, while the non-rotated case hides the status bar.
        if(isFullScreen) {
            mBinding.getRoot().setSystemUiVisibility(mSystemUiVisibility);
        } else {
            if(isRotate){
                mBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                mBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    @Override
    public void onLoadSeriesData(StreamShowResult serialPack) {
        // Fragment order must match the titles: index 0 is details and index 1 is comments, which
        // showSingleDetailPage relies on by selecting page 0.
        List<String> categoriesItems = Arrays.asList("详情", "评论");
        List<Fragment> fragments = new ArrayList<>();
        // Receives both the pack injected at launch and the one just loaded, along with the
        // injected course and live flag.
        fragments.add(SubCourseDetailFragment.newInstance(mSeriesPack, serialPack, mRealCourse, mCanLive));
        fragments.add(PlayCommentFragment.newInstance(serialPack));

        mBinding.viewPager.setAdapter(new FragmentPlayAdapter(getSupportFragmentManager(), categoriesItems, fragments));
    }

    @Override
    public void resolveThumbImage(String thumbUrl) {
        if(mThumbView == null) return;
        // Loads through the application context, so the request is not tied to this activity's
        // lifecycle; the placeholder shows until the image arrives.
        Glide.with(AppApplication.getAppContext())
                .load(thumbUrl)
                .centerCrop()
                .placeholder(R.drawable.img_courseserial_cover)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mThumbView);
    }

    @Override
    public void resolveNewStreamUrl(boolean isPlay, String newUrl) {
        // Null URLs are ignored, and so are updates while the player reports state 5; with isPlay
        // false the URL is not applied.
        if(newUrl == null) return;
        if (mBinding.player.getPlayerState() == 5) return;
        if (isPlay) {
            mBinding.player.setVideoPath(newUrl);
            // Only the first start reports startPlayStream and begins pauseCheck; later URL
            // changes just replace the path and restart the player.
            if(mViewModel != null && !mIsStreamPlay){
                mViewModel.startPlayStream(streamId);
                mIsStreamPlay = true;
                mViewModel.pauseCheck(streamId);
            }
            mBinding.player.start();
        }
    }

    @Override
    public void resolvePlayerMute(boolean isMute){
        mBinding.player.setMute(isMute);
    }

    @Override
    public void resolveFullScreen() {
        // resolveByClick toggles orientation in both branches. Leaving landscape shows the
        // navigation keys again, while entering it hides them.
        if(orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
        } else {
            orientationUtils.resolveByClick();
            CommonUtil.hideNavKey(this);
        }
    }

    @Override
    public void resolvePlayer2StopStatus(String msg) {
        if(mBinding.player != null) {
            // The stream is reported stopped only when a message accompanies the request; the
            // player is stopped either way.
            if(mViewModel != null && mIsStreamPlay && msg != null) {
                mViewModel.stopPlayStream(streamId);
                mIsStreamPlay = false;
            }
            mBinding.player.stop();
        }
    }

    @Override
    public boolean handlePlayerBack() {
        // Returns true when the back action was consumed by leaving landscape, so the caller
        // should not close the screen.
        if(orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
       // In landscape, back leaves full screen instead of closing the activity.
       if(orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
       } else super.onBackPressed();
    }
}
