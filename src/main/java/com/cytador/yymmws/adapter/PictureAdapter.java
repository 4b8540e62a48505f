/*
 * Shows a grid of pictures and videos. convert loads each thumbnail and marks entries of type "2"
 * with a play icon. A tap on the image calls openPicture, which opens type "2" in SimplePlayer and
 * any other type in ImagePreview.
 */
package com.cytador.yymmws.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.activty.SimplePlayer;
import com.cytador.yymmws.entity.PictureModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cc.shinichi.library.ImagePreview;

public class PictureAdapter extends BaseQuickAdapter<PictureModel, BaseViewHolder> {

    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    private void openPicture(PictureModel model, BaseViewHolder holder, View view){
        // Unlike convert, which compares from the literal side, this call needs getType() to be
        // non-null or it throws.
        if(model.getType().equals("2")){
            holder.getView(R.id.play).setVisibility(View.VISIBLE);
            // The title argument is a fixed string, and the picture path is passed as the media to
            // play.
            SimplePlayer.start(getContext(), "\u89c6\u9891\u8be6\u60c5", model.getPicPath());

        }else {
            // 非视频类型：打开图片查看
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(getContext());
            preview.setImage(model.getPicPath());
            preview.setEnableClickClose(true);
            preview.setShowIndicator(false);
            preview.start();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, PictureModel item) {
        com.bumptech.glide.Glide.with(getContext()).load(item.getPicPath()).placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));

        helper.getView(R.id.play).setVisibility("2".equals(item.getType()) ? View.VISIBLE : View.GONE);
        // The lambda captures this row's item, so each bind gives a recycled view a new listener
        // that points at its current item.
        helper.getView(R.id.img).setOnClickListener(view -> openPicture(item, helper, view));
    }
}
