/*
 * Shows one agreement page in a WebView under the title bar.
 */
package driver.hs.cn.activity;

import android.webkit.WebView;

import driver.hs.cn.BaseActivity;
import driver.hs.cn.R;
import driver.hs.cn.constrant.Url;

/**
 * A web page screen for the agreements: the URL extra, else the user agreement.
 */
public class UserProtocolActivity extends BaseActivity {
    /**
     * Intent extra key; LoginActivity.skip2Agreement puts the chosen agreement URL under it.
     */
    public static final String URL = "url";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void init() {
        setCentreTitle("协议");
        String url = getIntent().getStringExtra(URL);
        WebView webView = findViewById(R.id.wb_content);
        webView.getSettings().setJavaScriptEnabled(true);
        // A missing extra gives null, which falls back to Url.ZUS_USERPROTOCOL.
        webView.loadUrl(url == null ? Url.ZUS_USERPROTOCOL : url);
    }
}
