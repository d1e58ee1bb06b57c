/*
 * Keeps the table in step with the folder by adding rows and never removing them.
 * addMissingRecordings scans the folder and inserts a row for each new .mp4, and thumbnailOf
 * supplies the image bytes.
 */
package app.screens;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

/**
 * The saved_recordings table: one row per video in the app's folder, with its name, path, size in
 * bytes, time added and thumbnail bytes.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * The adapter most recently built over the table.
     */
    public static DatabaseChangeListener listener;

    public DatabaseHelper(Context context) {
        // Version 1; onCreate runs on the first getWritableDatabase when the database file does
        // not exist yet.
        super(context, "saved_recordings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE saved_recordings (_id INTEGER PRIMARY KEY AUTOINCREMENT, recording_name TEXT, "
                + "file_path TEXT, length INTEGER, time_added INTEGER, image_thumb BLOB)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Gives each .mp4 in the folder that has no row one, in the order of their names; its thumbnail is empty where none can be made.
     */
    public void addMissingRecordings(File folder) {
        File[] files = folder.listFiles();
        // listFiles is null when the path is not a directory or cannot be read, so a missing
        // folder adds nothing.
        if (files == null) {
            return;
        }
        // Files are ordered by their path string, so 10.mp4 comes before 2.mp4 and gets the lower
        // _id.
        Arrays.sort(files);
        SQLiteDatabase db = getWritableDatabase();
        for (File file : files) {
            String path = file.getAbsolutePath();
            // The path check means repeated scans add nothing new; files that do not end in
            // lower-case .mp4 are ignored.
            if (file.isFile() && path.endsWith(".mp4")
                    && DatabaseUtils.queryNumEntries(db, "saved_recordings", "file_path=?", new String[]{path}) == 0) {
                // length is the size in bytes, and time_added is the file's last-modified time in
                // milliseconds, not the time of the scan.
                db.execSQL("INSERT INTO saved_recordings (recording_name, file_path, length, time_added, image_thumb) VALUES (?, ?, ?, ?, ?)",
                        new Object[]{file.getName(), path, file.length(), file.lastModified(), thumbnailOf(path)});
            }
        }
    }

    private static byte[] thumbnailOf(String path) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        if (bitmap == null) {
            // An empty array rather than null, so rows added here always hold bytes in
            // image_thumb.
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
