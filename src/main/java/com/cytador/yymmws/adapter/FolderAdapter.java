/*
 * Lists folders, each with a cover image and a name. An edit-mode flag controls whether every row
 * shows its delete control, and setEditMode changes the flag and then rebinds all rows.
 */
package com.cytador.yymmws.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.FolderModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FolderAdapter extends BaseQuickAdapter<FolderModel, BaseViewHolder> {
    /**
     * Starts false, so delete controls stay hidden until setEditMode(true) is called.
     */
    private boolean editMode = false;

    public FolderAdapter(List<FolderModel> data) {
        super(R.layout.item_folder, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FolderModel item) {
        helper.getView(R.id.delete).setVisibility(editMode ? View.VISIBLE : View.GONE);

        // A null image falls back to the ic_empty1 resource. Setting it explicitly also replaces
        // any image that a recycled row still shows.
        if(item.getImg() != null){
            com.bumptech.glide.Glide.with(getContext()).load(item.getImg()).into((ImageView) helper.findView(R.id.img));
        }else {
            helper.setImageResource(R.id.img, R.mipmap.ic_empty1);
        }
        helper.setText(R.id.name, item.getFolderName());

    }

    /**
     * notifyDataSetChanged rebinds every row so convert() reads the new flag.
     */
    public void setEditMode(boolean enabled){
        editMode = enabled;
        this.notifyDataSetChanged();
    }
}
