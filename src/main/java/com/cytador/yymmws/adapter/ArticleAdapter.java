/*
 * Shows a list of articles: each row loads the article's image into iv_npc with Glide and sets its
 * title text.
 */
package com.cytador.yymmws.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.ArticleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // icon_c1 shows while the image loads. The list passed to the constructor becomes the
        // adapter's initial data.
        com.bumptech.glide.Glide.with(getContext())
            .load(item.img)
            .placeholder(R.mipmap.icon_c1)
            .into((ImageView) helper.findView(R.id.iv_npc));
        helper.setText(R.id.title, item.title);
    }
}
