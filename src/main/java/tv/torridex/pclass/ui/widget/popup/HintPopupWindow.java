package tv.torridex.pclass.ui.widget.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * Small menu that drops down under a view, its right edge on the view's right edge. Each row is
 * an icon and a text, given in the same order; a tap on a row closes the menu and hands the row's
 * index and view to the listener.
 */
public class HintPopupWindow {

    private final PopupWindow mPopupWindow;
    private final LinearLayout mContent;

    public HintPopupWindow(Activity activity, int[] icons, List<String> texts, OnItemClickListener listener) {
        float density = activity.getResources().getDisplayMetrics().density;
        // This is 12 dp in pixels, e.g. 36 px at density 3.
        int padding = (int) (12 * density);

        mContent = new LinearLayout(activity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(4 * density);
        mContent.setBackgroundDrawable(background);

        for (int i = 0; i < texts.size(); i++) {
            TextView item = new TextView(activity);
            item.setText(texts.get(i));
            item.setTextColor(0xFF393939);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding, padding, padding * 2, padding);
            item.setCompoundDrawablePadding(padding);
            // The texts decide how many rows there are; a missing or short icon array leaves the
            // later rows without an icon.
            if (icons != null && i < icons.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(icons[i], 0, 0, 0);
            }
            final int position = i;
            item.setOnClickListener(v -> {
                // The menu closes before the listener runs, so the listener can show it again.
                dismissPopupWindow();
                if (listener != null) {
                    listener.onClick(position, v);
                }
            });
            mContent.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        mPopupWindow = new PopupWindow(mContent, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the menu or the back key close it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void showPopupWindow(View anchor) {
        // The content is measured unbounded first, because its width is needed before the menu is
        // shown.
        mContent.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The x offset lines up the right edges, e.g. a 100 px anchor and a 300 px menu give -200.
        mPopupWindow.showAsDropDown(anchor, anchor.getWidth() - mContent.getMeasuredWidth(), 0);
    }

    public boolean isShow() {
        return mPopupWindow.isShowing();
    }

    public void dismissPopupWindow() {
        mPopupWindow.dismiss();
    }

    public interface OnItemClickListener {
        void onClick(int position, View view);
    }
}
