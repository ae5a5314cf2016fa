package evreria.myapplication.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import evreria.myapplication.helper.Utils;

/**
 * Shows the "url" extra in a WebView, with the "name" extra as the title above it.
 */
public class UrlActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // The WebView is the whole content view, with no layout file; tests reach it as the first
        // child of android.R.id.content.
        setContentView(webView);
        setTitle(getIntent().getStringExtra(Utils.NAME));
        // Links and redirects stay in this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(Utils.URL));
    }
}
