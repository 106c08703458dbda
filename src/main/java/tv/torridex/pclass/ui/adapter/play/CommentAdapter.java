/*
 * Renders a chat comment list in a vlayout DelegateAdapter, one data-bound row per Comment.
 * onBindViewHolder resets the row, then dispatches on the comment's type to one of three parsers:
 * MQTT and HTTP comments hold a JSON message whose sender name and text are joined with the name
 * part colored, and local comments are shown under a system label. Each parser writes text, a
 * question flag and, for parsed messages, an avatar URL into the binding. Comments are added one
 * at a time with addData, replaced with setData or removed with clearData.
 */
package tv.torridex.pclass.ui.adapter.play;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.msg.ChatQuestion;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.msg.StreamMqttMessage;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.databinding.ItemCommentBinding;

public class CommentAdapter extends DelegateAdapter.Adapter<CommentAdapter.ContentViewHolder> {
    /**
     * Owned by the adapter and never null; setData and addData copy into it.
     */
    private final List<Comment> items = new ArrayList<>();
    private Context mContext;
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected CommentItemCallback mCallback;

    public CommentAdapter(Context context, int type, LayoutHelper layoutHelper, CommentItemCallback callback) {
        this.mContext = context;
        this.itemType = type;
        this.mLayoutHelper = layoutHelper;
        this.mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommentBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_comment, parent, false);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ItemCommentBinding binding = holder.binding;

        final Comment comment = items.get(position);
        // Text, question flag and avatar are reset first, because a recycled holder keeps the last
        // values and type 1 sets no avatar.
        binding.setMText(null);
        binding.setIsQuestion(false);
        binding.setAvatarUrl(null);

        // The content view is set back to wrap-content height on every bind so the row's height
        // follows its text.
        ViewGroup.LayoutParams layout = binding.itemContent.getLayoutParams();
        layout.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.itemContent.setLayoutParams(layout);

        // 1: local system message, 2: MQTT message, 3: HTTP history message
        switch (comment.getType()) {
            case 2:
                parseMqttComment(binding, comment);
                break;
            case 3:
                parseHttpComment(binding, comment);
                break;
            case 1:
                parseLocalComment(binding, comment);
                break;
            // Any other type leaves the row with the empty values set above.
            default:
                break;
        }
    }


    /**
     * Holds only the text built on the latest bind; each parser replaces it with a new builder.
     */
    SpannableStringBuilder mStringBuilder;
    /**
     * One span instance shared by the MQTT and local paths to color the sender part; the HTTP path
     * makes its own.
     */
    ForegroundColorSpan span = new ForegroundColorSpan(0xFFFFB90F);

    private void parseMqttComment(ItemCommentBinding holder, final Comment comment) {

        StreamMqttMessage msg = JsonUtils.parseObject(comment.getResult(), StreamMqttMessage.class);


        // A null message leaves the row with its reset values.
        if (msg != null) {

            final String avatar = msg.getAvatarurl();
            String displayName = msg.getDisplayName();

            // Falls back to the user field only when the display name is null; an empty name stays
            // empty and becomes a single space below.
            if (displayName == null) {
                displayName = msg.getUser();
            }

            if (TextUtils.isEmpty(displayName)) {
                displayName = " ";
            }

            String content = msg.getContent();

            // Question content holding a brace is parsed as a ChatQuestion and replaced by its
            // inner content, keeping the raw text if that parse gives null. Only the exact
            // lowercase type unwraps here, while the flag below ignores case.
            if (msg.getType().equals("question")) {
                if (content.contains("{")) {
                    ChatQuestion question = JsonUtils.parseObject(content, ChatQuestion.class);
                    if (question != null) {
                        content = question.getContent();
                    }
                }
            }

            // Appending the separator to the name makes the span cover name and separator
            // together: name amy and content hi give amy：hi colored over indices 0 to 4.
            displayName = displayName + "：";

            mStringBuilder = new SpannableStringBuilder(displayName + content);

            mStringBuilder.setSpan(span, 0, displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.setMText(mStringBuilder);

            holder.setIsQuestion("question".equalsIgnoreCase(msg.getType()));

            holder.setAvatarUrl(avatar);
        }
    }


    private void parseLocalComment(ItemCommentBinding holder, final Comment comment) {

        // The separator is added to the text, not to the label, so the span adds 1 to cover it: a
        // label of length 4 is colored over indices 0 to 5.
        String displayName = AppApplication.getAppContext().getString(R.string.str_label_systemmessage);
        String con = comment.getResult();
        final String content = displayName + "：" + con;
        mStringBuilder = new SpannableStringBuilder(content);
        mStringBuilder.setSpan(span, 0, displayName.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setMText(mStringBuilder);
        // Local system messages always get the question flag.
        holder.setIsQuestion(true);


    }

    private void parseHttpComment(ItemCommentBinding holder, final Comment comment) {
        StreamMqttMessage msg = JsonUtils.parseObject(comment.getResult(), StreamMqttMessage.class);

        if (msg == null) {
            return;
        }

        String displayName = msg.getDisplayName();

        // Unlike the MQTT path, an empty display name also falls back to the user field.
        if (TextUtils.isEmpty(displayName)) {
            displayName = msg.getUser();
        }

        if (TextUtils.isEmpty(displayName)) {
            displayName = " ";
        }

        String content = msg.getContent();

        if (msg.getType().equals("question")) {
            if (content.contains("{")) {
                ChatQuestion question = JsonUtils.parseObject(content, ChatQuestion.class);
                if (question != null) {
                    content = question.getContent();
                }
            }
        }


        displayName = displayName + "：";

        content = displayName + content;

        mStringBuilder = new SpannableStringBuilder(content);

        ForegroundColorSpan span1 = new ForegroundColorSpan(0xFFFFB90F);

        mStringBuilder.setSpan(span1, 0, displayName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.setMText(mStringBuilder);
        holder.setIsQuestion("question".equalsIgnoreCase(msg.getType()));
        holder.setAvatarUrl(msg.getAvatarurl());
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    public void setData(List<Comment> list) {
        this.items.clear();
        if (list != null)
            this.items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Null is ignored. The insert is reported at the new last index: with 5 comments, adding one
     * makes the count 6 and notifies position 5.
     */
    public void addData(Comment comment) {
        if (comment != null) {
            this.items.add(comment);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    /**
     * Sends no change notice when the list is already empty.
     */
    public void clearData() {
        if (this.items.size() > 0) {
            this.items.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * existing goes up on construction and down in finalize; createdTimes only goes up.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public static volatile int existing;
        public static int createdTimes;
        public ItemCommentBinding binding;

        public ContentViewHolder(ItemCommentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            createdTimes++;
            existing++;
        }

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();

        }
    }
}
