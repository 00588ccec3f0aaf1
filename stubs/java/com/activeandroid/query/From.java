// Stand-in for ActiveAndroid's From clause (com.activeandroid.query.From): the table and where clause of a
// Select or Delete, run on the database ActiveAndroid opens.
package com.activeandroid.query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class From {

    private final Class<? extends Model> mType;

    private final boolean mDelete;

    private String mWhere;

    private String[] mArgs;

    From(Class<? extends Model> type, boolean delete) {
        mType = type;
        mDelete = delete;
    }

    /**
     * Sets the where clause; each ? takes the next argument as an SQL parameter (booleans as 1 or 0).
     */
    public From where(String clause, Object... args) {
        mWhere = clause;
        mArgs = new String[args.length];
        for (int i = 0; i < args.length; i++)
            mArgs[i] = args[i] instanceof Boolean ? ((Boolean) args[i] ? "1" : "0") : String.valueOf(args[i]);
        return this;
    }

    /**
     * Runs the query: a Select returns its rows as models, a Delete deletes them and returns no rows.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(mType);
        if (mDelete) {
            db.delete(table(), mWhere, mArgs);
            return Collections.emptyList();
        }
        List<T> list = new ArrayList<T>();
        Cursor c = db.rawQuery("SELECT * FROM " + table() + where(), mArgs);
        try {
            while (c.moveToNext())
                list.add((T) Model.load(mType, c));
        } finally {
            c.close();
        }
        return list;
    }

    /**
     * The first row, or null when none matches.
     */
    public <T extends Model> T executeSingle() {
        List<T> list = execute();
        return list.isEmpty() ? null : list.get(0);
    }

    public boolean exists() {
        return count() > 0;
    }

    public int count() {
        return (int) DatabaseUtils.longForQuery(ActiveAndroid.getDatabase(mType),
                "SELECT COUNT(*) FROM " + table() + where(), mArgs);
    }

    private String table() {
        return '"' + Model.tableName(mType) + '"';
    }

    private String where() {
        return mWhere == null ? "" : " WHERE " + mWhere;
    }
}
