/*
 * Plays a video named by the extras title and mPath in a full-screen player. initData sets
 * immersive flags, builds a custom top bar with the title and a back button, hands that bar to the
 * player, then sets the path and starts playback. The player's state is saved on pause and
 * restored on resume. On destroy, the player is destroyed and the orientation helper's listener is
 * released. Back first lets the orientation helper resolve its screen type before the page closes.
 */
package tv.torridex.pclass.ui.activity.function;

import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.databinding.ActFuncPlayerBinding;
import tv.torridex.pclass.databinding.ItemFuncPlayerTopcontainerBinding;
import tv.torridex.player.utils.OrientationUtils;

@Route(path = "/ui/func/player")
public class FuncPlayerActivity
        extends AppActivity<ActivityViewModel, ActFuncPlayerBinding>
        implements View.OnClickListener {
    /**
     * Rotation helper; its screen type decides whether back leaves the page.
     */
    OrientationUtils mOrientationUtils;
    private ItemFuncPlayerTopcontainerBinding mTopContainerBinding;

    @Override
    protected void initData(Bundle savedInstanceState) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        String title = getIntent().getStringExtra("title");
        String mPath = getIntent().getStringExtra("mPath");
        boolean mOnlyFullscreen = getIntent().getBooleanExtra("mOnlyFullscreen", false);

        //外部辅助的旋转，帮助全屏
        mOrientationUtils = new OrientationUtils(this);

        // Inflated with no parent, so the player can attach the root view itself.
        mTopContainerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_func_player_topcontainer, null, false);
        mTopContainerBinding.title.setText(title);
        mTopContainerBinding.back.setOnClickListener(this);
        View mTopContainerView = mTopContainerBinding.getRoot();
        mBinding.player.setTopContainerView(mTopContainerView);


        //设置视频路径
        mBinding.player.setVideoPath(mPath);
        mBinding.player.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_func_player;
    }

    @Override
    protected ActivityViewModel getViewModel() {
        // This screen has no bound logic, so it returns no view model.
        return null;
    }

    @Override
    protected void onPause() {
        // State is saved before super.onPause and restored after super.onResume, so the player is
        // handled while the activity is still fully active on both sides.
        mBinding.player.savePlayerState();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.player.restorePlayerState();
    }

    @Override
    protected void onDestroy() {
        if (mOrientationUtils != null)
            mOrientationUtils.releaseListener();
        mBinding.player.destroy();
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Applies the same flags as initData again after every configuration change, such as a
        // rotation.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (mOrientationUtils != null && mOrientationUtils.getScreenType() == 0) {
            mOrientationUtils.resolveByClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The top bar's back button takes the same path as the hardware back key.
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
