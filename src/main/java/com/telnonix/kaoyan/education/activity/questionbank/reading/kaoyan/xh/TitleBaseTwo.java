/*
 * Builds a reading screen from the lists already held in DataManager. All sentences are joined
 * into one passage and handed to showPaper with the "title" extra. Each question is then added to
 * the container showPaper returns, and the explanation view is passed along so answering a
 * question can reveal it. The lists are read as they stand: empty lists give an empty passage and
 * no questions.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.kaoyan.xh;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.AnswerTwo;
import com.telnonix.kaoyan.education.entity.ExplainTwo;
import com.telnonix.kaoyan.education.entity.TextTwo;
import com.telnonix.kaoyan.education.manager.DataManager;

import static com.telnonix.kaoyan.education.activity.questionbank.reading.cet4.ReadingQuestionDetail.addQuestion;
import static com.telnonix.kaoyan.education.activity.questionbank.reading.cet4.ReadingQuestionDetail.showPaper;

/**
 * A text of the 150 (extra "title"): its sentences (DataManager textTwoList) and questions
 * (anwserTwoList), answered as a reading paper; once one is answered the text's explanation
 * (explainTwos) shows as well.
 */
public class TitleBaseTwo extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_question_detail);
        StringBuilder passage = new StringBuilder();
        for (TextTwo text : DataManager.Instance().textTwoList) {
            // The separator goes only between sentences, never before the first. Three sentences
            // a, b and c give "a\n\nb\n\nc".
            passage.append(passage.length() > 0 ? "\n\n" : "").append(text.Sentence);
        }
        LinearLayout questions = showPaper(this, getIntent().getStringExtra("title"), passage);
        TextView explain = findViewById(R.id.tv_explain);
        // Each pass overwrites the text, so only the last ExplainTwo in the list is shown.
        for (ExplainTwo explainTwo : DataManager.Instance().explainTwos) {
            explain.setText("考点分析：" + explainTwo.ExamAnalyse + "\n文章分析：" + explainTwo.TextAnalyse
                    + "\n全文翻译：" + explainTwo.FullTranslation);
        }
        // The explanation view is looked up first because every question gets it from addQuestion.
        for (AnswerTwo answer : DataManager.Instance().anwserTwoList) {
            addQuestion(questions, answer.QuesIndex + ". " + answer.QuesText, answer.AnswerText, answer.RinghtAnswer,
                    answer.SentenceAnalyse, explain);
        }
    }
}
