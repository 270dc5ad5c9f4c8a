/*
 * A started-only service that ends each start at once and cannot be bound.
 */
package com.telnonix.kaoyan.education.providers.downloads;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that runs the papers' audio downloads. Nothing is queued to it (the screens'
 * download starters are never called), so once started it stops itself.
 */
public class DownloadService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // stopSelf(startId) stops the service only if no later start has arrived, and
        // START_NOT_STICKY keeps the system from restarting it after a kill.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
