/*
 * Finds the book whose id equals the "id" extra in DataManager.myBooksList and puts it into this
 * screen's own intent under NEWTYPE_INFO_KEY. Only after that does BookDetailerActivity's onCreate
 * run.
 */
package com.telnonix.kaoyan.education.activity.questionbank.listening.cet6;

import android.os.Bundle;

import com.telnonix.kaoyan.education.activity.usercenter.BookDetailerActivity;
import com.telnonix.kaoyan.education.application.SpeakingApplication;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.manager.DataManager;

/**
 * A book of the book store, by its "id": the book of DataManager.myBooksList with that id, shown
 * as BookDetailerActivity shows a book (nothing lists a book's papers).
 */
public class ListeningTestPaperList extends BookDetailerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String id = getIntent().getStringExtra("id");
        for (MyBooks book : DataManager.Instance().myBooksList) {
            // Every match is put, so if ids repeat the last match wins. If nothing matches, no
            // extra is added.
            if (book.id.equals(id)) {
                getIntent().putExtra(SpeakingApplication.NEWTYPE_INFO_KEY, book);
            }
        }
        // Runs after the extra is put, so the parent sees the book if it reads the intent while it
        // creates the screen.
        super.onCreate(savedInstanceState);
    }
}
