package com.privaza.wifihackerprank.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.constants.BlogUrls;
import app.ui.WebViewErrorClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void loadsThePolicyWithoutActionBar() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertFalse(page.getActionBar().isShowing());
        assertEquals(BlogUrls.url, shadowOf(page.privacyWebView).getLastLoadedUrl());
    }

    @Test
    public void webLinksStayInsideOtherSchemesGoOutAndErrorsToast() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebViewErrorClient client = new WebViewErrorClient(page);
        assertFalse(client.shouldOverrideUrlLoading(page.privacyWebView, "https://policy-page.example/more"));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        assertTrue(client.shouldOverrideUrlLoading(page.privacyWebView, "market://details?id=x"));
        Intent out = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("market://details?id=x", out.getDataString());
        shadowOf(page.getApplication()).checkActivities(true);
        assertTrue("a link that no app takes is not followed",
                client.shouldOverrideUrlLoading(page.privacyWebView, "mailto:someone@example.com"));

        client.onReceivedError(page.privacyWebView, -2, "net::ERR_NAME_NOT_RESOLVED", BlogUrls.url);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
