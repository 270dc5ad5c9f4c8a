/*
 * A page holding an answer box and a submit button. On submit, the typed text goes into
 * DataManager's shared writting object. Then the answer screen for mQuestionType is started from
 * the page's context. The type must be set before the button is pressed.
 */
package com.telnonix.kaoyan.education.activity.questionbank.writting;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.questionbank.translate.TranslateAnswerActivity;
import com.telnonix.kaoyan.education.entity.Writting;
import com.telnonix.kaoyan.education.manager.DataManager;

/**
 * The answer page of a translation or a composition: the user types the answer and submits it.
 * It is kept in DataManager's writting (mytext, my_writting) with "\r\n" line ends, at which
 * WrittingAnswerActivity sets its paragraphs, and the answer screen of
 * mQuestionType ("translate" or "writting") opens.
 */
public class SubjectivePage extends LinearLayout {

    /**
     * Only "translate" opens TranslateAnswerActivity. The default empty string, or any other
     * value, opens WrittingAnswerActivity.
     */
    public String mQuestionType = "";

    public SubjectivePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.subjective_page, this);
        EditText answer = findViewById(R.id.et_answer);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            Writting writting = DataManager.Instance().writting;
            // Each "\n" becomes "\r\n", so "a\nb" is stored as "a\r\nb".
            writting.mytext = answer.getText().toString().replace("\n", "\r\n");
            // Both fields get the same text, so either answer screen finds it.
            writting.my_writting = writting.mytext;
            context.startActivity(new Intent(context,
                    "translate".equals(mQuestionType) ? TranslateAnswerActivity.class : WrittingAnswerActivity.class));
        });
    }
}
