/*
 * Binds AddAccountActivity's top bar, banner container, category label and three input fields, and
 * routes clicks from the picker button, back and save views to its onClick. All lookups are
 * required, so a layout missing any of these ids fails when the binding is built.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;

public class AddAccountActivity_ViewBinding implements Unbinder {

    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View view) {

        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", EditText.class);
        target.account = Utils.findRequiredViewAsType(view, R.id.account, "field 'account'", EditText.class);
        target.password = Utils.findRequiredViewAsType(view, R.id.password, "field 'password'", EditText.class);
        // The picker button is both a field and a click source; back and save below are only click
        // sources and have no field.
        View view2 = Utils.findRequiredView(view, R.id.switcher, "field 'switcher' and method 'onClick'");

        target.switcher = Utils.castView(view2, R.id.switcher, "field 'switcher'", QMUIAlphaImageButton.class);
        // Each listener forwards the clicked view itself, so onClick can tell the three sources
        // apart by id.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.back, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.save, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * No references are cleared, so the target keeps its views after unbind.
     */
    @Override
    public void unbind() {
    }
}
