/*
 * Hook the footer adapter calls with its stored category on tap.
 */
package tv.torridex.pclass.ui.adapter.home;

public interface FooterItemCallback {
    void onClickCategoryMore(String category);
}
