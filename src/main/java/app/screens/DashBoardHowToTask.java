/*
 * Polls on behalf of the dashboard's how-to action. Each tick hops onto the activity's handler,
 * bumps elapsedSeconds and picks one of two exits. If adDismissed was set by
 * DashBoardAdListener.d, it stops the timer and dialog and calls interstitialAd.b(). Otherwise,
 * once the count passes seven, it stops them and starts Howtouse. Both exits clear adDismissed,
 * and the shared timer field is nulled so no other path cancels it twice.
 */
package app.screens;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.Howtouse;
import com.obrilia.titktokvideodownloader.R;

import java.util.TimerTask;

public class DashBoardHowToTask extends TimerTask {
    public final DashBoardActivity activity;

    public DashBoardHowToTask(DashBoardActivity activity) {
        this.activity = activity;
    }

    // Shows the interstitial when flagged; after more than seven ticks it opens the how-to screen.
    @Override
    public void run() {
        // TimerTask.run executes on the Timer's own thread, and posting moves the UI and field
        // access onto the handler's looper.
        activity.handler.post(new Runnable() {
            @Override
            public void run() {

                // Counts ticks. Starting from 0, the eighth tick is the first where the count is
                // above 7.
                activity.elapsedSeconds++;
                if (activity.adDismissed) {

                    // The field is nulled after cancel, so the other branch and
                    // DashBoardAdListener skip a second cancel.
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
                    // The dashboard is not finished here; Howtouse opens on top of it.
                    activity.adDismissed = false;
                    Intent intent = new Intent(activity, Howtouse.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.start, R.anim.end);


                }
            }
        });
    }
}
