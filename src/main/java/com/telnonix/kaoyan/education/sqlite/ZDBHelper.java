/*
 * Reads and writes the question-bank tables through AssetDBHelper's query and the writable
 * database. Questions and options come back as entity objects, answers and favourites are inserted
 * as records, and opened tests are tracked so lists can be marked as read. Reads fill only the
 * entity fields whose names match the selected columns.
 */
package com.telnonix.kaoyan.education.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.entity.QuestionInfo;
import com.telnonix.kaoyan.education.entity.TestInfo;

import java.util.ArrayList;

/**
 * The question bank database "zdb" (the file ZDBManager opens), from the asset zdb.sql:
 * BaseTestInfo holds the questions (KaoyanTestInfo, a chapter's by chapter_id), QuestionTestInfo
 * their options (QuestionInfo, by appid and question_id). RecordTestInfo is what practice
 * records: a row for each answer (is_wrong 1 when it was wrong) and a row for each favourite
 * (is_collection 1). ListTestInfo keeps the tests opened (TestInfo chapter_id, title, time).
 */
public class ZDBHelper extends AssetDBHelper {

    public ZDBHelper(Context context) {
        super(context, "zdb");
    }

    /** The questions of a chapter, in order, each with its options. */
    public ArrayList<KaoyanTestInfo> getChapterTestInfo(String chapterId) {
        // One query fetches the chapter, then one more per question fetches its options; rowid
        // order keeps the order in which the script inserted the rows.
        ArrayList<KaoyanTestInfo> questions = query(KaoyanTestInfo.class,
                "SELECT * FROM BaseTestInfo WHERE chapter_id=? ORDER BY rowid", chapterId);
        for (KaoyanTestInfo question : questions) {
            // "key" is quoted so that SQLite reads it as a column name, not a keyword.
            question.q_options = query(QuestionInfo.class,
                    "SELECT * FROM QuestionTestInfo WHERE appid=? AND question_id=? ORDER BY \"key\"",
                    question.appid, question.question_id);
        }
        return questions;
    }

    /** All questions. */
    public ArrayList<KaoyanTestInfo> getBaseTestInfo() {
        return query(KaoyanTestInfo.class, "SELECT * FROM BaseTestInfo ORDER BY rowid");
    }

    /** All options of all questions. */
    public ArrayList<QuestionInfo> getQuestionTestInfo() {
        return query(QuestionInfo.class, "SELECT * FROM QuestionTestInfo ORDER BY rowid");
    }

    /** The records of wrong answers. */
    public ArrayList<KaoyanTestInfo> getWrongTestInfo() {
        // No options are queried here, unlike in getChapterTestInfo.
        return query(KaoyanTestInfo.class, "SELECT * FROM RecordTestInfo WHERE is_wrong=1");
    }

    /** The favourite records. */
    public ArrayList<KaoyanTestInfo> getCollectionTestInfo() {
        return query(KaoyanTestInfo.class, "SELECT * FROM RecordTestInfo WHERE is_collection=1");
    }

    /** Records an answer to the question (its MyAnswer, Phone and time), or a favourite of it. */
    public void saveTestRecord(KaoyanTestInfo question, int is_wrong, int is_collection) {
        ContentValues values = new ContentValues();
        values.put("question_id", question.question_id);
        values.put("appid", question.appid);
        values.put("chapter_id", question.chapter_id);
        values.put("MyAnswer", question.MyAnswer);
        values.put("Phone", question.Phone);
        values.put("time", question.time);
        values.put("is_wrong", is_wrong);
        values.put("is_collection", is_collection);
        // Always inserts and never updates an earlier row; both flags are stored exactly as
        // passed.
        getWritableDatabase().insert("RecordTestInfo", null, values);
    }

    /** The question is no longer a favourite. */
    public void deleteCollectionTestInfo(KaoyanTestInfo question) {
        // Removes every favourite row of that question in that app, including ones also flagged
        // wrong, but leaves plain answer rows.
        getWritableDatabase().delete("RecordTestInfo", "is_collection=1 AND appid=? AND question_id=?",
                new String[]{question.appid, question.question_id});
    }

    /** Keeps the test as opened, at its time. */
    public void updateListTestInfo(TestInfo test) {
        ContentValues values = new ContentValues();
        values.put("chapter_id", test.chapter_id);
        values.put("title", test.title);
        values.put("time", test.time);
        // CONFLICT_REPLACE replaces an earlier row only where a unique key of ListTestInfo, as the
        // script defines it, collides; without one, each call adds a row.
        getWritableDatabase().insertWithOnConflict("ListTestInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Marks read (isread 1) those of the tests that ListTestInfo keeps as opened. */
    public void readListTestInfo(ArrayList<TestInfo> tests) {
        ArrayList<String> opened = new ArrayList<>();
        // Only chapter_id is selected, so these TestInfo objects carry nothing else.
        for (TestInfo test : query(TestInfo.class, "SELECT chapter_id FROM ListTestInfo")) {
            opened.add(test.chapter_id);
        }
        for (TestInfo test : tests) {
            // Lookup uses equals: with c1 and c3 opened and tests c1, c2, c3, only c1 and c3 are
            // marked, and c2 keeps whatever isread it had, since nothing is reset to 0.
            if (opened.contains(test.chapter_id)) {
                test.isread = 1;
            }
        }
    }

    /** Forgets the answers given to the test's questions; its favourites stay. */
    public void deleteAllBaseTestInfo(TestInfo test) {
        // A row flagged both wrong and favourite has is_collection 1, so it survives too.
        getWritableDatabase().delete("RecordTestInfo", "is_collection=0 AND chapter_id=?", new String[]{test.chapter_id});
    }
}
