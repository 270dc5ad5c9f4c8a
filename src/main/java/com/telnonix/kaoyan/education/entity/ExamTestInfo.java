/*
 * Serializable exam question record holding the question, options, analysis with its audio, year,
 * answer key, type and level, and optional audio, video and image links, each kept as a string.
 */
package com.telnonix.kaoyan.education.entity;

import java.io.Serializable;

public class ExamTestInfo implements Serializable{
	public String id;
	public String question;
	public String option;
	public String analysis;
	public String analysis_audio;
	public String q_year;
	public String knowledge;
	public String rightkey;
	public String pid;
	public String createtime;
	public String libraryid;
	public String a_type;
	public String rnum;
	public String anum;
	public String type;
	public String level;
	public String istatus;
	public String title;
	public String display;
	public String weid;

	public String son_status;

	public String son_simple;

	public String type_classification;


	/**
	 * These media fields have no default and start null, so callers must check them before use.
	 */
	public String qaudio;
	
	public String qvideo;
	
	public String qimage;
	
	public String aimage;
}
