// Small replacement for org.wordpress.android.editor.EditorFragment: edits a title and an HTML
// content in the source view of frag_editor; media go in as <img>/<video> tags at the cursor,
// pointing at the local file until their upload succeeds and then at the uploaded address (a
// failed one is marked failed). The format bar's button switches to a preview of the HTML in the
// EditorWebView and back.
package org.wordpress.android.editor;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.wordpress.android.util.AppLog;
import org.wordpress.android.util.helpers.MediaFile;

import tv.torridex.pclass.databinding.FragEditorBinding;

/**
 * Inserted media tags are remembered in mMediaTags by local id, and each upload callback finds its
 * tag by exact text (first occurrence) and rewrites it there; if the tag was edited by hand it is
 * not found, but the map still advances. A success also drops the entry, so later callbacks for
 * that id do nothing. onCreateView must have run before any setter, since they all go through
 * mBinding.
 */
public class EditorFragment extends EditorFragmentAbstract implements EditorMediaUploadListener {
    private FragEditorBinding mBinding;
    /** The tag each local media id was put in with, as it stands in the content now. */
    private final Map<String, String> mMediaTags = new HashMap<>();
    private boolean mPreview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragEditorBinding.inflate(inflater, container, false);
        TextView html = new TextView(getActivity());
        html.setText("预览");
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        html.setPadding(padding, padding, padding, padding);
        html.setOnClickListener(v -> {
            togglePreview();
            html.setText(mPreview ? "HTML" : "预览");
            if (mEditorFragmentListener != null) {
                mEditorFragmentListener.onTrackableEvent(TrackableEvent.HTML_BUTTON_TAPPED);
            }
        });
        mBinding.formatBar.addView(html);
        mBinding.webview.setVisibility(View.GONE);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mEditorFragmentListener != null) {
            mEditorFragmentListener.onEditorFragmentInitialized();
        }
    }

    private void togglePreview() {
        mPreview = !mPreview;
        if (mPreview) {
            String style = TextUtils.isEmpty(mBlogSettingMaxImageWidth) ? "100%" : mBlogSettingMaxImageWidth + "px";
            mBinding.webview.loadDataWithBaseURL(null, "<html><head><style>img,video{max-width:" + style
                    + ";height:auto}</style></head><body>" + getContent() + "</body></html>", "text/html", "utf-8", null);
        }
        mBinding.webview.setVisibility(mPreview ? View.VISIBLE : View.GONE);
        mBinding.sourceview.setVisibility(mPreview ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence text) {
        mBinding.sourceviewTitle.setText(text);
        showTitle();
    }

    @Override
    public void setContent(CharSequence text) {
        mBinding.sourceviewContent.setText(text);
    }

    @Override
    public CharSequence getTitle() {
        return mBinding.sourceviewTitle.getText().toString();
    }

    @Override
    public CharSequence getContent() {
        String content = mBinding.sourceviewContent.getText().toString();
        if (mDebugModeEnabled) {
            AppLog.d(AppLog.T.EDITOR, "Content: " + content);
        }
        return content;
    }

    @Override
    public void setTitlePlaceholder(CharSequence text) {
        mBinding.sourceviewTitle.setHint(text);
        showTitle();
    }

    @Override
    public void setContentPlaceholder(CharSequence text) {
        mBinding.sourceviewContent.setHint(text);
    }

    /** The title box and its divider show only when there is a title or a placeholder for one. */
    private void showTitle() {
        boolean shown = !TextUtils.isEmpty(mBinding.sourceviewTitle.getText()) || !TextUtils.isEmpty(mBinding.sourceviewTitle.getHint());
        mBinding.sourceviewTitle.setVisibility(shown ? View.VISIBLE : View.GONE);
        mBinding.sourceviewHorizontalDivider.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void appendMediaFile(MediaFile mediaFile, String imageUrl, Object imageLoader) {
        String id = mediaFile.getMediaId();
        String src = Html.escapeHtml(imageUrl);
        String tag = mediaFile.isVideo()
                ? "<video src=\"" + src + "\" data-wpid=\"" + id + "\" class=\"uploading\" controls></video>"
                : "<img src=\"" + src + "\" data-wpid=\"" + id + "\" class=\"uploading\" />";
        Editable content = mBinding.sourceviewContent.getText();
        int cursor = mBinding.sourceviewContent.getSelectionEnd();
        content.insert(cursor < 0 ? content.length() : cursor, tag);
        mMediaTags.put(id, tag);
    }

    private void replaceTag(String localId, String newTag) {
        String tag = mMediaTags.get(localId);
        if (tag == null) {
            return;
        }
        Editable content = mBinding.sourceviewContent.getText();
        int start = content.toString().indexOf(tag);
        if (start >= 0) {
            content.replace(start, start + tag.length(), newTag);
        }
        mMediaTags.put(localId, newTag);
    }

    @Override
    public void onMediaUploadSucceeded(String localId, MediaFile mediaFile) {
        String tag = mMediaTags.get(localId);
        if (tag == null) {
            return;
        }
        String uploaded = tag.replaceFirst("src=\"[^\"]*\"", "src=\"" + Html.escapeHtml(mediaFile.getFileURL()) + "\"")
                .replaceFirst("data-wpid=\"[^\"]*\"", "data-wpid=\"" + mediaFile.getMediaId() + "\"")
                .replace(" class=\"uploading\"", "").replace(" class=\"failed\"", "");
        replaceTag(localId, uploaded);
        mMediaTags.remove(localId);
    }

    @Override
    public void onMediaUploadProgress(String localId, float progress) {
        if (mDebugModeEnabled) {
            AppLog.d(AppLog.T.EDITOR, "Upload " + localId + ": " + progress);
        }
    }

    @Override
    public void onMediaUploadFailed(String localId, String errorMessage) {
        String tag = mMediaTags.get(localId);
        if (tag != null) {
            replaceTag(localId, tag.replace("class=\"uploading\"", "class=\"failed\""));
        }
        AppLog.d(AppLog.T.EDITOR, "Upload " + localId + " failed: " + errorMessage);
    }
}
