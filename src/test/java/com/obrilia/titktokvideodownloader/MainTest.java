/*
 * Checks MainActivity's back handling, its options menu and the MoreApps screen. Back leads to an
 * exit dialog. Offline it opens at once; online the test expects it once the interstitial wait has
 * ended, leaving no timer and no progress dialog. exitDialog() fetches the current dialog and
 * checks its title, so each call refers to the newest one.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;

import java.time.Duration;

/** Jobs 10 and 11: MainActivity's exit dialog and menu, and MoreApps. */
public class MainTest extends AppTest {
    static AlertDialog exitDialog() {
        AlertDialog dialog = dialog();
        assertEquals("Are you sure, want to exit?", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void backOfflineAsksBeforeExiting() {
        offline();
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        AlertDialog dialog = exitDialog();
        // No keeps the activity: the dialog closes and nothing finishes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // Yes starts the home screen and finishes the activity.
        exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent home = next(main);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnlineWaitsForTheInterstitialThenAsks() {
        MainActivity main = start(MainActivity.class);
        main.onBackPressed();
        exitDialog();
        // By the time the dialog shows, the wait is over: the timer is cleared and the progress
        // dialog is hidden.
        assertEquals(null, main.timer);
        assertFalse(main.progressDialog.isShowing());
    }

    @Test
    public void menuOpensSettings() {
        MainActivity main = start(MainActivity.class);
        // viewPager and tabLayout are static fields, and they must be non-null once the activity
        // has started.
        assertTrue(MainActivity.viewPager != null && MainActivity.tabLayout != null && main.adView != null);
        Menu menu = new RoboMenu(main);
        assertTrue(main.onCreateOptionsMenu(menu));
        MenuItem settings = menu.findItem(R.id.action_settings);
        assertEquals("Settings", settings.getTitle().toString());
        assertTrue(main.onOptionsItemSelected(settings));
        assertEquals(SettingsActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void moreAppsShowsTheDeveloperPageAndFinishes() {
        MoreApps moreApps = start(MoreApps.class);
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en",
                shadowOf((android.webkit.WebView) moreApps.findViewById(R.id.webview1)).getLastLoadedUrl());
        // Advancing the main looper by 100 ms is enough for the activity to finish itself.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(moreApps.isFinishing());
    }
}
