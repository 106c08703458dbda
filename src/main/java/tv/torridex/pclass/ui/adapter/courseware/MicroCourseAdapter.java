/*
 * Binds recorded micro-course files into rows of a BaseBindingAdapter for a vlayout list, showing
 * each entry's size, time, cover and playback duration. The duration arrives later: each bind
 * prepares a MediaPlayer and, once it is ready, ms2HMS formats the length into the binding. Delete
 * and open actions are not handled here; they go with the item to a MicroCourseCallback, and the
 * host can then drop the row through removeData.
 */
package tv.torridex.pclass.ui.adapter.courseware;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;

import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.databinding.ItemMicroCourseBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class MicroCourseAdapter extends BaseBindingAdapter<ItemMicroCourseBinding> {

    protected MicroCourseCallback mCallback;

    private List<CoursewareItem> items;

    private LayoutHelper mLayoutHelper;

    public MicroCourseAdapter(Context context, int itemType, LayoutHelper layoutHelper, MicroCourseCallback callback) {
        super(context, itemType);
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_micro_course;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemMicroCourseBinding> holder, int position) {
        ItemMicroCourseBinding binding = holder.binding;

        CoursewareItem item = items.get(position);

        binding.setEntry(item);

        String filesize = Formatter.formatFileSize(mContext, item.getSize());

        // The item's timestamp is read as epoch milliseconds by Date.
        String time = TimeUtils.formatTime(new Date(item.getTimeStamp()));
        binding.setTime(time);
        binding.setSize(filesize);

        // Each bind creates its own player only to read the duration; the prepared listener writes
        // the formatted duration into this row's binding and then releases the player.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(item.getPath());
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mf -> {
                int duration = mediaPlayer.getDuration();
                String durationTime = ms2HMS(duration);
                binding.setDuration(durationTime);
                mediaPlayer.release();
            });
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Loads the cover straight from the item's local file and keeps the resized result in
        // Glide's disk cache.
        Glide.with(mContext).load(Uri.fromFile(new File(item.getPath()))).diskCacheStrategy(DiskCacheStrategy.RESULT).into(binding.itemCover);

        // With no callback, neither the delete button nor the row gets a listener. The position
        // passed to onClickDelete is the one from bind time; after removeData, the full refresh
        // rebinds every row, so the captured positions match again.
        if (mCallback != null) {
            binding.btnDelete.setOnClickListener(view -> {
                mCallback.onClickDelete(item, position);
            });

            holder.itemView.setOnClickListener(view -> mCallback.onClickCourse(item));
        }

        binding.executePendingBindings();
    }

    /**
     * 毫秒转为 时分秒
     */
    public  String ms2HMS(int ms) {
        // Splits the milliseconds into hours, minutes and seconds and pads minutes and seconds to
        // two digits. For an hour count from 1 to 9 the result is h:m:s; for example, 3723000
        // gives 01:02:03. Under an hour the hour part is dropped, so 65000 gives 01:05.
        String formatTime="";
        int ss=1000;
        int mi=ss*60;
        int hh=mi*60;
        int hour=ms/hh;
        int minute=ms%hh/mi;
        int second=ms%hh%mi/ss;
        String strHour=String.valueOf(hour);
        if(hour<10 && hour>0){
            strHour="0"+strHour;
        }else {

            strHour = "";
        }
        String strMinute=String.valueOf(minute);
        if(minute<10){
            strMinute="0"+strMinute;
        }
        String strSecond=String.valueOf(second);
        if(second<10){
            strSecond="0"+strSecond;
        }
        if(!TextUtils.isEmpty(strHour)){
            formatTime=strHour+":"+strMinute+":"+strSecond;
        }else{
            formatTime=strMinute+":"+strSecond;
        }
        return formatTime;
    }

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

    public void setData(List<CoursewareItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry from the same list object passed to setData, so the caller's list shrinks
     * too. The position must be in range, or List.remove throws.
     */
    public void removeData(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }
}
