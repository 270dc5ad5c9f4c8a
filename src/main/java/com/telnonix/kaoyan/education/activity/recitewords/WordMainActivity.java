/*
 * Lists the words of the current level from a word book passed as "MyBooks". onCreate saves the
 * book and starts a chain of word/get requests from page 1. Each reply appends to bookWords and
 * asks for the next page. An empty page or an error ends the chain with showLevel. showLevel
 * filters the whole book by DataManager.curLevel into the shared listWordInfo and the visible
 * rows. onResume calls it again, so a level picked in WordSelectLevelActivity appears on return.
 */
package com.telnonix.kaoyan.education.activity.recitewords;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.MyBooks;
import com.telnonix.kaoyan.education.entity.Word;
import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.protocol.ExeProtocol;
import com.telnonix.kaoyan.education.protocol.ProtocolResponse;
import com.telnonix.kaoyan.education.protocol.WordRequest;
import com.telnonix.kaoyan.education.protocol.WordResponse;
import com.telnonix.kaoyan.education.utils.SPUtils;

import java.util.ArrayList;

/**
 * A word book's words of the current level (DataManager.curLevel). The book's words come from
 * word/get a page at a time; the level's words go to DataManager.listWordInfo, which the word
 * detail reads, and their count to DataManager.wordNumber, from which the level choice counts
 * the levels. The book is kept as the SPUtils bean "myBooks", the book the word-book tabs
 * resume.
 */
public class WordMainActivity extends BasisActivity {

    /**
     * Holds every page loaded so far and is never cleared. showLevel only filters it.
     */
    private final ArrayList<Word> bookWords = new ArrayList<>();
    /**
     * The backing list of the adapter. It is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private final ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView tv_word_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.word_list);
        MyBooks myBooks = (MyBooks) getIntent().getSerializableExtra("MyBooks");
        SPUtils.setBean("myBooks", myBooks);

        Button btn_title_right = setTitleBar(myBooks.name);
        btn_title_right.setText("切换关卡");
        btn_title_right.setVisibility(View.VISIBLE);
        // The level choice changes DataManager.curLevel, which onResume redraws on return.
        btn_title_right.setOnClickListener(v -> startActivity(new Intent(this, WordSelectLevelActivity.class)));
        tv_word_info = findViewById(R.id.tv_word_info);
        ListView lv_words = findViewById(R.id.lv_words);
        adapter = new ArrayAdapter<>(this, R.layout.more_question_bank_adpter, R.id.tv_year_item, rows);
        lv_words.setAdapter(adapter);
        lv_words.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, WordDetailActivity.class).putExtra("index", position)));
        loadWords(1);
    }

    /** Shows the level chosen in WordSelectLevelActivity on return from it. */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, before any page arrives. The level then shows 0
        // words until the chain ends.
        showLevel();
    }

    /** Loads the book's words from this page on, until a page brings none. */
    private void loadWords(final int page) {
        ExeProtocol.exe(new WordRequest(page), new ProtocolResponse() {
            @Override
            public void finish(BaseHttpResponse bhr) {
                final ArrayList<Word> words = ((WordResponse) bhr).listWordInfo;
                runOnUiThread(() -> {
                    // Each next page is requested only after the previous reply is handled, so
                    // pages are added in order. The empty page ends the chain.
                    bookWords.addAll(words);
                    if (words.isEmpty()) {
                        showLevel();
                    } else {
                        loadWords(page + 1);
                    }
                });
            }

            @Override
            public void error() {
                // A failed page stops the chain and shows whatever pages had arrived.
                runOnUiThread(() -> showLevel());
            }
        });
    }

    private void showLevel() {
        // wordNumber counts the whole book, not just the current level.
        DataManager.wordNumber = bookWords.size();
        ArrayList<Word> levelWords = DataManager.Instance().listWordInfo;
        // The shared list is cleared and refilled in place, so whoever holds it, such as the word
        // detail, sees the new level. A row's position is also its index in this list.
        levelWords.clear();
        rows.clear();
        for (Word word : bookWords) {
            // Levels are compared as strings: curLevel 3 matches a level of "3" but not "03".
            if (word.level.equals(String.valueOf(DataManager.curLevel))) {
                levelWords.add(word);
                rows.add(word.body + "  " + word.body_zh);
            }
        }
        // Shows, for example, "第3关  50词" for level 3 with 50 matching words.
        tv_word_info.setText("第" + DataManager.curLevel + "关  " + rows.size() + "词");
        adapter.notifyDataSetChanged();
    }
}
