/*
 * Shares a bitmap to one social platform through the Umeng share SDK, with each subclass fixing
 * the platform in its constructor. share() first tells the listener the share started, then
 * compresses the bitmap inside an Rx Observable composed with SimpleTransformer. When the
 * compressed bitmap arrives it is wrapped in a UMImage and sent through a ShareAction whose
 * callback is a ShareListener. That listener shares this object's CompositeDisposable and clears
 * it when the platform reports success, failure or cancel.
 */
package tv.torridex.pclass.common.handler;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

import tv.torridex.pclass.common.util.ResourceUtils;
import tv.torridex.pclass.common.util.ToastUtils;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * @Description 友盟分享
 */

public abstract class BaseShare {
    /**
     * Holds the compression subscriptions and is handed to every ShareListener, so one finished
     * share clears every pending subscription of this object, not only its own.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    protected SHARE_MEDIA media;

    public BaseShare(SHARE_MEDIA media) {
        this.media = media;
    }

    protected void addDispose(Disposable... disposables) {
        mDisposables.addAll(disposables);
    }

    public BaseShare share(final Activity activity, Bitmap bitmap, OnStatusChangedListener listener) {
        if (listener != null) {
            listener.onShareStart();
        }
        // With a null platform nothing is compressed or shared, yet onShareStart has already fired
        // and the method still returns this.
        if (media != null) {
            // Local copy captured by the lambdas, so the platform in use is the one set when share
            // was called.
            final SHARE_MEDIA media = this.media;
            // Emits a single compressed bitmap and never completes; an error goes to the empty
            // error consumer, so no share action starts and onShareResult is not called.
            addDispose(Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                        emitter.onNext(ResourceUtils.compressImage(bitmap));
                    }).compose(SimpleTransformer.create())
                            .subscribe(bitmap1 -> {
                                // This onShareResult runs as soon as the image is ready, before
                                // the platform screen opens; ShareListener calls it again when the
                                // platform reports back.
                                if (listener != null) {
                                    listener.onShareResult();
                                }
                                UMImage image = new UMImage(activity, bitmap1);
                                new ShareAction(activity).setPlatform(media).withMedia(image)
                                        .setCallback(new ShareListener(mDisposables, listener)).share();
                            }, (e) -> {
                            })
            );
        }
        // Returns this so calls can be chained.
        return this;
    }

    public interface OnStatusChangedListener {
        void onShareStart();

        void onShareResult();
    }

    /**
     * Turns each terminal platform callback (result, error, cancel) into a toast, a clear of the
     * shared disposables and one onShareResult call; onStart does nothing.
     */
    public static class ShareListener implements UMShareListener {
        private final CompositeDisposable mDisposables;
        private OnStatusChangedListener mOnStatusChangedListener;

        public ShareListener(CompositeDisposable disposables, OnStatusChangedListener listener) {
            this.mDisposables = disposables;
            this.mOnStatusChangedListener = listener;
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Timber.d("platform" + platform);
            ToastUtils.show("分享成功");
            mDisposables.clear();
            if (mOnStatusChangedListener != null) {
                mOnStatusChangedListener.onShareResult();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.show("分享失败");
            if (t != null) {
                Timber.e(t);
            }
            if (mOnStatusChangedListener != null) {
                mOnStatusChangedListener.onShareResult();
            }
            mDisposables.clear();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("分享取消");
            mDisposables.clear();
            if (mOnStatusChangedListener != null) {
                mOnStatusChangedListener.onShareResult();
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    }

}
