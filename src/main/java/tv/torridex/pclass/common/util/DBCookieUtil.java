/*
 * Keeps cookie caches in LitePal, one row per url. saveCookie converts a CookieCache into a
 * DBCookieCache and writes it; getCache reads that row back into a new CookieCache.
 */
package tv.torridex.pclass.common.util;

import java.lang.reflect.InvocationTargetException;

import org.litepal.crud.DataSupport;

import tv.torridex.pclass.data.db.CookieCache;
import tv.torridex.pclass.data.db.DBCookieCache;

public class DBCookieUtil {

    public static DBCookieUtil getInstance() {
        return DBCookieUtil.DBBuilder.db;
    }

    public void saveCookie(CookieCache cookieCache) {
        try {
            DBCookieCache dbCookieCache = new DBCookieCache();
            BeanPropertiesUtil.copyProperties(cookieCache, dbCookieCache);
            // Updates the row whose url matches, or inserts one when none does, so saving the same
            // url twice leaves a single row.
            dbCookieCache.saveOrUpdate("url = ?", cookieCache.getUrl());
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    public CookieCache getCache(String url) {
        DBCookieCache dbCookieCache = DataSupport.where("url = ?", url).findFirst(DBCookieCache.class);
        if (dbCookieCache != null) {
            try {
                CookieCache cookieCache = new CookieCache();
                BeanPropertiesUtil.copyProperties(dbCookieCache, cookieCache);
                return cookieCache;
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Reached when no row has this url or the property copy throws.
        return null;
    }

    private static class DBBuilder {
        /**
         * Created the first time getInstance loads this holder class; class initialisation runs
         * once.
         */
        private static DBCookieUtil db = new DBCookieUtil();
    }
}
