/*
 * Lists videos: each row loads the entry's img field into iv_npc through Glide and sets its title
 * text.
 */
package com.cytador.yymmws.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.VideoModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // icon_c3 shows while loading. The constructor's list becomes the adapter's initial data.
        com.bumptech.glide.Glide.with(getContext())
            .load(item.img)
            .placeholder(R.mipmap.icon_c3)
            .into((ImageView) helper.findView(R.id.iv_npc));
        helper.setText(R.id.title, item.title);
    }
}
