/*
 * Backs the cloud-upload page with a fixed address for display and one command that opens the
 * /ui/UploadCourseware page.
 */
package tv.torridex.pclass.ui.activity.course;

import android.content.Context;
import android.databinding.ObservableField;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;

public class UploadCoursewareCloudViewModel extends ActivityViewModel<AppCallback> {

    /**
     * Starts with a fixed address; nothing in this class changes it afterwards.
     */
    public ObservableField<String> addressField = new ObservableField<>("http://courseware.example");

    public UploadCoursewareCloudViewModel(Context context, AppCallback viewCallback) {
        super(context, viewCallback);
    }

    /**
     * Opens the page with the shared enter animation from ActivityUtils, using mContext as the
     * starting context.
     */
    public ReplyCommand functionCommand = () -> {
        ARouter.getInstance().build("/ui/UploadCourseware").withOptionsCompat(
                ActivityUtils.enterAnim(mContext)).navigation(mContext);
    };
}
