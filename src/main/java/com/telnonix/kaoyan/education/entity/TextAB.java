/*
 * A listening text held as an ordered list of sentences. getParagraph maps a playback time to a
 * sentence index.
 */
package com.telnonix.kaoyan.education.entity;

import java.util.ArrayList;

public class TextAB {

	public String TestTime = "";

	public int Number = 0;

	public ArrayList<Text> subTexts = new ArrayList<Text>();

	public String Sound="";

	public String localSound="";

	/**
	 * Returns the index of the last sentence whose Timing is at or below audioTime, stopping at
	 * the first later one, so Timing must ascend. Timings 0, 5000 and 9000 with audioTime 6000
	 * give 1. A null or empty list, or a time before the first timing, gives 0.
	 */
	public int getParagraph(int audioTime) {
		int paragraph = 0;

		if (subTexts != null && subTexts.size() != 0) {
			for (int j = 0; j < subTexts.size(); j++) {
				if (audioTime >= subTexts.get(j).Timing) {
					paragraph = j;
				} else {
					break;
				}
			}
		}

		return paragraph;
	}

}
