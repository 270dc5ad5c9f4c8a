/*
 * Builds a reading paper screen from lists already held in DataManager: the passage sentences
 * joined by blank lines, then one question per answer entry. showPaper and addQuestion are public
 * static and take the activity or container, so they rely only on the layout having tv_passage and
 * ll_questions. addQuestion builds each question's views and judges the answer on the first tap.
 */
package com.telnonix.kaoyan.education.activity.questionbank.reading.cet4;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.base.BasisActivity;
import com.telnonix.kaoyan.education.entity.Answer;
import com.telnonix.kaoyan.education.entity.RExplain;
import com.telnonix.kaoyan.education.entity.Text;
import com.telnonix.kaoyan.education.manager.DataManager;

/**
 * A reading paper (extra "title"): its passage (DataManager textList) and each question
 * (anwserList) with its options. The chosen option is marked right or wrong against the answer,
 * and the question's explanation (rExplains) shows.
 */
public class ReadingQuestionDetail extends BasisActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reading_question_detail);
        StringBuilder passage = new StringBuilder();
        for (Text text : DataManager.Instance().textList) {
            // The separator goes before every sentence except the first: sentences "A" and "B"
            // give "A\n\nB".
            passage.append(passage.length() > 0 ? "\n\n" : "").append(text.Sentence);
        }
        LinearLayout questions = showPaper(this, getIntent().getStringExtra("title"), passage);
        for (Answer answer : DataManager.Instance().anwserList) {
            String explain = "";
            // The explanation is matched by QuesIndex compared as a string. When several entries
            // match, the last wins; when none match, it stays empty.
            for (RExplain rExplain : DataManager.Instance().rExplains) {
                if (rExplain.QuesIndex.equals("" + answer.QuesIndex)) {
                    explain = rExplain.Explain + "\n\n" + rExplain.Knowledge;
                }
            }
            // Passes null for alsoShow, so only the explanation is revealed.
            addQuestion(questions, answer.QuesIndex + ". " + answer.QuesText, answer.AnswerText, answer.Answer, explain, null);
        }
    }

    /** Shows the title bar and the passage; returns the container of the questions. */
    public static LinearLayout showPaper(BasisActivity activity, String title, CharSequence passage) {
        // INVISIBLE hides the bar returned by setTitleBar but keeps its space in the layout.
        activity.setTitleBar(title).setVisibility(View.INVISIBLE);
        ((TextView) activity.findViewById(R.id.tv_passage)).setText(passage);
        return activity.findViewById(R.id.ll_questions);
    }

    /**
     * Adds a question with its options ("A. ...++B. ..."). The first option chosen is marked
     * right or wrong against the right key and shows the explanation, and also shows alsoShow.
     */
    public static void addQuestion(LinearLayout questions, String question, String options, String right,
                                   String explain, View alsoShow) {
        Context context = questions.getContext();
        TextView questionView = new TextView(context);
        questionView.setText(question);
        questions.addView(questionView);
        // Each question adds three views in order: the question text, the options group, then the
        // hidden explanation.
        RadioGroup group = new RadioGroup(context);
        questions.addView(group);
        TextView explainView = new TextView(context);
        explainView.setVisibility(View.GONE);
        questions.addView(explainView);
        // Options are split on "++": "A. yes++B. no" gives two buttons, "A. yes" and "B. no".
        for (String option : options.split("\\+\\+")) {
            RadioButton button = new RadioButton(context);
            button.setText(option);
            group.addView(button);
            button.setOnClickListener(v -> {
                // An option is right when its trimmed text starts with right. With right "B", "B.
                // no" is right and "A. yes" is wrong.
                boolean isRight = option.trim().startsWith(right);
                button.setTextColor(context.getResources().getColor(isRight ? R.color.success : R.color.error));
                // Every button is disabled after the first tap, so each question is judged only
                // once.
                for (int i = 0; i < group.getChildCount(); i++) {
                    group.getChildAt(i).setEnabled(false);
                }
                explainView.setText((isRight ? "回答正确" : "回答错误") + "，正确答案：" + right + "\n" + explain);
                explainView.setVisibility(View.VISIBLE);
                if (alsoShow != null) {
                    alsoShow.setVisibility(View.VISIBLE);
                }
            });
        }
    }
}
