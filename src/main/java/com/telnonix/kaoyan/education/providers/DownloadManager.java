package com.telnonix.kaoyan.education.providers;

/**
 * The manager of the papers' audio downloads; the screens only hold one as a field (their
 * download starters are never called).
 */
public class DownloadManager {
}
