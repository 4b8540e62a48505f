/*
 * Supports only where, order and find, while LitePal's FluentQuery also has select, limit, offset
 * and aggregate queries.
 */
package org.litepal;

import java.util.List;

/**
 * 替代 LitePal 的 FluentQuery：条件与排序原样交给 SQLite，值作为参数绑定。
 */
public class FluentQuery {

    String where;
    String[] args;
    String orderBy;

    public FluentQuery where(String... conditions) {
        if (conditions != null && conditions.length > 0) {
            where = conditions[0];
            args = new String[conditions.length - 1];
            System.arraycopy(conditions, 1, args, 0, args.length);
        }
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return LitePal.query(modelClass, where, args, orderBy);
    }
}
