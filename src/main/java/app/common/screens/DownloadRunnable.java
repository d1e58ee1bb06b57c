/*
 * Prepares interstitialAd on the shared MyActivity and listens for it. It works with
 * DownloadTimerTask only through the activity's adPending, timer and progressDialog fields. The
 * d() callback only raises adPending and leaves the next tick to act; the other two callbacks
 * clear the flag and call proceed. StreamRunnable reuses all of this and replaces only proceed.
 */
package app.common.screens;

import a.t.z;

import com.obrilia.titktokvideodownloader.MyActivity;
import com.obrilia.titktokvideodownloader.R;

import b.d.b.a.a.b_2;
import b.d.b.a.a.d_2;
import b.d.b.a.a.h;

/**
 * Loads the interstitial for Download. Once it has loaded, DownloadTimerTask shows it; when it
 * closes or none comes, the captured video downloads.
 */
public class DownloadRunnable implements Runnable {
    public final MyActivity activity;

    public DownloadRunnable(MyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        z.a(activity, activity.getString(R.string.AdmobAppID));
        activity.interstitialAd = new h(activity);
        activity.interstitialAd.a(activity.getString(R.string.AdmobInterstitial_Trending));
        activity.interstitialAd.a(new d_2.a_2().a());
        activity.interstitialAd.a(new b_2() {
            @Override
            public void d() {
                activity.adPending = true;
            }

            @Override
            public void a(int errorCode) {
                // Without a timer the timeout has already gone on.
                if (activity.timer == null) {
                    return;
                }
                // The timer is cancelled before proceeding, so no later tick can proceed a second
                // time.
                DownloadTimerTask.stopWaiting(activity);
                activity.adPending = false;
                proceed();
            }

            @Override
            public void a() {
                activity.adPending = false;
                proceed();
            }
        });
    }

    /**
     * The one way out to the video; StreamRunnable overrides it to play instead of download.
     */
    public void proceed() {
        activity.downloadVideo(activity.videoUrl);
    }
}
