/*
 * Plain holder with public fields; Serializable, so a SymbolsData holding it can be serialized
 * whole.
 */
package com.telnonix.kaoyan.education.course_video.reading;

import java.io.Serializable;
import java.util.List;

/** A part of speech ("n.") and its meanings. */
public class PartsData implements Serializable {
	public String part;
	public List<String> means;
}
