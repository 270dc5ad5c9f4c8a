/*
 * Practises one chapter's questions loaded from ZDBHelper. Each loaded question that matches a
 * stored favourite is marked in memory. The answer card, previous/next buttons and the start-up
 * all go through show(index). show is the single place that sets curQuestion, writes the progress
 * key and redraws the question and its options. answer records a question once and redraws through
 * showAnswer. collect switches the current question's favourite state in the database and on the
 * in-memory object. The progress key is fixed in onCreate before show first runs.
 */
package com.telnonix.kaoyan.education.activity.questionbank.tiku;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.adapter.other.CardRecyclerViewAdapter;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.KaoyanTestInfo;
import com.telnonix.kaoyan.education.entity.QuestionInfo;
import com.telnonix.kaoyan.education.manager.ConfigManager;
import com.telnonix.kaoyan.education.sqlite.ZDBHelper;

import java.util.ArrayList;

/**
 * Practising the questions of the chapter libraryid (from the question database), one at a time
 * from curQuestion. Tapping an option answers: right or wrong shows with the explanation, and the
 * answer is recorded; 收藏 keeps the question as a favourite; the answer card jumps to a question.
 * The question shown is kept under "lastNum:"+pid, or under the title for a test handed over as
 * "year", where 继续答题 resumes.
 */
public class TikuDetailBase extends BasisActivity {

    private ZDBHelper helper;
    private ArrayList<KaoyanTestInfo> questions;
    private int curQuestion;
    private String progressKey;
    private CardRecyclerViewAdapter cardAdapter;
    private TextView tv_number, tv_question, tv_result, tv_explain;
    private LinearLayout ll_options;
    private Button btn_title_right;
    private RecyclerView rv_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiku_detail);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A "year" extra makes the title the progress key. Otherwise the key is built from "pid",
        // so each paper resumes on its own.
        progressKey = intent.hasExtra("year") ? title : "lastNum:" + intent.getStringExtra("pid");
        helper = new ZDBHelper(this);
        questions = helper.getChapterTestInfo(intent.getStringExtra("libraryid"));
        // Compares every favourite with every question by appid and question_id. Only the
        // in-memory flag is set, so show labels the button 已收藏 correctly.
        for (KaoyanTestInfo favourite : helper.getCollectionTestInfo()) {
            for (KaoyanTestInfo question : questions) {
                if (question.appid.equals(favourite.appid) && question.question_id.equals(favourite.question_id)) {
                    question.is_collection = 1;
                }
            }
        }

        btn_title_right = setTitleBar(title);
        btn_title_right.setVisibility(View.VISIBLE);
        btn_title_right.setOnClickListener(v -> collect());
        tv_number = findViewById(R.id.tv_number);
        tv_question = findViewById(R.id.tv_question);
        tv_result = findViewById(R.id.tv_result);
        tv_explain = findViewById(R.id.tv_explain);
        ll_options = findViewById(R.id.ll_options);

        rv_card = findViewById(R.id.rv_card);
        // The answer card is a grid of six cells per row.
        rv_card.setLayoutManager(new GridLayoutManager(this, 6));
        cardAdapter = new CardRecyclerViewAdapter(this, questions);
        // Picking a cell hides the card and jumps to that question.
        cardAdapter.setOnItemClickListener((adapter, view, position) -> {
            rv_card.setVisibility(View.GONE);
            show(position);
        });
        rv_card.setAdapter(cardAdapter);
        findViewById(R.id.btn_card).setOnClickListener(v ->
                rv_card.setVisibility(rv_card.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        findViewById(R.id.btn_previous).setOnClickListener(v -> {
            // The bound checks keep show inside the list: nothing happens at the first or the last
            // question.
            if (curQuestion > 0) {
                show(curQuestion - 1);
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(v -> {
            if (curQuestion < questions.size() - 1) {
                show(curQuestion + 1);
            }
        });

        // With an empty chapter, show never runs. The favourite button is hidden so collect can
        // never call questions.get on an empty list.
        if (questions.isEmpty()) {
            tv_question.setText("暂无试题");
            btn_title_right.setVisibility(View.GONE);
        } else {
            // The requested start is capped at the last index. With 25 questions and curQuestion
            // 30, index 24 is shown as "25/25".
            show(Math.min(intent.getIntExtra("curQuestion", 0), questions.size() - 1));
        }
    }

    private void show(int index) {
        curQuestion = index;
        // Every move, including the first, overwrites the saved position, so 继续答题 returns to the
        // last question seen.
        ConfigManager.Instance(this).putInt(progressKey, index);
        final KaoyanTestInfo question = questions.get(index);
        tv_number.setText((index + 1) + "/" + questions.size());
        tv_question.setText(question.title);
        btn_title_right.setText(question.is_collection == 1 ? "已收藏" : "收藏");
        // Options are rebuilt in q_options order. showAnswer relies on child i of ll_options being
        // option i.
        ll_options.removeAllViews();
        for (final QuestionInfo option : question.q_options) {
            TextView view = new TextView(this);
            view.setText(option.key + ". " + option.value);
            view.setTextSize(16);
            view.setPadding(0, 24, 0, 24);
            view.setOnClickListener(v -> answer(question, option.key));
            ll_options.addView(view);
        }
        // Revisiting an answered question shows its result again; an unanswered one hides it.
        showAnswer(question);
    }

    private void answer(KaoyanTestInfo question, String key) {
        // Only the first tap on a question counts; later taps are ignored.
        if (question.isread == 1) {
            return;
        }
        question.isread = 1;
        question.MyAnswer = key;
        question.time = System.currentTimeMillis();
        question.Phone = ConfigManager.Instance(this).loadString("phone");
        // The second argument is 0 for a right answer and 1 for a wrong one. The third is 0 here,
        // while collect passes 1.
        helper.saveTestRecord(question, isRight(question) ? 0 : 1, 0);
        // Redraws only this question's cell in the answer card.
        cardAdapter.notifyItemChanged(curQuestion);
        showAnswer(question);
    }

    private static boolean isRight(KaoyanTestInfo question) {
        // The case is ignored, so a picked "b" matches an answer of "B".
        return question.MyAnswer.equalsIgnoreCase(question.answer);
    }

    private void showAnswer(KaoyanTestInfo question) {
        // Unanswered questions keep the result and the explanation hidden.
        int shown = question.isread == 1 ? View.VISIBLE : View.GONE;
        tv_result.setVisibility(shown);
        tv_explain.setVisibility(shown);
        if (question.isread != 1) {
            return;
        }
        boolean right = isRight(question);
        tv_result.setText(right ? "回答正确" : "回答错误，正确答案：" + question.answer);
        tv_result.setTextColor(getResources().getColor(right ? R.color.success : R.color.error));
        tv_explain.setText("解析：" + question.explain);
        // The right option turns the success colour and a wrong pick the error colour. Other
        // options keep their colour. With answer "C" and pick "A": A turns error, C turns success.
        for (int i = 0; i < question.q_options.size(); i++) {
            String key = question.q_options.get(i).key;
            if (key.equalsIgnoreCase(question.answer) || key.equals(question.MyAnswer)) {
                ((TextView) ll_options.getChildAt(i)).setTextColor(getResources().getColor(
                        key.equalsIgnoreCase(question.answer) ? R.color.success : R.color.error));
            }
        }
    }

    /** 收藏: the question becomes a favourite, or stops being one. */
    private void collect() {
        KaoyanTestInfo question = questions.get(curQuestion);
        // Unmarking deletes the favourite row. Marking saves a record with the flags 0 and 1,
        // stamped with time and phone like an answer.
        if (question.is_collection == 1) {
            helper.deleteCollectionTestInfo(question);
            question.is_collection = 0;
        } else {
            question.time = System.currentTimeMillis();
            question.Phone = ConfigManager.Instance(this).loadString("phone");
            helper.saveTestRecord(question, 0, 1);
            question.is_collection = 1;
        }
        btn_title_right.setText(question.is_collection == 1 ? "已收藏" : "收藏");
    }
}
