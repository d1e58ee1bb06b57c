/*
 * Helpers for the subclasses. start builds a screen and idles the looper, while next, toast and
 * dialog idle it before they read what the screen produced, so posted work has already run. grant,
 * offline and navigateUp act as the user or the device would. folder and downloads say where and
 * what was saved.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** What the tests share: starting screens as the app starts them, and what a user sees of them. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
        // The class comes from the intent's component, which must therefore be set.
        return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Idling after setup lets work posted during creation run before the test looks at the
        // screen.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity has opened since last asked, after what was posted has run. */
    static Intent next(Activity activity) {
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Fails the test when nothing was started; a started intent is consumed, so the next call
        // sees only later ones.
        assertNotNull("no screen opened", intent);
        return intent;
    }

    /** The user grants the storage permission that the activity has just asked for. */
    static void grant(Activity activity) {
        // The last request must ask for exactly WRITE_EXTERNAL_STORAGE. The answer is then
        // delivered with request code 1 and result 0, PERMISSION_GRANTED, as the framework would
        // deliver it.
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        activity.onRequestPermissionsResult(1, STORAGE, new int[]{0});
        idle();
    }

    static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both are cleared so that getActiveNetworkInfo is null and AdManager.isOnline returns
        // false.
        shadowOf(connectivity).clearAllNetworks();
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    static AlertDialog dialog() {
        idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * The same folder that FileViewerFragment scans.
     */
    static File folder() {
        return new File(Environment.getExternalStorageDirectory(), "TikTok Video Downloader");
    }

    /** The file names of the downloads handed to DownloadManager, in order. */
    static List<String> downloads() {
        ShadowDownloadManager manager = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        List<String> names = new ArrayList<>();
        // Ids are tried from 0 upward, skipping gaps, until as many requests are found as the
        // manager counts. For example, a request to folder/2.mp4 gives 2.mp4, and one anywhere
        // else gives its full path.
        for (long id = 0; names.size() < manager.getRequestCount(); id++) {
            DownloadManager.Request request = manager.getRequest(id);
            if (request != null) {
                File file = new File(shadowOf(request).getDestination().getPath());
                names.add(file.getParentFile().equals(folder()) ? file.getName() : file.getPath());
            }
        }
        return names;
    }

    /** The user taps the toolbar's home arrow. */
    static void navigateUp(Activity activity) {
        // Every ImageButton child of the toolbar is clicked; the home arrow is assumed to be one
        // of them.
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        idle();
    }
}
