// Stand-in for LitePal's storage (org.litepal.crud.DataHandler, not served): one SQLite table per
// model class, named after the class, with an "id" key and one column per stored field (found by
// reflection; a field named id is the key). Tables are made when a class is first used.
// Condition arrays are LitePal's: a WHERE clause, then its "?" values.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataHandler {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> tables = new HashSet<>();

    public static synchronized void init(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        tables.clear();
    }

    public static <T> List<T> query(Class<T> type, String[] conditions, String limit) {
        List<T> rows = new ArrayList<>();
        try (Cursor c = db(type).query(type.getSimpleName(), null, where(conditions), args(conditions),
                null, null, null, limit)) {
            while (c.moveToNext()) {
                T row = newInstance(type);
                for (Field f : fields(type)) read(c, f, row);
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                if (row instanceof LitePalSupport) ((LitePalSupport) row).baseObjId = id;
                setId(row, id);
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static int delete(Class<?> type, String[] conditions) {
        return db(type).delete(type.getSimpleName(), where(conditions), args(conditions));
    }

    static long insert(LitePalSupport model) {
        long id = db(model.getClass()).insert(model.getClass().getSimpleName(), null, values(model));
        if (id > 0) {
            model.baseObjId = id;
            setId(model, id);
        }
        return id;
    }

    static int update(LitePalSupport model) {
        return db(model.getClass()).update(model.getClass().getSimpleName(), values(model), "id = ?",
                new String[]{String.valueOf(model.baseObjId)});
    }

    private static synchronized SQLiteDatabase db(Class<?> type) {
        if (helper == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        SQLiteDatabase db = helper.getWritableDatabase();
        if (tables.add(type)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(type.getSimpleName())
                    .append(" (id integer primary key autoincrement");
            for (Field f : fields(type)) sql.append(", ").append(f.getName()).append(' ').append(sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static String where(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The stored fields: instance fields of supported types up to LitePalSupport, the id field aside. */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || f.getName().equalsIgnoreCase("id") || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        return null;
    }

    private static ContentValues values(Object model) {
        ContentValues v = new ContentValues();
        try {
            for (Field f : fields(model.getClass())) {
                Object o = f.get(model);
                String k = f.getName();
                if (o == null) v.putNull(k);
                else if (o instanceof Boolean) v.put(k, (Boolean) o ? 1 : 0);
                else if (o instanceof Date) v.put(k, ((Date) o).getTime());
                else if (o instanceof Float || o instanceof Double) v.put(k, ((Number) o).doubleValue());
                else if (o instanceof Number) v.put(k, ((Number) o).longValue());
                else v.put(k, o.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return v;
    }

    private static void read(Cursor c, Field f, Object row) throws IllegalAccessException {
        int i = c.getColumnIndex(f.getName());
        if (i < 0 || (c.isNull(i) && !f.getType().isPrimitive())) return;
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(row, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(row, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(row, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(row, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(row, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(row, c.getDouble(i));
        else if (t == Date.class) f.set(row, new Date(c.getLong(i)));
        else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            if (s != null && !s.isEmpty()) f.set(row, s.charAt(0));
        } else f.set(row, c.getString(i));
    }

    private static void setId(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (!f.getName().equalsIgnoreCase("id") || Modifier.isStatic(f.getModifiers())) continue;
                try {
                    f.setAccessible(true);
                    if (f.getType() == long.class || f.getType() == Long.class) f.set(model, id);
                    else if (f.getType() == int.class || f.getType() == Integer.class) f.set(model, (int) id);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /** A new model: through its no-argument constructor, else the one with the fewest arguments, given zeros and "". */
    @SuppressWarnings("unchecked")
    private static <T> T newInstance(Class<T> type) throws ReflectiveOperationException {
        Constructor<?> best = null;
        for (Constructor<?> k : type.getDeclaredConstructors()) {
            if (!k.isSynthetic() && (best == null || k.getParameterCount() < best.getParameterCount())) best = k;
        }
        if (best == null) throw new InstantiationException(type.getName());
        Class<?>[] p = best.getParameterTypes();
        Object[] a = new Object[p.length];
        for (int i = 0; i < p.length; i++) {
            Class<?> t = p[i];
            a[i] = t == boolean.class ? (Object) false : t == char.class ? (Object) '\0' : t == String.class ? (Object) ""
                    : t == int.class ? (Object) 0 : t == long.class ? (Object) 0L : t == short.class ? (Object) (short) 0
                    : t == byte.class ? (Object) (byte) 0 : t == float.class ? (Object) 0f : t == double.class ? (Object) 0d : null;
        }
        best.setAccessible(true);
        return (T) best.newInstance(a);
    }
}
