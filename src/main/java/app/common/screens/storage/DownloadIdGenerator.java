/*
 * Adds no state of its own; both methods pass straight to getCount and setCount, so values written
 * here and through AppPrefs.DownloadCounter are the same stored number.
 */
package app.common.screens.storage;

import android.content.Context;

import app.screens.AppPrefs;

/**
 * The stored number of the next video file, under the names that the browser screen calls: the
 * same store as AppPrefs.DownloadCounter.
 */
public class DownloadIdGenerator extends AppPrefs.DownloadCounter {
    public DownloadIdGenerator(Context context) {
        super(context);
    }

    public int getDownloadId() {
        return getCount();
    }

    public void setDownloadId(int id) {
        setCount(id);
    }
}
