// Stand-in for LitePal 3.x (org.litepal): stores models in a local SQLite database, a table per model class over its String/int/long/boolean/double fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The database is litepal.db of the app (Utils.getApp(): nothing in the app initialises LitePal).
 * A table is named after the class's simple name and made on first use; it has the row id "id"
 * and a column per field of those types. Other fields (lists, nested models) are not stored.
 */
public class LitePal {
    private static final List<Class<?>> TYPES = Arrays.asList(String.class, int.class, long.class, boolean.class, double.class);
    private static Context context;
    private static SQLiteOpenHelper helper;

    private static synchronized SQLiteDatabase database() {
        if (helper == null || context != Utils.getApp()) {
            context = Utils.getApp();
            helper = new SQLiteOpenHelper(context, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    /** All stored rows of the class, in the order they were stored. */
    public static <T extends LitePalSupport> List<T> findAll(Class<T> modelClass) {
        SQLiteDatabase db = database();
        Map<String, Field> columns = table(db, modelClass);
        List<T> models = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + modelClass.getSimpleName() + "\" ORDER BY id", null)) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Map.Entry<String, Field> column : columns.entrySet()) {
                    int i = cursor.getColumnIndexOrThrow(column.getKey());
                    Field field = column.getValue();
                    Class<?> type = field.getType();
                    if (type == String.class) {
                        field.set(model, cursor.getString(i));
                    } else if (type == int.class) {
                        field.setInt(model, cursor.getInt(i));
                    } else if (type == long.class) {
                        field.setLong(model, cursor.getLong(i));
                    } else if (type == boolean.class) {
                        field.setBoolean(model, cursor.getInt(i) != 0);
                    } else {
                        field.setDouble(model, cursor.getDouble(i));
                    }
                }
                rowId().setLong(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return models;
    }

    /**
     * Deletes the class's rows that match conditions (a where clause with ? marks, then its
     * arguments), or all of them; returns how many. A class never stored has no rows.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = database();
        String table = modelClass.getSimpleName();
        if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{table}) == 0) {
            return 0;
        }
        return db.delete("\"" + table + "\"", conditions.length > 0 ? conditions[0] : null,
                conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null);
    }

    /**
     * Stores each model: a new row, or its own row again once stored. A model that breaks a unique
     * column is not stored; the result says whether all were.
     */
    public static <T extends LitePalSupport> boolean saveAll(Collection<T> collection) {
        SQLiteDatabase db = database();
        boolean all = true;
        db.beginTransaction();
        try {
            for (T model : collection) {
                String table = "\"" + model.getClass().getSimpleName() + "\"";
                ContentValues values = new ContentValues();
                for (Map.Entry<String, Field> column : table(db, model.getClass()).entrySet()) {
                    String name = "\"" + column.getKey() + "\"";
                    Object value = column.getValue().get(model);
                    Column options = column.getValue().getAnnotation(Column.class);
                    if (value == null && options != null && !options.defaultValue().isEmpty()) {
                        value = options.defaultValue();
                    }
                    if (value == null) {
                        values.putNull(name);
                    } else if (value instanceof String) {
                        values.put(name, (String) value);
                    } else if (value instanceof Boolean) {
                        values.put(name, (Boolean) value);
                    } else if (value instanceof Double) {
                        values.put(name, (Double) value);
                    } else {
                        values.put(name, ((Number) value).longValue());
                    }
                }
                long id = rowId().getLong(model);
                try {
                    if (id == 0 || db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) == 0) {
                        rowId().setLong(model, db.insertOrThrow(table, null, values));
                    }
                } catch (SQLException e) {
                    all = false;
                }
            }
            db.setTransactionSuccessful();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            db.endTransaction();
        }
        return all;
    }

    /**
     * Makes the class's table if missing; returns its columns and their fields. SQLite names
     * ignore case, so a field whose name differs from another's only in case gets a "_" suffix.
     */
    private static Map<String, Field> table(SQLiteDatabase db, Class<?> modelClass) {
        Field[] fields = modelClass.getDeclaredFields();
        Arrays.sort(fields, Comparator.comparing(Field::getName));
        Map<String, Field> columns = new LinkedHashMap<>();
        Set<String> taken = new HashSet<>();
        taken.add("id");
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + modelClass.getSimpleName()
                + "\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic()
                    || !TYPES.contains(field.getType())) {
                continue;
            }
            String name = field.getName();
            while (!taken.add(name.toLowerCase(Locale.ROOT))) {
                name += "_";
            }
            field.setAccessible(true);
            columns.put(name, field);
            Column options = field.getAnnotation(Column.class);
            sql.append(", \"").append(name).append('"').append(options != null && options.unique() ? " UNIQUE" : "");
        }
        db.execSQL(sql.append(')').toString());
        return columns;
    }

    private static Field rowId() throws NoSuchFieldException {
        Field field = LitePalSupport.class.getDeclaredField("baseObjId");
        field.setAccessible(true);
        return field;
    }
}
