/*
 * Lists the video files kept in the micro_course directory and handles rename, delete, export and
 * play actions on them. The constructor builds a vlayout DelegateAdapter with a single
 * MicroCourseAdapter and publishes the layout manager, view pool and adapter through the inherited
 * fields for binding. Each resume or refresh rescans the directory inside an Observable and stores
 * the sorted result in mScannedItems. The subscriber copies that result into mCoursewareItems,
 * gives it to the adapter, ends the refresh and picks the empty or content page state. Item clicks
 * come back through MicroCourseCallback.
 */
package tv.torridex.pclass.ui.fragment.microcourse;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import tv.torridex.andserver.util.CommonUtils;
import tv.torridex.iosdialog.AlertDialog;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.callback.RefreshCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.constants.PageState;
import tv.torridex.pclass.common.messager.Messager;
import tv.torridex.pclass.common.server.ServerConfig;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.Pclass;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;
import tv.torridex.pclass.ui.adapter.courseware.MicroCourseAdapter;
import tv.torridex.pclass.ui.adapter.courseware.MicroCourseCallback;
import tv.torridex.pclass.ui.basevm.FBaseRefreshViewModel;
import tv.torridex.pclass.ui.widget.dialog.AlertEditDialog;

public class MicroCourseViewModel extends FBaseRefreshViewModel<RefreshCallback> implements MicroCourseCallback {

    private final MicroCourseAdapter mCourseAdapter;
    /**
     * The list shown by the adapter. It is cleared and refilled in place on each scan rather than
     * replaced.
     */
    private List<CoursewareItem> mCoursewareItems = new ArrayList<>();
    /**
     * Volatile so that the list reference written by the scan is seen by the subscriber that reads
     * it, if the two run on different threads.
     */
    private volatile List<CoursewareItem> mScannedItems = new ArrayList<>();

    /**
     * 跳转到上传课程
     */
    public ReplyCommand uploadPageCommand = () ->
            ARouter.getInstance().build("/ui/UploadCourseware")
                    .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                    .withString("url microcourse", "/course.html")
                    .navigation();

    public MicroCourseViewModel(Context context, RefreshCallback callback) {
        super(context, callback);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mContext);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 20 recycled views of type 2. The same value 2 is passed to
        // MicroCourseAdapter below.
        viewPool.setMaxRecycledViews(2, 20);

        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        // The helper's argument sets the divider height, giving a dp_1 gap between rows.
        LinearLayoutHelper courseLayoutHelper = new LinearLayoutHelper(
                mContext.getResources().getDimensionPixelSize(R.dimen.dp_1));

        mCourseAdapter = new MicroCourseAdapter(mContext, 2, courseLayoutHelper, this);
        adapters.add(mCourseAdapter);

        delegateAdapter.setAdapters(adapters);

        // These inherited fields are what the bound layout reads to attach the recycler view.
        layoutField.set(layoutManager);
        poolField.set(viewPool);
        adapterField.set(delegateAdapter);
    }

    /**
     * Rescans on every resume, so files that were added or removed while the page was hidden show
     * up.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    @Override
    protected void loadData(int page) {
        initData();
    }

    private void initData() {
        // The emitted true only signals that the scan is done. The subscriber reads the result
        // from mScannedItems.
        addDispose(Observable.create(emitter -> {
            initFileEntries();
            emitter.onNext(true);
        }).compose(SimpleTransformer.create())
                .subscribe(o -> {
                    mCoursewareItems.clear();
                    mCoursewareItems.addAll(mScannedItems);
                    mCourseAdapter.setData(mCoursewareItems);
                    ((RefreshCallback) mCallback).refreshComplete(true);
                    // Zero files gives PAGE_EMPTY, and one or more gives PAGE_CONTENT.
                    pageState.set(mCoursewareItems == null || mCoursewareItems.size() <= 0 ?
                            PageState.PAGE_EMPTY : PageState.PAGE_CONTENT);
                }));
    }

    /**
     * Only regular files count, and subdirectories are skipped. For example, an empty a.mp4 is
     * deleted and not listed, a non-empty b.mp4 is listed, and c.txt is skipped because its MIME
     * type has no "video". A null from listFiles, such as when the folder is missing, gives an
     * empty list.
     */
    private void initFileEntries() {
        List<CoursewareItem> newData = new ArrayList<>();

        File[] files = ServerConfig.getDir("micro_course").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    if (file.length() == 0) file.delete();
                    else if (CommonUtils.getFileMimeType(file.getName()).contains("video")) {
                        newData.add(new CoursewareItem(file));
                    }
                }
            }
        }

        // Ordered by CoursewareItem's own compareTo.
        Collections.sort(newData);

        // The scan result is handed to the main thread, which refills the shown list.
        mScannedItems = newData;
    }

    ///////////////////////////////////////////////////////////////////////////
    // click events
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onClickRename(CoursewareItem item, int position) {
        // Asks for a new name of up to 20 characters. The file is renamed only when the confirm
        // button is pressed.
        new AlertEditDialog(mContext)
                .builder()
                .setTitle("重命名")
                .setMsg("请输入课程名称")
                .setHint("请输入课程名称")
                .setMaxLength(20)
                .setPositiveButton(mContext.getString(R.string.str_label_confirm),
                        text -> {
                            File file = new File(item.getPath());
                            String filename = item.getFilename();
                            // Keeps the old extension and folder. For example, lesson.mp4 with the
                            // input intro becomes intro.mp4 in the same directory.
                            File newFile = new File(file.getParentFile(), text + filename.substring(filename.lastIndexOf(".")));
                            // An existing target is refused, so renameTo never overwrites another
                            // course.
                            if (!newFile.exists()) {
                                if (file.renameTo(newFile)) {
                                    ToastUtils.show("课程名称修改成功");
                                    // The item and its single row are updated in place, without a
                                    // rescan.
                                    item.setFilename(newFile.getName());
                                    item.setPath(newFile.getAbsolutePath());
                                    mCourseAdapter.notifyItemChanged(position);
                                } else {
                                    ToastUtils.show("课程名称修改失败");
                                }
                            } else {
                                ToastUtils.show("课程名称已存在");
                            }
                        })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), () -> {
                })
                .show();
    }

    /**
     * Opens the same upload route as uploadPageCommand, but with FUNCTION_INVISIBLE set and
     * without the url extra.
     */
    @Override
    public void onClickExport(CoursewareItem item) {
        ARouter.getInstance().build("/ui/UploadCourseware")
                .withOptionsCompat(ActivityUtils.enterAnim(mContext))
                .withBoolean("FUNCTION_INVISIBLE", true)
                .navigation();
    }

    @Override
    public void onClickDelete(CoursewareItem item, int position) {
        // Path and name are read now, when the dialog opens, and used later in the confirm
        // handler.
        String path = item.getPath();
        String filename = item.getFilename();

        new AlertDialog(mContext)
                .builder()
                .setTitle(mContext.getString(R.string.str_hint))
                .setMsg(mContext.getString(R.string.str_hint_deletefile, filename))
                .setPositiveButton(mContext.getString(R.string.str_label_confirm), view -> {
                    File file = new File(path);
                    // If the file is already gone, nothing happens: no toast, and the row stays.
                    if (file.exists()) {
                        if (file.delete()) {
                            ToastUtils.show("课程已删除");
                            // Removes the row at the position it had when clicked, then broadcasts
                            // the token so listeners for file changes can react.
                            mCourseAdapter.removeData(position);
                            Messager.getDefault().sendNoMsg("Token_FileEntries_Changed");
                        } else {
                            ToastUtils.show("课程删除失败");
                        }
                    }
                })
                .setNegativeButton(mContext.getString(R.string.str_label_cancel), view -> {
                })
                .show();
    }

    @Override
    public void onClickCourse(CoursewareItem item) {
        Pclass.openPlayer(mContext, item.getFilename(), item.getPath(), false);
    }
}
