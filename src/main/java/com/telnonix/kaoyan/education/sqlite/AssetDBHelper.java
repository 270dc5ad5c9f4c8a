package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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
        super(context, name + ".db", null, 1);
        this.context = context;
        this.name = name;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try (InputStream in = context.getAssets().open(name + ".sql")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            for (String statement : out.toString("UTF-8").split(";\\s*\\n")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (FileNotFoundException e) {
            // no bundled content: the database starts empty
        } catch (IOException e) {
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

    /**
     * The rows of a query as entities: each column fills the public field of its name (int or
     * String); the database is closed afterwards.
     */
    protected <T> ArrayList<T> query(Class<T> type, String sql, String... args) {
        ArrayList<T> list = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                T item = type.getDeclaredConstructor().newInstance();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    Field field = type.getField(cursor.getColumnName(i));
                    field.set(item, field.getType() == int.class ? cursor.getInt(i) : cursor.getString(i));
                }
                list.add(item);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(sql, e);
        } finally {
            close();
        }
        return list;
    }
}
