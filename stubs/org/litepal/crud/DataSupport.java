// Replaces org.litepal.crud.DataSupport of LitePal (not served): a small working ORM over
// android.database.sqlite. Each model class gets a table of its simple name with an "id INTEGER
// PRIMARY KEY AUTOINCREMENT" column and one column per field (String, numbers, booleans; Lists as
// JSON text; fields of other types are not stored). Tables are made, and missing columns added, on
// first use. Values always go to SQLite as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import org.litepal.LitePal;
import org.litepal.exceptions.DataSupportException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DataSupport {

    private static final Gson GSON = new Gson();
    private static SQLiteDatabase sCheckedDb;
    private static final Set<String> sCheckedTables = new HashSet<>();

    /**
     * Row id of this object once saved or found; 0 while it is not stored.
     */
    private long baseObjId;

    /**
     * Inserts this object, or updates its row when it was saved or found before.
     */
    public boolean save() {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(getClass());
            ContentValues values = toValues(this);
            String table = getClass().getSimpleName();
            if (baseObjId > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(baseObjId)}) > 0) {
                return true;
            }
            long id = db.insert(table, null, values);
            if (id == -1) {
                return false;
            }
            assignId(this, id);
            return true;
        }
    }

    /**
     * Updates every row that matches the conditions ({where clause, args...}) with this object's
     * values, or inserts it when none does. With no conditions it is {@link #save()}.
     */
    public boolean saveOrUpdate(String... conditions) {
        synchronized (DataSupport.class) {
            if (conditions == null || conditions.length == 0) {
                return save();
            }
            SQLiteDatabase db = database(getClass());
            String table = getClass().getSimpleName();
            List<Long> ids = new ArrayList<>();
            try (Cursor cursor = db.query(table, new String[]{"id"}, conditions[0], args(conditions),
                    null, null, "id ASC")) {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            }
            if (ids.isEmpty()) {
                baseObjId = 0;
                return save();
            }
            ContentValues values = toValues(this);
            for (long id : ids) {
                db.update(table, values, "id = ?", new String[]{String.valueOf(id)});
                assignId(this, id);
            }
            return true;
        }
    }

    /**
     * Deletes the rows of the model's table that match the conditions, or all of them when none
     * are given; returns how many were deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(modelClass);
            boolean all = conditions == null || conditions.length == 0;
            return db.delete(modelClass.getSimpleName(), all ? null : conditions[0], all ? null : args(conditions));
        }
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return findFirst(modelClass, false);
    }

    /**
     * The stored row with the lowest id, or null. Models here keep no associations, so eager and
     * lazy loading read the same.
     */
    public static <T> T findFirst(Class<T> modelClass, boolean isEager) {
        List<T> found = query(modelClass, null, null, "id ASC", "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The stored row with the highest id, that is the last one saved, or null.
     */
    public static <T> T findLast(Class<T> modelClass) {
        List<T> found = query(modelClass, null, null, "id DESC", "1");
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * The rows with the given ids, or all rows when no id is given, in id order.
     */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return query(modelClass, null, null, "id ASC", null);
        }
        String[] args = new String[ids.length];
        StringBuilder where = new StringBuilder("id IN (");
        for (int i = 0; i < ids.length; i++) {
            args[i] = String.valueOf(ids[i]);
            where.append(i == 0 ? "?" : ", ?");
        }
        return query(modelClass, where.append(")").toString(), args, "id ASC", null);
    }

    /**
     * Starts a query limited by the conditions: {where clause, args...}.
     */
    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery(conditions);
    }

    static <T> List<T> query(Class<T> modelClass, String where, String[] args, String orderBy, String limit) {
        synchronized (DataSupport.class) {
            SQLiteDatabase db = database(modelClass);
            List<T> result = new ArrayList<>();
            try (Cursor cursor = db.query(modelClass.getSimpleName(), null, where, args, null, null, orderBy, limit)) {
                while (cursor.moveToNext()) {
                    result.add(fromCursor(modelClass, cursor));
                }
            }
            return result;
        }
    }

    static String[] args(String[] conditions) {
        return conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    /**
     * The open database, with the model's table made and brought up to its fields.
     */
    private static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = LitePal.getDatabase();
        if (db != sCheckedDb) {
            sCheckedDb = db;
            sCheckedTables.clear();
        }
        String table = modelClass.getSimpleName();
        if (sCheckedTables.add(table)) {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
            Set<String> columns = new HashSet<>();
            try (Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (cursor.moveToNext()) {
                    columns.add(cursor.getString(cursor.getColumnIndex("name")).toLowerCase());
                }
            }
            for (Field field : columnFields(modelClass)) {
                if (!columns.contains(field.getName().toLowerCase())) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + field.getName() + " " + sqlType(field.getType()));
                }
            }
        }
        return db;
    }

    /**
     * The stored fields of a model: its own and inherited ones up to DataSupport, leaving out static
     * and transient fields, the id field and fields of types that have no column type.
     */
    private static List<Field> columnFields(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || "id".equalsIgnoreCase(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class || List.class.isAssignableFrom(type)) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        // Date fields get no column here, though LitePal stores java.util.Date fields.
        return null;
    }

    private static ContentValues toValues(Object model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnFields(model.getClass())) {
                String name = field.getName();
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(name);
                } else if (value instanceof List) {
                    // Lists are kept as JSON text in the row itself; LitePal keeps a collection
                    // field in a table of its own.
                    values.put(name, GSON.toJson(value));
                } else if (value instanceof Boolean) {
                    values.put(name, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(name, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(name, ((Number) value).longValue());
                } else {
                    values.put(name, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new DataSupportException("cannot read " + model.getClass().getName(), e);
        }
        return values;
    }

    private static <T> T fromCursor(Class<T> modelClass, Cursor cursor) {
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : columnFields(modelClass)) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                Object value;
                if (type == String.class) {
                    value = cursor.getString(index);
                } else if (List.class.isAssignableFrom(type)) {
                    value = GSON.fromJson(cursor.getString(index), field.getGenericType());
                } else if (type == char.class || type == Character.class) {
                    String s = cursor.getString(index);
                    value = s.isEmpty() ? null : s.charAt(0);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else if (type == double.class || type == Double.class) {
                    value = cursor.getDouble(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == short.class || type == Short.class) {
                    value = cursor.getShort(index);
                } else if (type == byte.class || type == Byte.class) {
                    value = (byte) cursor.getInt(index);
                } else {
                    value = cursor.getInt(index);
                }
                if (value != null) {
                    field.set(model, value);
                }
            }
            assignId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
            return model;
        } catch (ReflectiveOperationException e) {
            throw new DataSupportException("cannot make " + modelClass.getName() + " from its row", e);
        }
    }

    /**
     * Keeps the row id, and writes it to the model's own id field when it has one.
     */
    private static void assignId(Object model, long id) {
        if (model instanceof DataSupport) {
            ((DataSupport) model).baseObjId = id;
        }
        for (Class<?> c = model.getClass(); c != null && c != DataSupport.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ("id".equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.getType() == long.class || field.getType() == Long.class) {
                            field.set(model, id);
                        } else if (field.getType() == int.class || field.getType() == Integer.class) {
                            field.set(model, (int) id);
                        }
                    } catch (IllegalAccessException e) {
                        throw new DataSupportException("cannot set the id of " + c.getName(), e);
                    }
                    return;
                }
            }
        }
    }
}
