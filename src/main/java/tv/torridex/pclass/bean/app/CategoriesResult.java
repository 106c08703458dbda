/*
 * Holds a list of CategoriesItem; getItems returns that list itself, uncopied.
 */
package tv.torridex.pclass.bean.app;

import java.util.List;

/**
 * The course categories.
 */
public class CategoriesResult {
    private List<CategoriesItem> items;

    public List<CategoriesItem> getItems() {
        return items;
    }
}
