package app.screens.common;

import com.obrilia.titktokvideodownloader.DashBoardActivity;

import app.screens.DashBoardAdListener;

import java.util.TimerTask;

/**
 * The tick loop of DashBoardSavedFilesTask for the browse card: after more than seven ticks it
 * opens MyActivity and finishes, as DashBoardAdListener does when no ad comes.
 */
public class DashBoardTrendingTask extends TimerTask {
    public final DashBoardActivity activity;

    public DashBoardTrendingTask(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.elapsedSeconds++;
                if (activity.adDismissed) {
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.cancel();
                    }
                    activity.adDismissed = false;
                    activity.interstitialAd.b();
                }
                if (activity.elapsedSeconds > 7) {
                    new DashBoardAdListener(activity).a(0);
                }
            }
        });
    }
}
