/*
 * Binds account entries to item_account rows by copying each entry's title, account and password
 * strings into three text views.
 */
package com.cytador.yymmws.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.AccountModel;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class AccountAdapter extends BaseQuickAdapter<AccountModel, BaseViewHolder> {

    /**
     * No list is passed in, so the adapter starts empty until data is supplied through the base
     * class.
     */
    public AccountAdapter() {
        super(R.layout.item_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, AccountModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.account, item.getAccount());
        helper.setText(R.id.password, item.getPassword());
    }
}
