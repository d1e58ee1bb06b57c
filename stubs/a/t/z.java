// Stand-in for the support library's shrunk helper a.t.z: the ads start-up call, a null check and two log calls.
package a.t;

import android.content.Context;
import android.util.Log;

public final class z {
    /** Starts the ads SDK; no ad is ever served here, so there is nothing to start. */
    public static void a(Context context, String appId) {
    }

    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
