/*
 * Checks that AppsTwoAdapter, when getView reuses a row whose code image has loaded for an app
 * with a code URL, clears that image for an app whose code is empty.
 */
package com.telnonix.kaoyan.education.adapter;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.Wait;
import com.telnonix.kaoyan.education.adapter.other.AppsTwoAdapter;
import com.telnonix.kaoyan.education.entity.AppsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertNull;

/** The apps list of AppsTwoAdapter: each row an app, with its code image when it has one. */
@RunWith(RobolectricTestRunner.class)
public class AppsTwoAdapterTest {

    /**
     * Builds an AppsInfo with only name and code set; the second app in the test passes an empty
     * code.
     */
    private static AppsInfo app(String name, String code) {
        AppsInfo app = new AppsInfo();
        app.name = name;
        app.code = code;
        return app;
    }

    @Test
    public void aRowReusedForAnAppWithoutACodeShowsNoCode() {
        String server = StubServer.start();
        AppsTwoAdapter adapter = new AppsTwoAdapter(RuntimeEnvironment.getApplication());
        adapter.setListAppsInfos(new ArrayList<>(List.of(app("考研英语", server + "/img/ad.png"), app("四级词汇", ""))));
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        View row = adapter.getView(0, null, list);
        ImageView code = row.findViewById(R.id.ri_image_code);
        // Waits for the first row's loaded bitmap, so a late load cannot land on the view after
        // the reuse and make the null check pass or fail by timing.
        Wait.until(() -> code.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() == 90);

        // Passing the old row as convertView makes the adapter reuse the same ImageView that code
        // still points at.
        adapter.getView(1, row, list);
        assertNull(code.getDrawable());
    }
}
