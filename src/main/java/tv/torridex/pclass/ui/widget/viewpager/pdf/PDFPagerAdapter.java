/*
 * Pager adapter that opens a PDF file with Pdfium and shows one page per pager item in a zoomable
 * PhotoView. Each page is rendered off an Rx Observable into a bitmap, which is cached in a weakly
 * keyed map. Each render subscription is tracked both per position and in one CompositeDisposable,
 * so destroyItem can cancel a single page while close() cancels everything. Views removed by
 * destroyItem are kept as weak references and reused by instantiateItem. close() must be called
 * when the adapter is discarded so that the native document is released.
 */
package tv.torridex.pclass.ui.widget.viewpager.pdf;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import timber.log.Timber;

import tv.torridex.pclass.R;
import tv.torridex.pclass.data.http.transformer.SimpleTransformer;

/**
 * The page count is fixed when the adapter is built, because the document is opened once in the
 * constructor.
 */
public class PDFPagerAdapter extends PagerAdapter {

    private ParcelFileDescriptor fd;
    private PdfiumCore pdfiumCore;
    private PdfDocument pdfDocument;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Recycled page views, held weakly. A view may already have been collected when it is taken
     * from this list.
     */
    private List<WeakReference<View>> viewList;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Maps each position to its pending render subscription, so destroyItem can cancel only that
     * page's render.
     */
    private SparseArray<Disposable> disposableMap = new SparseArray<>();
    /**
     * The Integer keys are held weakly, so cached page bitmaps can disappear after garbage
     * collection. openPdf then renders the page again.
     */
    private WeakHashMap<Integer, Bitmap> bitmapMap = new WeakHashMap<>();
    private int mPageCount;

    public PDFPagerAdapter(Context mContext, String path) {
        try {
            this.mContext = mContext;
            this.viewList = new ArrayList<>();
            this.inflater = LayoutInflater.from(mContext);
            fd = getSeekableFileDescriptor(path);
            pdfiumCore = new PdfiumCore(mContext);
            pdfDocument = pdfiumCore.newDocument(fd);
            mPageCount = pdfiumCore.getPageCount(pdfDocument);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getCount() {
        return mPageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Reuses the oldest recycled view if one exists. If its weak reference has already been
        // cleared, get() returns null and initView inflates a fresh view instead.
        if (this.viewList.size() > 0 && this.viewList.get(0) != null) {
            view = initView(this.viewList.get(0).get(), position);
            // Removed only after use, so each recycled view serves at most one position.
            this.viewList.remove(0);
            container.addView(view);
            return view;
        } else {
            view = initView(null, position);
            container.addView(view);
            return view;
        }
    }

    @NonNull
    private View initView(View view, int position) {
        ViewHolder viewHolder;

        // A new view stores its PhotoView in a ViewHolder tag. A reused view reads the holder back
        // from that tag instead of searching its children again.
        if (view == null) {
            view = this.inflater.inflate(R.layout.item_photo, null);
            viewHolder = new ViewHolder();
            viewHolder.mPhotoView = view.findViewById(R.id.item_photo_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        openPdf(position, viewHolder.mPhotoView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Cancels a render that is still pending for the page leaving the screen. This stops a
        // late bitmap from landing on a view that has since been reused for another page.
        Disposable disposable = disposableMap.get(position);
        if (disposable != null) {
            compositeDisposable.remove(disposable);
            disposableMap.remove(position);
        }
        View view = (View) object;
        // The view is kept for reuse before it is removed from the container.
        viewList.add(new WeakReference<>(view));
        container.removeView(view);
    }

    /**
     * Registers the subscription in both places. close() clears the composite, and destroyItem
     * clears one position.
     */
    private void addDispose(int position, Disposable disposable) {
        compositeDisposable.addAll(disposable);
        disposableMap.put(position, disposable);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    private void openPdf(final int position, final ImageView imageView) {
        // A cached bitmap is shown right away, with no render and no subscription.
        Bitmap pdfBitmap = bitmapMap.get(position);
        if (pdfBitmap != null) {
            imageView.setImageBitmap(pdfBitmap);
        } else {
            //加载图片过程中，防止未加载图片的复用
            imageView.setImageBitmap(null);
            // Opening the page, reading its size in points and drawing it all happen inside the
            // Observable. The work therefore runs only when subscribe is called below.
            Observable<Bitmap> observable = Observable.create((ObservableEmitter<Bitmap> emitter) -> {
                pdfiumCore.openPage(pdfDocument, position);
                int width = pdfiumCore.getPageWidthPoint(pdfDocument, position);
                int height = pdfiumCore.getPageHeightPoint(pdfDocument, position);
                // Bitmap size equals the page size in points, so a 595×842-point page becomes a
                // 595×842 bitmap. RGB_565 uses 2 bytes per pixel, about 1 MB for that page.
                final Bitmap bitmap = Bitmap.createBitmap(width, height,
                        Bitmap.Config.RGB_565);
                pdfiumCore.renderPageBitmap(pdfDocument, bitmap, position, 0, 0,
                        width, height);
                // The bitmap is cached before it is emitted, so a later openPdf for this position
                // can skip rendering.
                bitmapMap.put(new Integer(position), bitmap);
                emitter.onNext(bitmap);
            });
            // The render result is set on the ImageView captured for this position. destroyItem
            // cancels the subscription if the page leaves the screen first.
            Disposable disposable = observable.filter(it -> it != null)
                    .compose(new SimpleTransformer<>())
                    .subscribe(imageView::setImageBitmap);
            addDispose(position, disposable);
        }
    }

    /**
     * Subscriptions are cleared before the document is closed, so no further emissions reach
     * views. Only clearing happens here: the Pdfium objects are not set to null.
     */
    public void close() {
        compositeDisposable.clear();
        bitmapMap.clear();
        // Logs the metadata and outline while the document is still open.
        printInfo(pdfiumCore, pdfDocument);
        if (pdfDocument != null && pdfiumCore != null) {
            pdfiumCore.closeDocument(pdfDocument);
        }
        System.gc();
    }

    /**
     * Does nothing unless both the core and the document exist and metadata is returned.
     */
    private void printInfo(PdfiumCore core, PdfDocument doc) {
        if (core != null && doc != null) {
            PdfDocument.Meta meta = core.getDocumentMeta(doc);
            if (meta != null) {
                Timber.d("title = " + meta.getTitle());
                Timber.d("author = " + meta.getAuthor());
                Timber.d("subject = " + meta.getSubject());
                Timber.d("keywords = " + meta.getKeywords());
                Timber.d("creator = " + meta.getCreator());
                Timber.d("producer = " + meta.getProducer());
                Timber.d("creationDate = " + meta.getCreationDate());
                Timber.d("modDate = " + meta.getModDate());

                printBookmarksTree(core.getTableOfContents(doc), "-");
            }
        }
    }

    /**
     * Walks the bookmark tree depth-first, adding one dash per level. A top-level entry logs "-
     * Intro, p 0", and its child logs "-- Part, p 1".
     */
    private void printBookmarksTree(List<PdfDocument.Bookmark> tableOfContents, String sep) {
        for (PdfDocument.Bookmark bookmark : tableOfContents) {
            Timber.d("%s %s, p %d", sep, bookmark.getTitle(), bookmark.getPageIdx());

            if (bookmark.hasChildren()) {
                printBookmarksTree(bookmark.getChildren(), sep + "-");
            }
        }
    }

    private ParcelFileDescriptor getSeekableFileDescriptor(String path) throws IOException {
        ParcelFileDescriptor fd = null;
        File pdfFile = new File(path);
        if (pdfFile.exists()) {
            fd = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        } else {
            if (isAnAsset(path)) {
                fd = ParcelFileDescriptor.open(new File(mContext.getCacheDir(), path), ParcelFileDescriptor.MODE_READ_ONLY);
            } else {
                URI u = URI.create(String.format("file://%s", path));
                ContentResolver cr = mContext.getContentResolver();
                fd = cr.openFileDescriptor(Uri.parse(u.toString()), "rw");
            }
        }
        return fd;
    }

    /**
     * Any path not starting with "/" counts as an asset, including paths such as "a.pdf".
     */
    private boolean isAnAsset(String path) {
        return !path.startsWith("/");
    }


    /**
     * Stored in each page view's tag so that reused views keep their PhotoView reference.
     */
    private class ViewHolder {
        PhotoView mPhotoView;
    }
}
