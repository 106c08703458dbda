/*
 * Persists the signed-in user's data in a LitePal database. Each save method passes an app bean
 * through BeanPropertiesUtil.copyProperties into its DB table class and writes it, and each get
 * method copies a stored row back. Single-record tables are kept either by upserting the row with
 * id 1 or by deleting every row before saving, while list tables are cleared and refilled. Most
 * getters swallow copy and database errors and return a new empty bean instead of null, while the
 * token getters return null. Org detail info goes through ACache as JSON instead, and removeAll
 * drops the whole database.
 */
package tv.torridex.pclass.common.util;

import android.database.sqlite.SQLiteException;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;
import org.litepal.exceptions.DataSupportException;

import tv.torridex.pclass.AppApplication;
import tv.torridex.pclass.bean.app.AdsItem;
import tv.torridex.pclass.bean.common.Thirdpart;
import tv.torridex.pclass.bean.user.ApiToken;
import tv.torridex.pclass.bean.user.Ident4Org;
import tv.torridex.pclass.bean.user.Identificate;
import tv.torridex.pclass.bean.user.IdentificateLogs;
import tv.torridex.pclass.bean.user.OrgDetailInfo;
import tv.torridex.pclass.bean.user.Token;
import tv.torridex.pclass.bean.user.UserInfo;
import tv.torridex.pclass.bean.user.UserInfoMore;
import tv.torridex.pclass.data.db.DBAds;
import tv.torridex.pclass.data.db.DBIdent4Org;
import tv.torridex.pclass.data.db.DBIdentificate;
import tv.torridex.pclass.data.db.DBIdentificateLogs;
import tv.torridex.pclass.data.db.DBOrgExtra;
import tv.torridex.pclass.data.db.DBOrgIdentificateLogs;
import tv.torridex.pclass.data.db.DBThirdpart;
import tv.torridex.pclass.data.db.DBUserApiToken;
import tv.torridex.pclass.data.db.DBUserInfo;
import tv.torridex.pclass.data.db.DBUserInfoMore;
import tv.torridex.pclass.data.db.DBUserToken;

public class DBUtils {

    /**
     * Counts as empty: null, a zero-length CharSequence, or an empty Collection or Map. An
     * Object[] is empty when it has no elements or when every element is empty by this same test,
     * applied recursively, so {null, ""} gives true and {null, "a"} gives false. Any other object,
     * including primitive arrays such as int[], gives false.
     */
    public static boolean isNullOrEmpty(Object object) {
        if (object == null) {
            return true;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() == 0;
        }
        if (object instanceof Collection) {
            return ((Collection) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map) object).isEmpty();
        }
        if (object instanceof Object[]) {
            Object[] objects = (Object[]) object;
            if (objects.length == 0) {
                return true;
            }
            boolean empty = true;
            for (int i = 0; i < objects.length; i++) {
                if (!isNullOrEmpty(objects[i])) {
                    empty = false;
                    break;
                }
            }
            return empty;
        }
        return false;
    }

    /**
     * Returns the single instance held by DBBuilder. That holder is initialised only on the first
     * call, and class initialisation creates db exactly once.
     */
    public static DBUtils getInstance() {
        return DBUtils.DBBuilder.db;
    }

    public void saveAds(AdsItem bean) {
        try {
            DBAds dbBean = new DBAds();
            BeanPropertiesUtil.copyProperties(bean, dbBean);
            // Updates the row whose id is 1, or inserts one when none exists, so repeated saves
            // overwrite one record instead of adding rows.
            dbBean.saveOrUpdate("id = ?", "1");
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
    }

    public void removeAds() {
        try {
            DataSupport.deleteAll(DBAds.class);
        } catch (DataSupportException | SQLiteException e) {
        }
    }

    /**
     * If the table is empty or the read fails, callers get a new AdsItem, never null.
     */
    public AdsItem getAds() {
        try {
            DBAds data = DataSupport.findFirst(DBAds.class);
            if (data != null) {
                AdsItem info = new AdsItem();
                BeanPropertiesUtil.copyProperties(data, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new AdsItem();
    }

    public void saveUserInfo(UserInfo bean) {
        try {
            DBUserInfo dbBean = new DBUserInfo();
            BeanPropertiesUtil.copyProperties(bean, dbBean);
            // Uses the same id-1 upsert as saveAds. Copy and database errors end the method
            // without notice to the caller.
            dbBean.saveOrUpdate("id = ?", "1");
            // The nested more object is kept in its own table. A null more leaves whatever
            // DBUserInfoMore row was saved earlier.
            if (bean.getMore() != null) {
                saveUserInfoMore(bean.getMore());
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
    }

    public UserInfo getUserInfo() {
        try {
            // The true argument asks LitePal to load associated models eagerly.
            DBUserInfo dbBean = DataSupport.findFirst(DBUserInfo.class, true);
            if (dbBean != null) {
                UserInfo info = new UserInfo();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                // getUserInfoMore never returns null, so more is always set on the returned info,
                // even when no more row exists.
                UserInfoMore infoMore = getUserInfoMore();
                info.setMore(infoMore);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new UserInfo();
    }

    public void saveUserInfoMore(UserInfoMore infoMore) {
        try {
            DBUserInfoMore dbInfoMore = new DBUserInfoMore();
            // A null argument still writes row 1, with only identStatus assigned instead of copied
            // fields.
            if (infoMore != null) {
                BeanPropertiesUtil.copyProperties(infoMore, dbInfoMore);
            } else {
                dbInfoMore.setIdentStatus("");
            }
            dbInfoMore.saveOrUpdate("id = ?", "1");
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
    }

    public UserInfoMore getUserInfoMore() {
        try {
            DBUserInfoMore dbInfoMore = DataSupport.findFirst(DBUserInfoMore.class, true);
            if (dbInfoMore != null) {
                UserInfoMore infoMore = new UserInfoMore();
                BeanPropertiesUtil.copyProperties(dbInfoMore, infoMore);
                return infoMore;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new UserInfoMore();
    }

    public void saveIdentificate(Identificate bean) {
        try {
            DBIdentificate dbBean = new DBIdentificate();
            // As in saveUserInfoMore, a null bean still writes row 1 with only status assigned.
            if (bean != null) {
                BeanPropertiesUtil.copyProperties(bean, dbBean);
            } else {
                dbBean.setStatus("");
            }
            dbBean.saveOrUpdate("id = ?", "1");
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
    }

    public Identificate getIdentificate() {
        try {
            DBIdentificate dbBean = DataSupport.findFirst(DBIdentificate.class, true);
            if (dbBean != null) {
                Identificate info = new Identificate();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new Identificate();
    }

    public void saveIdentificateLogs(List<IdentificateLogs> beans) {
        try {
            // Every existing log row is removed first, even when beans is null or empty, so
            // passing null clears the stored logs.
            DataSupport.deleteAll(DBIdentificateLogs.class);
        } catch (DataSupportException | SQLiteException e) {
        }
        if (beans != null && beans.size() > 0) {
            for (IdentificateLogs bean : beans) {
                // Each entry is copied and saved in its own try, so a failing entry is skipped and
                // the remaining ones are still saved.
                try {
                    DBIdentificateLogs dbBean = new DBIdentificateLogs();
                    BeanPropertiesUtil.copyProperties(bean, dbBean);
                    dbBean.save();
                } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public IdentificateLogs getIdentificateLogs() {
        try {
            // findLast returns the row with the highest id, meaning the most recently inserted
            // log, which is the last list entry that saved.
            DBIdentificateLogs dbBean = DataSupport.findLast(DBIdentificateLogs.class);
            if (dbBean != null) {
                IdentificateLogs info = new IdentificateLogs();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new IdentificateLogs();
    }

    /**
     * Performs the same clear-and-refill as saveIdentificateLogs, but into the org log table,
     * which getOrgIdentificateLogs reads from.
     */
    public void saveOrgIdentificateLogs(List<IdentificateLogs> beans) {
        try {
            DataSupport.deleteAll(DBOrgIdentificateLogs.class);
        } catch (DataSupportException | SQLiteException e) {
        }

        if (beans != null && beans.size() > 0) {
            for (IdentificateLogs bean : beans) {
                try {
                    DBOrgIdentificateLogs dbBean = new DBOrgIdentificateLogs();
                    BeanPropertiesUtil.copyProperties(bean, dbBean);
                    dbBean.save();
                } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public IdentificateLogs getOrgIdentificateLogs() {
        try {
            DBOrgIdentificateLogs dbBean = DataSupport.findLast(DBOrgIdentificateLogs.class);
            if (dbBean != null) {
                IdentificateLogs info = new IdentificateLogs();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new IdentificateLogs();
    }

    public void saveIdent4Org(Ident4Org bean) {
        try {
            // Existing rows are removed first, so a null bean just leaves the table empty.
            DataSupport.deleteAll(DBIdent4Org.class);
        } catch (DataSupportException | SQLiteException e) {
        }
        if (bean != null) {
            try {
                DBIdent4Org dbBean = new DBIdent4Org();
                BeanPropertiesUtil.copyProperties(bean, dbBean);
                dbBean.save();
            } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
            }
        }
    }

    public Ident4Org getIdent4Org() {
        try {
            DBIdent4Org dbBean = DataSupport.findFirst(DBIdent4Org.class, true);
            if (dbBean != null) {
                Ident4Org info = new Ident4Org();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new Ident4Org();
    }

    public void deleteIdent4Org() {
        try {
            DataSupport.deleteAll(DBIdent4Org.class);
        } catch (DataSupportException | SQLiteException e) {
        }
    }

    public void deleteOrgInfo() {
        try {
            DataSupport.deleteAll(DBOrgExtra.class);
        } catch (DataSupportException | SQLiteException e) {
        }
    }

    public void saveOrgInfo(OrgDetailInfo.OrgExtra bean) {
        try {
            // Because the table was just cleared, the saveOrUpdate below finds no row with id 1
            // and inserts. A null bean leaves the table empty, the same result as deleteOrgInfo.
            DataSupport.deleteAll(DBOrgExtra.class);
        } catch (DataSupportException | SQLiteException e) {
        }
        if (bean != null) {
            try {
                DBOrgExtra dbBean = new DBOrgExtra();
                BeanPropertiesUtil.copyProperties(bean, dbBean);
                dbBean.saveOrUpdate("id = ?", "1");
            } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
            }
        }
    }

    public OrgDetailInfo.OrgExtra getOrgInfo() {
        try {
            DBOrgExtra dbBean = DataSupport.findFirst(DBOrgExtra.class);
            if (dbBean != null) {
                OrgDetailInfo.OrgExtra info = new OrgDetailInfo.OrgExtra();
                BeanPropertiesUtil.copyProperties(dbBean, info);
                return info;
            }
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
        }
        return new OrgDetailInfo.OrgExtra();
    }

    public void saveOrgDetailInfo(OrgDetailInfo bean) {
        // Org details bypass LitePal: the bean is serialised with JsonUtils and stored in ACache
        // under the key ORG_INFO, and getOrgDetailInfo reads that same key.
        ACache.get(AppApplication.getAppContext()).put("ORG_INFO", JsonUtils.toJson(bean));
    }

    public OrgDetailInfo getOrgDetailInfo() {
        return ACache.get(AppApplication.getAppContext()).getAsObject("ORG_INFO",OrgDetailInfo.class);
    }



    public void saveThirdpart(List<Thirdpart> beans) {
        try {
            // Clears all rows first, so a null or empty list leaves no third-party entries.
            DataSupport.deleteAll(DBThirdpart.class);
        } catch (DataSupportException | SQLiteException e) {
        }
        if (beans != null && beans.size() > 0) {
            for (Thirdpart bean : beans) {
                try {
                    DBThirdpart dbBean = new DBThirdpart();
                    BeanPropertiesUtil.copyProperties(bean, dbBean);
                    // Upserts by type, so list entries that share a type collapse into one row.
                    // For types A, B, A the table ends with two rows, and the A row holds the
                    // second A's values.
                    dbBean.saveOrUpdate("type = ?", dbBean.getType());
                } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public List<Thirdpart> getThirdpart() {
        // Builds one Thirdpart per row, in findAll's order. It returns null only when findAll does
        // or a copy throws; on a copy failure the partly built list is dropped.
        List<DBThirdpart> dbData = DataSupport.findAll(DBThirdpart.class);
        if (dbData != null) {
            try {
                List<Thirdpart> data = new ArrayList<>();
                for (DBThirdpart dbBean : dbData) {
                    Thirdpart bean = new Thirdpart();
                    BeanPropertiesUtil.copyProperties(dbBean, bean);
                    data.add(bean);
                }
                return data;
            } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void saveToken(Token bean) {
        // A null token is ignored and the stored one is kept.
        if (bean == null) return;
        DBUserToken dbBean = new DBUserToken();
        try {
            // Copying runs before the delete, so a copy failure keeps the old token. After that
            // every row is removed, leaving at most the new token in the table.
            BeanPropertiesUtil.copyProperties(bean, dbBean);
            DataSupport.deleteAll(DBUserToken.class);
            dbBean.save();
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The string itself is stored as the token value, not copied from a Token bean.
     */
    public void saveTokenString(String bean) {
        if (bean == null) return;
        DBUserToken dbBean = new DBUserToken();
        try {
            dbBean.setToken(bean);
            // As in saveToken, old rows are removed before saving, so the table ends with at most
            // this token.
            DataSupport.deleteAll(DBUserToken.class);
            dbBean.save();
        } catch (DataSupportException | SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void saveApiToken(ApiToken bean) {
        if (bean == null) return;
        DBUserApiToken dbBean = new DBUserApiToken();
        try {
            BeanPropertiesUtil.copyProperties(bean, dbBean);
            // Uses the same copy-then-replace order as saveToken, applied to the api token table.
            DataSupport.deleteAll(DBUserApiToken.class);
            dbBean.save();
        } catch (IllegalAccessException | InvocationTargetException | DataSupportException | SQLiteException e) {
            e.printStackTrace();
        }
    }

    public void deleteToken() {
        try {
            // Both token tables are cleared. If the first delete throws, the second is skipped.
            DataSupport.deleteAll(DBUserToken.class);
            DataSupport.deleteAll(DBUserApiToken.class);
        } catch (DataSupportException | SQLiteException e) {
        }
    }

    public String getToken() {
        try {
            // Returns the token of the first row, or null when no row exists or the read fails.
            DBUserToken dbBean = DataSupport.findFirst(DBUserToken.class);
            if (dbBean != null) {
                return dbBean.getToken();
            }
        } catch (DataSupportException | SQLiteException e) {
        }
        return null;
    }

    public String getApiToken() {
        // Returns the value field of the first api token row, or null when there is none.
        DBUserApiToken dbBean = DataSupport.findFirst(DBUserApiToken.class);
        if (dbBean != null) {
            return dbBean.getValue();
        }
        return null;
    }

    public void removeAll() {
        // Deletes the database named shouboke. The useDefault call after it loads the default
        // configuration again, so later LitePal calls work against a newly created database.
        LitePal.deleteDatabase("shouboke");
        // useDefault方法，使用litepal.xml中的配置加载本地数据库
        LitePal.useDefault();
    }

    private static class DBBuilder {
        private static DBUtils db = new DBUtils();
    }
}
