package tv.torridex.pclass.ui.widget.badge;

import android.view.View;

/**
 * A count or dot drawn over a target view. Every setter returns the badge, so a badge is built in
 * one chain and then updated with setBadgeNumber or setBadgeText.
 */
public interface Badge {

    /**
     * Puts the badge over target; the badge then covers the target's bounds.
     */
    Badge bindTarget(View target);

    /**
     * Exact mode shows every number in full; otherwise numbers above 99 show as "99+".
     */
    Badge setExactMode(boolean isExact);

    /**
     * Where in the target the badge sits, as Gravity flags.
     */
    Badge setBadgeGravity(int gravity);

    /**
     * When isSpValue is true, size is read in sp; when false, it is taken as pixels.
     */
    Badge setBadgeTextSize(float size, boolean isSpValue);

    /**
     * Moves the badge in from the edges its gravity puts it against.
     */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /**
     * 0 hides the badge, a negative number shows a plain dot, any other number shows as text.
     */
    Badge setBadgeNumber(int badgeNumber);

    /**
     * Null hides the badge; empty or blank text shows a plain dot.
     */
    Badge setBadgeText(String badgeText);

    /**
     * This is null while the badge is hidden, and empty for the dot a negative number gives.
     */
    String getBadgeText();
}
