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

import com.telnonix.kaoyan.education.activity.main.e311.MainInterActivity;

import static org.robolectric.Shadows.shadowOf;

/** What the tests do on the app's screens: tabs, lists filled by requests, rows and banners. */
public final class Screens {

    private Screens() {
    }

    /** The main screen's tab of that index, shown. */
    public static <T extends Fragment> T tab(MainInterActivity activity, int index, Class<T> type) {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The list once it holds that many rows. */
    public static ListView loaded(View root, int id, int rows) {
        ListView list = root.findViewById(id);
        Wait.until(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the row's view and tells the screen that started. */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a page of a banner. */
    public static void tapBanner(View banner, int page) {
        ((ViewGroup) ((ViewGroup) banner).getChildAt(0)).getChildAt(page).performClick();
    }

    public static int bannerPages(View banner) {
        return ((ViewPager) ((ViewGroup) banner).getChildAt(0)).getAdapter().getCount();
    }
}
