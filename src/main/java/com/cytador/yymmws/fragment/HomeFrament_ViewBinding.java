package com.cytador.yymmws.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytador.yymmws.R;

public class HomeFrament_ViewBinding implements Unbinder {

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        target.tvApp = Utils.c(source, R.id.tv_app, "field 'tvApp'", TextView.class);
        target.tvWork = Utils.c(source, R.id.tv_work, "field 'tvWork'", TextView.class);
        target.tvLive = Utils.c(source, R.id.tv_live, "field 'tvLive'", TextView.class);
        target.tvGame = Utils.c(source, R.id.tv_game, "field 'tvGame'", TextView.class);
        target.tvBank = Utils.c(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
        target.tvStudy = Utils.c(source, R.id.tv_study, "field 'tvStudy'", TextView.class);
        target.tvPhone = Utils.c(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvOther = Utils.c(source, R.id.tv_other, "field 'tvOther'", TextView.class);
        target.tvInvade = Utils.c(source, R.id.tv_invade, "field 'tvInvade'", TextView.class);
        Utils.b(source, R.id.add, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.app, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.work, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.live, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.bank, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.game, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.study, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.phone, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.other, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
        Utils.b(source, R.id.check, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View butterKnife) {
                target.onClick(butterKnife);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
