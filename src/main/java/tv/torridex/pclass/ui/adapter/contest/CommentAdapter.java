/*
 * Renders a list of contest comment messages in a vlayout section whose layout helper the caller
 * chooses. Each row fills a localized string resource with the sender's display name and message
 * text and shows the result as HTML. setData replaces the whole list, while addData appends one
 * entry; each call notifies the view of the change.
 */
package tv.torridex.pclass.ui.adapter.contest;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.contest.ContestMqttMessage;
import tv.torridex.pclass.databinding.ItemRecordCommentBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class CommentAdapter extends BaseBindingAdapter<ItemRecordCommentBinding> {

    private final List<ContestMqttMessage.MetaInfo> items = new ArrayList<>();
    private LayoutHelper mLayoutHelper;

    public CommentAdapter(Context context, int viewType, LayoutHelper lp) {
        super(context, viewType);
        mLayoutHelper = lp;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemRecordCommentBinding> holder, int position) {
        ItemRecordCommentBinding itemBinding = holder.binding;
        ContestMqttMessage.MetaInfo comment = items.get(position);
        // The content view's height is reset to WRAP_CONTENT on every bind, so a recycled row
        // sizes to its new text instead of keeping an earlier height.
        ViewGroup.LayoutParams params = itemBinding.itemContent.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemBinding.itemContent.setLayoutParams(params);
        String username = comment.displayName;
        // A null or empty name becomes a single space, so the name slot in the formatted line
        // still gets a value.
        username = TextUtils.isEmpty(username) ? " " : username;
        String content = comment.content;
        String src = AppApplication.getAppContext().getString(R.string.str_format_contest_comment);
        // The placeholders are filled in order, name first and then content; String.valueOf turns
        // a null content into the text "null" instead of throwing.
        src = String.format(Locale.getDefault(), src, TextUtils.htmlEncode(username),
                TextUtils.htmlEncode(String.valueOf(content)));
        // Html.fromHtml parses the result; the name and content are escaped first, so only the
        // format string's own markup is interpreted.
        itemBinding.itemContent.setText(Html.fromHtml(src));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_record_comment;
    }

    public void setData(List<ContestMqttMessage.MetaInfo> list) {
        items.clear();
        // A null list leaves the adapter empty, and the notification below still redraws the
        // section.
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addData(ContestMqttMessage.MetaInfo data) {
        // Null entries are ignored; a new entry always goes at the end, so its inserted position
        // is the last index.
        if (data != null) {
            items.add(data);
            notifyItemInserted(items.size() - 1);
        }
    }
}
