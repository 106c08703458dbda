package tv.torridex.pclass.base;

/**
 * What a view model may call back on the page that shows it; BaseViewModel keeps it as mCallback.
 */
public interface BaseCallback {
}
