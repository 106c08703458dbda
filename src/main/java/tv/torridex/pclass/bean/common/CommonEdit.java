package tv.torridex.pclass.bean.common;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

/**
 * What the common edit page edits: the result goes back under token; title, hint and the button
 * text (function) dress the page, and the text must be minlength to maxlength long.
 */
public class CommonEdit extends BaseObservable {
    private String token;
    private String title;
    private String content;
    private String hint;
    private String function;
    private int minlength;
    private int maxlength = Integer.MAX_VALUE;

    /**
     * Edits content, at most maxlength long.
     */
    public CommonEdit(String token, String title, String content, int maxlength) {
        this.token = token;
        this.title = title;
        this.content = content;
        this.maxlength = maxlength;
    }

    /**
     * Edits content, minlength to maxlength long.
     */
    public CommonEdit(String token, String title, String content, int minlength, int maxlength) {
        this(token, title, content, maxlength);
        // This is set after the chained call, which leaves minlength at 0.
        this.minlength = minlength;
    }

    /**
     * Enters a new text with a hint and a button labelled function, minlength to maxlength long.
     */
    public CommonEdit(String token, String title, String hint, String function, int maxlength, int minlength) {
        // content is null here, so the page starts without text.
        this(token, title, null, minlength, maxlength);
        this.hint = hint;
        this.function = function;
    }

    public String getToken() {
        return token;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Bindable
    public String getHint() {
        return hint;
    }

    @Bindable
    public String getFunction() {
        return function;
    }

    @Bindable
    public int getMaxlength() {
        return maxlength;
    }
}
