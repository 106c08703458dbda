/*
 * Shows a user's organisation applications with name, tags, state text and date, plus swipe-menu
 * buttons to cancel or delete. Each entry's opStatus decides the state text, its colour, and which
 * of the two buttons is enabled. A button tap closes the swipe menu and gives the entry and a
 * command to the callback. When the callback runs that command, the adapter marks the entry undone
 * or removes it, then redraws the list. Entries are copied into a list the adapter owns, and
 * addData and setData both return that live list.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.user.AuthingInfo;
import tv.torridex.pclass.common.util.TimeUtils;
import tv.torridex.pclass.databinding.ItemAuthInfoBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class AuthInfoAdapter extends BaseBindingAdapter<ItemAuthInfoBinding> {


    private final List<AuthingInfo> mAuthingInfos = new ArrayList<>();
    private LayoutHelper mLayoutHelper;
    private AuthInfoItemCallback mCallback;

    public AuthInfoAdapter(Context context, int count, LayoutHelper layoutHelper, AuthInfoItemCallback callback) {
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
        return R.layout.item_auth_info;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemAuthInfoBinding> holder, int position) {
        AuthingInfo info = mAuthingInfos.get(position);

        // Name and tags come only from identificate; orgName falls back to empty text when
        // orgExtra is missing.
        if(info.identificate != null) {
            String orgName = "";
            AuthingInfo.Identificate.OrgExtra orgExtra = info.identificate.orgExtra;
            if(orgExtra != null) {
                orgName = orgExtra.orgName;
            }

            holder.binding.orgName.setText(orgName);

            String tags = "";
            List<String> list = info.identificate.tags;
            if(list != null) {
                tags = TextUtils.join(" ", list);
            }
            // The hash prefix is added even with no tags, e.g. tags [a, b] give "# a b" and a null
            // list gives "# ".
            tags = "# " + tags;
            holder.binding.orgTag.setText(tags);
        }

        holder.binding.setInfo(info);
        if(info.extInfo != null) {
            // commit is the only state drawn in the darker colour that offers cancel instead of
            // delete. Every other value, including unknown ones, offers delete.
            switch (info.extInfo.opStatus) {
                case "commit":
                    holder.binding.orgState.setTextColor(0xFF393939);
                    holder.binding.orgState.setText("等待机构同意");
                    holder.binding.setIsCancel(true);
                    holder.binding.setIsDelete(false);
                    break;

                case "pass":
                    holder.binding.orgState.setTextColor(0xFFAAAAAA);
                    holder.binding.orgState.setText("已通过");
                    holder.binding.setIsCancel(false);
                    holder.binding.setIsDelete(true);
                    break;

                case "reject":
                    holder.binding.orgState.setTextColor(0xFFAAAAAA);
                    holder.binding.orgState.setText("对方拒绝了您的申请");
                    holder.binding.setIsCancel(false);
                    holder.binding.setIsDelete(true);
                    break;

                case "undo":
                    holder.binding.orgState.setTextColor(0xFFAAAAAA);
                    holder.binding.orgState.setText("已撤销");
                    holder.binding.setIsCancel(false);
                    holder.binding.setIsDelete(true);
                    break;

                default:
                    holder.binding.orgState.setTextColor(0xFFAAAAAA);
                    holder.binding.orgState.setText("该申请已失效");
                    holder.binding.setIsCancel(false);
                    holder.binding.setIsDelete(true);
                    break;
            }
        }
        String date = TimeUtils.getChinaTime(info.updatedAt);
        holder.binding.orgDate.setText(date);
        if (mCallback != null) {
            // The swipe menu closes at once, but the entry stays unchanged until the callback runs
            // the command it was given.
            holder.binding.btnCancel.setOnClickListener(v -> {
                // 取消申请
                holder.binding.swipeLayout.smoothCloseMenu(0);
                mCallback.onClickCancel(info, () -> {
                    // After this, the redraw shows the undo state, which offers delete instead of
                    // cancel.
                    info.extInfo.opStatus = "undo";
                    notifyDataSetChanged();
                });
            });

            holder.binding.btnDelete.setOnClickListener(v -> {
                // deleteRecord
                holder.binding.swipeLayout.smoothCloseMenu(0);
                mCallback.onClickDelete(info, () -> {
                    // Removes this row's application wherever it now sits in the list.
                    mAuthingInfos.remove(info);
                    notifyDataSetChanged();
                });
            });
        }

    }

    @Override
    public int getItemCount() {
        return mAuthingInfos.size();
    }

    /**
     * Appends a page and returns the adapter's own list, not a copy, so changes the caller makes
     * to it show up in the adapter.
     */
    public List<AuthingInfo> addData(List<AuthingInfo> items) {
        if (items != null) {
            mAuthingInfos.addAll(items);
            notifyDataSetChanged();
        }
        return mAuthingInfos;
    }

    public List<AuthingInfo> setData(List<AuthingInfo> items) {
        // Clearing comes before the null check, so a null list empties the adapter.
        mAuthingInfos.clear();
        if (items != null) {
            mAuthingInfos.addAll(items);
        }

        notifyDataSetChanged();
        return mAuthingInfos;
    }

}
