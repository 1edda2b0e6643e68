/*
 * Robolectric test that starts H5Activity with a url extra and checks through ShadowWebView that
 * its WebView loads that address with JavaScript enabled and that its client keeps followed links
 * in the same WebView.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.lyhy.zsjsll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {
    @Test
    public void showsThePageAndFollowsLinksInTheSameWebView() {
        // The activity reads the address from the extra named url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("url", "https://example.com/");
        H5Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.wv_webview);
        ShadowWebView page = shadowOf(webView);
        assertEquals("https://example.com/", page.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // A true result means the client handled the link itself, and the last loaded URL then
        // shows the link was loaded in this same WebView.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/next"));
        assertEquals("https://example.com/next", page.getLastLoadedUrl());
    }
}
