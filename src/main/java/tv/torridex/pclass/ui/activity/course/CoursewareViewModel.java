/*
 * View model for the courseware list. It merges files already on disk under the record and target
 * directories with the server's file list, shows them through a vlayout DelegateAdapter holding
 * one CoursewareAdapter, and queues a TasksManager task for each item that has a URL. Loading
 * starts in onCreate once storage permission is granted, and restarts from page 1 whenever a
 * Token_FileEntries_Changed message arrives, which both delete dialogs send after removing a file.
 * loadRemoteDataAync fetches a page, merges it with local entries on page 1, then updates the
 * observable list, page state and adapter on the main thread. Clicks open a file according to its
 * MIME type.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import tv.torridex.andserver.util.CommonUtils;
import tv.torridex.iosdialog.ActionSheetDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.bean.app.CoursewareListResult;
import tv.torridex.pclass.bean.app.CoursewareListResultData;
import tv.torridex.pclass.callback.CoursewareCallback;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.taskmanager.TaskManagerCallback;
import tv.torridex.pclass.common.taskmanager.TasksManager;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.common.util.MainLooper;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.ApiEngine;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.courseware.CoursewareAdapter;
import tv.torridex.pclass.ui.adapter.courseware.CoursewareItemCallback;
import tv.torridex.pclass.ui.basevm.ABaseRefreshViewModel;

public class CoursewareViewModel extends ABaseRefreshViewModel<RefreshCallback> implements CoursewareItemCallback, TaskManagerCallback {

    /**
     * Value passed to refreshComplete from the error branch of loadRemoteDataAync.
     */
    private boolean isRefresh = true;
    private final CoursewareAdapter mCoursewareAdapter;
    private final CoursewareCallback mCoursewareCallback;
    /**
     * List accumulated across pages: cleared when page 1 arrives, appended to for later pages, and
     * handed in full to setupContent after each load.
     */
    public final ObservableList<CoursewareItem> mCoursewareItems = new ObservableArrayList<>();
    public ReplyCommand uploadPageCommand = () -> {
        ARouter.getInstance().build("/ui/UploadCourseware").withOptionsCompat(ActivityUtils.enterAnim(mContext)).navigation(mContext);
    };

    /**
     * Builds the recycler setup and publishes the layout manager, view pool and adapter through
     * layoutField, poolField and adapterField for the layout to bind.
     */
    public CoursewareViewModel(@NonNull Context context, @NonNull RefreshCallback callback, CoursewareCallback coursewareCallback) {
        super(context, callback);
        mCoursewareCallback = coursewareCallback;

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(context);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // The pool holds at most 20 recycled views of view type 2.
        recycledViewPool.setMaxRecycledViews(2, 20);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        context.getResources().getDimensionPixelSize(R.dimen.dp_8);
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

        mCoursewareAdapter = new CoursewareAdapter(context, 2, linearLayoutHelper, this);
        adapters.add(mCoursewareAdapter);
        delegateAdapter.setAdapters(adapters);

        layoutField.set(layoutManager);
        poolField.set(recycledViewPool);
        adapterField.set(delegateAdapter);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mCallback != null) {
            // Page 1 loads only after the activity reports both storage permissions granted,
            // because the merge reads the local directories through initFileEntries.
            mCoursewareCallback.requestStoragePermission(() -> loadRemoteDataAync(1));
        }


        // Each deletion broadcast reloads from page 1, so the merged list matches what is left on
        // disk.
        Messager.getDefault().register(this, "Token_FileEntries_Changed", () -> loadRemoteDataAync(1));
        // Held through a WeakReference, so the task manager can reach this TaskManagerCallback,
        // for example postNotifyDataChanged, without keeping the view model alive.
        TasksManager.getImpl().onCreate(new WeakReference<>(this));
    }

    @Override
    public void onDestroy() {
        if (mCoursewareAdapter != null) {
            // Flags the adapter as stopped before the base class teardown runs.
            mCoursewareAdapter.setStop(true);
        }
        super.onDestroy();
    }

    /**
     * Record entries come before target entries; this order decides which local entry indexOf
     * finds first during the merge, before setupContent re-sorts the list.
     */
    private List<CoursewareItem> initFileEntries() {
        List<CoursewareItem> lists = new ArrayList<>();
        lists.addAll(getCoursewareItems(ServerConfig.getDir("record")));
        lists.addAll(getCoursewareItems(ServerConfig.getDir("target")));
        return lists;
    }

    /**
     * Creates the directory if it is missing, then keeps regular files only, skipping names that
     * start with a dot and names ending in .temp, and deleting empty files from disk. Example:
     * a.mp4 (10 bytes), .hidden, b.pdf (0 bytes) and c.mp4.temp yield only a.mp4, and b.pdf is
     * removed.
     */
    @NonNull
    private List<CoursewareItem> getCoursewareItems(File dirFile) {
        List<CoursewareItem> lists = new ArrayList<>();
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        lists.clear();
        // listFiles returns null when the path is not a readable directory, which gives an empty
        // list.
        File[] listFiles = dirFile.listFiles();
        if (listFiles != null) {
            for (File file : listFiles) {
                if (file.isFile()) {
                    String name = file.getName();
                    if (!name.startsWith(".")) {
                        if (file.length() == 0) {
                            file.delete();
                        } else {
                            if (!name.endsWith(".temp"))
                                lists.add(new CoursewareItem(file));
                        }
                    }
                }
            }
        }
        return lists;
    }

    @Override
    protected void loadData(int page) {
        loadRemoteDataAync(page);
    }

    /**
     * A null item or a path with no file behind it is ignored. The MIME type is looked up from the
     * file name on the first click and cached on the item.
     */
    @Override
    public void onClick(CoursewareItem item) {
        if (item == null) {
            return;
        }
        String path = item.getPath();
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (item != null && item.getContentType() == null) {
            item.setContentType(CommonUtils.getFileMimeType(file.getName()));
        }
        // Matches by prefix, for example video/mp4 goes to the player with the file name,
        // application/pdf to the PDF viewer, and text/plain falls through to the
        // unsupported-format toast.
        String contentType = item.getContentType();
        // If the MIME lookup returns null, the format is reported as not supported.
        if (contentType == null) {
            ToastUtils.show(R.string.str_hint_not_support_format);
        } else if (contentType.startsWith("image/")) {
            Pclass.openPicture(mContext, path);
        } else if (contentType.startsWith("video/")) {
            Pclass.openPlayer(mContext, file.getName(), path, true);
        } else if (contentType.startsWith("application/pdf")) {
            Pclass.openPdf(mContext, path);
        } else {
            ToastUtils.show(R.string.str_hint_not_support_format);
        }
    }

    /**
     * Items with a server URL use the remote dialog, which also trashes the file on the server.
     * Items without one only lose their local copy.
     */
    @Override
    public void onClickDelete(CoursewareItem item) {
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getUrl())) {
            deleteRemoteFile(item);
        } else {
            deleteLocalFile(item);
        }
    }

    private void deleteRemoteFile(CoursewareItem item) {
        String filename = item.getFilename();
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle(mContext.getString(R.string.str_hint_deletefile, filename))
                .setCanceledOnTouchOutside(false)
                .addSheetItem(mContext.getString(R.string.str_label_confirm), ActionSheetDialog.SheetItemColor.Red, (i) -> {
                    // The server delete is sent even when there is no local copy. A missing local
                    // file shows no toast and sends no change message.
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        deleteCourseware(item.getId());
                    }
                    File file = new File(item.getPath());
                    if (file.exists()) {
                        if (file.delete()) {
                            ToastUtils.show(R.string.str_delete_success);
                            // Triggers the page-1 reload registered in onCreate.
                            Messager.getDefault().sendNoMsg("Token_FileEntries_Changed");
                        } else {
                            ToastUtils.show(R.string.str_delete_failed);
                        }
                    }
                })
                .show();
    }

    private void deleteCourseware(String id) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("fid", id);
        parameters.put("type", "trash");

        // Sends the id with the trash type. The disposable is tracked through addDispose; success
        // is ignored and errors go to handleError.
        addDispose(ApiEngine.getInstance().app_files_DELETE(id, "trash").compose(SimpleTransformer.create()).subscribe(s -> {
        }, this::handleError));
    }

    @Override
    public void onLongClickDelete(CoursewareItem item) {
        deleteLocalFile(item);
    }

    private void deleteLocalFile(CoursewareItem item) {
        String filename = item.getFilename();
        new ActionSheetDialog(mContext)
                .builder()
                .setTitle(mContext.getString(R.string.str_hint_deletelocalfile, filename))
                .setCanceledOnTouchOutside(false)
                .addSheetItem(mContext.getString(R.string.str_label_confirm), ActionSheetDialog.SheetItemColor.Red, (i) -> {
                    File file = new File(item.getPath());
                    if (file.exists()) {
                        if (file.delete()) {
                            ToastUtils.show(R.string.str_delete_success);
                            Messager.getDefault().sendNoMsg("Token_FileEntries_Changed");
                        } else {
                            ToastUtils.show(R.string.str_delete_failed);
                        }
                    }
                })
                .show();
    }

    /**
     * Receives mCoursewareItems itself, so the sort reorders the observable list in place. Every
     * item with a URL, from earlier pages too, is passed to addTask again on each load, with its
     * URL, file name and local path.
     */
    private void setupContent(List<CoursewareItem> data) {
        if (data != null) {
            Collections.sort(data);
            mCoursewareAdapter.setData(data);
            for (CoursewareItem item : data) {
                if (!TextUtils.isEmpty(item.getUrl())) {
                    String path = item.getPath();
                    String filename = item.getFilename();
                    TasksManager.getImpl().addTask(item.getUrl(), filename, path);
                }
            }
        }
    }

    @Override
    public void postNotifyDataChanged() {
        if (mCoursewareAdapter != null) {
            // Posts the notify to the UI thread so that callers on any thread can use it; the
            // inner check runs when the posted task executes.
            MainLooper.runOnUiThread(() -> {
                if (mCoursewareAdapter != null) {
                    mCoursewareAdapter.notifyDataSetChanged();
                }
            });
        }

    }

    private void loadRemoteDataAync(int page) {
        // mTempPage records the requested page until the response arrives; requests ask for 20
        // items per page.
        mTempPage = page;
        addDispose(ApiEngine.getInstance().app_files_GET("file", mTempPage, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(json -> {
                    CoursewareListResult result = JsonUtils.parseObject(json, CoursewareListResultData.class).getData();
                    if (result == null) {
                        return null;
                    }
                    List<CoursewareItem> response = result.getItems();

                    // mPage advances only once a response parses, so a failed request leaves the
                    // last loaded page in place.
                    mPage = mTempPage;
                    if (mCallback != null) {
                        mCallback.enableLoadmore(result.isNextPageAvailable());
                    }

                    return response;
                })
                .observeOn(Schedulers.computation())
                .map((List<CoursewareItem> lists) -> {
                    // Merge remote items into the local files of the first page
                    List<CoursewareItem> coursewareItems = new ArrayList<>();
                    // Local files join only when mPage is 1, so pages 2 and later list remote
                    // items only.
                    if (mPage == 1) {
                        coursewareItems.addAll(initFileEntries());
                    }
                    if (lists == null) {
                        return coursewareItems;
                    }
                    for (CoursewareItem item : lists) {
                        // This relies on CoursewareItem.equals matching a remote item to its local
                        // file. On a match, the local entry gains the URL and the server id (which
                        // deleting it uses) rather than being listed twice.
                        int index = coursewareItems.indexOf(item);
                        if (index >= 0) {
                            CoursewareItem i = coursewareItems.get(index);
                            i.setUrl(item.getUrl());
                            i.setId(item.getId());
                        } else {
                            coursewareItems.add(item);
                        }
                    }
                    return coursewareItems;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    if (items == null) {
                        pageState.set(PageState.PAGE_EMPTY);
                        return;
                    }
                    // Page 1 replaces the shown list; later pages append to it.
                    if (mTempPage == 1) {
                        mCoursewareItems.clear();
                    }
                    mCoursewareItems.addAll(items);
                    if (mCoursewareItems.size() == 0) {
                        pageState.set(PageState.PAGE_EMPTY);
                    } else {
                        pageState.set(PageState.PAGE_CONTENT);
                    }
                    // Passes the full accumulated list, not just this page.
                    setupContent(mCoursewareItems);
                    if (mCallback != null) {
                        // refreshComplete gets true for page 1 and false for later pages.
                        mCallback.refreshComplete(mTempPage == 1);
                    }
                }, throwable -> {
                    // On any error, including a failed parse, the list falls back to local files
                    // only and replaces all pages shown before.
                    mCoursewareItems.clear();
                    mCoursewareItems.addAll(initFileEntries());
                    if (mCoursewareItems.size() > 0) {
                        pageState.set(PageState.PAGE_CONTENT);
                    } else {
                        pageState.set(PageState.PAGE_EMPTY);
                    }
                    setupContent(mCoursewareItems);
                    if (mCallback != null) {
                        mCallback.refreshComplete(isRefresh);
                    }
                }));
    }


}
