/*
 * Shows question messages as rows with an avatar, a user name and content, set through data
 * binding in a vlayout DelegateAdapter. Only Comment items of type 2 are filled: their result JSON
 * is parsed into StreamMqttMessage, and its avatar URL, sender name and content go to the binding.
 * Each bind first clears these fields, so rows of other types or with unparsable JSON show empty
 * fields rather than values from a recycled row. setData replaces the list and addData appends one
 * item.
 */
package tv.torridex.pclass.ui.adapter.record;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.msg.Comment;
import tv.torridex.pclass.bean.msg.StreamMqttMessage;
import tv.torridex.pclass.common.util.JsonUtils;
import tv.torridex.pclass.databinding.ItemCommentQuestionBinding;

/**
 * 问题列表
 */
public class QuestionAdapter extends DelegateAdapter.Adapter<QuestionAdapter.ContentViewHolder> {
    private Context mContext;
    private final List<Comment> items = new ArrayList<>();
    private final int itemType;
    private LayoutHelper mLayoutHelper;
    protected QuestionItemCallback mCallback;

    public QuestionAdapter(Context context, int type, LayoutHelper layoutHelper){
        mContext = context;
        itemType = type;
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommentQuestionBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.item_comment_question,
                parent,
                false);
        // Spacing is set once when the holder is created and stays with the view when it is
        // recycled, so binds do not need to set it again.
        binding.itemContent.setLineSpacingDP(2);
        binding.itemContent.setParagraphSpacingDP(0);
        return new ContentViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        ItemCommentQuestionBinding binding = holder.binding;
        final Comment item = items.get(position);

        binding.setContent(null);
        binding.setUsername(null);
        binding.setAvatarUrl(null);
        // Nothing in this adapter sets isQuestion to true, so every row binds it as false.
        binding.setIsQuestion(false);

        // Height is forced back to wrap content on each bind so the row fits its current text.
        ViewGroup.LayoutParams layoutParams = binding.itemContent.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.itemContent.setLayoutParams(layoutParams);

        // Only type 2 is parsed; every other type keeps the cleared values set above.
        switch (item.getType()){
            case 2:
                parseMqttComment(binding, item);
                break;
            default:
                break;
        }
    }

    /**
     * The avatar URL is passed on even when null. A null display name falls back to user, while an
     * empty one stays empty and then becomes a single space. Content goes to the binding as plain
     * text, unescaped, because no HTML rendering happens here.
     */
    private void parseMqttComment(ItemCommentQuestionBinding binding, Comment item){
        StreamMqttMessage mqttMessage = JsonUtils.parseObject(item.getResult(), StreamMqttMessage.class);
        if (mqttMessage != null) {
            String avatarUrl = mqttMessage.getAvatarurl();
            String username = mqttMessage.getDisplayName();
            if (username==null) username = mqttMessage.getUser();
            if (TextUtils.isEmpty(username)) username = " ";
            String content = mqttMessage.getContent();
            binding.setAvatarUrl(avatarUrl);
            binding.setUsername(username);
            binding.setContent(content);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemType;
    }

    /**
     * Copies into the owned list; null leaves it empty. A full refresh follows because every
     * position may have changed.
     */
    public void setData(List<Comment> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null item is ignored; the item is added at the end, and only the new last position is
     * announced.
     */
    public void addData(Comment item){
        if (item != null) {
            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * Counts holders: createdTimes for all ever built, and existing for those built but not yet
     * finalized.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        public ItemCommentQuestionBinding binding;

        public static int createdTimes;
        public static volatile int existing;

        @Override
        protected void finalize() throws Throwable {
            existing--;
            super.finalize();
        }

        public ContentViewHolder(ItemCommentQuestionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            ++createdTimes;
            ++existing;
        }

    }

}
