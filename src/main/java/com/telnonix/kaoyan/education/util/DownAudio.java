/*
 * Each instance downloads one pronunciation file. The constructor stores the address and file
 * name, and startDownLoadAudio runs its checks and then fetches on a new thread. Bytes go to a
 * ".part" file first and are renamed to the final name only after the copy finishes without an
 * IOException. As a result, a file at the final path has been copied to its end, and a later call
 * sees it and skips the download.
 */
package com.telnonix.kaoyan.education.util;

import android.content.Context;
import android.text.TextUtils;

import com.telnonix.kaoyan.education.frame.util.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves a word's pronunciation under Constant.APP_DATA_PATH + "audio/word/", where the word
 * card plays it from; a file already saved is not fetched again.
 */
public class DownAudio {

    private final Context context;
    private final String url;
    private final String fileName;

    public DownAudio(Context context, String url, String fileName) {
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    /** Downloads on a worker thread; a failed download leaves no file. */
    public void startDownLoadAudio() {
        final File file = new File(Constant.APP_DATA_PATH + "audio/word/" + fileName);
        // Returns at once, without starting a thread, when the address is empty, the file already
        // exists or there is no network.
        if (TextUtils.isEmpty(url) || file.exists() || !CheckNetWork.isNetworkAvailable(context)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".part");
                // Creates the audio/word/ folders when needed, before the part file is opened for
                // writing.
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    Utility.copy(in, out);
                } catch (IOException e) {
                    part.delete();
                    return;
                }
                part.renameTo(file);
            }
        }).start();
    }
}
