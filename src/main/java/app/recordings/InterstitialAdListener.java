/*
 * Receives callbacks for the interstitial created in FileViewerAdapter.playVideoWithAd and works
 * on the adapter's shared wait state. d() only raises adPending and leaves the next
 * ProgressTimerTask tick to show the ad. a(int) ends the wait itself and starts the player, while
 * a() starts the player with videoFileName without touching the timer or the dialog.
 */
package app.recordings;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

public class InterstitialAdListener extends b.d.b.a.a.b_2 {
    public final FileViewerAdapter adapter;

    public InterstitialAdListener(FileViewerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void d() {
        this.adapter.adPending = true;
    }

    @Override
    public void a(int i) {
        // Without a timer the seven-tick timeout has already played the video.
        if (this.adapter.timer == null) {
            return;
        }
        if (this.adapter.progressDialog != null && this.adapter.progressDialog.isShowing()) {
            this.adapter.progressDialog.cancel();
        }
        // Setting timer to null marks the wait as ended, which the check above and
        // ProgressTimerTask's own null checks rely on.
        if (this.adapter.timer != null) {
            this.adapter.timer.cancel();
            this.adapter.timer = null;
        }
        this.adapter.adPending = false;
        Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
        intent.putExtra("videofilename", this.adapter.videoFileName);

        intent.putExtra("play", "play");
        this.adapter.context.startActivity(intent);
    }

    @Override
    public void a() {
        this.adapter.adPending = false;
        Intent intent = new Intent(this.adapter.context, VideoPlayerActivity.class);
        intent.putExtra("videofilename", this.adapter.videoFileName);
        intent.putExtra("play", "play");
        this.adapter.context.startActivity(intent);
    }

    @Override
    public void c() {
    }

    @Override
    public void e() {
    }
}
