/*
 * Looks up one reading text by the pair of unit and text number. Each getter runs a parameterised
 * SELECT through AssetDBHelper.query and maps the rows into TextTwo, AnswerTwo or ExplainTwo. The
 * protected constructor lets PLDBHelper and RLDBHelper run the same queries against their own
 * files.
 */
package com.telnonix.kaoyan.education.sqlite.kaoyan;

import android.content.Context;

import com.telnonix.kaoyan.education.entity.AnswerTwo;
import com.telnonix.kaoyan.education.entity.ExplainTwo;
import com.telnonix.kaoyan.education.entity.TextTwo;
import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

import java.util.ArrayList;

/**
 * A series of the 150 reading texts, in the bundled database "eldb": for a text of a unit
 * ("Text N") its sentences, its questions with their answers, and its explanation.
 */
public class ELDBHelper extends AssetDBHelper {

    public ELDBHelper(Context context) {
        this(context, "eldb");
    }

    protected ELDBHelper(Context context, String name) {
        super(context, name);
    }

    public ArrayList<TextTwo> geTexts(String unit, String textNum) {
        // Both keys are strings and must match exactly, so "Text 3" and "Text3" select different
        // rows. Sentences come back in SenIndex order.
        return query(TextTwo.class, "SELECT * FROM texttwo WHERE UnitNumber = ? AND TextNum = ? ORDER BY SenIndex", unit, textNum);
    }

    public ArrayList<AnswerTwo> getAnswers(String unit, String textNum) {
        return query(AnswerTwo.class, "SELECT * FROM answertwo WHERE UnitNumber = ? AND TextNum = ? ORDER BY QuesIndex", unit, textNum);
    }

    public ArrayList<ExplainTwo> getExplains(String unit, String textNum) {
        // There is no ORDER BY, so rows come back in whatever order SQLite yields.
        return query(ExplainTwo.class, "SELECT * FROM explaintwo WHERE UnitNumber = ? AND TextNum = ?", unit, textNum);
    }
}
