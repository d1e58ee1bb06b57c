/*
 * The list is static: it lasts only as long as the process and keeps duplicates unless callers
 * check for them.
 */
package app.recordings;

import java.util.ArrayList;

/**
 * The URLs that the dashboard has already handed to DownloadManager in this process.
 */
public final class DownloadTracker {
    public static final ArrayList<String> downloadingUrls = new ArrayList<>();
}
