/*
 * Holds two shared endpoint base addresses as compile-time string constants.
 */
package com.telnonix.kaoyan.education.protocol;

public class ProtocolDef {
	public static final String REQUEST_URL = "http://api.vendor.example/v2/api.vendor";
	public static final String REQUEST_URL_WORD = "http://voa.vendor.example/voa/UnicomApi";
}
