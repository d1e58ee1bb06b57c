/*
 * Puts the app's SharedPreferences use under the one private file named by FILE.
 */
package app.screens;

import android.content.Context;

/**
 * The app's stored preferences.
 */
public final class AppPrefs {
    public static final String FILE = "AppPrefs";

    /**
     * The number of the next video file. Every download path reads and raises this one stored
     * number, so no two downloads get the same file name. The store is read on each call, so the
     * counter can be made before its context is ready.
     */
    public static class DownloadCounter {
        public final Context context;

        public DownloadCounter(Context context) {
            this.context = context;
        }

        public int getCount() {
            // Defaults to 1, so the first file is numbered 1 before anything has been stored.
            return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getInt("downloadCount", 1);
        }

        public void setCount(int count) {
            // apply updates the in-memory value at once and writes to disk in the background, so a
            // getCount right after this sees the new number.
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putInt("downloadCount", count).apply();
        }
    }
}
