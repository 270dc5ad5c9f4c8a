/*
 * Reads the result of a message operation and, when present, the total count from the XML body.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.Utility;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

public class MailOpResponse extends BaseXMLResponse {
	public String total;
	public String result;

	@Override
	protected boolean extractBody(kXMLElement header,
			kXMLElement bodyElement) {

		result = Utility.getSubTagContent(bodyElement, "result");
		// Any exception while reading total is swallowed, leaving total null; result is read
		// without a guard and the method always returns true.
		try {
			total = Utility.getSubTagContent(bodyElement, "total");
		} catch (Exception e) {
		}
		return true;
	}

}
