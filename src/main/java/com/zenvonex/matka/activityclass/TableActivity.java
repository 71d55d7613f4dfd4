/*
 * Loads the url extra into the layout's WebView. ProgressChromeClient gets this activity, whose
 * public progressBar it can reach, and UrlOverrideClient gets mode 1.
 */
package com.zenvonex.matka.activityclass;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.zenvonex.matka.R;

import app.listeners.ProgressChromeClient;
import app.listeners.UrlOverrideClient;
import base.BaseActivity;

/** Shows the page that it is given (the chart link); links inside it are not followed. */
public class TableActivity extends BaseActivity {
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        progressBar = findViewById(R.id.progress);
        WebView web = findViewById(R.id.web);
        web.setWebChromeClient(new ProgressChromeClient(this));
        web.setWebViewClient(new UrlOverrideClient(1));
        web.loadUrl(getIntent().getStringExtra("url"));
    }
}
