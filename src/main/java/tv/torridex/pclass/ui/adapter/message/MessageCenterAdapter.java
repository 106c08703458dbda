/*
 * Binds system-message rows into a vlayout list, choosing title, avatar and body text from each
 * message's jumpto kind. Tapping a row records its position, notifies the callback, sets the
 * message's status to 2 and redraws that row. updateItem can later replace the message at the
 * recorded position. The list passed to setData is held by reference, so both the tap handler and
 * updateItem write into the caller's list.
 */
package tv.torridex.pclass.ui.adapter.message;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.app.SystemMessageItem;
import tv.torridex.pclass.databinding.ItemSystemMessageBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class MessageCenterAdapter extends BaseBindingAdapter<ItemSystemMessageBinding> {

    private List<SystemMessageItem> items;
    private int mPosition = -1;
    private LayoutHelper mLayoutHelper;

    protected MessageCenterItemCallback mCallback;

    public MessageCenterAdapter(Context context, int count, LayoutHelper layoutHelper, MessageCenterItemCallback callback) {
        super(context, count);
        mLayoutHelper = layoutHelper;
        mCallback = callback;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_system_message;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemSystemMessageBinding> holder, int position) {
        ItemSystemMessageBinding dataBinding = holder.binding;
        SystemMessageItem item = items.get(position);

        dataBinding.setMessage(item);

        // These defaults cover any field a case leaves unset. content starts as empty text rather
        // than null, so a failed identAd or identAnc build shows an empty body.
        String username = null;
        String image = null;
        String content = "";
        try {
            // A null jumpto makes the switch itself throw NullPointerException, which lands in the
            // catch below and gives the system title with empty content.
            switch (item.jumpto) {
                case "default":
                    // Both default and unknown kinds show the fixed system title with a null body.
                    username = "系统消息";
                    content = null;
                    break;

                case "identAd":
                    // For identAd, the title and avatar come from the sender, and the body is the
                    // sender's name followed directly by the content, e.g. displayName X and
                    // content Y give XY.
                    username = item.user.displayName;
                    image = item.user.avatarUrl;
                    content = item.user.displayName + item.content;
                    break;

                case "identAnc":
                    // For identAnc, the title is the organisation name, and the body joins sender
                    // name, invite message and organisation name.
                    username = item.extInfo.orgName;
                    // the logo is only shown once the content could be built
                    String logo = item.extInfo.logo;
                    content = item.user.displayName + item.extInfo.inviteMsg + item.extInfo.orgName;
                    image = logo;
                    break;
                default:
                    username = "系统消息";
                    content = null;
                    break;
            }
        } catch (NullPointerException exception) {
            // After a missing user or extInfo, image stays null and content stays empty, and only
            // the title is replaced with the system title.
            username = "系统消息";
        }

        dataBinding.setImage(image);
        dataBinding.setTitle(username);
        dataBinding.setContent(content);
        // A click records the bound position and notifies the callback, then sets status to 2 and
        // rebinds only the row at the bound position.
        RxView.clicks(dataBinding.item)
                .subscribe(aVoid -> {
                    mPosition = position;
                    if (mCallback != null) mCallback.onClickMessage(item);
                    // The same message object is written back at the bound position, so the status
                    // change stays in the list, including the caller's list.
                    item.status = 2;
                    items.set(position, item);
                    notifyItemChanged(position);
                });
    }

    public int getClickedPosition() {
        return mPosition;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setData(List<SystemMessageItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void updateItem(SystemMessageItem info) {
        // Does nothing when there is no data, no tap since the last update, or a recorded position
        // beyond the list's end.
        if (items == null || mPosition == -1 || items.size() <= mPosition) return;
        items.set(mPosition, info);
        notifyItemChanged(mPosition);
        // Reset so a second update without a new tap is ignored.
        mPosition = -1;
    }

}
