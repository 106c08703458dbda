/*
 * Shows the local file list panel and runs the transfer server service for it. initData binds the
 * view model, registers a server status receiver, starts the service and begins a refresh. The
 * receiver's server callbacks are forwarded to the view model, and the view model's requests come
 * back through the toggle, permission, file-click and photo-picker methods. File taps, photo
 * picking and dismissal go on to the host activity, which must implement the filelist package's
 * FileListCallback.
 */
package tv.torridex.pclass.ui.fragment.filelist;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppFragment;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.callback.impl.RefreshCallbackImpl;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.server.ServerCallback;
import tv.torridex.pclass.common.server.receiver.ServerStatusReceiver;
import tv.torridex.pclass.common.server.service.ServerService;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.PermSettingUtils;
import tv.torridex.pclass.common.util.decoration.SpaceItemDecoration;
import tv.torridex.pclass.databinding.FragFileListBinding;

public class FilelistFragment extends AppFragment<FileListViewModel, FragFileListBinding> implements tv.torridex.pclass.ui.widget.dialog.callback.FileListCallback, ServerCallback, View.OnClickListener {

    private Intent mServerService;
    private RxPermissions mRxPermissions;
    private ServerStatusReceiver mServerReceiver;

    public static FilelistFragment newInstance() {
        return new FilelistFragment();
    }

    @Override
    protected FileListViewModel getViewModel() {
        return new FileListViewModel(mContext, new RefreshCallbackImpl(mBinding.refreshLayout),this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBinding.setViewModel(mViewModel);
        mRxPermissions = new RxPermissions(getActivity());
        //服务相关
        if (mServerService == null) {
            mServerService = new Intent(mContext, ServerService.class);
        }
        if (mServerReceiver == null) {
            mServerReceiver = new ServerStatusReceiver(this);
            mServerReceiver.register();
        }
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The service is started on every initData call, whatever the previous toggle state.
        mContext.startService(mServerService);
        // 初始化刷新样式
        Pclass.initDefaultRefreshLayout(mContext, mBinding.refreshLayout, mBinding.recyclerView);
        // Load-more is off because loadData reads all files in one pass.
        mBinding.refreshLayout.setEnableLoadmore(false);
        mBinding.recyclerView.addItemDecoration(new SpaceItemDecoration(R.dimen.dp_4));
        mBinding.refreshLayout.startRefresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(this);
        view.findViewById(R.id.top).setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        if (mServerReceiver != null) {
            mServerReceiver.unRegister();
        }
        // The view model's onDestroy is called directly here so its message listeners are removed
        // before the fragment goes away.
        mViewModel.onDestroy();
        super.onDestroy();
    }

    @Override
    public void toggleStatus(boolean isChecked) {
        // Turning the switch on only refreshes the text when the service is already running;
        // otherwise it starts the service. Turning it off stops the service.
        if (isChecked) {
            if (ActivityUtils.isServiceRunning(ServerService.class.getName())) {
                mViewModel.serverStart();
            } else {
                mContext.startService(mServerService);
            }
        } else {
            mContext.stopService(mServerService);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_file_list;
    }

    @Override
    public void requestStoragePermission(ReplyCommand cmd) {
        // Both storage permissions are requested together, and the single result is true only if
        // every one is granted. A denial sends the user to the settings check instead of running
        // the command.
        mRxPermissions
                .request(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe(result -> {
                    if (result) {
                        cmd.run();
                    } else {
                        PermSettingUtils.checkMobile(mContext);
                    }
                });
    }

    /**
     * This casts to the filelist package's FileListCallback, so the host activity must implement
     * it or the cast throws.
     */
    @Override
    public void fileClick(CoursewareItem data) {
        ((FileListCallback)mActivity).fileClick(data);
    }

    @Override
    public void showPhotoPicker() {
        ((FileListCallback)mActivity).showPhotoPicker();
    }

    @Override
    public void serverStart() {
        mViewModel.serverStart();
    }

    @Override
    public void serverHasStarted() {
        mViewModel.serverHasStarted();
    }

    @Override
    public void serverStop() {
        mViewModel.serverStop();
    }

    @Override
    public void serverError(Exception e) {
        mViewModel.serverError(e);
    }

    @Override
    public void onClick(View v) {
        // Clicks on the root view dismiss the panel. The top view has its own listener, so clicks
        // on it are consumed without dismissing.
        if (v.getId() != R.id.top) {
            ((FileListCallback)mActivity).dismiss();
        }
    }
}
