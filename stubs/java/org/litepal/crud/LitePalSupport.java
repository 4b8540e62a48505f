package org.litepal.crud;

import org.litepal.LitePal;

/**
 * 替代 LitePal 的 LitePalSupport：实体类继承它即可 save()。
 */
public class LitePalSupport {

    /**
     * id 为 0 时插入并回填 id，否则按 id 更新。
     */
    public boolean save() {
        return LitePal.save(this);
    }
}
