/*
 * Receives the new search text each time it changes.
 */
package com.telnonix.kaoyan.education.listener;

public interface OnTextChangeListener {

    /**
     * 搜索内容改变
     */
    void onChange(String str);
}
