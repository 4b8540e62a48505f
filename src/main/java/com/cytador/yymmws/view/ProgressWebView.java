/*
 * WebView subclass that overlays a horizontal ProgressBar at its top edge and drives it from the
 * chrome client's progress callback. The bar is visible while progress is below 100 and set to
 * GONE at 100 or above.
 */
package com.cytador.yymmws.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar on top, hidden once the page has loaded.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends WebView {

    private final ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // 3 dp converted to pixels; for example, density 2.0 gives 6 px, and the cast drops any
        // fraction.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        // WebView lays its children out as an AbsoluteLayout, so these params pin the bar at x 0,
        // y 0 across the full width.
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // The client is set in the constructor, so a later setWebChromeClient call replaces it and
        // the bar no longer updates.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
