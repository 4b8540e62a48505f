package com.cytador.yymmws.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cytador.yymmws.R;
import com.cytador.yymmws.entity.AccountModel;

import g.a.a.a.a.a;

/**
 * Binds each AccountModel to item_account; title, account and password are all shown as plain
 * text.
 */
public class AccountAdapter extends a<AccountModel, BaseViewHolder> {

    public AccountAdapter() {
        super(R.layout.item_account);
    }

    @Override
    protected void l(BaseViewHolder helper, AccountModel item) {
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.account, item.getAccount());
        helper.setText(R.id.password, item.getPassword());
    }
}
