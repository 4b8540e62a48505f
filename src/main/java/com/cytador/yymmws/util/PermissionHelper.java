/*
 * Wraps XXPermissions so that a caller can request permissions and get a single callback when all
 * of them are granted. If any permission is refused, a QMUI dialog offers to open the permission
 * settings page instead. A per-request flag makes sure at most one such dialog appears, even when
 * both the granted and denied callbacks fire for the same request.
 */
package com.cytador.yymmws.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionHelper {

    /**
     * Called only when every requested permission is granted; there is no callback for refusal.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    /**
     * Each call creates a new listener with its own dialogShown flag, so separate requests never
     * suppress each other's dialog.
     */
    public static void requestPermissions(final Activity activity, PermissionCallback callback, String... perm) {
        XXPermissions permissionsManager = XXPermissions.with(activity);
        permissionsManager.permission(perm);
        permissionsManager.request(new OnPermissionCallback() {
            // Shared by onDenied and onGranted so that a partial grant, which can trigger both,
            // opens only one dialog.
            boolean dialogShown = false;

            @Override
            public void onDenied(List<String> failed_permissions, boolean never_ask_again) {
                // never_ask_again is ignored; the dialog is shown whether or not the system will
                // ask again.
                if (!dialogShown) {
                    showPermissionDeniedDialog(activity, failed_permissions);
                    dialogShown = true;
                }
            }

            @Override
            public void onGranted(List<String> succeeded_permissions, boolean all_granted) {
                // all_granted is true only when every requested permission is granted, so a
                // partial grant never reaches the caller's callback.
                if (all_granted) {
                    // A null callback is allowed and turns a full grant into a no-op.
                    if (callback != null) {
                        callback.onGranted();
                    }
                } else if (!dialogShown) {
                    // A partial grant shows the dialog with the list this callback received,
                    // unless onDenied has already shown one.
                    showPermissionDeniedDialog(activity, succeeded_permissions);
                    dialogShown = true;
                }
            }
        });
    }

    /**
     * "否" only closes the dialog; "是" closes it and passes failed_permissions to XXPermissions.startPermissionActivity.
     */
    private static void showPermissionDeniedDialog(Activity activity, List<String> failed_permissions) {
        final com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder builder = new com.qmuiteam.qmui.widget.dialog.QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            XXPermissions.startPermissionActivity(activity, failed_permissions);
        });
        builder.show();
    }
}
