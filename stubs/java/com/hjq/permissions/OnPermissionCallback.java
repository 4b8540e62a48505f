package com.hjq.permissions;

import java.util.List;

/**
 * 替代 XXPermissions 的 OnPermissionCallback：onGranted 报告已授予的权限（all 表示全部授予），
 * onDenied 报告被拒绝的权限（never 表示被永久拒绝）。
 */
public interface OnPermissionCallback {

    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean never);
}
