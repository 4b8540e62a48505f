package com.cytador.yymmws.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.VideoModel;

import g.a.a.a.a.a;

import java.util.List;

/**
 * Video list adapter; the list passed to the constructor becomes its initial data.
 */
public class VideoAdapter extends a<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void l(BaseViewHolder helper, VideoModel item) {
        // icon_c3 shows until the video cover has loaded.
        com.bumptech.glide.Glide.with(s())
            .load(item.img)
            .placeholder(R.mipmap.icon_c3)
            .into((ImageView) helper.findView(R.id.iv_npc));
        helper.setText(R.id.title, item.title);
    }
}
