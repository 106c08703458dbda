/*
 * Actions the file list fragment passes on to its host activity.
 */
package tv.torridex.pclass.ui.fragment.filelist;

import tv.torridex.pclass.bean.app.CoursewareItem;

public interface FileListCallback {
    void showPhotoPicker();

    void dismiss();

    void fileClick(CoursewareItem data);
}
