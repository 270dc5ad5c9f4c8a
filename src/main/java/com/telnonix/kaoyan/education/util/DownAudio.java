package com.telnonix.kaoyan.education.util;

import android.content.Context;
import android.text.TextUtils;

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
        if (TextUtils.isEmpty(url) || file.exists() || !CheckNetWork.isNetworkAvailable(context)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File part = new File(file.getPath() + ".part");
                file.getParentFile().mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    part.delete();
                    return;
                }
                part.renameTo(file);
            }
        }).start();
    }
}
