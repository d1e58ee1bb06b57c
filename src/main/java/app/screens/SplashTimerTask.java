/*
 * Drives the splash screen's wait for an interstitial ad. Each timer tick posts its work to the
 * activity's handler, so the counter update and activity switch run on that handler's thread
 * rather than the timer thread. When the ad is flagged as loaded, the task cancels the timer,
 * opens FirstscreenActivity, finishes the splash and calls b() on the interstitial. If the ad is
 * not loaded and the counter passes 7, it moves on without the ad and uses the custom transition
 * animation instead.
 */
package app.screens;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.FirstscreenActivity;
import com.obrilia.titktokvideodownloader.R;
import com.obrilia.titktokvideodownloader.SplashActivity;

import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimerTask(SplashActivity activity) {

        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new Runnable() {
            @Override
            public void run() {
                activity.elapsedSeconds++;
                // The loaded flag is checked before the limit, so an ad that becomes ready wins
                // even on the tick that would otherwise time out.
                if (activity.adLoaded) {
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        // Nulling the field after cancel keeps later code from cancelling the same
                        // timer twice.
                        activity.timer = null;
                    }
                    Intent in = new Intent(activity, FirstscreenActivity.class);
                    in.putExtra("none", "none");
                    activity.startActivity(in);
                    activity.finish();
                    activity.interstitialAd.b();
                } else if (activity.elapsedSeconds > 7) {
                    if (activity.timer != null) {
                        activity.timer.cancel();
                        activity.timer = null;
                    }
                    Intent in = new Intent(activity, FirstscreenActivity.class);
                    in.putExtra("none", "none");
                    activity.startActivity(in);
                    activity.overridePendingTransition(R.anim.start, R.anim.end);
                    activity.finish();
                }
            }
        });
    }
}
