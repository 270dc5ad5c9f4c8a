/*
 * Top of the look-up reply: the word and its pronunciations, each a SymbolsData.
 */
package com.telnonix.kaoyan.education.course_video.reading;

import java.util.ArrayList;

/** A dictionary entry as the word look-up returns it (read with Gson). */
public class wordDetailResponse {
	public String word_name;
	public ArrayList<SymbolsData> symbols;
}
