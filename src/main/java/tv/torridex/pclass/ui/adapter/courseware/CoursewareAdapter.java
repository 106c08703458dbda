/*
 * Binds a list of CoursewareItem rows in a vlayout DelegateAdapter, showing a type icon or image
 * thumbnail, the file size and a download button for each row. Each bind derives a FileDownloader
 * id from the item's url and path, hands the holder to TasksManager, and picks a visual state from
 * the task status and the files on disk. The button's click listener switches on the holder's
 * fileStatus to start, pause, resume or delete. Download callbacks find the holder through
 * task.getTag() and repaint it only while its id still matches. Row taps and delete requests go to
 * the CoursewareItemCallback given at construction.
 */
package tv.torridex.pclass.ui.adapter.courseware;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Locale;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.taskmanager.TasksManager;
import tv.torridex.pclass.common.taskmanager.TasksManagerModel;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.ThumbUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ItemCoursewareEntriesNewBinding;

/**
 * 课件下载Adapter
 *
 */
public class CoursewareAdapter extends DelegateAdapter.Adapter<CoursewareAdapter.ContentViewHolder> {

    private Context mContext;
    private List<CoursewareItem> items;
    /**
     * Returned for every position, so every row of this adapter shares one view type.
     */
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected CoursewareItemCallback mCallback;
    /**
     * Pixel size that ThumbUtils.getSampleSize uses to pick how far local images are scaled down
     * for the thumbnail.
     */
    public final int iconWidth;
    public final int iconHeight;


    /**
     * While true, updateLeftIcon still tags the view with its item but loads no icon or thumbnail.
     */
    private boolean isStop = false;

    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }

    public CoursewareAdapter(Context context, int itemType, LayoutHelper layoutHelper, CoursewareItemCallback callback) {
        mContext = context;
        this.itemType = itemType;
        mLayoutHelper = layoutHelper;
        this.mCallback = callback;
        // Both dimensions come from dp_50, so the thumbnail target is square.
        iconWidth=context.getResources().getDimensionPixelSize(R.dimen.dp_50);
        iconHeight=context.getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCoursewareEntriesNewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_courseware_entries_new, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, final int position) {
        final ItemCoursewareEntriesNewBinding binding = holder.binding;
        // Listeners are cleared first because a recycled holder may still carry the long-click
        // delete listener of an earlier row; only local or downloaded rows set it again below.
        binding.function.setOnClickListener(null);
        binding.function.setOnLongClickListener(null);

        final CoursewareItem item = items.get(position);
        binding.setVariable(49, item);
        final ImageView thumbnail = binding.getRoot().findViewById(R.id.thumbnail);
        thumbnail.setImageBitmap(null);
        // The holder is stored as the button's tag so the shared click and long-click listeners
        // can reach this row's fileStatus, id and position.
        binding.function.setTag(holder);
        // 初始化状态
        String url = item.getUrl();
        String path = item.getPath();
        // The same url and path always give the same id, which is the key used for TasksManager
        // status, byte counts and the download model.
        int id = FileDownloadUtils.generateId(url, path);
        holder.update(id, position);
        TasksManager.getImpl().updateViewHolder(holder.id, holder);
        //没有url的时候,是本地文件,此时提供删除的功能
        if (TextUtils.isEmpty(url)) {
            holder.fileStatus = ContentViewHolder.Completed;
            binding.function.setImageResource(R.drawable.icon_file_delete);
            binding.function.setOnLongClickListener(taskActionOnLongClickListener);
            binding.setIsDownloading(false);
        } else {
            // Until TasksManager is ready no status can be read, so the row shows the download
            // icon in the Network state.
            if (!TasksManager.getImpl().isReady()) {
                holder.fileStatus = ContentViewHolder.Network;
                binding.function.setImageResource(R.drawable.icon_file_download);
                binding.setIsDownloading(false);
            } else {
                //判断当前的状态
                int status = TasksManager.getImpl().getStatus(id, path);
                // Active states are checked before the disk check, so a download whose file does
                // not exist yet still shows progress; a missing target and temp file then forces
                // the not-downloaded state with zero bytes, whatever the stored status says.
                if (status == FileDownloadStatus.pending || status == FileDownloadStatus.started || status == FileDownloadStatus.connected) {
                    //正在下载
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id), TasksManager.getImpl().getTotal(id));
                } else if ((path != null && !new File(path).exists() && !new File(FileDownloadUtils.getTempPath(path)).exists())) {
                    // the files were deleted.
                    holder.updateNotDownloaded(status, 0, 0);
                } else if (TasksManager.getImpl().isDownloaded(status)) {
                    //已经下载过了
                    holder.updateDownloaded();
                    binding.function.setOnLongClickListener(taskActionOnLongClickListener);
                } else if (status == FileDownloadStatus.progress) {
                    //正在下载
                    holder.updateDownloading(status, TasksManager.getImpl().getSoFar(id), TasksManager.getImpl().getTotal(id));
                } else {
                    //未开始下载
                    holder.updateNotDownloaded(status, TasksManager.getImpl().getSoFar(id), TasksManager.getImpl().getTotal(id));
                }
            }
        }
        // Runs after the status branch so the thumbnail reflects the item regardless of download
        // state.
        updateLeftIcon(item, thumbnail);

        binding.setSize(Formatter.formatFileSize(mContext, item.getSize()));
        // Tapping anywhere on the row reports the item; only the function button handles download
        // actions.
        binding.getRoot().setOnClickListener(v -> mCallback.onClick(item));
        binding.function.setOnClickListener(taskActionOnClickListener);
        // Applies the binding values now instead of on the next frame, so a recycled row does not
        // briefly show the previous item.
        binding.executePendingBindings();
    }

    private void updateLeftIcon(CoursewareItem item, ImageView img) {
        // The tag lets the asynchronous thumbnail result below check that this view still shows
        // the same item.
        img.setTag(R.id.thumbnail, item);
        if(isStop) return;
        int iconRes = R.drawable.icon_live_file;

        // An item with no content type gets the generic file icon.
        if (item != null && item.getContentType() == null) {
            Glide.with(mContext)
                    .load(R.drawable.icon_live_file)
                    .asBitmap()
                    .fitCenter()
                    .into(img);
            return;
        }
        String format = item.getContentType();
        // Content types are matched by prefix, e.g. "image/png" takes the image branch; unmatched
        // types keep the generic file icon.
        if (format.startsWith("application/pdf")) {
            iconRes = R.drawable.icon_file_pdf;
        } else if (format.startsWith("image/")) {
            // Zero skips the final Glide load, because the image branch loads its own bitmap or
            // sets a fallback below.
            iconRes = 0;

            // Only a file of the same name in the "target" directory counts as a local copy.
            final File file = new File(ServerConfig.getDir("target"), item.getFilename());
            //本地有图片
            if (file.exists() && file.isFile()) {

              // Looks up a content Uri for the file and emits either that Uri or the fallback
              // image drawable id; the stream is tied to the hosting activity's lifecycle.
              Observable
                        .create(e -> {
                            // media.
                            Uri contentUri = ThumbUtils.getImageContentUri(mContext, file);
                            if (contentUri != null) {
                                e.onNext(contentUri);
                                return;
                            }

                            // default.
                            e.onNext(R.drawable.icon_file_img);
                        })
                        .compose(RxLifecycleAndroid.bindActivity(ActivityUtils.getRxAppCompatActivity(mContext).lifecycle()))
                        .compose(new SimpleTransformer<>())
                        .subscribe(resource -> {
                            // If the view was rebound to another item while the lookup ran, the
                            // result is dropped so it cannot overwrite the newer icon.
                            if (img.getTag(R.id.thumbnail) != item) {
                                return;
                            }
                            if (resource instanceof Uri) {
                                // The thumbnail is loaded at 1/sampleSize of full size; e.g. a
                                // sample size of 4 gives a 0.25 thumbnail request.
                                int sampleSize=ThumbUtils.getSampleSize(file.getAbsolutePath(),iconWidth,iconHeight);
                                Glide.with(mContext)
                                        .load(resource)
                                        .asBitmap()
                                        .fitCenter()
                                        .thumbnail(1.0f/sampleSize)
                                        .into(img);
                            } else if (resource instanceof Integer) {
                                Glide.with(mContext)
                                        .load((Integer) resource)
                                        .asBitmap()
                                        .fitCenter()
                                        .into(img);
                            }
                        }, Throwable::printStackTrace);
            } else {
                // No local copy, so a plain image icon is shown.
                iconRes = R.drawable.icon_file_img;
            }
        } else if (format.startsWith("video/")) {
            iconRes = R.drawable.icon_file_video;
        }
        if (iconRes != 0) {
            Glide.with(mContext)
                    .load(iconRes)
                    .asBitmap()
                    .fitCenter()
                    .into(img);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData is called the list is null and the adapter reports no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setData(List<CoursewareItem> data) {
        items = data;
        notifyDataSetChanged();
    }


    /////////////////////////////////下载相关
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Counters kept only for spotting leaked holders: existing rises per construction and
         * falls in finalize.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;
        /**
         * The button states that the click listener dispatches on.
         */
        public static final int Network = 0, Downloading = 1, Pausing = 2, Completed = 3;
        public ItemCoursewareEntriesNewBinding binding;
        public int id;
        public int position;
        /**
         * Set by the bind logic and every update method; the click listener reads it to decide the
         * next action.
         */
        public int fileStatus;

        public ContentViewHolder(ItemCoursewareEntriesNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            //check leak
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public void update(int id, int position) {
            this.id = id;
            this.position = position;
        }

        /**
         * Max 1 with progress 1 draws a full bar.
         */
        public void updateDownloaded() {
            binding.setIsDownloading(false);
            binding.progressbar.setMax(1);
            binding.progressbar.setProgress(1);
            binding.setIsDownloading(false);
            binding.function.setImageResource(R.drawable.icon_file_delete);
            fileStatus = Completed;
        }

        public void updateNotDownloaded(final int status, final long sofar, final long total) {
            binding.setIsDownloading(false);
            // Percentage example: 512 of 2048 bytes gives 25; with no byte counts the bar is shown
            // empty on a max of 1.
            if (sofar > 0 && total > 0) {
                binding.progressbar.setMax(100);
                binding.progressbar.setProgress((int) (sofar / (float) total * 100));
            } else {
                binding.progressbar.setMax(1);
                binding.progressbar.setProgress(0);
            }

            // Case -2 shows the resume icon, keeps the progress area visible and marks Pausing; -1
            // and all other values mark Network so the next tap starts a new download.
            switch (status) {
                case -2:
                    binding.setDownloadingsize("下载暂停");
                    binding.function.setImageResource(R.drawable.icon_file_resume);
                    binding.setIsDownloading(true);
                    fileStatus = Pausing;
                    break;
                case -1:
                    binding.setDownloadingsize("下载出错");
                    binding.function.setImageResource(R.drawable.icon_file_download);
                    fileStatus = Network;
                    break;
                default:
                    binding.setDownloadingsize("未下载");
                    binding.function.setImageResource(R.drawable.icon_file_download);
                    fileStatus = Network;
                    break;
            }
        }

        /**
         * Progress is the percentage of sofar over total; started() passes 0 of 1, so its bar
         * shows 0.
         */
        public void updateDownloading(int status, final long sofar, final long total) {
            binding.setIsDownloading(true);
            binding.progressbar.setMax(100);
            binding.progressbar.setProgress((int) (sofar / (float) total * 100));
            switch (status) {
                case FileDownloadStatus.pending:
                    binding.setDownloadingsize("正在连接");
                    break;
                case FileDownloadStatus.started:
                    binding.setDownloadingsize("开始下载");
                    break;
                case FileDownloadStatus.connected:
                    binding.setDownloadingsize("正在下载");
                    break;
                case FileDownloadStatus.progress:
                    // Above 1024 bytes the counts are shown in whole KB by integer division, e.g.
                    // 3000 of 5000 bytes reads "2 KB/4 KB"; smaller totals are shown in bytes.
                    if (total > 1024) {
                        binding.setDownloadingsize(String.format(Locale.getDefault(), "%d KB/%d KB", sofar / 1024, total / 1024));
                    } else {
                        binding.setDownloadingsize(String.format(Locale.getDefault(), "%d B/%d B", sofar, total));
                    }
                    break;
                default:
                    binding.setDownloadingsize("正在下载");
                    break;
            }
            // Every downloading state uses the pause icon and marks Downloading, so a tap pauses.
            binding.function.setImageResource(R.drawable.icon_file_pause);
            fileStatus = Downloading;
        }
    }

    /**
     * listener will be bound to one suite view holder over time.
     */
    private FileDownloadListener taskDownloadListener = new FileDownloadSampleListener() {

        // A holder can be rebound to another item while its task runs; returning null when the
        // holder's id no longer equals the task id makes every callback ignore that task.
        private ContentViewHolder checkCurrentHolder(BaseDownloadTask task) {
            final ContentViewHolder tag = (ContentViewHolder) task.getTag();
            if (tag == null || tag.id != task.getId()) {
                return null;
            }

            return tag;
        }


        @Override
        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.pending(task, soFarBytes, totalBytes);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.updateDownloading(FileDownloadStatus.pending, soFarBytes, totalBytes);
        }

        @Override
        protected void started(BaseDownloadTask task) {
            super.started(task);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            // No byte counts are available at start, so 0 of 1 is passed.
            tag.updateDownloading(FileDownloadStatus.started, 0, 1);
        }

        @Override
        protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
            super.connected(task, etag, isContinue, soFarBytes, totalBytes);

            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.updateDownloading(FileDownloadStatus.connected, soFarBytes, totalBytes);
        }

        @Override
        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.progress(task, soFarBytes, totalBytes);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }

            tag.updateDownloading(FileDownloadStatus.progress, soFarBytes, totalBytes);
        }

        @Override
        protected void error(BaseDownloadTask task, Throwable e) {
            super.error(task, e);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.updateNotDownloaded(FileDownloadStatus.error, task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes());
            // Unregisters the task after an error; a retry tap builds a new task from the stored
            // model.
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            super.paused(task, soFarBytes, totalBytes);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            tag.updateNotDownloaded(FileDownloadStatus.paused, soFarBytes, totalBytes);
            // Replaces the pause text set by updateNotDownloaded with a shorter label.
            tag.binding.setDownloadingsize("暂停");
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }

        @Override
        protected void completed(BaseDownloadTask task) {
            super.completed(task);
            final ContentViewHolder tag = checkCurrentHolder(task);
            if (tag == null) {
                return;
            }
            final ImageView thumbnail = tag.binding.thumbnail;
            // Uses the position recorded at bind time to find the finished item.
            final CoursewareItem item = items.get(tag.position);
            // Refreshes the icon because an image download now has a local file to thumbnail.
            updateLeftIcon(item, thumbnail);
            // A finished row gains long-press delete, just as bind gives it to downloaded rows.
            tag.binding.function.setOnLongClickListener(taskActionOnLongClickListener);
            tag.updateDownloaded();
            TasksManager.getImpl().removeTaskForViewHolder(task.getId());
        }
    };

    /**
     * 操作
     */
    private View.OnClickListener taskActionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only buttons tagged with a holder in onBindViewHolder are handled.
            if (v.getTag() == null) {
                return;
            }
            final ContentViewHolder holder = (ContentViewHolder) v.getTag();
            switch (holder.fileStatus) {
                case ContentViewHolder.Completed:
                    //删除
                    CoursewareItem item = items.get(holder.position);
                    mCallback.onClickDelete(item);
                    return;
                case ContentViewHolder.Network:
                    ((ImageView) v).setImageResource(R.drawable.icon_file_download);
                    // The download model is looked up by the row id as a string; without one the
                    // tap does nothing.
                    TasksManagerModel model = TasksManager.getImpl().get(String.valueOf(holder.id));
                    if (model == null) {
                        return;
                    }
                    // Progress callbacks are capped at 100 per download, which bounds how often
                    // the row is repainted.
                    final BaseDownloadTask task = FileDownloader.getImpl().create(model.getUrl())
                            .setPath(model.getPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    // The task is registered and the holder attached before start, so the first
                    // callback can already find the holder.
                    TasksManager.getImpl().addTaskForViewHolder(task);
                    TasksManager.getImpl().updateViewHolder(holder.id, holder);

                    task.start();
                    break;
                case ContentViewHolder.Downloading:
                    // Pausing later triggers the paused callback, which switches the row to the
                    // Pausing state.
                    FileDownloader.getImpl().pause(holder.id);
                    ((ImageView) v).setImageResource(R.drawable.icon_file_resume);
                    break;
                case ContentViewHolder.Pausing:
                    ((ImageView) v).setImageResource(R.drawable.icon_file_resume);
                    TasksManagerModel model2 = TasksManager.getImpl().get(String.valueOf(holder.id));
                    // Resuming builds a fresh task from the stored model with the same url, path
                    // and listener as a new download.
                    final BaseDownloadTask task2 = FileDownloader.getImpl().create(model2.getUrl())
                            .setPath(model2.getPath())
                            .setCallbackProgressTimes(100)
                            .setListener(taskDownloadListener);

                    TasksManager.getImpl().addTaskForViewHolder(task2);
                    TasksManager.getImpl().updateViewHolder(holder.id, holder);
                    task2.start();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 长按删除事件
     */
    private View.OnLongClickListener taskActionOnLongClickListener = v -> {
        // Returning false for an untagged view leaves the long press unhandled.
        if (v.getTag() == null) {
            return false;
        }
        final ContentViewHolder holder = (ContentViewHolder) v.getTag();
        CoursewareItem item = items.get(holder.position);
        mCallback.onLongClickDelete(item);
        // True consumes the long press so no click follows it.
        return true;
    };


    /**
     * Switches text truncation to marquee while the view is pressed and back to end-ellipsis on
     * release or cancel.
     */
    static class OnTouchListener implements View.OnTouchListener {
        public ObservableField<TextUtils.TruncateAt> truncateAt = new ObservableField<>();

        public OnTouchListener(ViewDataBinding binding) {
            // The observable field is handed to the binding so layout text updates whenever it
            // changes.
            binding.setVariable(200, truncateAt);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    truncateAt.set(TextUtils.TruncateAt.MARQUEE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    truncateAt.set(TextUtils.TruncateAt.END);
                    break;
            }
            // Returning false leaves the touch unconsumed, so normal click handling still runs.
            return false;
        }
    }
}
