/*
 * Mirrors the how-to task but ends at the saved-files screen. Each Timer tick is posted to the
 * activity's handler, increments elapsedSeconds and then checks adDismissed. If the flag is set,
 * it tears down the timer and dialog and calls interstitialAd.b(). Once more than seven ticks pass
 * without the flag, it tears them down the same way and calls openNextScreen. The navigation step
 * lives in its own public method, so a subclass or caller can reuse or replace it.
 */
package app.screens;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.R;
import com.obrilia.titktokvideodownloader.SavedFiles;

import java.util.TimerTask;

public class DashBoardSavedFilesTask extends TimerTask {
    public final DashBoardActivity activity;

    public DashBoardSavedFilesTask(DashBoardActivity activity) {
        this.activity = activity;
    }

    // Shows the interstitial when flagged; after more than seven ticks it opens the saved files screen.
    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                // With a count starting at 0, the eighth tick reaches 8 and is the first one past
                // the limit of 7.
                activity.elapsedSeconds++;
                if (activity.adDismissed) {

                    // Clearing the shared timer field lets every other cancel site see null and
                    // skip it.
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.cancel();
                    }
                    activity.adDismissed = false;
                    activity.interstitialAd.b();
                } else if (activity.elapsedSeconds > 7) {
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.cancel();
                    }
                    activity.adDismissed = false;
                    // The dashboard stays open beneath the new screen because no finish() is
                    // called.
                    openNextScreen();
                }
            }
        });
    }

    /**
     * The wait is over: opens the saved files screen.
     */
    public void openNextScreen() {
        // Starts SavedFiles and applies the start/end animation pair, the same as the other
        // dashboard exits.
        Intent intent = new Intent(activity, SavedFiles.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.start, R.anim.end);
    }
}
