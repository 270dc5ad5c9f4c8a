/*
 * Keeps a list of favourite words in a writable asset database. A caller checks membership with
 * selectFavoriteWord, adds a row with saveFavoriteWord and removes one with deleteFavoriteWord.
 * getFavoriteWords lists one user's rows through AssetDBHelper.query, mapped into FavoriteWord
 * objects.
 */
package com.telnonix.kaoyan.education.sqlite.cet6;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.telnonix.kaoyan.education.entity.FavoriteWord;
import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

import java.util.ArrayList;

/**
 * The favourite words kept on the device: table FavoriteWord of the bundled database
 * "zdbcet6", one row per word saved from the word card.
 */
public class ZDBCet6Helper extends AssetDBHelper {

    public ZDBCet6Helper(Context context) {
        super(context, "zdbcet6");
    }

    public boolean selectFavoriteWord(String word) {
        // True when at least one row holds this word, for any user. Try-with-resources closes the
        // cursor before the result is returned.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT id FROM FavoriteWord WHERE Word = ?", new String[]{word})) {
            return cursor.moveToFirst();
        }
    }

    public boolean saveFavoriteWord(FavoriteWord word) {
        ContentValues values = new ContentValues();
        values.put("userName", word.userName);
        values.put("Word", word.Word);
        values.put("audio", word.audio);
        values.put("pron", word.pron);
        values.put("def", word.def);
        values.put("examples", word.examples);
        values.put("CreateDate", word.CreateDate);
        values.put("isCloud", word.isCloud);
        values.put("lang", word.lang);
        values.put("ph_am_mp3", word.ph_am_mp3);
        values.put("ph_am", word.ph_am);
        values.put("ph_tts_mp3", word.ph_tts_mp3);
        // Every FavoriteWord field is copied into the column of the same name. SQLite insert
        // reports failure as -1, so false means no row was added.
        return getWritableDatabase().insert("FavoriteWord", null, values) != -1;
    }

    public boolean deleteFavoriteWord(String word) {
        // Removes every row with this word, whatever its userName. It returns true when at least
        // one row was deleted.
        return getWritableDatabase().delete("FavoriteWord", "Word = ?", new String[]{word}) > 0;
    }

    public ArrayList<FavoriteWord> getFavoriteWords(String userName) {
        // Only this user's rows are returned, in ascending id order. An unknown user yields an
        // empty list.
        return query(FavoriteWord.class, "SELECT * FROM FavoriteWord WHERE userName = ? ORDER BY id", userName);
    }
}
