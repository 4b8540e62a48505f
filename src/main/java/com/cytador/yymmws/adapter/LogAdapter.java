/*
 * Binds log entries to item_log rows by writing each entry's title and date strings into two text
 * views.
 */
package com.cytador.yymmws.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.LogModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    /**
     * Starts with no data; items arrive through the base adapter.
     */
    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.date, item.getDate());
    }
}
