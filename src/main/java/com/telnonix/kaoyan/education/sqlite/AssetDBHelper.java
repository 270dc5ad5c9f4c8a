/*
 * Builds an SQLite database from an asset SQL script the first time its file is opened, and maps
 * query rows onto plain objects by column name. Subclasses pass the base name, openDatabase forces
 * the build, and query reads their rows.
 */
package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnonix.kaoyan.education.frame.util.Utility;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * One of the app's bundled databases: created on first open from the asset "<name>.sql"
 * (its tables and rows, statements ending in ";" at a line end); without such an asset it
 * starts empty.
 */
public class AssetDBHelper extends SQLiteOpenHelper {

    private final Context context;
    private final String name;

    public AssetDBHelper(Context context, String name) {
        // The version is fixed at 1, so onCreate runs once per new file and onUpgrade is never
        // reached.
        super(context, name + ".db", null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this inside a transaction, so a thrown exception leaves no
        // half-built tables.
        try (InputStream in = context.getAssets().open(name + ".sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Utility.copy(in, out);
            // execSQL runs only one statement, so the script is split wherever a ";" ends a line.
            // "CREATE TABLE t(x);\nINSERT INTO t VALUES(1);\n" gives two statements plus an empty
            // tail, which is skipped.
            for (String statement : out.toString("UTF-8").split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (FileNotFoundException e) {
            // no bundled content: the database starts empty
        } catch (IOException e) {
            // Any read failure other than a missing asset aborts the open instead of leaving an
            // empty database.
            throw new IllegalStateException(name, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void openDatabase() {
        getWritableDatabase();
    }

    public void closeDatabase() {
        close();
    }

    /** The rows of a query as objects of the type: each column fills the public field of its name. */
    protected <T> ArrayList<T> query(Class<T> type, String sql, String... args) {
        ArrayList<T> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            // Fields are looked up once per query, indexed by column position, then reused for
            // every row.
            Field[] fields = new Field[cursor.getColumnCount()];
            for (int i = 0; i < fields.length; i++) {
                try {
                    fields[i] = type.getField(cursor.getColumnName(i));
                } catch (NoSuchFieldException e) {
                    // a column without a field of its name is not read
                }
            }
            while (cursor.moveToNext()) {
                // The type needs a no-arg constructor; without one, the reflection error becomes
                // an IllegalStateException.
                T row = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < fields.length; i++) {
                    Field field = fields[i];
                    if (field == null) {
                        continue;
                    }
                    if (field.getType() == int.class) {
                        field.setInt(row, cursor.getInt(i));
                    } else if (field.getType() == long.class) {
                        field.setLong(row, cursor.getLong(i));
                    } else if (!cursor.isNull(i)) {
                        field.set(row, cursor.getString(i));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }
}
