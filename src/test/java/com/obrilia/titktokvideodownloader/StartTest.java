/*
 * Follows the launch path. SplashActivity counts seconds on a real Timer and, with no ad shown,
 * opens FirstscreenActivity after eight ticks. The Start button there opens the dashboard with
 * intentval "1", and the dashboard's back returns to FirstscreenActivity.
 */
package com.obrilia.titktokvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;

/** Jobs 1 and 2: from the launcher through the first screen to the dashboard, and back. */
public class StartTest extends AppTest {
    @Test
    public void splashOpensTheFirstScreenAfterEightTicksWithoutAnAd() throws Exception {
        SplashActivity splash = start(SplashActivity.class);
        Intent first = null;
        // the splash's Timer ticks in real time, once a second
        for (int i = 0; i < 120 && first == null; i++) {
            Thread.sleep(100);
            idle();
            first = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(first);
        assertEquals(FirstscreenActivity.class.getName(), first.getComponent().getClassName());
        // elapsedSeconds above 7 means the eighth tick happened before the switch.
        assertTrue(splash.elapsedSeconds > 7);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstScreenStartOpensTheDashboardAndItsBackReturns() throws Exception {
        FirstscreenActivity first = start(FirstscreenActivity.class);
        assertNotNull(first.findViewById(R.id.fl_adplaceholder));
        assertNotNull(first.findViewById(R.id.fl_adplaceholder1));
        first.findViewById(R.id.btn_start).performClick();
        Intent intent = next(first);
        assertEquals("1", intent.getStringExtra("intentval"));
        // no interstitial came, so the wait is over: no dialog, no more ticks
        assertTrue(first.timer == null && !first.progressDialog.isShowing());
        DashBoardActivity dashboard = start(intent);
        dashboard.onBackPressed();
        // A dashboard started with intentval "1" returns here on back, whereas back from
        // MyActivity goes to the dashboard.
        assertEquals(FirstscreenActivity.class.getName(), next(dashboard).getComponent().getClassName());
        assertTrue(dashboard.isFinishing());
    }
}
