/*
 * Lists records as a thumbnail with date and time text. Each row shows its delete control only
 * while the edit-mode flag is on, and setEditMode changes the flag and rebinds all rows.
 */
package com.cytador.yymmws.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.RecordModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class RecordAdapter extends BaseQuickAdapter<RecordModel, BaseViewHolder> {

    private boolean editMode = false;

    public RecordAdapter() {
        super(R.layout.item_record);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordModel item) {
        helper.getView(R.id.delete).setVisibility(editMode ? View.VISIBLE : View.GONE);

        // The image is always handed to Glide, with ic_empty shown as the placeholder until it
        // loads.
        com.bumptech.glide.Glide.with(getContext())
            .load(item.getImg())
            .placeholder(R.mipmap.ic_empty)
            .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.time, item.getTime());
    }

    /**
     * Rebinds all rows so convert() picks up the new flag.
     */
    public void setEditMode(boolean enabled){
        editMode = enabled;
        this.notifyDataSetChanged();
    }
}
