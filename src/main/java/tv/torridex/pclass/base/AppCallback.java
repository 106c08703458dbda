package tv.torridex.pclass.base;

/**
 * Callback of the app's data-bound screens: every AppActivity and AppFragment is one, and each
 * screen's own callback interface extends it.
 */
public interface AppCallback extends BaseCallback {
}
