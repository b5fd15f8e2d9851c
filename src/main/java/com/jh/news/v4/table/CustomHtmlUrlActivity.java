/*
 * Reads the CusTomTable passed as the "custom" extra and shows its name as the title. It loads the
 * table's hrefUrl in a WebView with JavaScript turned on, and the return button closes the screen.
 */
package com.jh.news.v4.table;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.jh.news.R;

/**
 * Shows the web page of the table given as "custom", titled with its name.
 */
public class CustomHtmlUrlActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_screen);
		CusTomTable table = (CusTomTable) getIntent().getSerializableExtra("custom");
		((TextView) findViewById(R.id.custom_title)).setText(table.getName());
		findViewById(R.id.custom_return).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView webView = (WebView) findViewById(R.id.custom_webview);
		webView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps links inside this WebView instead of handing them to another
		// app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(table.getHrefUrl());
	}
}
