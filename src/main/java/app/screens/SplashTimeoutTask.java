package app.screens;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;

import java.util.TimerTask;

/**
 * This is the splash counterpart of DashBoardTimeoutTask. On timeout it opens DashBoardActivity
 * (FirstscreenActivity.openDashboard) rather than calling onTimeout.
 */
public class SplashTimeoutTask extends TimerTask {
    public final FirstscreenActivity activity;

    public SplashTimeoutTask(FirstscreenActivity activity) {
        this.activity = activity;
    }

    // Shows the interstitial once it is ready; after more than seven ticks it opens the dashboard.
    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.elapsedSeconds++;
                if (activity.interstitialAd.a()) {
                    activity.interstitialAd.b();
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                        // The dialog is dismissed here only when a live timer was just cancelled.
                        if(activity.progressDialog != null && activity.progressDialog.isShowing())
                            activity.progressDialog.dismiss();
                    }
                } else if (activity.elapsedSeconds > 7) {
                    activity.openDashboard();
                }
            }
        });
    }
}
