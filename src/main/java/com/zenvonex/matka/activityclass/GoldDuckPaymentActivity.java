/*
 * Loads the payment_url extra in a full-screen WebView with JavaScript enabled. Before any page
 * loads, it sets RESULT_OK carrying the order_id extra.
 */
package com.zenvonex.matka.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import app.listeners.UrlOverrideClient;
import base.BaseActivity;

/** The payment page; leaving it hands the order id back to the caller, which checks its status. */
public class GoldDuckPaymentActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.setWebViewClient(new UrlOverrideClient(0));
        setContentView(web);
        web.loadUrl(getIntent().getStringExtra("payment_url"));
        // The result is set up front, so any way of leaving this screen, even Back, reports
        // RESULT_OK with the order id to the caller.
        setResult(RESULT_OK, new Intent().putExtra("order_id", getIntent().getStringExtra("order_id")));
    }
}
