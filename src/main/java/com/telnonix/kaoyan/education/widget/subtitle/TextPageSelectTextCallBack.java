/*
 * TextPage calls selectTextEvent with the tapped word and its trimmed sentence; selectParagraph
 * takes a paragraph index.
 */
package com.telnonix.kaoyan.education.widget.subtitle;

/**
 * Hears of a word tapped in a TextPage: the word, its sentence and the page's four tags.
 */
public interface TextPageSelectTextCallBack {

    void selectTextEvent(String word, String sentence, String compnum, String compname, String testpart, String testnumber);

    void selectParagraph(int paragraph);
}
