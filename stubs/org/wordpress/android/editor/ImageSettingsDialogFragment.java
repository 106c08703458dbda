// Small replacement for org.wordpress.android.editor.ImageSettingsDialogFragment: the image
// settings sheet an editor may open under the tag "image-settings"; back closes it.
package org.wordpress.android.editor;

import android.app.DialogFragment;

public class ImageSettingsDialogFragment extends DialogFragment {
    public void dismissFragment() {
        dismissAllowingStateLoss();
    }
}
