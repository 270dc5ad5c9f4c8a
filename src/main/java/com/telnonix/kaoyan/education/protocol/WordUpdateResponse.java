/*
 * Receives the XML reply to a fav update. extractBody ignores both elements and returns true, so
 * result stays 0 and word stays null.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

public class WordUpdateResponse extends BaseXMLResponse{

	public int result;
	public String word;
	
	@Override
	protected boolean extractBody(kXMLElement header, kXMLElement bodyElement) {
		return true;
	}

}
