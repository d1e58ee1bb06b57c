/*
 * Covers the dashboard's link field and its Download button, the button that opens the video app,
 * and the gift panel. Downloads follow a fixed order: connectivity is checked before any
 * permission request. After grant() the link is loaded into the dashboard's own WebView, and each
 * video resource that WebView loads is enqueued once, with a toast naming Video-N. Opening the app
 * depends on the package manager resolving a launcher intent, which the test registers by hand.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

/** Jobs 3, 4 and 9: download by link, open the video app, the gift panel. */
public class DashboardTest extends AppTest {
    @Test
    public void pasteTakesOnlyAVideoLinkAndTurnsIntoClear() {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        Button paste = dashboard.findViewById(R.id.btnPaste);
        ClipboardManager clipboard = (ClipboardManager) dashboard.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "see you at eight"));
        paste.performClick();
        // Text that is not a video link is not pasted: the field stays empty and the button stays
        // Paste.
        assertEquals("", dashboard.urlInput.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://vm.TikTok.com/ZMabc/"));
        paste.performClick();
        // The mixed-case host is accepted and pasted unchanged, so the link check ignores case.
        assertEquals("https://vm.TikTok.com/ZMabc/", dashboard.urlInput.getText().toString());
        // A filled field turns the button into Clear. A third click empties the field and restores
        // Paste.
        assertEquals("Clear", paste.getText().toString());
        paste.performClick();
        assertEquals("", dashboard.urlInput.getText().toString());
        assertEquals("Paste", paste.getText().toString());
    }

    @Test
    public void downloadLoadsTheLinkAndEnqueuesEachVideoOnce() {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.urlInput.setText("https://vm.tiktok.com/ZMdash/");
        dashboard.findViewById(R.id.search_image).performClick();
        grant(dashboard);
        // After grant() the typed link itself is loaded into the dashboard's WebView, and no
        // progress dialog is left showing.
        assertEquals("https://vm.tiktok.com/ZMdash/", shadowOf(dashboard.webView).getLastLoadedUrl());
        assertFalse(dashboard.progressDialog.isShowing());
        WebViewClient client = shadowOf(dashboard.webView).getWebViewClient();
        client.onLoadResource(dashboard.webView, "https://www.tiktok.com/static/app.js");
        // A video resource with the same /video/tos/ path shape as the browse test's URLs, here on
        // another host.
        client.onLoadResource(dashboard.webView, "https://v16.tiktokcdn.com/abc/video/tos/useast2a/dash-1/");
        assertEquals("Downloading Video-1.mp4", toast());
        client.onLoadResource(dashboard.webView, "https://v16.tiktokcdn.com/abc/video/tos/useast2a/dash-1/");
        // The same URL is refused the second time. Only a different URL (dash-2) becomes Video-2.
        assertEquals("The Video is Already Downloading", toast());
        client.onLoadResource(dashboard.webView, "https://v16.tiktokcdn.com/abc/video/tos/useast2a/dash-2/");
        assertEquals(Arrays.asList("Video-1.mp4", "Video-2.mp4"), downloads());
    }

    @Test
    public void downloadWithAnEmptyFieldAsksForALink() {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.findViewById(R.id.search_image).performClick();
        grant(dashboard);
        // With an empty field, the click after the grant only asks for a link.
        assertEquals("Please enter a URL to download...", toast());
    }

    @Test
    public void offlineDownloadShowsTheSnackbar() {
        offline();
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.urlInput.setText("https://vm.tiktok.com/ZMoff/");
        dashboard.findViewById(R.id.search_image).performClick();
        TextView snackbar = dashboard.findViewById(R.id.snackbar_text);
        assertEquals("No internet connection !!", snackbar.getText().toString());
        // No permission was requested, so the connection check runs before the permission step.
        assertEquals(null, shadowOf(dashboard).getLastRequestedPermission());
    }

    @Test
    public void openAppLaunchesItsPackageOrSaysItIsMissing() {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.findViewById(R.id.open_tiktok).performClick();
        grant(dashboard);
        // No activity resolves for the package yet, so the click shows the not-installed text.
        assertEquals(dashboard.getString(R.string.str_tiktok_not_installed), toast());

        String videoApp = dashboard.getString(R.string.str_tiktok_package_name);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = videoApp;
        launcher.activityInfo.name = videoApp + ".Main";
        // Registers a launcher for exactly this intent shape (MAIN, LAUNCHER, package). That is
        // what lets the second click resolve and start the app.
        shadowOf(dashboard.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(videoApp), launcher);
        dashboard.findViewById(R.id.open_tiktok).performClick();
        grant(dashboard);
        assertEquals(videoApp, next(dashboard).getComponent().getPackageName());
    }

    @Test
    public void giftShowsTheAdPanelWithConfettiAndCloseHidesIt() {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.adAnimationView.performClick();
        idle();
        // After the gift click the ad panel shows, and the gift and both layouts are hidden.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE, View.GONE, View.GONE), Arrays.asList(dashboard.adLayout.getVisibility(),
                dashboard.adAnimationView.getVisibility(), dashboard.layoutOne.getVisibility(), dashboard.layoutTwo.getVisibility()));
        // Exactly one confetti system was started.
        assertEquals(1, dashboard.konfettiView.systems.size());
        dashboard.closeButton.performClick();
        // Close reverses all four visibilities.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE), Arrays.asList(dashboard.adLayout.getVisibility(),
                dashboard.adAnimationView.getVisibility(), dashboard.layoutOne.getVisibility(), dashboard.layoutTwo.getVisibility()));
    }
}
