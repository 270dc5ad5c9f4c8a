/*
 * Reads one reading paper at a time. Each getter runs a parameterised SELECT through
 * AssetDBHelper.query, filtered on TitleNum, and maps the rows into Answer, Text or RExplain
 * objects. The protected constructor lets a subclass run these queries against another file with
 * the same tables.
 */
package com.telnonix.kaoyan.education.sqlite.cet4;

import android.content.Context;

import com.telnonix.kaoyan.education.entity.Answer;
import com.telnonix.kaoyan.education.entity.RExplain;
import com.telnonix.kaoyan.education.entity.Text;
import com.telnonix.kaoyan.education.sqlite.AssetDBHelper;

import java.util.ArrayList;

/**
 * The reading papers of the bundled database "tldbrcet4": for a paper (TitleNum) its passage
 * sentences, its questions with their answers, and their explanations.
 */
public class TLDBRCet4Helper extends AssetDBHelper {

    public TLDBRCet4Helper(Context context) {
        this(context, "tldbrcet4");
    }

    /**
     * Lets TLDBRCet6Helper run the same queries against "tldbrcet6".
     */
    protected TLDBRCet4Helper(Context context, String name) {
        super(context, name);
    }

    public ArrayList<Answer> getAnswers(int titleNum) {
        // The selection arguments are strings, so the int is concatenated onto an empty string; 12
        // becomes "12".
        return query(Answer.class, "SELECT * FROM answer WHERE TitleNum = ? ORDER BY QuesIndex", "" + titleNum);
    }

    public ArrayList<Text> geTexts(int titleNum) {
        return query(Text.class, "SELECT * FROM text WHERE TitleNum = ? ORDER BY NumberIndex", "" + titleNum);
    }

    public ArrayList<RExplain> getExplains(int titleNum) {
        return query(RExplain.class, "SELECT * FROM rexplain WHERE TitleNum = ? ORDER BY QuesIndex", "" + titleNum);
    }
}
