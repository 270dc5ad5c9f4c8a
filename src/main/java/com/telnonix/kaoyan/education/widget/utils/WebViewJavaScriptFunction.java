package com.telnonix.kaoyan.education.widget.utils;

/**
 * Interface used to manage when a local JavaScript function is called.
 */
public interface WebViewJavaScriptFunction
{
	/**
	 * Receives a tag from the page each time a local JavaScript function is called.
	 */
	void onJsFunctionCalled(String tag);
}
