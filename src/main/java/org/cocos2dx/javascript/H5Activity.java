/*
 * Opens the page given in the "url" intent extra in a WebView with JavaScript enabled, and keeps
 * every later link navigation inside that same WebView.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lyhy.zsjsll.R;

public class H5Activity extends Activity {
    private WebView mWebView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        mWebView = findViewById(R.id.wv_webview);
        Intent intent = getIntent();
        // The caller must supply the "url" extra; without it, url is null.
        String url = intent.getStringExtra("url");
        Log.e("url",url);
        //设置WebViewClient
        mWebView.setWebViewClient(new WebViewClient() {//自定义WebViewClient
            //处理页面导航
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlx) {
                Log.e("url inside ",urlx);
                // Loading the link here and returning true stops the system from handing it to
                // another app, so navigation stays in this activity.
                mWebView.loadUrl(urlx);
                // 使用WebView加载显示url
                //返回true
                return true;
            }
        });
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true); //设置是否使用JavaScript，默认为false
    }
}
