/*
 * Binds ArticleDetailActivity's top bar, progress web view and first banner container from the
 * inflated view. Each id is required, so a missing view fails at bind time. initData finds the
 * second banner container by id itself, and unbind clears nothing.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;
import com.cytador.yymmws.view.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {

    public ArticleDetailActivity_ViewBinding(final ArticleDetailActivity target, View view) {

        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", ProgressWebView.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
