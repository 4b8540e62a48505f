/*
 * Maps the app's channel resource string to an integer id through a fixed table of nine names.
 * getValue reads the string from the App instance every time, so App must already exist when it is
 * called.
 */
package com.cytador.yymmws.entity;

import com.cytador.yymmws.App;
import com.cytador.yymmws.R;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    private static final HashMap<String, Integer> values = MapsKt.hashMapOf(TuplesKt.to("huawei", 8),
            TuplesKt.to("vivo", 9),
        TuplesKt.to("xiaomi", 11),
        TuplesKt.to("oppo", 12),
        TuplesKt.to("tecent", 13),
        TuplesKt.to("wandoujia", 14),
        TuplesKt.to("three", 15),
        TuplesKt.to("baidu", 16),
        TuplesKt.to("meizu", 17)
);

    private ChannelIdConfig() {}

    /**
     * Returns null when the channel string matches none of the nine keys; matching is exact and
     * case-sensitive.
     */
    public final static Integer getValue(){
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
