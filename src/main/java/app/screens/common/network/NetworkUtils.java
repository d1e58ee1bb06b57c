/*
 * A static shortcut that builds a fresh AdManager on each call and returns its isOnline result.
 */
package app.screens.common.network;

import android.app.Activity;

import app.screens.AdManager;

public final class NetworkUtils {
    public static boolean isConnected(Activity activity) {
        return new AdManager(activity).isOnline();
    }
}
