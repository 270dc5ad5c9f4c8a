/*
 * Public-field holder that is Serializable, and so are its PartsData, so a whole pronunciation
 * serializes; every field is null until filled.
 */
package com.telnonix.kaoyan.education.course_video.reading;

import java.io.Serializable;
import java.util.ArrayList;

/** One pronunciation of a word (British and American phonetics and audio) and its parts of speech. */
public class SymbolsData implements Serializable {
	public String ph_en;
	public String ph_en_mp3;
	public String ph_am;
	public String ph_am_mp3;
	public String ph_tts_mp3;
	public ArrayList<PartsData> parts;
}
