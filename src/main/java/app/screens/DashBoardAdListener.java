/*
 * Handles callbacks from the b_2 base on behalf of DashBoardActivity, reading and writing its
 * fields. d() sets adDismissed, which DashBoardHowToTask and DashBoardSavedFilesTask check on each
 * tick. Both a overloads clear that flag, close the dashboard and start MyActivity with a
 * "heelloo" extra, but a(int) returns early if the activity is already finishing. The c and e
 * overrides have empty bodies.
 */
package app.screens;

import android.content.Intent;

import b.d.b.a.a.b_2;

import com.obrilia.titktokvideodownloader.DashBoardActivity;
import com.obrilia.titktokvideodownloader.MyActivity;
import com.obrilia.titktokvideodownloader.R;

public class DashBoardAdListener extends b_2 {
    public final DashBoardActivity activity;

    public DashBoardAdListener(DashBoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        // Only sets the flag. A polling task posted to the activity's handler reads it on its next
        // tick and then calls interstitialAd.b().
        activity.adDismissed = true;
    }

    @Override
    public void a(int i) {
        // The timeout has already left for MyActivity when this activity is finishing.
        if (activity.isFinishing()) {
            return;
        }
        // The dialog and timer are stopped before leaving, so no later tick acts on a finished
        // activity.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.cancel();
        }
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer = null;
        }
        // Reset so that a tick already queued on the handler does not take the adDismissed branch.
        activity.adDismissed = false;
        Intent intent = new Intent(activity, MyActivity.class);
        intent.putExtra("heelloo", "heelloo");
        activity.startActivity(intent);
        activity.finish();
        // overridePendingTransition must directly follow startActivity/finish for the custom
        // animation to apply.
        activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void a() {
        // Unlike a(int), this path neither checks isFinishing nor stops the timer and dialog.
        activity.adDismissed = false;
        Intent intent = new Intent(activity, MyActivity.class);
        intent.putExtra("heelloo", "heelloo");
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.start, R.anim.end);
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
