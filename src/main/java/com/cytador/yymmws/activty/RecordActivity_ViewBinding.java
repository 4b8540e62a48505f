/*
 * Fills RecordActivity's list1, topbar, bannerView, back and edit fields by finding each view by
 * id inside source. Click handling is set up by RecordActivity itself, and unbind here is empty.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;

/**
 * Unbinder that clears nothing.
 */
public class RecordActivity_ViewBinding implements Unbinder {

    /**
     * Every lookup is required and type-checked against the class passed in.
     */
    public RecordActivity_ViewBinding(RecordActivity target, View source) {
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", QMUIAlphaImageButton.class);
        target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", QMUIAlphaImageButton.class);
    }

    /**
     * Leaves all five fields set.
     */
    @Override
    public void unbind() {
    }
}
