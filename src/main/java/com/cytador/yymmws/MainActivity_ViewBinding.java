/*
 * Binding class that wires MainActivity's annotated fields to views found in the given root and
 * routes the four tab clicks to MainActivity.onClick. Every lookup is required, so a layout
 * lacking any of these ids fails when the binding is built, not later when a field is used.
 */
package com.cytador.yymmws;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.QMUIWindowInsetLayout2;

public class MainActivity_ViewBinding implements Unbinder {

    public MainActivity_ViewBinding(final MainActivity target, View view) {

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // Each tab view is found once, cast into its field and given a listener, so the field and
        // the click source are the same view.
        View view2 = Utils.findRequiredView(view, R.id.tab1, "field 'tab1' and method 'onClick'");
        target.tab1 = Utils.castView(view2, R.id.tab1, "field 'tab1'", ImageView.class);
        // DebouncingOnClickListener drops a second click that arrives before it re-enables itself
        // on the next main-thread pass, so a quick double tap is handled once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tab2, "field 'tab2' and method 'onClick'");
        target.tab2 = Utils.castView(view3, R.id.tab2, "field 'tab2'", ImageView.class);
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.tab3, "field 'tab3' and method 'onClick'");
        target.tab3 = Utils.castView(view4, R.id.tab3, "field 'tab3'", ImageView.class);
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.tab5, "field 'tab5' and method 'onClick'");
        target.tab5 = Utils.castView(view5, R.id.tab5, "field 'tab5'", ImageView.class);
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.bannerView2 = Utils.findRequiredViewAsType(view, R.id.bannerView2, "field 'bannerView2'", FrameLayout.class);
        target.ql = Utils.findRequiredViewAsType(view, R.id.ql, "field 'ql'", QMUIWindowInsetLayout2.class);
    }

    /**
     * Nothing is released here, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
