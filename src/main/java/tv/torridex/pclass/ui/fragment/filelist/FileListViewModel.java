/*
 * Lists local courseware files and shows the status and address of the Wi-Fi transfer server.
 * loadData rescans the folders inside an Observable composed with SimpleTransformer and stores the
 * sorted result in mEntriesItems. The subscriber then hands the list to the adapter, sets the
 * empty or content state and ends the refresh. onCreate registers message listeners and asks the
 * host for storage permission, which triggers the first load; onDestroy unregisters them. Server
 * text changes come from server calls the host forwards, and the commands delegate back to the
 * host callback.
 */
package tv.torridex.pclass.ui.fragment.filelist;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.yanzhenjie.nohttp.tools.NetUtil;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.SPUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.courseware.CoursewareLocalAdapter;
import tv.torridex.pclass.ui.adapter.courseware.CoursewareLocalItemCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;

public class FileListViewModel extends FBaseRefreshViewModel<RefreshCallback> implements CoursewareLocalItemCallback {
    public final ObservableField<String> netAddrField = new ObservableField<>("");
    /**
     * Field initializers run after super(context, callback) but before the constructor body. So
     * this reads the mContext set by the base constructor, not the assignment below.
     */
    public final ObservableField<String> netStatusField = new ObservableField<>(mContext.getString(R.string.str_label_wifitransserviceoff));
    public final ObservableList<CoursewareItem> mEntriesItems = new ObservableArrayList<>();
    /**
     * Declaring pageState here hides the inherited field of that name. updateData sets this one.
     */
    public ObservableInt pageState = new ObservableInt();
    private final CoursewareLocalAdapter mCoursewareAdapter;
    private tv.torridex.pclass.ui.widget.dialog.callback.FileListCallback fileListCallback;
    String ipFormat = "http://%s:%d/";

    public FileListViewModel(final Context context, RefreshCallback callback,tv.torridex.pclass.ui.widget.dialog.callback.FileListCallback fileListCallback) {
        super(context, callback);
        mContext = context;
        this.fileListCallback = fileListCallback;
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        viewPool.setMaxRecycledViews(2, 20);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Rows are spaced by the dp_4 dimension through the layout helper.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper(context.getResources().getDimensionPixelSize(R.dimen.dp_4));
        mCoursewareAdapter = new CoursewareLocalAdapter(context, 2, layoutHelper, this);
        adapters.add(mCoursewareAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    protected void loadData(int tempPage) {
        // The page number is ignored. Every call rescans all folders and reports completion as a
        // first-page refresh.
        addDispose(Observable.create(s->{
            initFileEntries();
            s.onNext(true);
        }).compose(SimpleTransformer.create())
                .subscribe(o -> {
                    updateData();
                    mCallback.refreshComplete(true);
                }));
    }

    @Override
    public void onCreate() {
        // WIFI网络状态监听
        Messager.getDefault().register(this, "Token_Network_Changed", Boolean.class,
                aBoolean -> fileListCallback.toggleStatus(aBoolean));
        // 请求磁盘访问权限
        fileListCallback.requestStoragePermission(() -> loadData(1));
        // 更新课件列表
        Messager.getDefault().register(this, "Token_FileEntries_Changed", () -> loadData(1));
    }

    @Override
    public void onResume() {
        // The address text is refreshed on every resume. The on/off status text is left unchanged.
        String ipAddr = NetUtil.getLocalIPAddress();
        netAddrField.set(String.format(ipFormat,ipAddr, ServerConfig.port));
    }

    @Override
    public void onDestroy() {
        Messager.getDefault().unregister(this);
    }

    public void serverError(Exception e) {
    }

    /**
     * An already-running server updates the same fields as a fresh start.
     */
    public void serverHasStarted() {
        serverStart();
    }

    public void serverStart() {
        String addr = NetUtil.getLocalIPAddress();
        String status = mContext.getString(R.string.str_label_wifitransserviceon);
        netStatusField.set(status);
        netAddrField.set(String.format(ipFormat,addr, ServerConfig.port));
    }

    public void serverStop() {
        String status = mContext.getString(R.string.str_label_wifitransserviceoff);
        netStatusField.set(status);
    }

    /**
     * The switch state goes to the host, which decides whether to start or stop the service.
     */
    public ResponseCommand<Boolean> toggleCommand = b -> {
        this.fileListCallback.toggleStatus(b);
    };
    public ReplyCommand refreshCommand = () -> {
        loadData(1);
    };
    public ReplyCommand photolistCommand = ()->{
        this.fileListCallback.showPhotoPicker();
    };

    private void initFileEntries() {
        List<CoursewareItem> items = new ArrayList<>();
        // The micro course folder is scanned only when the stored feature list contains that
        // label. A missing preference counts as not having it.
        String permission = SPUtils.getInstance().getString("pclass_vip_fearure_list");
        if (permission!=null && permission.contains("微课")) {
            items.addAll(getCoursewareItems(ServerConfig.getDir("micro_course")));
        }
        items.addAll(getCoursewareItems(ServerConfig.getDir("record")));
        items.addAll(getCoursewareItems(ServerConfig.getDir("target")));
        // Items from all folders are merged and then sorted together by CoursewareItem's natural
        // ordering.
        Collections.sort(items);
        mEntriesItems.clear();
        mEntriesItems.addAll(items);
    }

    @NonNull
    private List<CoursewareItem> getCoursewareItems(File folder) {
        List<CoursewareItem> items = new ArrayList<>();
        File dir = folder;
        // Creating a missing folder lets a first run list an empty directory. listFiles can still
        // return null on an I/O failure, hence the check below.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        items.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    String filename = file.getName();
                    // Hidden files are skipped, zero-length files are deleted, and ".temp" files
                    // are kept on disk but not listed. For example, an empty "a.mp4" is removed,
                    // while "b.temp" stays but is hidden.
                    if (!filename.startsWith(".")) {
                        if (file.length() == 0) {
                            file.delete();
                        } else if (!filename.endsWith(".temp")) {
                            items.add(new CoursewareItem(file));
                        }
                    }
                }
            }
        }
        return items;
    }

    private void updateData() {
        mCoursewareAdapter.setData(mEntriesItems);
        // An empty scan shows the empty state. Otherwise the content state is shown.
        if(mEntriesItems.size() == 0){
            pageState.set(PageState.PAGE_EMPTY);
        }else{
            pageState.set(PageState.PAGE_CONTENT);
        }
    }

    @Override
    public void onClick(CoursewareItem data) {
        this.fileListCallback.fileClick(data);
    }

    @Override
    public void onPause() {

    }
}
