/*
 * Only writes a debug log line; it reads nothing from the result and changes no state.
 */
package app.common.screens.permissions;

import android.util.Log;

/**
 * Told of every permission result that MainActivity receives, after the framework has handled it.
 */
public final class PermissionCallback {
    public static void onPermissionsResult() {
        Log.d("PermissionCallback", "permission result received");
    }
}
