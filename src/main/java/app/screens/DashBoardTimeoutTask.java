package app.screens;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

import java.util.TimerTask;

/**
 * Timer ticks run on the timer's thread, so each tick is posted to activity.handler to change
 * views and shared activity fields on that handler's thread.
 */
public class DashBoardTimeoutTask extends TimerTask {
    public final DashBoardActivity activity;

    public DashBoardTimeoutTask(DashBoardActivity activity) {
        this.activity = activity;
    }

    // Shows the interstitial once it is ready; after more than seven ticks it gives up and moves on.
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
                        if(activity.progressDialog != null && activity.progressDialog.isShowing()){
                            activity.progressDialog.dismiss();
                        }
                    }

                } else if (activity.elapsedSeconds > 7) {
                    // An earlier tick may already have cleared the timer, hence the null check.

                    if (activity.timer != null) {
                        activity.timer.cancel();
                    }
                    activity.timer = null;
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                    }
                    DashBoardActivity.onTimeout(activity);
                }
            }
        });
    }
}
