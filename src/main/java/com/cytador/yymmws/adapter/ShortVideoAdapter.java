/*
 * Binds short-video entries to item_vid rows, where each row shows only the entry's picture,
 * loaded by Glide from getPicPath with ic_empty as the placeholder.
 */
package com.cytador.yymmws.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.VidModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ShortVideoAdapter extends BaseQuickAdapter<VidModel, BaseViewHolder> {

    /**
     * Starts with no data.
     */
    public ShortVideoAdapter() {
        super(R.layout.item_vid);
    }

    @Override
    protected void convert(BaseViewHolder helper, VidModel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.getPicPath()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
    }
}
