package tv.torridex.pclass.ui.widget.radiogroup;

import android.content.Context;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A radio group whose RadioButtons may sit anywhere inside it, also in nested layouts, so the
 * options can be laid out freely. At most one of them is checked; checking one unchecks the
 * others and tells the listener the checked button's id.
 */
public class FlexRadioGroup extends LinearLayout {

    /**
     * This is NO_ID while no button is checked.
     */
    @IdRes
    private int mCheckedId = View.NO_ID;
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = (buttonView, isChecked) -> {
        // Unchecking the previous button below calls back here; that call is ignored.
        if (mProtectFromCheckedChange || !isChecked) {
            return;
        }
        setCheckedId(buttonView.getId());
    };

    public FlexRadioGroup(Context context) {
        this(context, null);
    }

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only additions are watched; the buttons anywhere inside an added child are registered
        // when that child is added.
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                attach(child);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
    }

    /**
     * Registers every RadioButton in the added view; a button checked in the layout becomes the
     * checked one.
     */
    private void attach(View view) {
        if (view instanceof RadioButton) {
            // An id is needed because the group tracks the checked button by id and finds it with
            // findViewById.
            if (view.getId() == View.NO_ID) {
                view.setId(View.generateViewId());
            }
            RadioButton button = (RadioButton) view;
            button.setOnCheckedChangeListener(mChildListener);
            // If several buttons are checked in the layout, the last one attached wins and the
            // earlier ones are unchecked.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id and unchecks the one checked before. NO_ID (-1) clears the
     * selection.
     */
    public void check(@IdRes int id) {
        // Checking the button that is already checked does nothing and does not notify.
        if (id != View.NO_ID && id == mCheckedId) {
            return;
        }
        if (id == View.NO_ID) {
            setCheckedId(View.NO_ID);
            return;
        }
        // An id that does not belong to a RadioButton in this group is ignored.
        View view = findViewById(id);
        if (view instanceof RadioButton) {
            // Its listener then calls setCheckedId.
            ((RadioButton) view).setChecked(true);
        }
    }

    private void setCheckedId(@IdRes int id) {
        if (mCheckedId != View.NO_ID && mCheckedId != id) {
            // The previous button is looked up by id; if it is gone, only the stored id changes.
            View previous = findViewById(mCheckedId);
            if (previous instanceof RadioButton) {
                mProtectFromCheckedChange = true;
                ((RadioButton) previous).setChecked(false);
                mProtectFromCheckedChange = false;
            }
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            // The listener hears every change, including a clear to NO_ID.
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlexRadioGroup group, @IdRes int checkedId);
    }
}
