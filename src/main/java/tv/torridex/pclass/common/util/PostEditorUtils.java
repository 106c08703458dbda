package tv.torridex.pclass.common.util;

import java.util.regex.Pattern;

/**
 * Helpers for the body text written in the rich-text editor.
 */
public class PostEditorUtils {
    /**
     * (?s) lets the content span lines; the lazy .*? ends at the first [/caption], so two captions
     * stay two matches.
     */
    private static final Pattern CAPTION = Pattern.compile("(?s)\\[caption[^\\]]*\\](.*?)\\[/caption\\]");

    private PostEditorUtils() {
    }

    /**
     * Replaces each [caption ...]content[/caption] shortcode with its content, so a web view shows
     * the captioned element itself; null stays null.
     */
    public static String collapseShortcodes(String postBody) {
        if (postBody == null) {
            return null;
        }
        // $1 is the text between the tags; the tag's attributes are dropped.
        return CAPTION.matcher(postBody).replaceAll("$1");
    }
}
