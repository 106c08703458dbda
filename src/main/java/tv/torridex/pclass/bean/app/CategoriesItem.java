/*
 * Holds one course category as an id, a name and a sort value, each read and written through its
 * own getter and setter, with no other logic.
 */
package tv.torridex.pclass.bean.app;

/**
 * A course category.
 */
public class CategoriesItem {
    private String id;
    private String name;
    private int sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
