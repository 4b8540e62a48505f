package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 替代 XXPermissions：with(activity).permission(权限...).request(回调) 检查并申请权限；startPermissionActivity 打开系统设置页。
 * MANAGE_EXTERNAL_STORAGE 在 API 30 起看 Environment.isExternalStorageManager()，申请时打开“所有文件访问”设置页；
 * API 30 以下按 WRITE_EXTERNAL_STORAGE 处理。运行时权限经一个无界面的 Fragment 申请。
 */
public final class XXPermissions {

    /** 设置页返回时 onActivityResult 收到的请求码。 */
    public static final int REQUEST_CODE = 0x401;

    static final String MANAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    private static final boolean SPECIAL = Build.VERSION.SDK_INT >= 30;

    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permission(String... perms) {
        permissions.addAll(Arrays.asList(perms));
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (denied(activity, permissions).isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission-request").commitAllowingStateLoss();
    }

    /** 打开设置页：含 MANAGE_EXTERNAL_STORAGE 时打开“所有文件访问”页，否则打开应用详情页。 */
    public static void startPermissionActivity(Activity activity, List<String> perms) {
        activity.startActivityForResult(settingsIntent(activity, perms != null && perms.contains(MANAGE)), REQUEST_CODE);
    }

    static Intent settingsIntent(Context context, boolean allFiles) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        return new Intent(allFiles && SPECIAL ? Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION
                : Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    static boolean granted(Context context, String permission) {
        if (MANAGE.equals(permission)) {
            if (!SPECIAL) {
                return granted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            try {
                return Environment.isExternalStorageManager();
            } catch (RuntimeException noExternalStorage) {
                return false;
            }
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static List<String> denied(Context context, List<String> perms) {
        List<String> list = new ArrayList<>();
        for (String p : perms) {
            if (!granted(context, p)) {
                list.add(p);
            }
        }
        return list;
    }

    /** 无界面 Fragment：先申请运行时权限，再打开特殊权限的设置页，回来后汇报结果并移除自己。 */
    public static class RequestFragment extends Fragment {

        List<String> permissions;
        OnPermissionCallback callback;

        private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), result -> askSpecial());
        private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result -> finish());

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {
                // 被系统重建时已没有回调，直接移除
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            List<String> runtime = new ArrayList<>();
            for (String p : denied(requireContext(), permissions)) {
                if (!MANAGE.equals(p)) {
                    runtime.add(p);
                } else if (!SPECIAL) {
                    // Below API 30 only WRITE_EXTERNAL_STORAGE is requested in place of
                    // MANAGE_EXTERNAL_STORAGE; the library also asks for READ_EXTERNAL_STORAGE
                    // there.
                    runtime.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            if (runtime.isEmpty()) {
                askSpecial();
            } else {
                runtimeLauncher.launch(runtime.toArray(new String[0]));
            }
        }

        private void askSpecial() {
            if (SPECIAL && permissions.contains(MANAGE) && !granted(requireContext(), MANAGE)) {
                settingsLauncher.launch(settingsIntent(requireContext(), true));
            } else {
                finish();
            }
        }

        private void finish() {
            List<String> denied = denied(requireContext(), permissions);
            List<String> granted = new ArrayList<>(permissions);
            granted.removeAll(denied);
            boolean never = false;
            for (String p : denied) {
                // 运行时权限被拒且不再弹出说明，视为永久拒绝
                never |= !MANAGE.equals(p) && !shouldShowRequestPermissionRationale(p);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty()) {
                callback.onGranted(granted, true);
                return;
            }
            callback.onDenied(denied, never);
            if (!granted.isEmpty()) {
                callback.onGranted(granted, false);
            }
        }
    }
}
