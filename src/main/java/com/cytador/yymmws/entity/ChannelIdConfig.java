package com.cytador.yymmws.entity;

import com.cytador.yymmws.App;
import com.cytador.yymmws.R;

import i.m;
import i.r.z;

import java.util.HashMap;

public final class ChannelIdConfig {
    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();
    /**
     * Keys are lowercase and matched exactly against the channel string resource.
     */
    private static final HashMap<String, Integer> values = z.e(m.a("huawei", 8),
            m.a("vivo", 9),
        m.a("xiaomi", 11),
        m.a("oppo", 12),
        m.a("tecent", 13),
        m.a("wandoujia", 14),
        m.a("three", 15),
        m.a("baidu", 16),
        m.a("meizu", 17)
);

    private ChannelIdConfig() {}

    /**
     * Returns null when the channel string is not a key. For example "oppo" gives 12 and "OPPO"
     * gives null, so unboxing the result into an int would throw.
     */
    public final static Integer getValue(){
        return values.get(App.getInstance().getString(R.string.channel));
    }
}
