/*
 * Hosts stream playback: a video player with a custom top bar and thumbnail, a scrolling-comment
 * (danmaku) overlay, and a two-page pager for the detail and comment fragments under a tab
 * indicator. The view model is built from the routed extras. It then drives the screen through the
 * PlayCallback methods below, which hand over the stream URL, thumbnail, series data, comment text
 * and UI modes. The mIsStreamPlay flag ensures each reported startPlayStream is followed by at
 * most one stopPlayStream, whether playback ends in onPause, onStop or resolvePlayer2StopStatus.
 * The window carries FLAG_SECURE from getLayoutId onwards, and the immersive flags are reapplied
 * on resume, on focus gain and in updateSystemUI.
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.callback.PlayCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.CropImageUtils;
import tv.torridex.pclass.common.util.KeyboardBugWorkaround;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ActPlayBinding;
import tv.torridex.pclass.databinding.ItemPlayerTopcontainerBinding;
import tv.torridex.pclass.ui.activity.play.tool.TorridexDanmukuParser;
import tv.torridex.pclass.ui.adapter.FragmentPlayAdapter;
import tv.torridex.pclass.ui.fragment.play.PlayCommentFragment;
import tv.torridex.pclass.ui.fragment.play.PlayDetailFragment;
import tv.torridex.player.utils.CommonUtil;
import tv.torridex.player.utils.OrientationUtils;

@Route(path = "/ui/Play")
public class PlayActivity extends AppActivity<PlayViewModel, ActPlayBinding> implements PlayCallback {

    /**
     * Extra key that ARouter injects into streamId; that id is then passed to every
     * startPlayStream, stopPlayStream and pauseCheck call.
     */
    public static final String STREAM_ID = "STREAM_ID";
    /**
     * Extra key injected into type, which is only forwarded to the view model's constructor.
     */
    public static final String TYPE = "TYPE";

    @Autowired(name = STREAM_ID)
    String streamId;

    @Autowired(name = TYPE)
    String type;

    /**
     * Injected under its own field name; ARouter reads it with the current value as default, so it
     * stays false when the route carries no such extra.
     */
    @Autowired
    boolean isDistribution = false;

    OrientationUtils orientationUtils;

    /**
     * Requested as one batch in initRtcPermissions; the denial handling there only inspects CAMERA
     * and RECORD_AUDIO individually.
     */
    final String[] mRtcPermissions = {Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};


    /**
     * Immersive flags reused by onResume, onWindowFocusChanged, updateSystemUI and the nav-key
     * calls: stable layout that ignores the navigation bar, navigation bar hidden, and sticky
     * immersion so a swipe only reveals it transiently.
     */
    private static final int mSystemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

    /**
     * Per-danmaku-type option maps filled in initDanmaku and handed to the DanmakuContext; keys
     * are BaseDanmaku type constants.
     */
    private HashMap<Integer, Boolean> overlappingEnablePair;
    private HashMap<Integer, Integer> maxLinesPair;
    private IDanmakuView mDanmakuView;
    private DanmakuContext mDanmakuContext;
    /**
     * Shared by prepare() and showDanmaku; only created when the binding supplies a danmaku view.
     */
    private TorridexDanmukuParser mParser;

    public DanmakuContext getmDanmakuContext() {
        return mDanmakuContext;
    }

    @Override
    protected int getLayoutId() {
        // FLAG_SECURE keeps the window's content out of screenshots and non-secure displays;
        // onPause lifts it only while that callback runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return R.layout.act_play;
    }

    @Override
    protected PlayViewModel getViewModel() {
        // Injection must run before the constructor call, otherwise streamId and type would still
        // be null and isDistribution false.
        ARouter.getInstance().inject(this);
        return new PlayViewModel(mContext, this, streamId, type,isDistribution);
    }

    @Override
    protected void setStatusBar() {
        KeyboardBugWorkaround.assistActivity(this, true);
        setTransparentForWindow(this);

    }

    /**
     * On Lollipop and above the status bar becomes transparent and the immersive flags are
     * applied; on KitKat only a translucent status bar is set; older versions are left unchanged.
     */
    private static void setTransparentForWindow(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            activity.getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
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

    /**
     * Created once, on the first onLoadSeriesData call; later series data does not rebuild the
     * pages.
     */
    private FragmentPlayAdapter mAdapter;
    /**
     * Given to the player as its thumbnail; its image is loaded later by resolveThumbImage.
     */
    private ImageView mThumbView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        // Must be assigned before initDanmaku, which skips the parser and prepare() when the view
        // is null.
        mDanmakuView = mBinding.danmaku;

        initDanmaku();

        orientationUtils = new OrientationUtils(this);

        // "Details" and "Comments"; this order matches the fragment order added in
        // onLoadSeriesData.
        List<String> indicatorTitles = Arrays.asList("详情", "评论");
        initAutoIndicator(indicatorTitles, mContext, mBinding.tabs, mBinding.viewPager);
        // Inflated without a parent and handed to the player as its top bar; it binds the same
        // view model, and showDanmaku, toggleDanmaku and updateRtcState read its switches.
        mTopContainerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_player_topcontainer, null, false);
        mTopContainerBinding.setViewModel(mViewModel);
        View topView = mTopContainerBinding.getRoot();
        // Both the player's top bar and the title row are pushed down by the status bar height,
        // since the transparent status bar lets content draw beneath it.
        int height = ActivityUtils.getStatusBarHeight(mContext);
        if (topView != null) {
            topView.setPadding(0, height, 0, 0);
        }
        mBinding.itemLayoutTitle.setPadding(0, height, 0, 0);

        mThumbView = new ImageView(this);
        mBinding.player.setThumbImageView(mThumbView);
        mBinding.player.setTopContainerView(topView);
    }

    /**
     * Builds a tab strip with one title per entry and keeps it in step with the pager; the pager's
     * adapter itself is set later in onLoadSeriesData.
     */
    private void initAutoIndicator(final List<String> categoriesItems, Context context, final MagicIndicator magicIndicator, final ViewPager viewPager) {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads titles across the full width instead of scrolling; with every weight
        // at 1, two tabs each take half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return categoriesItems.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.cl_app));
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.cl_app_green));
                simplePagerTitleView.setText(categoriesItems.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
                simplePagerTitleView.setAllCaps(false);
                // Passing false jumps straight to the page without the swipe animation.
                simplePagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
                return simplePagerTitleView;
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
                return 1;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards every scroll, selection and state change so the indicator line and title
        // colours track swipes as well as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public int getPlayerState() {
        // Reports 0 when the binding has no player view.
        return mBinding.player != null ? mBinding.player.getPlayerState() : 0;
    }

    @Override
    protected void onPause() {
        // FLAG_SECURE is cleared for the duration of this callback and added back at its end, so
        // the window is secure again once onPause returns.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        mBinding.player.savePlayerState();
        super.onPause();
        if (mDanmakuView != null && mDanmakuView.isPrepared()) {
            mDanmakuView.pause();
        }
        // Stopping only while mIsStreamPlay is set, then clearing it, keeps onStop from reporting
        // the same stop again.
        if (mViewModel != null && mIsStreamPlay) {
            mViewModel.stopPlayStream(streamId);
            mIsStreamPlay = false;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().setSystemUiVisibility(mSystemUiVisibility);
        if (mDanmakuView != null && mDanmakuView.isPrepared() && mDanmakuView.isPaused()) {
            mDanmakuView.resume();
        }
        // Restores the state saved in onPause, after the danmaku overlay has been resumed.
        mBinding.player.restorePlayerState();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Usually a no-op because onPause already cleared the flag; it only reports a stop for a
        // stream started after onPause.
        if (mViewModel != null && mIsStreamPlay) {
            mViewModel.stopPlayStream(streamId);
            mIsStreamPlay = false;
        }


        // Stopping in landscape requests portrait, so the activity comes back in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        // The player is torn down first, before the base class teardown and the other releases.
        mBinding.player.destroy();

        super.onDestroy();

        UMShareAPI.get(this).release();
        if (mDanmakuView != null) {
            mDanmakuView.release();
            // Nulling the field makes the null checks in showDanmaku, toggleDanmaku and the
            // lifecycle callbacks skip the released view.
            mDanmakuView = null;
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }

        // Detaches the view model so layout expressions no longer reference it after destruction.
        mBinding.setViewModel(null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Regaining focus, for example after a dialog closes, reapplies the immersive flags.
            getWindow().getDecorView().setSystemUiVisibility(
                    mSystemUiVisibility);
        }
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so flows started by the share SDK can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The overlay is hidden on rotation to portrait and shown on rotation to landscape; the
        // danmakuSwitch checks elsewhere are independent of this.
        if (mDanmakuView != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mDanmakuView.setVisibility(View.GONE);
            } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mDanmakuView.setVisibility(View.VISIBLE);
            }
        }

        mViewModel.onConfigurationChanged(newConfig);
    }


    /**
     * Configures the shared DanmakuContext and, when a view exists, prepares it with the parser;
     * the overlay only starts from the prepared() callback.
     */
    private void initDanmaku() {
        mDanmakuContext = DanmakuContext.create();
        // 设置最多显示行数
        maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 5); // 滚动弹幕最大显示5行
        // 设置是否禁止重叠
        overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_LR, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_BOTTOM, true);

        // Stroke style of width 3, scroll speed and text scale 1.2, margin 40 between items;
        // duplicate merging is off so identical messages each appear.
        mDanmakuContext.setDanmakuStyle(IDisplayer.DANMAKU_STYLE_STROKEN, 3)
                .setDuplicateMergingEnabled(false)
                // 设置滚动弹幕过时时间
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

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
                    // Preparation completes asynchronously, so the overlay is started here rather
                    // than right after prepare().
                    mDanmakuView.start();
                }
            });
            mDanmakuView.prepare(mParser, mDanmakuContext);
            mDanmakuView.showFPS(false);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    /**
     * 音视频权限
     */
    @Override
    public void initRtcPermissions(ResponseCommand<Boolean> aBoolean) {
        // aBoolean always receives the combined result first. Only on refusal is a hint chosen: a
        // missing camera grant or an unusable camera shows the camera hint and opens the
        // permission settings, otherwise a missing RECORD_AUDIO grant shows the recording hint.
        // For example, camera granted and usable but microphone refused yields only the recording
        // hint.
        mRxPermissions.request(mRtcPermissions).subscribe(allowed -> {
            aBoolean.accept(allowed);
            if (!allowed) {
                boolean hasCam = mRxPermissions.isGranted(Manifest.permission.CAMERA);
                boolean cameraCanUse = CropImageUtils.cameraIsCanUse();
                if (!hasCam || !cameraCanUse) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ToastUtils.show(R.string.str_hint_need_perm_camera2);
                    } else {
                        ToastUtils.show(R.string.str_hint_need_perm_camera);
                    }
                    PermSettingUtils.checkMobile(mContext);
                } else {
                    if (!mRxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            ToastUtils.show(R.string.str_hint_need_perm_record);
                        } else {
                            ToastUtils.show(R.string.str_hint_need_perm_record2);
                        }
                    }
                }
            }

        });
    }

    @Override
    public void updateRtcState(boolean isChecked) {
        // The top bar exists only after initData, so calls arriving earlier are ignored.
        if (mTopContainerBinding == null) {
            return;
        }

        mTopContainerBinding.rtcSwitch.setChecked(isChecked);
    }

    @Override
    public void showSingleDetailPage() {
        // Hiding the tabs alone would still let a swipe reach the comment page, so paging is
        // disabled and page 0, the detail page, is forced.
        mBinding.tabs.setVisibility(View.GONE);
        mBinding.viewPager.setCurrentItem(0);
        mBinding.viewPager.setPagingEnabled(false);
    }

    @Override
    public void showDanmaku(String txtContent) {
        if (mTopContainerBinding == null) {
            return;
        }
        // Messages are dropped, not queued, while the top bar's danmaku switch is off or the
        // overlay is not on screen, for example after rotation to portrait leaves it GONE.
        if (!mTopContainerBinding.danmakuSwitch.isChecked()) {
            return;
        }
        if (mDanmakuView != null && mDanmakuView.isShown()) {
            BaseDanmaku danmaku = mParser.parseMessage(false, txtContent);
            mDanmakuView.addDanmaku(danmaku);
        }
    }

    @Override
    public void toggleDanmaku(boolean isVisible) {
        if (mTopContainerBinding == null) {
            return;
        }
        if (!mTopContainerBinding.danmakuSwitch.isChecked()) {
            return;
        }
        if (mDanmakuView == null) {
            return;
        }
        // Reached only when the danmaku switch is checked; with the switch off, neither show nor
        // hide is applied.
        if (isVisible) {
            mDanmakuView.show();
        } else {
            mDanmakuView.hide();

        }
    }

    @Override
    public void updateSystemUI(boolean isFullScreen, boolean isFull) {
        // isFullScreen wins over isFull: (true, any) applies the immersive flags, (false, true)
        // only lays content out fullscreen, (false, false) hides the status bar.
        if (isFullScreen) {
            mBinding.getRoot().setSystemUiVisibility(mSystemUiVisibility);
        } else if (isFull) {
            mBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            mBinding.getRoot().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onLoadSeriesData(StreamShowResult selectedSeries) {
        // Only the first series data builds the pages; both fragments keep the StreamShowResult
        // they were created with.
        if (mAdapter == null) {
            List<String> indicatorTitles = Arrays.asList("详情", "评论");

            List<Fragment> fragments = new ArrayList<>();
            Fragment fragment = PlayDetailFragment.newInstance(selectedSeries, 2, isDistribution);
            Fragment commentFragment = PlayCommentFragment.newInstance(selectedSeries);
            fragments.add(fragment);
            fragments.add(commentFragment);

            mAdapter = new FragmentPlayAdapter(getSupportFragmentManager(), indicatorTitles, fragments);
            mBinding.viewPager.setAdapter(mAdapter);
        }


    }

    @Override
    public void resolveThumbImage(String thumbImg) {
        if (mThumbView == null) {
            return;
        }
        // The request is tied to the application context rather than this activity; source data is
        // cached on disk and the cover placeholder shows until the image arrives.
        Glide.with(AppApplication.getAppContext())
                .load(thumbImg)
                .centerCrop()
                .placeholder(R.drawable.img_courseserial_cover)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(mThumbView);
    }

    /**
     * True between a reported startPlayStream and its matching stopPlayStream; guards onPause,
     * onStop and resolvePlayer2StopStatus against double stops.
     */
    private boolean mIsStreamPlay = false;

    @Override
    public void resolveNewStreamUrl(boolean canplay, String playUrl) {
        // A null URL, or a player already in state 5, leaves the current playback untouched, so
        // late URL updates do not restart it.
        if (playUrl == null) {
            return;
        }

        // 5: playback already completed
        if (mBinding.player.getPlayerState() == 5) {
            return;
        }

        // When canplay is false nothing changes, not even a stop.
        if (canplay) {
            if (playUrl.endsWith(".m3u8")) {

            } else if (playUrl.startsWith("rtmp://")) {

            }

            mBinding.player.setVideoPath(playUrl);
            // The start is reported and pauseCheck requested before the player starts; with no
            // view model the player still starts, but no start is reported and mIsStreamPlay stays
            // false.
            if (mViewModel != null) {
                mViewModel.startPlayStream(streamId);
                mIsStreamPlay = true;
                mViewModel.pauseCheck(streamId);
            }
            mBinding.player.start();
        }
    }

    @Override
    public void resolvePlayerMute(boolean isMute) {
        mBinding.player.setMute(isMute);
    }

    @Override
    public void resolveFullScreen() {
        //屏幕方向切换控制
        if (orientationUtils.getScreenType() == 0) {
            // Both branches toggle orientation with one resolveByClick; they differ only in
            // restoring the navigation keys with the immersive flags when getScreenType is 0, and
            // hiding them otherwise.
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
        } else {
            orientationUtils.resolveByClick();
            CommonUtil.hideNavKey(this);
        }
    }

    /**
     * Set in initData; the null checks in the callbacks cover calls that arrive before that.
     */
    private ItemPlayerTopcontainerBinding mTopContainerBinding;

    @Override
    public void resolvePlayer2StopStatus(String msg) {
        // The message is not used; the stop is reported at most once via mIsStreamPlay before the
        // player is stopped.
        if (mViewModel != null && mIsStreamPlay) {
            mViewModel.stopPlayStream(streamId);
            mIsStreamPlay = false;
        }
        mBinding.player.stop();
    }

    @Override
    public boolean handlePlayerBack() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            // Returns true to tell the caller this back action was consumed; false leaves the back
            // handling to the caller.
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == 0) {
            // Same check as handlePlayerBack: in screen type 0 a back press only toggles
            // orientation and restores the nav keys; only presses in other screen types reach
            // super.
            orientationUtils.resolveByClick();
            CommonUtil.showNavKey(this, mSystemUiVisibility);
            return;
        }
        super.onBackPressed();
    }


}
