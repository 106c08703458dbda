/*
 * Binding adapters that set a MarqueeTextView's ellipsize mode and render HTML, optionally built
 * from a format string, into a TextView.
 */
package tv.torridex.pclass.common.bindings;

import android.databinding.BindingAdapter;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.Locale;

import tv.torridex.pclass.ui.widget.textview.MarqueeTextView;

/**
 * TextView关系绑定类
 */
public final class TextViewBindings {
	@BindingAdapter("ellipsizeWhere")
	public static void onEllipsize(MarqueeTextView marqueeTextView,
	                               TextUtils.TruncateAt where) {
		marqueeTextView.setEllipsize(where);
	}

	@BindingAdapter(
			requireAll = false,
			value = {"htmlFormat", "htmlText"})
	public static void onHtmlText(
			TextView textView,
			String format,
			String htmlText) {
		// With a format, htmlText is substituted into it using the default locale before HTML
		// parsing, so format "<b>%s</b>" with "Hi" shows a bold Hi; without a format, htmlText is
		// parsed as it is.
		textView.setText(Html.fromHtml(
				format != null ? String.format(Locale.getDefault(), format, htmlText) : htmlText));
	}
}
