/*
 * Shows one of three HTML pages bundled with the app in a WebView. The page is chosen by the
 * integer "type" extra that MoreActivity sends: 0 for the notice, 1 for the protocol and 2 for the
 * about page, each with its own title.
 */
package com.obderia.Control;

import android.os.Bundle;
import android.webkit.WebView;

import com.obderia.R;
import com.obderia.Control.Base.BaseActivity;

public class MoreDetailsActivity extends BaseActivity {

    WebView webView;
    int pageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        initViews();
        setListeners();
        initData();
    }

    /**
     * Left empty; all setup happens in initViews.
     */
    @Override
    public void initData() {

    }


    @Override
    public void initViews() {
        // Defaults to -1 when the extra is missing. That value matches no case, so the WebView
        // stays blank and no title is set.
        pageType = getIntent().getIntExtra("type", -1);


        webView = (WebView) findViewById(R.id.webview);
        // JavaScript is turned on before any page is loaded.
        webView.getSettings().setJavaScriptEnabled(true);
        switch (pageType) {

            case 0:
                setTitleText("用户须知");
                webView.loadUrl("file:///android_asset/notice.htm");
                break;
            case 1:
                setTitleText("用户协议");
                webView.loadUrl("file:///android_asset/protocol.htm");
                break;
            case 2:
                setTitleText("关于我们");
                webView.loadUrl("file:///android_asset/about.htm");
                break;
        }
    }

    @Override
    public void setListeners() {

    }
}
