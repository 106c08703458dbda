/*
 * Builds a button background from three rounded GradientDrawables (normal, pressed, unable) and a
 * matching text ColorStateList. The constructor reads the styled attributes and fills in the
 * colours. It hands the background to the view only if some background colour attribute was given,
 * and the text colours only if some text colour was. setNormalBackgroundColor installs the
 * background on first use. onSizeChanged re-rounds all three drawables whenever the height changes
 * and round is set.
 */
package tv.torridex.pclass.ui.widget.state;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import tv.torridex.pclass.R;

/**
 * Button whose background and text colours follow its state: one colour each for normal,
 * pressed and disabled (unable). The background is a rounded rectangle; with round set its ends
 * are fully rounded. A state whose colour is not given keeps the normal one. Without any
 * background colour the layout's own background stays, until setNormalBackgroundColor is called.
 */
public class StateButton extends AppCompatButton {

    /**
     * Once installed, these drawables sit inside the StateListDrawable, so later setColor and
     * setCornerRadius calls change the shown background in place without reinstalling.
     */
    private final GradientDrawable mNormalBackground = new GradientDrawable();
    private final GradientDrawable mPressedBackground = new GradientDrawable();
    private final GradientDrawable mUnableBackground = new GradientDrawable();

    private final boolean mRound;
    /**
     * Keeps setNormalBackgroundColor from building a second StateListDrawable after the
     * constructor or an earlier call has installed one.
     */
    private boolean mInstalled;

    public StateButton(Context context) {
        this(context, null);
    }

    public StateButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.buttonStyle);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StateButton);
        // Only presence is checked, because a missing normal colour reads as 0, which is
        // transparent, and would otherwise replace the layout's background.
        boolean colored = ta.hasValue(R.styleable.StateButton_normalBackgroundColor)
                || ta.hasValue(R.styleable.StateButton_pressedBackgroundColor)
                || ta.hasValue(R.styleable.StateButton_unableBackgroundColor);
        boolean textColored = ta.hasValue(R.styleable.StateButton_normalTextColor)
                || ta.hasValue(R.styleable.StateButton_pressedTextColor)
                || ta.hasValue(R.styleable.StateButton_unableTextColor);
        int normal = ta.getColor(R.styleable.StateButton_normalBackgroundColor, 0);
        // Missing pressed or unable colours fall back to normal; with only normal set to red, all
        // three states are red.
        int pressed = ta.getColor(R.styleable.StateButton_pressedBackgroundColor, normal);
        int unable = ta.getColor(R.styleable.StateButton_unableBackgroundColor, normal);
        // Defaults to the colour the superclass constructor already resolved from the style, so an
        // absent attribute leaves the text colour unchanged.
        int normalText = ta.getColor(R.styleable.StateButton_normalTextColor, getCurrentTextColor());
        int pressedText = ta.getColor(R.styleable.StateButton_pressedTextColor, normalText);
        int unableText = ta.getColor(R.styleable.StateButton_unableTextColor, normalText);
        float radius = ta.getDimension(R.styleable.StateButton_cornerRadius, 0f);
        mRound = ta.getBoolean(R.styleable.StateButton_round, false);
        ta.recycle();

        mNormalBackground.setColor(normal);
        mPressedBackground.setColor(pressed);
        mUnableBackground.setColor(unable);
        setRadius(radius);
        if (colored) {
            installBackground();
        }
        if (textColored) {
            setTextColor(new ColorStateList(
                    new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                    new int[]{unableText, pressedText, normalText}));
        }
    }

    public void setNormalBackgroundColor(int color) {
        mNormalBackground.setColor(color);
        if (!mInstalled) {
            installBackground();
        }
    }

    private void installBackground() {
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so a disabled button shows the
        // unable colour even while pressed, and the empty set last matches every other state.
        background.addState(new int[]{-android.R.attr.state_enabled}, mUnableBackground);
        background.addState(new int[]{android.R.attr.state_pressed}, mPressedBackground);
        background.addState(new int[]{}, mNormalBackground);
        setBackgroundDrawable(background);
        mInstalled = true;
    }

    private void setRadius(float radius) {
        mNormalBackground.setCornerRadius(radius);
        mPressedBackground.setCornerRadius(radius);
        mUnableBackground.setCornerRadius(radius);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mRound) {
            // For example, a height of 48 px gives radius 24, making both ends semicircles; this
            // overrides any cornerRadius attribute.
            setRadius(h / 2f);
        }
    }
}
