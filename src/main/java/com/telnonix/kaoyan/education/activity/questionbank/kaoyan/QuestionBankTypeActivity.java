/*
 * Lists the chapters of one question bank. The "type" extra, or the "yeartype" extra when type is
 * absent, goes to getSectionChapters with a fixed second argument. The answer fills a
 * YatiQuestionBankAdapter. The title text depends on which extra came, but the bar is hidden.
 */
package com.telnonix.kaoyan.education.activity.questionbank.kaoyan;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.questionbank.YatiQuestionBankAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.TestInfo;
import com.telnonix.kaoyan.education.manager.DataManager;
import com.telnonix.kaoyan.education.service.ReviewsService;
import com.telnonix.kaoyan.education.service.ServiceFactory;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A kind of question bank: the chapters of the type ("listen", "word"), titled
 * DataManager.FragmentTitleName, or of the year yeartype, titled 真题; a chapter opens its tests.
 */
public class QuestionBankTypeActivity extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        String type = getIntent().getStringExtra("type");
        // A null type sets both branches at once: the 真题 title here and the yeartype key in the
        // request below.
        setTitleBar(type == null ? "真题" : DataManager.Instance().FragmentTitleName).setVisibility(View.GONE);
        // The adapter starts empty. setData fills it only on a 200 answer with info; errors are
        // dropped and the list stays empty.
        YatiQuestionBankAdapter adapter = new YatiQuestionBankAdapter(this, new ArrayList<TestInfo>());
        ((ListView) findViewById(R.id.list_view)).setAdapter(adapter);
        ServiceFactory.createService("http://www.questionbank.example/", ReviewsService.class)
                .getSectionChapters(type == null ? getIntent().getStringExtra("yeartype") : type, "10200")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (200 == response.getResult_code() && response.getInfo() != null) {
                        adapter.setData(response.getInfo());
                    }
                }, error -> {
                });
    }
}
