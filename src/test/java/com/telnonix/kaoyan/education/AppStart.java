/*
 * Drives the app from its launcher activity through up to ten screens in a row under Robolectric,
 * with the stub server started first. start resolves the launch intent, then builds and sets up
 * that activity, and loops. Each round lets the main looper run, records the screen and any dialog
 * still showing, taps the dialog's tv_agree view if it has one, and then builds whatever activity
 * the screen started. run supplies the time, show prints and saves a screen, and texts walks its
 * view tree. The shot counter is shared by every show call, so the PNG names sort in the order the
 * pictures were taken.
 */
package com.telnonix.kaoyan.education;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stub server, then InitActivity launched as the launcher does;
 * each screen that starts is followed, its class and visible texts printed and a PNG of it saved
 * under target/screens. On the first launch the privacy dialog is answered 同意, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Number of pictures saved so far; show increments it before formatting the name, so the first
     * file is numbered 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + StubServer.start());
        // The package manager gives the intent a launcher fires for the app's own package; its
        // component names the activity class that is built below.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The loop ends when a screen starts nothing (activity becomes null) or after ten screens.
        // This keeps a screen that keeps starting others from looping forever.
        for (int screens = 0; activity != null && screens < 10; screens++) {
            run();
            show(activity.getClass().getName(), activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            // getLatestDialog can return a dialog that was already dismissed, so only one still
            // showing is recorded and answered.
            if (dialog != null && dialog.isShowing()) {
                show("  dialog", dialog.getWindow().getDecorView());
                View agree = dialog.getWindow().findViewById(R.id.tv_agree);
                if (agree != null) {
                    System.out.println("  tapping 同意");
                    agree.performClick();
                    // Lets the click's work run, such as starting the next activity, before the
                    // started intent is read below.
                    run();
                }
            }
            // getNextStartedActivity consumes the intent, so each started screen is followed
            // exactly once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Lets the main looper run for three seconds of the app's time and of real time, so network
     * replies and pictures (Glide, Picasso) arrive.
     */
    private void run() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            // idleFor advances the looper clock and runs the tasks that become due; the sleep
            // gives background threads real time to post their results. The loop does this 30 ×
            // 100 ms, which is 3 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
    }

    private void show(String name, View root) throws Exception {
        System.out.println(name);
        texts(root);
        // A view that is not laid out yet has width or height 0, and createBitmap needs positive
        // sizes, so each side is at least 1 pixel.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The name loses its leading spaces and everything up to its last dot. "  dialog" becomes
        // dialog, and a class name ending in .InitActivity becomes InitActivity, so with shot at 3
        // the file is 03-InitActivity.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name.trim().replaceAll(".*\\.", "")));
        // Creates target/screens on first use; when the folder already exists, mkdirs returns
        // false and nothing happens.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    private void texts(View view) {
        // Any view that is not VISIBLE (INVISIBLE as well as GONE) is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextViews with empty text are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  | " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
