/*
 * Each Timer tick posts its work to activity.handler, where it counts ticks and checks adPending,
 * the flag that DownloadRunnable's listener writes. Whichever side calls stopWaiting first cancels
 * the ticks and nulls activity.timer. The listener's errorCode callback takes that null to mean
 * the wait is already over. StreamTimerTask reuses this loop and changes only proceed.
 */
package app.common.screens;

import com.obrilia.titktokvideodownloader.MyActivity;

import java.util.TimerTask;

/**
 * MyActivity's tick loop while Download waits for the interstitial: shows it once it has loaded,
 * and after more than seven ticks downloads the captured video without it.
 */
public class DownloadTimerTask extends TimerTask {
    public final MyActivity activity;

    public DownloadTimerTask(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // Counting starts from whatever elapsedSeconds holds; from 0, the eighth tick
                // gives 8 > 7 and is the first to time out.
                activity.elapsedSeconds++;
                if (activity.adPending) {
                    stopWaiting(activity);
                    activity.adPending = false;
                    activity.interstitialAd.b();
                } else if (activity.elapsedSeconds > 7) {
                    stopWaiting(activity);
                    activity.adPending = false;
                    proceed();
                }
            }
        });
    }

    public void proceed() {
        activity.downloadVideo(activity.videoUrl);
    }

    /**
     * Stops the ticks and closes the wait dialog; either may already be gone.
     */
    public static void stopWaiting(MyActivity activity) {
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }
}
