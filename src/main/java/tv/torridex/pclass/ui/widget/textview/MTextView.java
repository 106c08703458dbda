package tv.torridex.pclass.ui.widget.textview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.BindingAdapter;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.util.AttributeSet;

/**
 * Text of one chat message. The message text may carry its own spans (e.g. a coloured name);
 * a question is shown in the question colour so it stands out from the comments around it.
 */
public class MTextView extends AppCompatTextView {

    private static final int COLOR_QUESTION = 0xFF6293EC;

    private final ColorStateList mDefaultColors;

    /** Extra space under each paragraph (a line that ends in a line break), in pixels. */
    private int mParagraphSpacing;

    public MTextView(Context context) {
        this(context, null);
    }

    public MTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Taken before any binding sets the question colour, so setMText can give a reused view
        // its layout colours back.
        mDefaultColors = getTextColors();
    }

    public void setLineSpacingDP(int dp) {
        setLineSpacing(dp * getResources().getDisplayMetrics().density, 1f);
    }

    public void setParagraphSpacingDP(int dp) {
        // E.g. 8 dp at density 2.0 is 16 px.
        mParagraphSpacing = Math.round(dp * getResources().getDisplayMetrics().density);
        // Sets the current text again so the new spacing applies to what is already shown.
        setText(getText());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Zero spacing or null text is passed on unchanged.
        if (mParagraphSpacing > 0 && text != null) {
            SpannableStringBuilder spaced = new SpannableStringBuilder(text);
            // A final copy, so each span keeps the spacing in force when the text was set.
            final int spacing = mParagraphSpacing;
            for (int i = text.toString().indexOf('\n'); i >= 0; i = text.toString().indexOf('\n', i + 1)) {
                // Adds the spacing below the line that holds this line break, e.g. 16 px under
                // each paragraph.
                LineHeightSpan span = (t, start, end, v, lineHeight, fm) -> fm.descent += spacing;
                spaced.setSpan(span, i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = spaced;
        }
        super.setText(text, type);
    }

    @BindingAdapter(value = {"mText", "isQuestion"}, requireAll = false)
    public static void setMText(MTextView view, CharSequence text, boolean isQuestion) {
        view.setText(text);
        // A recycled row set back to a comment gets the layout's colour again.
        if (isQuestion) {
            view.setTextColor(COLOR_QUESTION);
        } else {
            view.setTextColor(view.mDefaultColors);
        }
    }
}
