/*
 * Abstract subtype of BaseJSONResponse that adds no members.
 */
package com.telnonix.kaoyan.education.protocol;

import com.telnonix.kaoyan.education.frame.protocol.BaseJSONResponse;

public abstract class VOABaseJsonResponse extends BaseJSONResponse {
}
