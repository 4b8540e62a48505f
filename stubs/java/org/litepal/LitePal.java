/*
 * Tables are only created here, with CREATE TABLE IF NOT EXISTS on first use of a class, and are
 * never altered. Each simple field becomes one column and there are no associations, while LitePal
 * itself links model classes and keeps tables in step with them.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 替代 LitePal（无可用发布包）：基于 android.database.sqlite 的小型 ORM。
 * 库名、版本与映射类读自 assets/litepal.xml；表名为类名小写，每个简单类型字段一列，
 * id 为自增主键；条件按原样使用，值一律作为参数绑定。
 */
public final class LitePal {

    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();
    private static final Map<Class<?>, List<Field>> fieldCache = new HashMap<>();

    private LitePal() {
    }

    public static synchronized void initialize(Context ctx) {
        if (helper != null) {
            helper.close();
            helper = null;
        }
        created.clear();
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return query(modelClass, null, null, null);
    }

    public static int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(table(modelClass), "id=?", new String[]{String.valueOf(id)});
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        FluentQuery q = new FluentQuery().where(conditions);
        return db(modelClass).delete(table(modelClass), q.where, q.args);
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(table(modelClass), values, "id=?", new String[]{String.valueOf(id)});
    }

    /** LitePalSupport.save() 的实现。 */
    public static boolean save(LitePalSupport model) {
        Class<?> c = model.getClass();
        try {
            ContentValues values = new ContentValues();
            Field idField = null;
            for (Field f : fields(c)) {
                if (f.getName().equals("id")) {
                    idField = f;
                    continue;
                }
                Object v = f.get(model);
                if (v == null) {
                    values.putNull(f.getName());
                } else if (v instanceof Boolean) {
                    values.put(f.getName(), (Boolean) v ? 1 : 0);
                } else {
                    values.put(f.getName(), v.toString());
                }
            }
            SQLiteDatabase db = db(c);
            long id = idField == null ? 0 : ((Number) idField.get(model)).longValue();
            // An SQL error from this update propagates, and only a failed insert below yields
            // false, while LitePal's save() returns false for any exception.
            if (id > 0 && db.update(table(c), values, "id=?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            if (id > 0) {
                values.put("id", id);
            }
            long rowId = db.insert(table(c), null, values);
            if (rowId == -1) {
                return false;
            }
            if (idField != null) {
                setNumber(idField, model, rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> c, String where, String[] args, String orderBy) {
        List<T> result = new ArrayList<>();
        Cursor cursor = db(c).query(table(c), null, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T item = c.getDeclaredConstructor().newInstance();
                for (Field f : fields(c)) {
                    int i = cursor.getColumnIndex(f.getName());
                    if (i < 0 || cursor.isNull(i)) {
                        continue;
                    }
                    Class<?> t = f.getType();
                    if (t == String.class) {
                        f.set(item, cursor.getString(i));
                    } else if (t == boolean.class || t == Boolean.class) {
                        f.set(item, cursor.getInt(i) != 0);
                    } else if (t == float.class || t == Float.class) {
                        f.set(item, cursor.getFloat(i));
                    } else if (t == double.class || t == Double.class) {
                        f.set(item, cursor.getDouble(i));
                    } else {
                        setNumber(f, item, cursor.getLong(i));
                    }
                }
                result.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    private static void setNumber(Field f, Object target, long v) throws IllegalAccessException {
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) {
            f.set(target, (int) v);
        } else if (t == short.class || t == Short.class) {
            f.set(target, (short) v);
        } else if (t == byte.class || t == Byte.class) {
            f.set(target, (byte) v);
        } else {
            f.set(target, v);
        }
    }

    private static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /** 实体及其父类（到 LitePalSupport 为止）中的非静态简单类型字段。 */
    private static synchronized List<Field> fields(Class<?> c) {
        List<Field> list = fieldCache.get(c);
        if (list == null) {
            list = new ArrayList<>();
            for (Class<?> k = c; k != null && k != LitePalSupport.class && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    int m = f.getModifiers();
                    // Fields of other types, such as Date, byte[] or other model classes, are
                    // skipped, while LitePal maps them to columns or associations.
                    if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic() && sqlType(f.getType()) != null) {
                        f.setAccessible(true);
                        list.add(f);
                    }
                }
            }
            fieldCache.put(c, list);
        }
        return list;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "REAL";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) {
            return "INTEGER";
        }
        return null;
    }

    private static void createTable(SQLiteDatabase db, Class<?> c) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c))
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : fields(c)) {
            if (!f.getName().equals("id")) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
        }
        db.execSQL(sql.append(')').toString());
    }

    private static synchronized SQLiteDatabase db(Class<?> c) {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) 未调用");
        }
        if (helper == null) {
            helper = openHelper();
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        if (created.add(c)) {
            createTable(db, c);
        }
        return db;
    }

    /** 读取 assets/litepal.xml：dbname、version、mapping。 */
    private static SQLiteOpenHelper openHelper() {
        String name = "litepal";
        int version = 1;
        final List<Class<?>> mapped = new ArrayList<>();
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(in, "UTF-8");
            for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("dbname".equals(p.getName())) {
                    name = p.getAttributeValue(null, "value");
                } else if ("version".equals(p.getName())) {
                    version = Integer.parseInt(p.getAttributeValue(null, "value").trim());
                } else if ("mapping".equals(p.getName())) {
                    mapped.add(Class.forName(p.getAttributeValue(null, "class").trim()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("assets/litepal.xml 读取失败", e);
        }
        if (!name.endsWith(".db")) {
            name = name + ".db";
        }
        return new SQLiteOpenHelper(context, name, null, version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // Raising the version in litepal.xml changes no schema here, while LitePal compares
            // the mapped classes with the existing tables and adds or drops columns.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                for (Class<?> c : mapped) {
                    createTable(db, c);
                }
            }
        };
    }
}
