// Small replacement for fj.edittextcount.lib.FJEditTextCount: a multi-line text box with a
// "typed/max" count under it; the box takes no more than android:maxLength characters (default
// 100) and shows android:hint.
package fj.edittextcount.lib;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FJEditTextCount extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final EditText mEditText;
    private final TextView mCount;
    private final int mMaxLength;

    public FJEditTextCount(Context context) {
        this(context, null);
    }

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mMaxLength = attrs == null ? 100 : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 100);
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(4);
        mEditText.setBackground(null);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        if (attrs != null) {
            int hint = attrs.getAttributeResourceValue(ANDROID_NS, "hint", 0);
            mEditText.setHint(hint != 0 ? context.getText(hint) : attrs.getAttributeValue(ANDROID_NS, "hint"));
        }
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mCount = new TextView(context);
        mCount.setGravity(Gravity.END);
        addView(mCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        mCount.setText(mEditText.length() + "/" + mMaxLength);
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public String getText() {
        return mEditText.getText().toString();
    }
}
