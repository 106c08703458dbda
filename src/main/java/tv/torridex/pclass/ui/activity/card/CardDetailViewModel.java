/*
 * Drives the card detail share sheet. shareCommand builds a bottom dialog once, and all six of its
 * items route to onClick. The QR and card items save images through ResourceUtils and keep the
 * returned disposables. The four social items check that the target app is installed, compress the
 * card bitmap inside an Observable composed with SimpleTransformer, and pass it to Umeng's
 * ShareAction. The card bitmap always comes from the activity through
 * CardDetailCallback.requestBitmap, and umShareListener reports the outcome with toasts.
 */
package tv.torridex.pclass.ui.activity.card;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import me.shaohui.bottomdialog.BottomDialog;

import timber.log.Timber;

import tv.torridex.pclass.R;
import tv.torridex.pclass.base.ActivityViewModel;
import tv.torridex.pclass.bean.card.CardItem;
import tv.torridex.pclass.bean.card.CardStream;
import tv.torridex.pclass.callback.CardDetailCallback;
import tv.torridex.pclass.common.command.ReplyCommand;
import tv.torridex.pclass.common.util.ActivityUtils;
import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * Description：卡片详情页
 */
public class CardDetailViewModel extends ActivityViewModel<CardDetailCallback> implements View.OnClickListener{

    private CardItem mCardItem;
    private BottomDialog mShareDialog;
    private String distributor;

    /**
     * Bound label text, set by the activity only when a distributor id is present.
     */
    public ObservableField<String> rewards = new ObservableField<>();

    public CardDetailViewModel(Context context, CardDetailCallback callback, CardItem cardItem, String distributor) {
        super(context, callback);
        mCardItem = cardItem;
        this.distributor = distributor;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The loading indicator is shown right after a share starts, and it is dismissed whenever
        // the activity pauses.
        dismissLoading();
    }

    /**
     * The dialog is created on first use and reused afterwards. The view listener attaches this
     * object as the click listener for every item, so onClick tells them apart by view id.
     */
    public ReplyCommand shareCommand = () -> {
        if (mShareDialog == null){
            mShareDialog = BottomDialog.create(getActivity().getSupportFragmentManager())
                    .setViewListener(view -> {
                        View itemPyq = view.findViewById(R.id.item_pyq);
                        View itemWx = view.findViewById(R.id.item_wechat);
                        View itemQQ = view.findViewById(R.id.item_qq);
                        View itemSina = view.findViewById(R.id.item_sina);

                        View itemQrcode = view.findViewById(R.id.item_qrcode);
                        View itemCard = view.findViewById(R.id.item_card);

                        itemPyq.setOnClickListener(this);
                        itemWx.setOnClickListener(this);
                        itemQQ.setOnClickListener(this);
                        itemSina.setOnClickListener(this);
                        itemQrcode.setOnClickListener(this);
                        itemCard.setOnClickListener(this);
                    })
                    .setLayoutRes(R.layout.item_share_card)
                    .setDimAmount(0.7f)
                    .setTag("ShareDialog");
        }
        mShareDialog.show();
    };

    @Override
    public void onClick(View v) {
        // The sheet is closed before the null check, so it closes even when there is no card.
        if (mShareDialog != null) mShareDialog.dismiss();
        if (mCardItem == null) return;
        CardStream mStream = mCardItem.getStream();
        if (v.getId() == R.id.item_qrcode){
            // The QR image is saved with the stream's title and description, using the card's QR
            // URL.
            addDispose(ResourceUtils.saveQRCodeImage(mContext, mCardItem.getQrUrl(), mStream.getTitle(), mStream.getDescription()));
        }
        else if (v.getId() == R.id.item_card){ //保存邀请卡片
            // Saving happens only if the activity already holds a captured card bitmap.
            mCallback.requestBitmap(cardBitmap ->
                    addDispose(ResourceUtils.saveImageBitmap(mContext, cardBitmap, mStream.getTitle(), mStream.getDescription())));
        }
        else {
            //申请Bitmap
            mCallback.requestBitmap(cardBitmap ->{
                if (cardBitmap == null) return;
                SHARE_MEDIA platform = null;
                // Each social item needs its app installed; if it is missing, a toast is shown and
                // the lambda returns. An id not listed here leaves platform null, so nothing is
                // shared.
                switch (v.getId()) {
                    case R.id.item_wechat:
                        platform = SHARE_MEDIA.WEIXIN;
                        if(!ActivityUtils.isPkgInstalled("com.tencent.mm")){
                            ToastUtils.show(R.string.str_hint_wx_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_pyq:
                        platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                        if(!ActivityUtils.isPkgInstalled("com.tencent.mm")){
                            ToastUtils.show(R.string.str_hint_wx_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_qq:
                        platform = SHARE_MEDIA.QQ;
                        if(!ActivityUtils.isPkgInstalled("com.tencent.mobileqq")){
                            ToastUtils.show(R.string.str_hint_qq_notinstall);
                            return;
                        }
                        break;
                    case R.id.item_sina:
                        platform = SHARE_MEDIA.SINA;
                        if(!ActivityUtils.isPkgInstalled("com.sina.weibo")){
                            ToastUtils.show(R.string.str_hint_sina_notinstall);
                            return;
                        }
                        break;
                }

                if (platform != null){
                    final SHARE_MEDIA rPlatform = platform;
                    String qrUrl = mCardItem.getQrUrl();
                    // Emits one compressed bitmap. A failure goes to the empty error handler, so
                    // the user sees no message.
                    Disposable dis = Observable.create(emitter ->{
                        Bitmap compressed = ResourceUtils.compressImage(cardBitmap);
                        emitter.onNext(compressed);
                    }).compose(SimpleTransformer.create()).subscribe(object ->{
                        Bitmap compressed = (Bitmap) object;
                        UMImage thumb = new UMImage(mContext, R.mipmap.ic_launcher);
                        UMImage image = new UMImage(mContext, compressed);
                        image.setThumb(thumb);
                        // With a null QR URL the compressed image is dropped and nothing is
                        // shared.
                        if (qrUrl != null) {
                            new ShareAction(getActivity())
                                    .setPlatform(rPlatform) //传入平台
                                    .withMedia(image)
                                    .setCallback(umShareListener)
                                    .share();
                            // Loading stays visible until onError or onPause dismisses it.
                            showLoading();
                        }
                    }, throwable ->{

                    });
                    addDispose(dis);
                }

            });
        }
    }

    //友盟分享回调
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("platform" + platform);
            ToastUtils.show("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissLoading();
            ToastUtils.show("分享失败");
            if (t != null) Timber.e(t);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
        }

        // Nothing is done when sharing starts; loading was already shown after share().
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }
    };
}
