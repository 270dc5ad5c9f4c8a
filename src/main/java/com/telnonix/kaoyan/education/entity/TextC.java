/*
 * A section C text held as ordered sentences with a question word count. getParagraph maps a
 * playback time to a sentence using each sentence's Timing1.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class TextC {

    public String TestTime = "";

    public int Number = 0;

    public int iQWords = 0;

    public ArrayList<SubTextC> subTextCs = new ArrayList<SubTextC>();

    /**
     * Uses the same scan as TextAB but reads only Timing1. Timings 0, 4000 and 8000 with audioTime
     * 8000 give 2, because an equal time counts as reached. Timing2 and Timing3 are ignored here.
     */
    public int getParagraph(int audioTime) {
        int paragraph = 0;

        if (subTextCs != null && subTextCs.size() != 0) {
            for (int j = 0; j < subTextCs.size(); j++) {
                if (audioTime >= subTextCs.get(j).Timing1) {
                    paragraph = j;
                } else {
                    break;
                }
            }
        }
        return paragraph;
    }
}
