/*
 * Helpers the tests share for reaching into screens. They switch the main screen's pager and find
 * the fragment it shows, build activities, wait for lists that network replies fill, read rows and
 * text views, tap views and banners, and count WeChat requests from the log. List helpers go
 * through the list's adapter, not its visible children, so rows that are off screen count too.
 * Banner helpers need the banner's first child to be the ViewPager that holds its pages.
 */
package com.telnonix.kaoyan.education;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;
import com.telnonix.kaoyan.education.entity.MyClass;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on the app's screens: tabs, lists filled by requests, rows and banners. */
public final class Screens {

    private Screens() {
    }

    /** The main screen's tab of that index, shown. */
    public static <T extends Fragment> T tab(MainInterActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        // setCurrentItem leaves fragment work queued on the main looper; idling runs it so the
        // tab's fragment is attached before the search below.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first fragment of the requested type, so if two attached fragments share
        // that class, the one earlier in the manager's list wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Reached when no attached fragment has that type; the message names the class that was
        // looked for.
        throw new AssertionError(type.getName());
    }

    /** The main screen's tab of that title, shown. */
    public static <T extends Fragment> T tab(MainInterActivity activity, String title, Class<T> type) {
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Titles must match the tab text exactly; the first tab that matches is used, and its
            // index goes to the index form, so both forms switch the pager the same way.
            if (title.equals(tabs.getTabAt(i).getText().toString())) {
                return tab(activity, i, type);
            }
        }
        throw new AssertionError(title);
    }

    /** The screen of that type, started with the intent and shown. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs the lifecycle through create, start, post-create, resume and visible, so the
        // activity returned is already showing.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The list once it holds that many rows. */
    public static ListView loaded(View root, int id, int rows) {
        ListView list = root.findViewById(id);
        // Waits for an exact count, not a minimum: a list that loads more rows than expected never
        // matches, and Wait fails after its time limit. The adapter must already be set, because
        // getAdapter() is dereferenced on every check.
        Wait.until(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    public static View row(ListView list, int position) {
        // Builds the row fresh from the adapter with no view to recycle, so this works for rows
        // that are not on screen; the row is not attached to the list.
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The titles of the classes a list of classes holds, each followed by ';'. */
    public static String titles(ListView list) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every item must be a MyClass, or the cast throws. For example, items titled A and B
            // give "A;B;".
            titles.append(((MyClass) list.getAdapter().getItem(i)).title).append(';');
        }
        return titles.toString();
    }

    /** Taps the row's view and tells the screen that started. */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        // Gives null when the tap started nothing. The intent is consumed, so a second call
        // without a new tap also gives null.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a page of a banner. */
    public static void tapBanner(View banner, int page) {
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(page).performClick();
    }

    /** The requests handed to the WeChat SDK's sendReq (no WeChat app is here: it refuses each). */
    public static long wechatRequests() {
        // Counts the log lines under that SDK tag whose message starts with sendReq. ShadowLog
        // keeps every line logged so far, so the count is a running total, not just the latest
        // call.
        return ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().filter(log -> log.msg.startsWith("sendReq")).count();
    }

    public static int bannerPages(View banner) {
        // Pages as the adapter of the banner's inner ViewPager counts them.
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }
}
