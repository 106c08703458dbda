/*
 * Holds one process-wide static flag that tells whether an editor image upload is in progress.
 */
package tv.torridex.pclass.ui.activity.editor;

public class RichEditorManager {
    private static boolean sIsImageUploading;

    public static boolean issIsImageUploading() {
        return sIsImageUploading;
    }

    public static void setsIsImageUploading(boolean sIsImageUploading) {
        RichEditorManager.sIsImageUploading = sIsImageUploading;
    }
}
