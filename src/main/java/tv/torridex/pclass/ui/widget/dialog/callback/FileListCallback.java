package tv.torridex.pclass.ui.widget.dialog.callback;

import tv.torridex.pclass.bean.app.CoursewareItem;
import tv.torridex.pclass.common.command.ReplyCommand;

/**
 * What the file list's view model asks of the view that shows it.
 */
public interface FileListCallback {

    /**
     * Starts or stops the file server that receives uploads from a computer.
     */
    void toggleStatus(boolean isChecked);

    /**
     * Runs cmd once storage access is granted.
     */
    void requestStoragePermission(ReplyCommand cmd);

    /**
     * Called with the courseware item the user tapped in the list.
     */
    void fileClick(CoursewareItem data);

    void showPhotoPicker();
}
