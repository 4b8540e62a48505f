/*
 * Binds ShowActivity's five @BindView fields by looking up each id in the source view and casting
 * it to the declared type. Utils.findRequiredViewAsType throws if an id is missing or has another
 * type, naming the field in its message. unbind clears nothing, so the fields keep their views.
 */
package com.cytador.yymmws.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytador.yymmws.R;

public class ShowActivity_ViewBinding implements Unbinder {
  public ShowActivity_ViewBinding(ShowActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.rv_folder = Utils.findRequiredViewAsType(source, R.id.list1, "field 'rv_folder'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
  }
}
