/*
 * Wires Tab3Frament to its layout. list1, list2, type1 and type2 are looked up by id. more1 and
 * more2 are looked up, cast to QMUIAlphaImageButton and stored, and they and add forward clicks to
 * the fragment's onClick. A missing id, or a view of another type, makes the lookup throw.
 */
package com.cytador.yymmws.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.cytador.yymmws.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", TextView.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.more1, "field 'more1' and method 'onClick'");
    // castView checks the type of the view that was already found, so one lookup serves as both
    // the field and the click source.
    target.more1 =Utils.castView(view, R.id.more1, "field 'more1'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more2, "field 'more2' and method 'onClick'");
    target.more2 =Utils.castView(view, R.id.more2, "field 'more2'", QMUIAlphaImageButton.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // add is not stored in a field; only its click is wired, and repeated quick taps are dropped
    // by the debouncing listener.
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
