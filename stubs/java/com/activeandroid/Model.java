// Stand-in for ActiveAndroid's Model (com.activeandroid.Model): a row of the table its @Table names, whose
// @Column fields are its columns, kept in the database ActiveAndroid opens.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {

    /**
     * Row id, null until saved or when made by hand.
     */
    private Long mId;

    public final Long getId() {
        return mId;
    }

    /**
     * Inserts the row when it has no id yet, otherwise updates the row with that id.
     */
    public final void save() {
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(getClass())) {
                String name = columnName(f);
                Object v = f.get(this);
                if (v == null)
                    values.putNull(name);
                else if (v instanceof Boolean)
                    values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double)
                    values.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number)
                    values.put(name, ((Number) v).longValue());
                else if (v instanceof byte[])
                    values.put(name, (byte[]) v);
                else
                    values.put(name, (String) v);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        String table = tableName(getClass());
        if (mId == null)
            mId = ActiveAndroid.getDatabase(getClass()).insertOrThrow(table, null, values);
        else
            ActiveAndroid.getDatabase(getClass()).update(table, values, "Id = ?", new String[]{mId.toString()});
    }

    /**
     * Deletes the row with this model's id.
     */
    public final void delete() {
        ActiveAndroid.getDatabase(getClass()).delete(tableName(getClass()), "Id = ?", new String[]{String.valueOf(mId)});
    }

    /**
     * The table name of a model class (used by the query classes).
     */
    public static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null ? table.name() : type.getSimpleName();
    }

    /**
     * Makes a model from the cursor's current row (used by the query classes).
     */
    public static <T extends Model> T load(Class<T> type, Cursor c) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            ((Model) model).mId = c.getLong(c.getColumnIndexOrThrow("Id"));
            for (Field f : columns(type)) {
                int i = c.getColumnIndexOrThrow(columnName(f));
                Class<?> t = f.getType();
                if (c.isNull(i)) {
                    if (!t.isPrimitive())
                        f.set(model, null);
                } else if (t == String.class) {
                    f.set(model, c.getString(i));
                } else if (t == byte[].class) {
                    f.set(model, c.getBlob(i));
                } else if (t == boolean.class || t == Boolean.class) {
                    f.set(model, c.getLong(i) != 0);
                } else if (t == int.class || t == Integer.class) {
                    f.set(model, c.getInt(i));
                } else if (t == long.class || t == Long.class) {
                    f.set(model, c.getLong(i));
                } else if (t == float.class || t == Float.class) {
                    f.set(model, c.getFloat(i));
                } else {
                    f.set(model, c.getDouble(i));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The @Column fields of a model class and its superclasses.
     */
    static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.isAnnotationPresent(Column.class)) {
                    f.setAccessible(true);
                    fields.add(f);
                }
        return fields;
    }

    static String columnName(Field f) {
        return f.getAnnotation(Column.class).name();
    }

    /**
     * The SQLite type of a field type.
     */
    static String sqlType(Class<?> t) {
        if (t == String.class)
            return "TEXT";
        if (t == byte[].class)
            return "BLOB";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class)
            return "REAL";
        if (t == boolean.class || t == Boolean.class || t == int.class || t == Integer.class
                || t == long.class || t == Long.class)
            return "INTEGER";
        throw new IllegalArgumentException("Unsupported column type " + t);
    }
}
