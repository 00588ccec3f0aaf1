// Stand-in for ActiveAndroid (com.activeandroid.ActiveAndroid): opens the app's SQLite database and makes
// each model's table from its annotations on first use.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public final class ActiveAndroid {

    private static SQLiteOpenHelper sHelper;

    /**
     * Tables already made in the open database.
     */
    private static final Set<Class<?>> sTables = new HashSet<Class<?>>();

    private ActiveAndroid() {
    }

    /**
     * Opens the database file in the application's data directory; a second call opens it anew.
     */
    public static synchronized void initialize(Context context) {
        if (sHelper != null)
            sHelper.close();
        sTables.clear();
        sHelper = new SQLiteOpenHelper(context, "ActiveAndroid.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /**
     * The open database, with the table of the given model made if missing (used by the query classes).
     */
    public static synchronized SQLiteDatabase getDatabase(Class<? extends Model> type) {
        if (sHelper == null)
            throw new IllegalStateException("ActiveAndroid.initialize was not called");
        SQLiteDatabase db = sHelper.getWritableDatabase();
        if (sTables.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(Model.tableName(type)).append("\" (Id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : Model.columns(type))
                sql.append(", \"").append(Model.columnName(f)).append("\" ").append(Model.sqlType(f.getType()));
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }
}
