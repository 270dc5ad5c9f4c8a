/*
 * Callback contract: an error signal, and finish, which receives the parsed BaseHttpResponse.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseHttpResponse;

public interface ProtocolResponse {
	void error();

	void finish(BaseHttpResponse baseHttpResponse);
}
