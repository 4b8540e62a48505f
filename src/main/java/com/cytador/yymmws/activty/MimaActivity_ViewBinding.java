/*
 * Connects MimaActivity's views and click handling by hand. The constructor finds password_edit
 * and back by id inside source and assigns them to the target's fields. It also gives join and
 * reset debouncing listeners that both call target.onClick, which tells the two buttons apart by
 * view id. unbind is empty, so the fields and listeners stay set.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.cytador.yymmws.R;

/**
 * Unbinder whose unbind clears nothing.
 */
public class MimaActivity_ViewBinding implements Unbinder {

    public MimaActivity_ViewBinding(final MimaActivity target, View source) {
        target.password_edit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'password_edit'", EditText.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
        View view;
        // findRequiredView requires a view with this id in source, and the message names the
        // method it serves.
        view = Utils.findRequiredView(source, R.id.join, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Same listener type as join. The difference between the two buttons lies only in the id
        // that onClick reads.
        view = Utils.findRequiredView(source, R.id.reset, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Does nothing, so the target keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
