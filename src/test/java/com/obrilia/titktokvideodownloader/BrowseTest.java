/*
 * Drives MyActivity, the screen that opens the trending page in a WebView, by feeding resource
 * loads to its WebViewClient and pressing buttons in the Save Video? dialog that a video load
 * raises. capture() is the shared entry point: it loads a script and then the given URL, and it
 * returns the dialog. Each test then picks positive to download, neutral to copy or negative to
 * watch. The last test runs three download paths in a row and expects one numbering sequence
 * across them.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.junit.Test;

import java.util.Arrays;

/** Job 7: the browse card, and capturing a video from the trending page. */
public class BrowseTest extends AppTest {
    /**
     * Percent-encoded form of DECODED: %2F, %3F, %3D and %26 become /, ?, = and &. So
     * tos-1%2Fclip%3Fa%3D1%26b%3D2 is expected back as tos-1/clip?a=1&b=2, both on the clipboard
     * and in the player extra.
     */
    static final String VIDEO = "https://v16m.muscdn.com/abc/video/tos/useast2a/tos-1%2Fclip%3Fa%3D1%26b%3D2";
    static final String DECODED = "https://v16m.muscdn.com/abc/video/tos/useast2a/tos-1/clip?a=1&b=2";

    static MyActivity browse() {
        // Puts on the same extra that the dashboard card's intent carries (checked in the first
        // test), so a test can open the screen without going through the dashboard.
        return start(MyActivity.class, new Intent(app(), MyActivity.class).putExtra("heelloo", "heelloo"));
    }

    /** The trending page requests a video resource: the save dialog opens. */
    static AlertDialog capture(MyActivity browser, String url) {
        WebViewClient client = shadowOf(browser.webView).getWebViewClient();
        // A non-video load comes first, as on a real page. The test asserts only that the dialog
        // shows after both loads.
        client.onLoadResource(browser.webView, "https://www.tiktok.com/static/feed.js");
        client.onLoadResource(browser.webView, url);
        AlertDialog dialog = dialog();
        assertTrue(dialog.isShowing());
        assertEquals("Save Video?", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void browseCardOpensTheTrendingPageAndBackReturns() throws Exception {
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.browseTikLayout.performClick();
        grant(dashboard);
        // next() is read after grant(), the same click, grant, next order that the other dashboard
        // cards use.
        Intent intent = next(dashboard);
        assertEquals("heelloo", intent.getStringExtra("heelloo"));
        assertTrue(dashboard.isFinishing());
        MyActivity browser = start(intent);
        assertEquals("https://www.tiktok.com/en/trending", shadowOf(browser.webView).getLastLoadedUrl());
        browser.onBackPressed();
        assertEquals(DashBoardActivity.class.getName(), next(browser).getComponent().getClassName());
    }

    @Test
    public void downloadEnqueuesTheVideoOnce() {
        MyActivity browser = browse();
        capture(browser, VIDEO).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Downloading Video-1.mp4", toast());
        // Same URL again: a second dialog shows, but its positive button is refused with a toast,
        // and downloads() still lists one file.
        capture(browser, VIDEO).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("The Video is Already Downloading", toast());
        assertEquals(Arrays.asList("Video-1.mp4"), downloads());
        // One number has been used (Video-1), and the generator reports 2, the next one.
        assertEquals(2, browser.downloadIdGenerator.getDownloadId());
    }

    @Test
    public void copyUrlPutsTheDecodedUrlOnTheClipboardAndWatchPlaysItAndBothReArmTheCapture() {
        MyActivity browser = browse();
        capture(browser, VIDEO).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Lets queued main-thread work run before the clipboard is read.
        idle();
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(DECODED, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        capture(browser, VIDEO).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Intent player = next(browser);
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(DECODED, player.getStringExtra("videofilename"));
        // No play extra here. PlayerTest shows that for a web URL this leaves the player's
        // download button visible.
        assertEquals(null, player.getStringExtra("play"));
        // capture() asserts that a new dialog shows, so after copy and watch the screen raises the
        // dialog again for a different URL.
        capture(browser, VIDEO + "-next");
    }

    @Test
    public void watchOfflineSaysToConnect() {
        MyActivity browser = browse();
        offline();
        capture(browser, VIDEO).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("Please Connect to Internet", toast());
        // Offline, watch only shows the toast and starts no activity.
        assertEquals(null, shadowOf(browser).getNextStartedActivity());
    }

    @Test
    public void everyDownloadPathTakesTheNextNumberOfOneStore() {
        VideoPlayerActivity player = start(VideoPlayerActivity.class,
                new Intent(app(), VideoPlayerActivity.class).putExtra("videofilename", "https://cdn.example.com/one.mp4"));
        player.findViewById(R.id.download).performClick();
        capture(browse(), VIDEO + "-two").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        DashBoardActivity dashboard = start(DashBoardActivity.class);
        dashboard.urlInput.setText("https://vm.tiktok.com/ZMthree/");
        // Called directly on the instance. The resource load that follows on the dashboard's own
        // web view then supplies the third video.
        DashBoardActivity.onTimeout(dashboard);
        shadowOf(dashboard.webView).getWebViewClient().onLoadResource(dashboard.webView, "https://a.tiktokcdn.com/video/tos/useast2a/three");
        // The player, the browse dialog and the dashboard link each took the next number, so the
        // three share one counter.
        assertEquals(Arrays.asList("Video-1.mp4", "Video-2.mp4", "Video-3.mp4"), downloads());
    }
}
