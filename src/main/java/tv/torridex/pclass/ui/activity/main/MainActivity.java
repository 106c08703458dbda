/*
 * Hosts the four bottom-tab pages as fragments in R.id.content and switches between them by hiding
 * the current one and showing or adding the target, so each page keeps its state once created. Tab
 * clicks reach changePage through the view model's command. changePage maps a menu id to a page
 * tag, and switchContent resolves that tag with findContent, which reuses a fragment already held
 * by the FragmentManager or builds a new one. The shown page's tag is saved and restored across
 * recreation. The activity also owns the server service, its status receiver and a connectivity
 * receiver: initData sets them up, onResume restarts the service if needed, and onDestroy releases
 * them.
 */
package tv.torridex.pclass.ui.activity.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jakewharton.rxbinding2.view.RxView;
import com.liulishuo.filedownloader.FileDownloader;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.callback.MainCallback;
import tv.torridex.pclass.common.server.ServerCallback;
import tv.torridex.pclass.common.server.receiver.ServerStatusReceiver;
import tv.torridex.pclass.common.server.service.ServerService;
import tv.torridex.pclass.common.taskmanager.TasksManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.StatusBarUtils;
import tv.torridex.pclass.databinding.ActMainBinding;
import tv.torridex.pclass.receiver.ConnectionChangeReceiver;
import tv.torridex.pclass.ui.fragment.discover.DiscoveryFragment;
import tv.torridex.pclass.ui.fragment.home.HomeHotFragment;
import tv.torridex.pclass.ui.fragment.mine.MineFragment;
import tv.torridex.pclass.ui.fragment.subscribe.SubscribeFragment;
import tv.torridex.pclass.ui.widget.blur.PopupMenuWKUtils;
import tv.torridex.pclass.ui.widget.dialog.AnchorAuthDialog;

@Route(path = "/ui/Main")
public class MainActivity extends AppActivity<MainViewModel, ActMainBinding> implements MainCallback, ServerCallback {

    /**
     * Obtained in initData; findContent and switchContent use it to look fragments up by tag and
     * to add them.
     */
    private FragmentManager mFragmentManager;
    /**
     * Fragment currently shown, null until the first switchContent; whether it is null decides
     * whether the next transaction has anything to hide.
     */
    private Fragment mContent;

    /**
     * The page tags double as fragment tags in the FragmentManager, and Page_Tag itself is the
     * Bundle key for the saved page.
     */
    static final String Page_Tag = "Main_page_";
    static final String Page_Home = Page_Tag + "home";
    static final String Page_Dicover = Page_Tag + "discover";
    static final String Page_Subscribe = Page_Tag + "subscribe";
    static final String Page_Mine = Page_Tag + "mine";

    /**
     * Built once in initData and reused both to start the service in onResume and to stop it in
     * onDestroy.
     */
    private Intent mServerService;
    private ServerStatusReceiver mServerReceiver;

    // 手机网络监听器
    private BroadcastReceiver mNetworkStateReceiver;


    @Override
    protected MainViewModel getViewModel() {
        return new MainViewModel(mContext, this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    protected boolean isKeyBoardAutoHidden() {
        return super.isKeyBoardAutoHidden();
    }

    @Override
    protected boolean isExitEnabled() {
        return true;
    }

    /**
     * Left empty so the base class applies no status bar setup; setStatusBar(View) is the variant
     * that does the work.
     */
    @Override
    protected void setStatusBar() {

    }

    /**
     * Paints the given view white and sizes its height to the status bar, so it fills the area
     * under the status bar; the status bar is made translucent only on KitKat and later, and a
     * null view is ignored.
     */
    public void setStatusBar(View view) {
        if (view != null) {
            view.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusBarUtils.setTranslucentStatus(true, getWindow());
            }
            view.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        }
    }

    @Override
    protected void initData(Bundle bundle) {

        // RxPermissions emits one combined result for both permissions, false when either is
        // denied, and that case calls PermSettingUtils.checkMobile.
        mRxPermissions.request(Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (!granted) {
                        PermSettingUtils.checkMobile(mContext);
                    }
                });

        mFragmentManager = getSupportFragmentManager();

        mBinding.setViewModel(mViewModel);

        // Null checks keep a repeated initData from building a second intent or registering the
        // status receiver twice.
        if (mServerService == null) {
            mServerService = new Intent(mContext, ServerService.class);
        }

        if (mServerReceiver == null) {
            mServerReceiver = new ServerStatusReceiver(this);
            mServerReceiver.register();
        }

        // Registered on mContext here and unregistered in onDestroy; the two calls must stay
        // paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkStateReceiver = new ConnectionChangeReceiver();
        mContext.registerReceiver(mNetworkStateReceiver, filter);


        RxView.clicks(mBinding.rlClick).subscribe(o -> {
            PopupMenuWKUtils.getInstance()._show(mContext);
        });

        // 实名认证
        String identStatus = DBUtils.getInstance().getUserInfoMore().getIdentStatus();

        // Null is checked first, so a missing identity status shows nothing; only the exact value
        // "init" opens the auth dialog.
        if (identStatus != null && identStatus.equals("init")) {
            AnchorAuthDialog.showCloseDialog(mContext);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新启动服务
        if(!ActivityUtils.isServiceRunning(ServerService.class.getName())){
            mContext.startService(mServerService);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the tag written by onSaveInstanceState and shows that page again.
            String content = savedInstanceState.getString(Page_Tag);
            switchContent(content);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        String tag;
        // Before any page has been shown the home tag is saved, so a restored activity opens on
        // home.
        if (mContent == null) {
            tag = Page_Home;
        } else {
            tag = mContent.getTag();
        }
        outState.putString(Page_Tag, tag);
    }

    @Override
    protected void onDestroy() {
        // The status receiver, service and connectivity receiver are released first, then tasks
        // and downloads are stopped, and super.onDestroy runs last.
        if (mServerReceiver != null) {
            mServerReceiver.unRegister();
        }
        // 停止服务
        mContext.stopService(mServerService);

        mContext.unregisterReceiver(mNetworkStateReceiver);
        TasksManager.getImpl().onDestroy();
        // Pauses every FileDownloader task when the main screen is destroyed.
        FileDownloader.getImpl().pauseAll();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The ServerCallback methods must be implemented but do nothing here.
     */
    @Override
    public void serverStart() {

    }

    @Override
    public void serverStop() {

    }

    @Override
    public void serverError(Exception e) {

    }

    @Override
    public void serverHasStarted() {

    }

    @Override
    public void changePage(int res_id) {
        // Maps bottom-menu ids to page tags, e.g. item_course opens the discovery page; any other
        // id is ignored.
        switch (res_id) {
            case R.id.item_home:
                switchContent(Page_Home);
                break;
            case R.id.item_course:
                switchContent(Page_Dicover);
                break;
            case R.id.item_subscribe:
                switchContent(Page_Subscribe);
                break;
            case R.id.item_mine:
                switchContent(Page_Mine);
                break;
        }
    }

    private Fragment findContent(String tag) {
        // A fragment already registered under the tag, such as one the FragmentManager restored
        // after recreation, is reused so no second copy is added.
        Fragment fragment = mFragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            return fragment;
        }

        // An unknown tag leaves fragment null, which switchContent treats as nothing to do.
        switch (tag) {
            case Page_Home:
                fragment = HomeHotFragment.newInstance();
                break;
            case Page_Dicover:
                fragment = DiscoveryFragment.newInstance();
                break;
            case Page_Subscribe:
                fragment = SubscribeFragment.newInstance();
                break;
            case Page_Mine:
                fragment = MineFragment.newInstance();
                break;
        }

        return fragment;
    }

    private void switchContent(String tag) {
        Fragment fragment = findContent(tag);

        if (fragment == null) return;

        // Selecting the page already shown does nothing.
        if (mContent != fragment) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            // With nothing shown yet, a fragment that is already added only needs showing;
            // otherwise it is added under its tag so findContent can find it later.
            if (mContent == null) {
                if (fragment.isAdded()) {
                    // commitAllowingStateLoss lets the switch go through even after state was
                    // saved, accepting that such a change may be lost if the activity is then
                    // recreated.
                    fragmentTransaction.show(fragment).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.add(R.id.content, fragment, tag).commitAllowingStateLoss();
                }
            } else {
                // The current page is hidden, not removed, so its views and state survive for the
                // next switch.
                if (!fragment.isAdded()) {
                    fragmentTransaction.hide(mContent).add(R.id.content, fragment, tag).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.hide(mContent).show(fragment).commitAllowingStateLoss();
                }
            }
            // Updated after the transaction is committed, so onSaveInstanceState saves this
            // fragment's tag.
            mContent = fragment;
        }
    }

}
