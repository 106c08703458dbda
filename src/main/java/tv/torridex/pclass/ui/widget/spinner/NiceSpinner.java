package tv.torridex.pclass.ui.widget.spinner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Text that opens a drop-down list of choices when tapped. It shows the chosen item's text; a
 * tap on an item chooses it, closes the list and tells every added item-click listener.
 * Click listeners set on the view still run, since the list opens from the touch itself.
 */
public class NiceSpinner extends AppCompatTextView {

    private final List<Object> mItems = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> mItemClickListeners = new ArrayList<>();
    private final ArrayAdapter<Object> mAdapter;
    private final ListPopupWindow mPopup;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without it the touch would end at ACTION_DOWN and the list could not open.
        setClickable(true);
        // The adapter wraps mItems itself, so changes to the list show after notifyDataSetChanged.
        mAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mItems);
        mPopup = new ListPopupWindow(context);
        mPopup.setAdapter(mAdapter);
        mPopup.setAnchorView(this);
        mPopup.setModal(true);
        // The text is set before the listeners run, so they see the new choice.
        mPopup.setOnItemClickListener((parent, view, position, id) -> {
            setSelectedIndex(position);
            mPopup.dismiss();
            for (AdapterView.OnItemClickListener listener : mItemClickListeners) {
                listener.onItemClick(parent, view, position, id);
            }
        });
    }

    /**
     * Replaces the choices and chooses the first one.
     */
    public <T> void attachDataSource(List<T> items) {
        mItems.clear();
        mItems.addAll(items);
        mAdapter.notifyDataSetChanged();
        if (!mItems.isEmpty()) {
            setSelectedIndex(0);
        }
    }

    public void setSelectedIndex(int index) {
        // An index out of range is ignored and the text stays as it was.
        if (index >= 0 && index < mItems.size()) {
            // Items are shown through String.valueOf, so a null item reads "null".
            setText(String.valueOf(mItems.get(index)));
        }
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mItemClickListeners.add(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The list opens on lift, not on down. A tap while it is open closes it, and an empty list
        // never opens.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            if (mPopup.isShowing()) {
                mPopup.dismiss();
            } else if (!mItems.isEmpty()) {
                mPopup.show();
            }
        }
        return super.onTouchEvent(event);
    }
}
