/*
 * Holds a process-wide cache of categories in static lists and translates between category ids and
 * names. setCategoriesItems fills the cache once with fresh items carrying only id, name and sort,
 * and ignores later calls while the cache is non-empty. The name list is built on the first call
 * that finds items and is reused afterwards, so it reflects the items present at that moment.
 */
package tv.torridex.pclass.common.util;

import java.util.ArrayList;
import java.util.List;

import tv.torridex.pclass.bean.app.CategoriesItem;

public class CategoriesUtils {
    /**
     * Public and mutable, so code outside this class can change the cache directly.
     */
    public static List<CategoriesItem> categoriesItems=new ArrayList<>();
    public static List<String> categoriesNames=new ArrayList<>();

    public static List<CategoriesItem> getCategoriesItems() {
        return categoriesItems;
    }

    public static List<String> getCategoriesNameList() {
        // Once filled, this list is returned unchanged even if categoriesItems changes; callers
        // get the cached instance itself.
        if(categoriesNames.size()>0){
            return categoriesNames;
        }
        if(categoriesItems !=null){
            for(CategoriesItem item:categoriesItems){
                categoriesNames.add(item.getName());
            }
        }
        return categoriesNames;
    }

    public static List<String> getCategoriesNameListWithoutGaokao() {
        List<String> categoriesNameList=new ArrayList<>();
        if(categoriesItems !=null){
            for(CategoriesItem item:categoriesItems){
                // A new list is built on every call, leaving out names that contain "高考".
                if (!item.getName().contains("高考")){
                    categoriesNameList.add(item.getName());
                }
            }
        }
        return categoriesNameList;
    }

    public static void setCategoriesItems(List<CategoriesItem> categoriesItems) {
        // Only an empty cache accepts items; a first call with an empty list leaves it open for a
        // later call.
        if (CategoriesUtils.categoriesItems.size()!=0){
            return;
        }
        for(int i=0;i<categoriesItems.size();i++){
            CategoriesItem categoriesItem=new CategoriesItem();
            categoriesItem.setId(categoriesItems.get(i).getId());
            categoriesItem.setName(categoriesItems.get(i).getName());
            categoriesItem.setSort(categoriesItems.get(i).getSort());
            CategoriesUtils.categoriesItems.add(categoriesItem);
        }
    }

    public static String getCategoriesNameById(String id){
        if(id==null){
            return null;
        }
        for(CategoriesItem item:categoriesItems) {
            // compareTo equal to 0 means the strings are identical; each cached id must be
            // non-null.
            if (item.getId().compareTo(id)==0) {
                return item.getName();
            }
        }
        // An unknown id is returned unchanged, so a miss looks the same as a name equal to the id.
        return id;
    }
    public static String getCategoriesIdByName(String name){
        if(name==null){
            return null;
        }
        for(CategoriesItem item:categoriesItems){
            if(item.getName().compareTo(name)==0){
                return item.getId();
            }
        }
        // An unknown name is returned unchanged instead of an id.
        return name;
    }
}
