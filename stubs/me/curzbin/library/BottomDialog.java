// Small replacement for me.curzbin.library.BottomDialog: a bottom sheet with a title and the items
// of a menu resource (in rows of rawCount when horizontal, one per line when vertical); a tap on
// an item reports it and closes the sheet.
package me.curzbin.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomDialog {
    private final Context mContext;
    private final Dialog mDialog;
    private final LinearLayout mRoot;
    private final TextView mTitle;
    private int mOrientation = LinearLayout.VERTICAL;
    private int mRawCount = 4;
    private boolean mClickBackground = true;

    public BottomDialog(Context context) {
        mContext = context;
        mRoot = new LinearLayout(context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        mRoot.setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        mRoot.setPadding(padding, padding, padding, padding);
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitle.setVisibility(View.GONE);
        mRoot.addView(mTitle);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mRoot);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(float dp) {
        return (int) (dp * mContext.getResources().getDisplayMetrics().density);
    }

    public BottomDialog title(int titleRes) {
        mTitle.setText(titleRes);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /** LinearLayout.HORIZONTAL: items side by side, rawCount to a row; VERTICAL: one per line. */
    public BottomDialog orientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    public BottomDialog rawCount(int rawCount) {
        mRawCount = Math.max(1, rawCount);
        return this;
    }

    /** Whether an item shows the pressed background when tapped. */
    public BottomDialog clickBackgroundEnable(boolean enable) {
        mClickBackground = enable;
        return this;
    }

    public BottomDialog inflateMenu(int menuRes, OnItemClickListener onItemClickListener) {
        Menu menu = new PopupMenu(mContext, new View(mContext)).getMenu();
        new android.view.MenuInflater(mContext).inflate(menuRes, menu);
        LinearLayout row = null;
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            Item item = new Item(menuItem.getItemId(), menuItem.getTitle(), menuItem.getIcon());
            if (row == null || mOrientation == LinearLayout.VERTICAL || row.getChildCount() == mRawCount) {
                row = new LinearLayout(mContext);
                mRoot.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            TextView view = new TextView(mContext);
            view.setText(item.getTitle());
            view.setGravity(mOrientation == LinearLayout.VERTICAL ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
            view.setPadding(dp(8), dp(12), dp(8), dp(12));
            view.setCompoundDrawablePadding(dp(6));
            if (mOrientation == LinearLayout.VERTICAL) {
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            }
            if (mClickBackground) {
                TypedValue value = new TypedValue();
                mContext.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
                view.setBackgroundResource(value.resourceId);
            }
            view.setOnClickListener(v -> {
                mDialog.dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.click(item);
                }
            });
            row.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (row != null && mOrientation != LinearLayout.VERTICAL) {
            while (row.getChildCount() < mRawCount) {
                row.addView(new View(mContext), new LinearLayout.LayoutParams(0, 0, 1));
            }
        }
        return this;
    }

    public void show() {
        mDialog.show();
    }

    public interface OnItemClickListener {
        void click(Item item);
    }

    /** One entry of the menu. */
    public static class Item {
        private final int id;
        private final CharSequence title;
        private final Drawable icon;

        Item(int id, CharSequence title, Drawable icon) {
            this.id = id;
            this.title = title;
            this.icon = icon;
        }

        public int getId() {
            return id;
        }

        public CharSequence getTitle() {
            return title;
        }

        public Drawable getIcon() {
            return icon;
        }
    }
}
