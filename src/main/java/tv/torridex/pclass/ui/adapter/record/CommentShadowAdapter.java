/*
 * Shows live chat messages as HTML-formatted text rows in a vlayout DelegateAdapter. Each Comment
 * carries a type code and a result string. Type 1 is plain system text; types 2 and 3 are JSON
 * parsed into StreamMqttMessage; other types set no text. The JSON paths pick a sender name,
 * HTML-escape sender and content, fill a question or ordinary format resource and render the
 * result with Html.fromHtml. The system path uses a fixed label as the sender. setData replaces
 * the list and addData appends.
 */
package tv.torridex.pclass.ui.adapter.record;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.msg.StreamMqttMessage;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.databinding.ItemRecordCommentBinding;

/**
 * 直播聊天消息
 */
public class CommentShadowAdapter extends DelegateAdapter.Adapter<CommentShadowAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter; setData and addData copy into it, so it is never null.
     */
    private final List<Comment> items = new ArrayList<>();
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected CommentItemCallback mCallback;

    public CommentShadowAdapter(Context context, int type, LayoutHelper layoutHelper){
        mContext = context;
        itemType = type;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRecordCommentBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_record_comment,
                parent,
                false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        ItemRecordCommentBinding binding = holder.binding;
        final Comment item = items.get(position);

        // Height is reset to wrap content on each bind so the row sizes to its current text.
        ViewGroup.LayoutParams layoutParams = binding.itemContent.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.itemContent.setLayoutParams(layoutParams);

        // Dispatches on the message source: 1 system text, 2 MQTT JSON, 3 HTTP JSON; other codes
        // leave the row untouched.
        switch (item.getType()){
            case 1:
                parseLocalComment(binding, item);
                break;
            case 2:
                parseMqttComment(binding, item);
                break;
            case 3:
                parseHttpComment(binding, item);
                break;
            default:
                break;
        }
    }

    /**
     * If the JSON does not parse to a message, no text is set. A null display name falls back to
     * user, but an empty one does not. For example, displayName "" stays "" and then becomes a
     * single space, so the row shows no name.
     */
    private void parseMqttComment(ItemRecordCommentBinding binding, Comment item){
        StreamMqttMessage mqttMessage = JsonUtils.parseObject(item.getResult(), StreamMqttMessage.class);
        if (mqttMessage != null) {
            String username = mqttMessage.getDisplayName();
            if (username==null) username = mqttMessage.getUser();
            if (TextUtils.isEmpty(username)) username = " ";
            String content = mqttMessage.getContent();
            // A type of "question", in any letter case, selects the question format; every other
            // type, null included, uses the ordinary comment format.
            String format = "question".equalsIgnoreCase(mqttMessage.getType())
                    ?AppApplication.getAppContext().getString(R.string.str_format_comment_question)
                    :AppApplication.getAppContext().getString(R.string.str_format_comment);
            // Name and content are escaped before they go into the HTML, so text such as "<b>"
            // appears literally instead of being read as markup by Html.fromHtml.
            String tmp = String.format(Locale.getDefault(), format, htmlText(username), htmlText(content));
            binding.itemContent.setText(Html.fromHtml(tmp));
        }
    }

    /**
     * Null passes through as null; otherwise TextUtils.htmlEncode escapes characters such as <, >
     * and & so they display as text.
     */
    private static String htmlText(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Always uses the question format, with the system-message label as the sender. The result
     * string is inserted without escaping, so any markup in it is rendered.
     */
    private void parseLocalComment(ItemRecordCommentBinding binding, Comment item){
        String label = AppApplication.getAppContext().getString(R.string.str_label_systemmessage);
        String format = AppApplication.getAppContext().getString(R.string.str_format_comment_question);
        String tmp = String.format(Locale.getDefault(), format, label, item.getResult());
        binding.itemContent.setText(Html.fromHtml(tmp));
    }

    /**
     * Same as the MQTT path, except that an empty display name also falls back to user. For
     * example, displayName "" with user "abc" shows "abc" here but a blank name in
     * parseMqttComment.
     */
    private void parseHttpComment(ItemRecordCommentBinding binding, Comment item){
        StreamMqttMessage mqttMessage = JsonUtils.parseObject(item.getResult(), StreamMqttMessage.class);
        if (mqttMessage == null) return;
        String username = mqttMessage.getDisplayName();
        if (TextUtils.isEmpty(username)) username = mqttMessage.getUser();
        if (TextUtils.isEmpty(username)) username = " ";
        String content = mqttMessage.getContent();
        String format = "question".equalsIgnoreCase(mqttMessage.getType())
                ?AppApplication.getAppContext().getString(R.string.str_format_comment_question)
                :AppApplication.getAppContext().getString(R.string.str_format_comment);
        String tmp = String.format(Locale.getDefault(), format, htmlText(username), htmlText(content));
        binding.itemContent.setText(Html.fromHtml(tmp));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<Comment> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null item is ignored; only the appended position is announced, so rows already shown are
     * not rebound.
     */
    public void addData(Comment item){
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * createdTimes counts every holder built; existing is raised in the constructor and lowered in
     * finalize.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public ItemRecordCommentBinding binding;

        public static int createdTimes;
        public static volatile int existing;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public ViewHolder(ItemRecordCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ++createdTimes;
            ++existing;
        }

    }

}
