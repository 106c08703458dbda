// Small replacement for com.goyourfly.multi_picture.MultiPictureView: a grid of square pictures,
// three to a row, each with a delete mark, followed by a "+" cell while fewer than nine are shown;
// the marks and the "+" report to their callbacks and the pictures load through the ImageLoader.
package com.goyourfly.multi_picture;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MultiPictureView extends ViewGroup {
    private static final int SPAN = 3;
    private static final int MAX = 9;
    private static ImageLoader sImageLoader;
    private final List<Uri> mList = new ArrayList<>();
    private final int mSpace;
    private AddClickCallback mAddClickCallback;
    private DeleteClickCallback mDeleteClickCallback;

    public MultiPictureView(Context context) {
        this(context, null);
    }

    public MultiPictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpace = (int) (6 * context.getResources().getDisplayMetrics().density);
        rebuild();
    }

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public void setAddClickCallback(AddClickCallback callback) {
        mAddClickCallback = callback;
    }

    public void setDeleteClickCallback(DeleteClickCallback callback) {
        mDeleteClickCallback = callback;
    }

    public void setList(List<Uri> list) {
        mList.clear();
        mList.addAll(list);
        rebuild();
    }

    public void addItem(Uri uri) {
        mList.add(uri);
        rebuild();
    }

    public void removeItem(int index) {
        mList.remove(index);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        Context context = getContext();
        for (int i = 0; i < mList.size(); i++) {
            final int index = i;
            FrameLayout cell = new FrameLayout(context);
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.WHITE);
            delete.setBackgroundColor(0x99000000);
            delete.setGravity(Gravity.CENTER);
            delete.setOnClickListener(v -> {
                if (mDeleteClickCallback != null) {
                    mDeleteClickCallback.onDeleted(image, index);
                }
            });
            int size = mSpace * 4;
            cell.addView(delete, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            addView(cell);
            if (sImageLoader != null) {
                sImageLoader.loadImage(image, mList.get(i));
            }
        }
        if (mList.size() < MAX) {
            TextView add = new TextView(context);
            add.setText("+");
            add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 32);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFEEEEEE);
            add.setOnClickListener(v -> {
                if (mAddClickCallback != null) {
                    mAddClickCallback.onAddClick(v);
                }
            });
            addView(add);
        }
    }

    private int cellSize(int width) {
        return Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (SPAN - 1) * mSpace) / SPAN);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellSize(width);
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        int rows = (getChildCount() + SPAN - 1) / SPAN;
        int height = rows * cell + Math.max(0, rows - 1) * mSpace + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % SPAN) * (cell + mSpace);
            int top = getPaddingTop() + (i / SPAN) * (cell + mSpace);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface ImageLoader {
        void loadImage(ImageView image, Uri uri);
    }

    public interface AddClickCallback {
        void onAddClick(View view);
    }

    public interface DeleteClickCallback {
        void onDeleted(View view, int index);
    }
}
