package com.telnonix.kaoyan.education.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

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
}
