/*
 * On each finger-up, finds the character under the touch, widens it to the run of letters around
 * it and then to the sentence bounded by SENTENCE_ENDS, and passes both, with the four tags, to
 * the callback. The tags stay empty strings until AttributeSet is called. Every touch is consumed
 * without TextView's own handling, so links and selection in the text don't respond.
 */
package com.telnonix.kaoyan.education.widget.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text that reports the word tapped in it: the word (a run of letters), its sentence and the
 * page's four tags (set by AttributeSet) go to its TextPageSelectTextCallBack.
 */
public class TextPage extends TextView {

    private static final String SENTENCE_ENDS = ".!?。！？\n";

    private String compnum = "";
    private String compname = "";
    private String testpart = "";
    private String testnumber = "";
    private TextPageSelectTextCallBack callBack;

    public TextPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void AttributeSet(String compnum, String compname, String testpart, String testnumber) {
        this.compnum = compnum;
        this.compname = compname;
        this.testpart = testpart;
        this.testnumber = testnumber;
    }

    public void setTextpageSelectTextCallBack(TextPageSelectTextCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && callBack != null) {
            CharSequence text = getText();
            int start = getOffsetForPosition(event.getX(), event.getY());
            int end = start;
            while (start > 0 && Character.isLetter(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && Character.isLetter(text.charAt(end))) {
                end++;
            }
            // A word is sent only if a letter lies just before or at the offset; between two
            // non-letters end equals start and nothing is reported.
            if (end > start) {
                int from = start;
                int to = end;
                // The sentence begins just after the previous end mark, or at the start of the
                // text.
                while (from > 0 && SENTENCE_ENDS.indexOf(text.charAt(from - 1)) < 0) {
                    from--;
                }
                while (to < text.length() && SENTENCE_ENDS.indexOf(text.charAt(to++)) < 0) {
                }
                callBack.selectTextEvent(text.subSequence(start, end).toString(), text.subSequence(from, to).toString().trim(),
                        compnum, compname, testpart, testnumber);
            }
        }
        return true;
    }
}
