/*
 * Shows a shareable card for a stream. The card, streamer, sharing user and a QR code generated
 * from the card's QR URL are bound to the layout, and a chosen background is drawn with rounded
 * corners. The rendered originCover view is copied into mCopyBmp, which resultCover displays and
 * which the view model fetches through requestBitmap when saving or sharing. The copy is refreshed
 * after layout passes, after the background loads and after the user picks another cover from the
 * horizontal list. When a distributor id is present, the page also sets a status bar colour and a
 * rewards label.
 */
package tv.torridex.pclass.ui.activity.card;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jaeger.library.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.AppActivity;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.stream.User;
import tv.torridex.pclass.callback.CardDetailCallback;
import tv.torridex.pclass.common.command.ResponseCommand;
import tv.torridex.pclass.common.manager.transformation.GlideRoundTransform;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.DBUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.decoration.ListSpacingDecoration;
import tv.torridex.pclass.databinding.ActCardDetailBinding;
import tv.torridex.pclass.ui.adapter.card.CardDetailAdapter;
import tv.torridex.pclass.ui.adapter.card.CardDetailItemCallback;

/**
 * Description：卡片详情页
 */
@Route(path = "/ui/CardDetail")
public class CardDetailActivity extends AppActivity<CardDetailViewModel, ActCardDetailBinding>
        implements CardDetailCallback, CardDetailItemCallback {

    /**
     * Filled from the launch extras by ARouter.inject in getViewModel; a missing card closes the
     * page in initData.
     */
    @Autowired(name = "CardItem")
    CardItem mCardItem;

    @Autowired(name = "StreamUser")
    User mUser;

    @Autowired(name = "DistributionId")
    String distributor;

    @Autowired(name = "DistributionRewards")
    double rewards;

    /**
     * Latest copy of originCover's drawing cache; it is replaced, and the old one recycled, on
     * every successful capture.
     */
    private Bitmap mCopyBmp = null;

    @Override
    protected CardDetailViewModel getViewModel() {
        // Injection must run before the constructor below; otherwise the view model would receive
        // null for the card and the distributor.
        ARouter.getInstance().inject(this);
        return new CardDetailViewModel(mContext, this, mCardItem, distributor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_card_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without a card there is nothing to bind, so the page closes before any view is touched.
        if (mCardItem == null){
            finish();
            return;
        }

        String qrUrl = mCardItem.getQrUrl();

        mBinding.setViewModel(mViewModel);
        mBinding.setCard(mCardItem);
        mBinding.setLiver(mUser);
        mBinding.setSharer(DBUtils.getInstance().getUserInfo());

        //获取原始封面图以生成卡片截图封面
        mBinding.originCover.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Bitmap copyBmp = captureVisibleBitmap(mBinding.originCover);
            mBinding.resultCover.setImageBitmap(copyBmp);
        });

        Bitmap bitmap = ResourceUtils.getQRCodeByShareUrl(qrUrl);
        mBinding.qrcode.setImageBitmap(bitmap);

        // If originCover has no drawing cache yet, captureVisibleBitmap returns the earlier copy,
        // which is null at first.
        Bitmap copyBitmap = captureVisibleBitmap(mBinding.originCover);
        mBinding.resultCover.setImageBitmap(copyBitmap);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        ListSpacingDecoration mListDivider = new ListSpacingDecoration(mContext, R.dimen.dp_8);
        mBinding.recyclerView.addItemDecoration(mListDivider);

        CardDetailAdapter mAdapter = new CardDetailAdapter(mContext, 2, this);
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        // Default background. Once it is set, originCover is captured again so the copy includes
        // the new look.
        Glide.with(this)
                .fromResource()
                .load(R.drawable.invitation_bg01)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(mContext, 10))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mBinding.background.setBackground(resource);
                        Bitmap copyBmp = captureVisibleBitmap(mBinding.originCover);
                        mBinding.resultCover.setImageBitmap(copyBmp);
                    }
                });


        //额外数据初始化
        mBinding.setIsDstPage(!TextUtils.isEmpty(distributor));
        // A non-empty distributor id marks a distribution share. The same test drives the bound
        // isDstPage flag above.
        if (!TextUtils.isEmpty(distributor)){//带有分销信息的分享
            ActivityUtils.setStatusBar(this);
            // The colour is applied with alpha 0 and only on API 23 and above.
            if (Build.VERSION.SDK_INT >= 23) StatusBarUtil.setColor(this, mContext.getResources().getColor(R.color.cl_40485E), 0);
            // Formatted to two decimals in the default locale; for example 12.5 becomes "分销得 ¥
            // 12.50".
            mViewModel.rewards.set("分销得 ¥ "+ String.format("%.02f", rewards));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to Umeng so that its share callbacks reach the view model's
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Copies the drawing cache because that cache is released when caching is switched off two
     * lines later. When the cache is null, the previous copy is returned unchanged.
     */
    private Bitmap captureVisibleBitmap(View origin){
        origin.setDrawingCacheEnabled(true);
        Bitmap sourceMap = origin.getDrawingCache();
        if (sourceMap != null) {
            if (mCopyBmp != null) {
                mCopyBmp.recycle();
            }
            mCopyBmp = Bitmap.createBitmap(sourceMap);
        }
        origin.setDrawingCacheEnabled(false);
        return mCopyBmp;
    }

    @Override
    public void requestBitmap(ResponseCommand<Bitmap> callback) {
        // With no copy yet, the callback is never called, so the view model's save or share
        // request does nothing.
        if (mCopyBmp != null) callback.accept(mCopyBmp);
    }

    @Override
    public void onClickCover(int viewId, @DrawableRes Integer resourceId) {
        Glide.with(this)
                .fromResource()
                .load(resourceId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .transform(new GlideRoundTransform(mContext, 10))
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource,
                                                GlideAnimation<? super GlideDrawable> glideAnimation) {
                        mBinding.background.setBackground(resource);
                        Bitmap copyBmp = captureVisibleBitmap(mBinding.originCover);
                        mBinding.resultCover.setImageBitmap(copyBmp);
                    }
                });
    }
}
