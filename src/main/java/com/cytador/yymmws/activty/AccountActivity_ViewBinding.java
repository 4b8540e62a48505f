/*
 * Binds AccountActivity's list, top bar and first banner container; each id is required, so a
 * missing view fails at bind time. initData finds the second banner container by id itself, and
 * unbind keeps all references.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;

public class AccountActivity_ViewBinding implements Unbinder {

    public AccountActivity_ViewBinding(final AccountActivity target, View view) {

        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
