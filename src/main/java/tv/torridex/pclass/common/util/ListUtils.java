/*
 * Adds list items without duplicates and hands out new empty lists.
 */
package tv.torridex.pclass.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 描述:列表操作工具类</p>
 */
public class ListUtils {

    /**
     * 添加元素到列表
     *
     * @param array
     * @param elements
     */
    public static <T> List addToList(List<T> array, List<? extends T> elements) {
        // Returns the target list itself, unchanged if either argument is null. Items are compared
        // with equals, so repeats inside elements are skipped too.
        if (array == null || elements == null) return array;
        for (T t : elements) {
            if (array.indexOf(t) <= -1) {
                array.add(t);
            }
        }
        return array;
    }

    /**
     * 返回一个空列表实例
     *
     * @param <T>
     * @return
     */
    public static <T> List<T> empty() {
        return new ArrayList<>();
    }
}
