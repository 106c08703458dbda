// Small replacement for org.wordpress.android.editor.EditorFragmentAbstract: what a rich editor
// fragment offers its activity, and what it tells the activity (EditorFragmentListener).
package org.wordpress.android.editor;

import android.app.Activity;
import android.app.Fragment;
import android.net.Uri;
import android.view.DragEvent;

import java.util.ArrayList;

import org.wordpress.android.util.helpers.MediaFile;

/**
 * Keeps the settings an activity hands to an editor fragment. In onAttach it takes the activity as
 * EditorFragmentListener and EditorDragAndDropListener only when it implements them; otherwise
 * those fields stay null, so subclasses check them before calling.
 */
public abstract class EditorFragmentAbstract extends Fragment {
    protected EditorFragmentListener mEditorFragmentListener;
    protected EditorDragAndDropListener mEditorDragAndDropListener;
    protected boolean mFeaturedImageSupported;
    protected String mBlogSettingMaxImageWidth;
    protected boolean mDebugModeEnabled;

    public abstract void setTitle(CharSequence text);

    public abstract void setContent(CharSequence text);

    public abstract CharSequence getTitle();

    public abstract CharSequence getContent();

    /** Puts the media at the cursor; imageLoader may be null. */
    public abstract void appendMediaFile(MediaFile mediaFile, String imageUrl, Object imageLoader);

    public abstract void setTitlePlaceholder(CharSequence text);

    public abstract void setContentPlaceholder(CharSequence text);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof EditorFragmentListener) {
            mEditorFragmentListener = (EditorFragmentListener) activity;
        }
        if (activity instanceof EditorDragAndDropListener) {
            mEditorDragAndDropListener = (EditorDragAndDropListener) activity;
        }
    }

    public void setFeaturedImageSupported(boolean featuredImageSupported) {
        mFeaturedImageSupported = featuredImageSupported;
    }

    /** Widest an image is shown, in pixels. */
    public void setBlogSettingMaxImageWidth(String blogSettingMaxImageWidth) {
        mBlogSettingMaxImageWidth = blogSettingMaxImageWidth;
    }

    public void setDebugModeEnabled(boolean debugModeEnabled) {
        mDebugModeEnabled = debugModeEnabled;
    }

    public enum TrackableEvent {
        HTML_BUTTON_TAPPED
    }

    public interface EditorFragmentListener {
        void onEditorFragmentInitialized();

        void onSettingsClicked();

        void onAddMediaClicked();

        void onMediaRetryClicked(String mediaId);

        void onMediaUploadCancelClicked(String mediaId, boolean delete);

        void onFeaturedImageChanged(long mediaId);

        void onVideoPressInfoRequested(String videoId);

        String onAuthHeaderRequested(String url);

        void saveMediaFile(MediaFile mediaFile);

        void onTrackableEvent(TrackableEvent event);
    }

    public interface EditorDragAndDropListener {
        void onMediaDropped(ArrayList<Uri> mediaUri);

        void onRequestDragAndDropPermissions(DragEvent dragEvent);
    }
}
