package tv.torridex.pclass.common.taskmanager;

import android.text.TextUtils;
import android.util.SparseArray;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

import tv.torridex.pclass.ui.adapter.courseware.CoursewareAdapter;

/**
 * The courseware downloads: the files that can be downloaded, the running tasks and the list rows
 * that show them, over FileDownloader and its download service.
 */
public class TasksManager {

    /**
     * The holder class loads on the first getImpl, so the instance is made lazily, and class
     * initialization makes that thread-safe.
     */
    private static final class HolderClass {
        private static final TasksManager INSTANCE = new TasksManager();
    }

    public static TasksManager getImpl() {
        return HolderClass.INSTANCE;
    }

    /**
     * Keyed by the id as text, in insertion order; nothing here ever removes an entry.
     */
    private final Map<String, TasksManagerModel> mModels = new LinkedHashMap<>();
    /**
     * Running tasks by id, kept only until removeTaskForViewHolder or onDestroy.
     */
    private final SparseArray<BaseDownloadTask> mTasks = new SparseArray<>();
    private FileDownloadConnectListener mListener;

    private TasksManager() {
    }

    /**
     * Binds the download service when it is not connected yet; the callback hears when the
     * connection comes or goes.
     */
    public void onCreate(final WeakReference<TaskManagerCallback> callbackRef) {
        // When the service is already connected, no listener is added and the callback is never
        // told, so callers read the states directly.
        if (FileDownloader.getImpl().isServiceConnected()) {
            return;
        }
        // Drops the listener of an earlier onCreate, so an older callback isn't notified as well.
        if (mListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(mListener);
        }
        // The callback is held weakly, so this listener does not keep its owner alive.
        mListener = new FileDownloadConnectListener() {
            @Override
            public void connected() {
                notifyCallback(callbackRef);
            }

            @Override
            public void disconnected() {
                notifyCallback(callbackRef);
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(mListener);
        FileDownloader.getImpl().bindService();
    }

    /**
     * Stops listening to the service, drops the tasks' rows and pauses every download.
     */
    public void onDestroy() {
        if (mListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(mListener);
            mListener = null;
        }
        releaseTasks();
        // Pauses every FileDownloader download, not only the tasks kept in mTasks.
        FileDownloader.getImpl().pauseAll();
    }

    private static void notifyCallback(WeakReference<TaskManagerCallback> callbackRef) {
        TaskManagerCallback callback = callbackRef == null ? null : callbackRef.get();
        if (callback != null) {
            callback.postNotifyDataChanged();
        }
    }

    public boolean isReady() {
        return FileDownloader.getImpl().isServiceConnected();
    }

    /**
     * Makes a file known for download, once per url and path; returns its model, or null for an
     * empty url or path.
     */
    public synchronized TasksManagerModel addTask(String url, String name, String path) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(path)) {
            return null;
        }
        // The same url and path always give the same id, so repeated calls return the first model
        // and ignore a later name.
        int id = FileDownloadUtils.generateId(url, path);
        TasksManagerModel model = mModels.get(String.valueOf(id));
        if (model == null) {
            model = new TasksManagerModel();
            model.setId(id);
            model.setName(name);
            model.setUrl(url);
            model.setPath(path);
            mModels.put(String.valueOf(id), model);
        }
        return model;
    }

    /**
     * The model of the task id (as text), or null.
     */
    public synchronized TasksManagerModel get(String id) {
        return mModels.get(id);
    }

    public synchronized void addTaskForViewHolder(BaseDownloadTask task) {
        // A second task with the same id replaces the first.
        mTasks.put(task.getId(), task);
    }

    public synchronized void removeTaskForViewHolder(int id) {
        mTasks.remove(id);
    }

    /**
     * Points the running task of this id at the row now showing it, so its callbacks reach that
     * row.
     */
    public synchronized void updateViewHolder(int id, CoursewareAdapter.ContentViewHolder holder) {
        BaseDownloadTask task = mTasks.get(id);
        if (task != null) {
            // The tag is the row, so the row that had it before gets no more updates.
            task.setTag(holder);
        }
    }

    private synchronized void releaseTasks() {
        mTasks.clear();
    }

    public boolean isDownloaded(int status) {
        return status == FileDownloadStatus.completed;
    }

    public int getStatus(int id, String path) {
        return FileDownloader.getImpl().getStatus(id, path);
    }

    public long getTotal(int id) {
        return FileDownloader.getImpl().getTotal(id);
    }

    public long getSoFar(int id) {
        return FileDownloader.getImpl().getSoFar(id);
    }
}
