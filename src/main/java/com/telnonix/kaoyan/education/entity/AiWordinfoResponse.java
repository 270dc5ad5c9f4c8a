/*
 * Holds current and top level numbers, both starting at 1, plus the list of word entries.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class AiWordinfoResponse {
    public int currentLevel = 1;
    public int topLevel = 1;
    public ArrayList<AiWordwordsInfoResponse> wordsInfo;
}
