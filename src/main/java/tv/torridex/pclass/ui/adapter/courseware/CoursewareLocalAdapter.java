/*
 * Shows locally stored courseware files as rows in a vlayout DelegateAdapter, each filled through
 * a data-binding layout. setData supplies the list and redraws every row. onBindViewHolder then
 * gives each row its entry, a formatted size, a type icon and its listeners. Image files get their
 * thumbnails from an Rx chain tied to the hosting activity's lifecycle, which looks up a content
 * Uri and hands it to Glide. Row taps go to the CoursewareLocalItemCallback, while the delete
 * button opens a confirmation dialog that removes the file from disk and sends a change message.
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
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.ThumbUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.databinding.ItemCoursewareEntriesBinding;

public class CoursewareLocalAdapter extends DelegateAdapter.Adapter<CoursewareLocalAdapter.ContentViewHolder> {

    /**
     * Holds one row's binding; the static counters record how many holders were ever built and how
     * many have not yet been finalized.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing = 0;
        public static int createdTimes = 0;
        public ItemCoursewareEntriesBinding binding;
        public int id;
        public int position;
        public int fileStatus;

        public static final int Network = 0x00;
        public static final int Downloading = 0x01;
        public static final int Pausing = 0x02;
        public static final int Completed = 0x03;

        public ContentViewHolder(ItemCoursewareEntriesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ContentViewHolder.createdTimes++;
            ContentViewHolder.existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            ContentViewHolder.existing--;
            super.finalize();
        }
    }

    protected CoursewareLocalItemCallback mCallback;
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private List<CoursewareItem> items;
    /**
     * Returned by getItemViewType for every position, so all rows share the one view type the
     * caller chose.
     */
    private final int itemType;
    /**
     * Target thumbnail size in pixels, with both sides taken from the same 50dp dimension; it is
     * passed to ThumbUtils to choose the image sample size.
     */
    public final int iconWidth;
    public final int iconHeight;
    private boolean isStop = false;

    public CoursewareLocalAdapter(Context context, int itemType, LayoutHelper layoutHelper, CoursewareLocalItemCallback callback) {
        super();
        this.mContext = context;
        this.itemType = itemType;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
        this.iconWidth = mContext.getResources().getDimensionPixelSize(R.dimen.dp_50);
        this.iconHeight = mContext.getResources().getDimensionPixelSize(R.dimen.dp_50);
    }

    public void setStop(boolean stop){
        this.isStop = stop;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        ItemCoursewareEntriesBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_courseware_entries, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemCoursewareEntriesBinding binding = holder.binding;

        // Binding happens only after setData, since getItemCount returns 0 while items is null.
        CoursewareItem item = items.get(position);

        binding.setEntry(item);
        // binding variable id of the entry
        binding.setVariable(49, item);

        // Each bind creates a new touch listener, which binds the truncateAt variable to a fresh
        // field, so a recycled row does not keep the previous row's marquee state.
        binding.getRoot().setOnTouchListener(new OnTouchListener(binding));

        ImageView icon = binding.getRoot().findViewById(R.id.thumbnail);
        // Clears whatever the recycled view showed before. The tag records which item this view
        // now belongs to, so a late async result can be checked against it.
        icon.setImageBitmap(null);
        icon.setTag(R.id.thumbnail, item);

        String filesize = Formatter.formatFileSize(mContext, item.getSize());

        binding.setSize(filesize);

        String mimeType = item.getContentType();

        int resourceId = 0;

        if (mimeType.startsWith("application/")){
            resourceId = R.drawable.icon_file_pdf;
        } else if (mimeType.startsWith("image/")) {
            // The image is looked up by file name in the target directory; if no such file exists,
            // nothing is loaded and the icon stays empty.
            File file = new File(ServerConfig.getDir("target"), item.getFilename());
            if (file.exists() && file.isFile()) {
                // Emits either a content Uri for the file or, when none is found, the fallback
                // image drawable id, so the subscriber must handle two value types. The chain is
                // bound to the activity's lifecycle through RxLifecycle.
                Observable.create(emitter -> {
                    Uri uri = ThumbUtils.getImageContentUri(mContext, file);
                    if (uri != null) {
                        emitter.onNext(uri);

                    } else {
                        emitter.onNext(R.drawable.icon_file_img);
                    }
                })
                        .compose(RxLifecycleAndroid.bindActivity(ActivityUtils.getRxAppCompatActivity(mContext).lifecycle()))
                        .compose(new SimpleTransformer<>())
                        .subscribe(result -> {
                            // While the Uri lookup ran, the row may have been recycled and rebound
                            // to another item. Comparing the tag by identity drops that stale
                            // result, so the wrong thumbnail never lands in the row.
                            if (icon.getTag(R.id.thumbnail) != item) {
                                return;
                            }
                            if (result instanceof Uri) {
                                // Glide first shows a preview scaled by 1/inSampleSize, then the
                                // full fitCenter bitmap; for example, a sample size of 4 gives a
                                // quarter-size preview.
                                int inSampleSize = ThumbUtils.getSampleSize(file.getAbsolutePath(), iconWidth, iconHeight);
                                Glide.with(mContext)
                                        .load(result)
                                        .asBitmap()
                                        .fitCenter()
                                        .thumbnail(1.0f / inSampleSize)
                                        .into(icon);

                            } else {
                                // Here the result is the Integer drawable id emitted as the
                                // fallback, unboxed for Glide's resource load.
                                Glide.with(mContext)
                                        .load((int) result)
                                        .asBitmap()
                                        .fitCenter()
                                        .into(icon);
                            }
                        }, Throwable::printStackTrace);
            }
        } else if (mimeType.startsWith("video/")) {
            resourceId = R.drawable.icon_file_video;
        }

        // Zero means no static icon was chosen: the item is either an image handled asynchronously
        // above or a type with no icon.
        if (resourceId != 0){
            icon.setImageResource(resourceId);
        }

        // Taps are ignored when no callback was given.
        binding.getRoot().setOnClickListener(view -> {
            if (mCallback != null) {
                mCallback.onClick(item);
            }
        });

        binding.delete.setOnClickListener(view -> showDialog(item));

        // Applies the new entry, size and truncateAt values at once, so the row is measured with
        // the right content and not one frame later.
        binding.executePendingBindings();
    }

    private void updateLeftIcon(CoursewareItem item, ImageView icon) {
        if(isStop){
            return;
        }
        String mimeType = item.getContentType();

        int resourceId = 0;

        if (mimeType.startsWith("application/pdf")){
            resourceId = R.drawable.icon_file_pdf;
        } else if (mimeType.startsWith("image/")) {
            File file = new File(ServerConfig.getDir("target"), item.getFilename());
            if (file.exists() && file.isFile()) {
                Observable.create(emitter -> {
                    Uri uri = ThumbUtils.getImageContentUri(mContext, file);
                    if (uri != null) {
                        emitter.onNext(uri);

                    } else {
                        emitter.onNext(R.drawable.icon_file_img);
                    }
                })
                        .compose(RxLifecycleAndroid.bindActivity(ActivityUtils.getRxAppCompatActivity(mContext).lifecycle()))
                        .compose(new SimpleTransformer<>())
                        .subscribe(result -> {
                            if (result instanceof Uri) {
                                int inSampleSize = ThumbUtils.getSampleSize(file.getAbsolutePath(), iconWidth, iconHeight);
                                Glide.with(mContext)
                                        .load(result)
                                        .asBitmap()
                                        .fitCenter()
                                        .thumbnail(1.0f / inSampleSize)
                                        .into(icon);

                            } else {
                                Glide.with(mContext)
                                        .load((int) result)
                                        .asBitmap()
                                        .fitCenter()
                                        .into(icon);
                            }
                        }, Throwable::printStackTrace);
            }else {
                resourceId = R.drawable.icon_file_img;
            }
        } else if (mimeType.startsWith("video/")) {
            resourceId = R.drawable.icon_file_video;
        }

        if (resourceId != 0){
            Glide.with(mContext)
                    .load(resourceId)
                    .asBitmap()
                    .fitCenter()
                    .into(icon);
        }

    }

    /**
     * Deletes only after the user confirms. A file that no longer exists gives neither a toast nor
     * a message. On success, Token_FileEntries_Changed is sent through Messager, and this
     * adapter's list stays as it is until setData is called again.
     */
    private void showDialog(CoursewareItem item) {
        String path = item.getPath();
        String entryName = item.getFilename();
        new AlertDialog(mContext).builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_deletefile, entryName))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), view -> {
                    File file = new File(path);
                    if (file.exists()) {
                        if (file.delete()) {
                            ToastUtils.show(R.string.str_delete_success);
                            Messager.getDefault().sendNoMsg("Token_FileEntries_Changed");

                        } else {
                            ToastUtils.show(R.string.str_delete_failed);
                        }
                    }
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), view -> {
                })
                .show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Keeps the caller's list by reference and redraws every row; later changes to that list
     * appear only after another notify.
     */
    public void setData(List<CoursewareItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Switches the row's text truncation between marquee while the row is pressed and an end
     * ellipsis otherwise, through the observable bound as variable 200.
     */
    class OnTouchListener implements View.OnTouchListener {
        public ObservableField<TextUtils.TruncateAt> truncateAt = new ObservableField<>();

        public OnTouchListener(ViewDataBinding binding) {
            // binding variable id of truncateAt
            binding.setVariable(200, truncateAt);
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    truncateAt.set(TextUtils.TruncateAt.MARQUEE);
                    break;
                // Cancel is treated like release, so a press that turns into a scroll also stops
                // the marquee.
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    truncateAt.set(TextUtils.TruncateAt.END);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so the row's click listener still
            // fires.
            return false;
        }
    }
}
