package g.c.a;

import java.util.List;

/**
 * 替代 XXPermissions 的 OnPermissionCallback：a 报告已授予的权限（all 表示全部授予），
 * b 报告被拒绝的权限（never 表示被永久拒绝）。
 */
public interface e_2 {

    void a(List<String> granted, boolean all);

    void b(List<String> denied, boolean never);
}
