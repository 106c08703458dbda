/*
 * Shows a fixed set of five card backgrounds as a vlayout section, with nothing loaded from
 * outside. Each row loads a small thumbnail with Glide, center-cropped with rounded corners. A tap
 * passes the matching full background resource to the callback. The two resource lists are
 * parallel, so the thumbnail and the background at one index belong together.
 */
package tv.torridex.pclass.ui.adapter.card;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Arrays;
import java.util.List;

import tv.torridex.pclass.R;
import tv.torridex.pclass.common.manager.TransformationManagers;
import tv.torridex.pclass.databinding.ItemCardDetailBinding;
import tv.torridex.pclass.ui.widget.image.AspectRatioImageView;

/**
 * 功能描述：卡券包详情适配器
 */
public class CardDetailAdapter extends DelegateAdapter.Adapter<CardDetailAdapter.ViewHolder> {

    private Context mContext;
    private final int itemType;

    private final List<Integer> items;
    private final List<Integer> itemThumbs;


    protected CardDetailItemCallback mCallback;


    public CardDetailAdapter(Context context, int viewType, CardDetailItemCallback clickCallback) {

        this.mContext = context;
        this.itemType = viewType;
        this.mCallback = clickCallback;

        // Five entries each. The row count comes from this list, so itemThumbs must be at least as
        // long or binding throws.
        items = Arrays.asList(R.drawable.invitation_bg01, R.drawable.invitation_bg02, R.drawable.invitation_bg03, R.drawable.invitation_bg04, R.drawable.invitation_bg05);
        itemThumbs = Arrays.asList(R.drawable.bg_004, R.drawable.bg_003, R.drawable.bg_005,  R.drawable.bg_001, R.drawable.bg_002);

    }


    @Override
    public CardDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {

        ItemCardDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_card_detail, parent, false);

        return new CardDetailAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CardDetailAdapter.ViewHolder holder, int position) {

        Integer bgResId = this.items.get(position);
        Integer bgThumbId = this.itemThumbs.get(position);

        AspectRatioImageView cover = holder.binding.itemCover;

        // asBitmap decodes a still image, and DiskCacheStrategy.SOURCE caches the source data
        // rather than the transformed result.
        Glide.with(mContext).load(bgThumbId)
                .asBitmap()
                .centerCrop()
                .transform(TransformationManagers.round(4).create(cover))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(cover);

        // With a null callback the covers get no listener. The lambda captures this bind's
        // position and full background id, not the thumbnail that is shown.
        if (mCallback != null) {

            holder.binding.itemCover.setOnClickListener((v) -> {
                mCallback.onClickCover(position, bgResId);
            });

        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return null;
    }

    @Override
    public int getItemCount() {

        // Always 5, the size of the fixed background list.
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Every row reports the type given at construction.
        return itemType;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        public ItemCardDetailBinding binding;

        /**
         * Shared by all holders: createdTimes only grows, and existing falls again when a holder
         * is finalized.
         */
        public static int createdTimes = 0;
        public static volatile int existing = 0;

        public ViewHolder(ItemCardDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            createdTimes++;
            existing++;
        }

        protected void finalize() throws Throwable {

            existing--;

            super.finalize();
        }
    }
}
