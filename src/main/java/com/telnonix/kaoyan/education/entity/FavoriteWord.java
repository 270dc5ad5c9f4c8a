/*
 * Holds one saved word for a user with audio, pronunciation, definition, examples and a cloud
 * flag, plus phonetic fields and a SymbolsData list that starts null.
 */
package com.telnonix.kaoyan.education.entity;

import com.telnonix.kaoyan.education.course_video.reading.SymbolsData;

import java.util.ArrayList;

public class FavoriteWord {
	public int id;
	public String userId;
	public String Word = "";
	public String audio = "";
	public String pron = "";
	public String def = "";
	public String CreateDate = "";
	public String examples = "";
	public int isCloud;
	public String userName = "";
	public String lang="";

	public String ph_am_mp3="";
	public String ph_am="";//音标
	public String ph_tts_mp3="";
	public ArrayList<SymbolsData> symbols;
}
