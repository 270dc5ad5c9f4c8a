/*
 * Tests AllAppActivity, the web page screen, opened with url and title extras. It checks that the
 * screen loads the url and shows the title, that the right title button offers sharing, and that
 * back walks the WebView history before closing. It also checks which links the WebViewClient
 * hands to other apps and which it loads itself.
 */
package com.telnonix.kaoyan.education.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telnonix.kaoyan.education.R;
import com.telnonix.kaoyan.education.activity.usercenter.AllAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AllAppActivityTest {

    private AllAppActivity open() {
        // The url's host is also the one the link test treats as the screen's own site.
        Intent intent = new Intent().putExtra("url", "http://www.exam-app.example/page.html").putExtra("title", "用户协议");
        return Robolectric.buildActivity(AllAppActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAndItsTitleAndSharesIt() {
        AllAppActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);

        assertEquals("http://www.exam-app.example/page.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.btn_title)).getText().toString());
        activity.findViewById(R.id.btn_title_right).performClick();
        AlertDialog share = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(share).getTitle().toString());
    }

    @Test
    public void backGoesBackInTheHistoryThenCloses() {
        AllAppActivity activity = open();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        // History entries make canGoBack true for the first back tap.
        web.pushEntryToHistory("http://www.exam-app.example/a.html");
        web.pushEntryToHistory("http://www.exam-app.example/b.html");
        web.pushEntryToHistory("http://www.exam-app.example/c.html");

        activity.findViewById(R.id.btn_title_left).performClick();
        assertFalse(activity.isFinishing());
        // The first back goes back once in the WebView and leaves the screen open.
        assertEquals(1, web.getGoBackInvocations());
        // With no history left, back closes the screen.
        web.setCanGoBack(false);
        activity.findViewById(R.id.btn_title_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appLinksAndOtherSitesOpenOutsideTheWebView() {
        AllAppActivity activity = open();
        WebView web = activity.findViewById(R.id.webView);

        // App schemes and a link to another host must each be overridden (true) and sent out as an
        // ACTION_VIEW intent carrying the link unchanged.
        for (String link : new String[]{"weixin://dl/chat", "tel://4000000000", "mailto://app@exam-app.example",
                "http://www.other-site.example/page.html"}) {
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            Intent outside = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals(link, outside.getDataString());
        }
        // None of those links were loaded into the WebView.
        assertEquals("http://www.exam-app.example/page.html", shadowOf(web).getLastLoadedUrl());
        // A link on the same host also returns true but is loaded into the WebView itself, so the
        // return value alone does not tell the cases apart; the started intent and the last loaded
        // URL do.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.exam-app.example/next.html"));
        assertEquals("http://www.exam-app.example/next.html", shadowOf(web).getLastLoadedUrl());
    }
}
