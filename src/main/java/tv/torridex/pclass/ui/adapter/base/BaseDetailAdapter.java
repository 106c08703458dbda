/*
 * Base class for detail-page sections. It holds the context and the single view type that every
 * row reports, and turns post text into a full HTML page for a WebView.
 * formatPostContentForWebView wraps the body in a UTF-8, device-width page that links editor.css,
 * after collapsing shortcodes and wrapping paragraphs through addPTags. Both setData overloads are
 * empty here, so subclasses override whichever one they need.
 */
package tv.torridex.pclass.ui.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

import tv.torridex.pclass.bean.stream.StreamShowResult;
import tv.torridex.pclass.common.util.PostEditorUtils;

public abstract class BaseDetailAdapter<T extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<T> {

    protected Context mContext;

    protected final int itemType;


    public BaseDetailAdapter(Context context, int viewType) {

        this.mContext = context;
        this.itemType = viewType;

    }

    protected String formatPostContentForWebView(Context context, String postBody) {
        // A null context or body gives null instead of a page.
        if (context == null || postBody == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html>");
        builder.append("<html><head>");
        builder.append("<meta charset='UTF-8' />");
        builder.append("<meta name='viewport' content='width=device-width, initial-scale=1'>");
        // The relative href resolves against whatever base URL the page is loaded with.
        builder.append("<link rel=\'stylesheet\' href=\'editor.css\'>");
        builder.append("</head><body>");
        builder.append(addPTags(PostEditorUtils.collapseShortcodes(postBody)));
        builder.append("</body></html>");

        return builder.toString();
    }

    protected String addPTags(String input) {

        // Splits at blank lines and wraps each part in p tags, so "a\n\nb<br />\n" gives
        // "<p>a</p><p>b</p>".
        String[] paragraphs = input.split("\n\n");
        // Input made only of blank-line separators splits into nothing and is returned unchanged.
        if (paragraphs.length > 0) {
            StringBuilder newContent = new StringBuilder();
            String trimmedParagraph;
            for (int i = 0; i < paragraphs.length; i++) {
                trimmedParagraph = paragraphs[i].trim();
                // Parts that are only whitespace are dropped rather than emitted as empty
                // paragraphs.
                if (trimmedParagraph.length() > 0) {
                    trimmedParagraph = trimmedParagraph.replace("<br />", "");
                    trimmedParagraph = trimmedParagraph.replace("<br/>", "");
                    // "<br>\n" is removed before any bare "\n", so the tag goes away together with
                    // its newline.
                    trimmedParagraph = trimmedParagraph.replace("<br>\n", "");
                    trimmedParagraph = trimmedParagraph.replace("\n", "");
                    newContent.append("<p>").append(trimmedParagraph).append("</p>");
                }
            }
            return newContent.toString();
        } else {
            return input;
        }
    }

    /***
     *  设置显示数据集
     * @param data
     */
    public void setData(StreamShowResult data) {
    }

    /***
     * 设置显示数据集
     * @param data
     * @param voteCount
     */
    public void setData(StreamShowResult data, int voteCount) {
    }

}
