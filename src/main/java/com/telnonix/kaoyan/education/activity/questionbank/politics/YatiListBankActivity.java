/*
 * Shows the tests of one chapter. The "chapterid" extra goes to getSectionChapters with a fixed
 * second argument. The answer is passed through ZDBHelper.readListTestInfo and then appended to
 * the list behind a YatiBankAdapter. The adapter also receives the screen width and the title.
 */
package com.telnonix.kaoyan.education.activity.questionbank.politics;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.politics.YatiBankAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The tests of a chapter (extras chapterid, title), those opened before shown as read; a test
 * opens for practice.
 */
public class YatiListBankActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        String title = getIntent().getStringExtra("title");
        // The same title text goes to the hidden title bar and to the adapter.
        setTitleBar(title).setVisibility(View.GONE);
        // The adapter holds this list, so rows appear by adding to it and notifying.
        ArrayList<TestInfo> tests = new ArrayList<>();
        YatiBankAdapter adapter = new YatiBankAdapter(this, tests, getResources().getDisplayMetrics().widthPixels, title);
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        ServiceFactory.createService("http://www.questionbank.example/", ReviewsService.class)
                .getSectionChapters(getIntent().getStringExtra("chapterid"), "10200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (200 == response.getResult_code() && response.getInfo() != null) {
                        // readListTestInfo runs on the main thread before the items are added, so
                        // the adapter first sees them as that call left them. Any other answer, or
                        // an error, leaves the list empty.
                        new ZDBHelper(this).readListTestInfo(response.getInfo());
                        tests.addAll(response.getInfo());
                        adapter.notifyDataSetChanged();
                    }
                }, error -> {
                });
    }
}
