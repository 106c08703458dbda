/*
 * Holds the micro-course screen's record action: recordCommand asks the Callback for live
 * permissions and, once they are granted, opens the /ui/Record route with the micro_course
 * directory path as Path_MicroCourse.
 */
package tv.torridex.pclass.ui.activity.microcourse;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.base.AppCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.server.ServerConfig;

public class MicroCourseViewModel extends ActivityViewModel<MicroCourseViewModel.Callback>{

    private String mPath;

    public MicroCourseViewModel(Context context, Callback callback) {
        super(context, callback);
        // The path is resolved once here, so every run of recordCommand passes the same absolute
        // folder path.
        mPath = ServerConfig.getDir("micro_course").getAbsolutePath();
    }

    public ReplyCommand recordCommand = () -> mCallback
            .requestLivePermissions(() -> ARouter
                    .getInstance()
                    .build("/ui/Record")
                    .withString("Path_MicroCourse", mPath)
                    .navigation());

    interface Callback extends AppCallback {
        void requestLivePermissions(ReplyCommand onLive);
    }
}
