/*
 * The same tick loop as DownloadTimerTask, but over MainActivity's fields: interstitialShown plays
 * the part of adPending, and the timeout opens the exit dialog instead of downloading.
 */
package app.common.screens;

import com.obrilia.titktokvideodownloader.MainActivity;

import java.util.TimerTask;

/**
 * MainActivity's tick loop while back waits for the interstitial: shows it once it has loaded, and
 * after more than seven ticks gives up and shows the exit dialog.
 */
public class ElapsedTimerTask extends TimerTask {
    public final MainActivity activity;

    public ElapsedTimerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // TimerTask.run is called on the Timer's thread; posting to activity.handler moves the
        // counter and flag changes to the thread that handler runs on.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.elapsedSeconds++;
                if (activity.interstitialShown) {
                    stopWaiting();
                    activity.interstitialShown = false;
                    activity.interstitialAd.b();
                } else if (activity.elapsedSeconds > 7) {
                    stopWaiting();
                    activity.showExitDialog();
                }
            }
        });
    }

    /**
     * The null and isShowing checks let it run when the timer or the dialog is already gone.
     */
    public final void stopWaiting() {
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
    }
}
