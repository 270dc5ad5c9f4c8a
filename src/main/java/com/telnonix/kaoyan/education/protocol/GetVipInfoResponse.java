/*
 * An XML reply type whose extractBody accepts any header and body, returning true and keeping no
 * field from them.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseXMLResponse;
import com.telnonix.kaoyan.education.frame.util.kXMLElement;

/** The reply to GetVipInfoRequest; nothing reads its content. */
public class GetVipInfoResponse extends BaseXMLResponse {

	@Override
	protected boolean extractBody(kXMLElement header, kXMLElement body) {
		return true;
	}
}
