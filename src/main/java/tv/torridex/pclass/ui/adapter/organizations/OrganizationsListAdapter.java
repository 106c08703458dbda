/*
 * Lists organisations with a logo and a name in which the current keyword is coloured, and
 * forwards a tapped row to a callback. setAdapter replaces the rows and addAdapter appends them.
 * Both also store the keyword and type for later binds, so a keyword given with an appended page
 * also changes the highlighting of earlier rows when they rebind.
 */
package tv.torridex.pclass.ui.adapter.organizations;

import android.content.Context;
import android.text.SpannableString;

import com.alibaba.android.vlayout.LayoutHelper;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.bean.auth.IdentificateInfo;
import tv.torridex.pclass.common.util.SpannableUtils;
import tv.torridex.pclass.databinding.ItemOrganizationsListBinding;
import tv.torridex.pclass.ui.adapter.BaseBindingAdapter;

public class OrganizationsListAdapter extends BaseBindingAdapter<ItemOrganizationsListBinding> {

    private LayoutHelper mLayoutHelper;
    private OrganizationsItemCallback mCallback;

    private String mKeyword;
    private String mType;


    private final List<IdentificateInfo> mInfos = new ArrayList<>();

    public OrganizationsListAdapter(Context context, int count, LayoutHelper layoutHelper, OrganizationsItemCallback callback) {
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
        return R.layout.item_organizations_list;
    }

    @Override
    public void onBindViewHolder(ViewHolder<ItemOrganizationsListBinding> holder, int position) {
        IdentificateInfo info = mInfos.get(position);
        String orgName = null;
        String imageUrl = null;
        try {
            orgName = info.displayName;
            imageUrl = info.avatarUrl;
        } catch (Exception e) {
            // missing info leaves name and logo empty
        }
        holder.binding.setInfo(info);
        holder.binding.setLogo(imageUrl);

        // Colours the stored keyword inside the name with 0xFFFF3C3C; a null keyword is passed as
        // empty text.
        SpannableString ss = SpannableUtils.builder(orgName)
                .setColor(0xFFFF3C3C, mKeyword != null ? mKeyword : "")
                .build();
        holder.binding.orgName.setText(ss);
        // The callback is checked when the tap happens rather than at bind time, and the listener
        // captures this bind's entry.
        holder.itemView.setOnClickListener(v -> {
            if (mCallback != null) mCallback.onClickOrganization(info);
        });

    }

    @Override
    public int getItemCount() {
        return mInfos.size();
    }

    public void addAdapter(List<IdentificateInfo> items, String keyword, String type) {
        // Keyword and type are updated even when items is null, and in that case nothing is
        // redrawn.
        mKeyword = keyword;
        mType = type;
        if (items != null) {
            mInfos.addAll(items);
            notifyDataSetChanged();
        }

    }

    public void setAdapter(List<IdentificateInfo> items, String keyword, String type) {
        mKeyword = keyword;
        mType = type;

        // Clearing runs before the null check, so a null list empties the adapter.
        mInfos.clear();
        if (items != null) {
            mInfos.addAll(items);
        }

        notifyDataSetChanged();
    }
}
