package app.recordings;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

import java.util.TimerTask;

/**
 * Ticks once a second while the interstitial loads; shows the ad once it is ready,
 * or plays the video directly after more than seven ticks.
 */
public class ProgressTimerTask extends TimerTask {
    public final FileViewerAdapter adapter;

    public ProgressTimerTask(FileViewerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        // TimerTask runs on the Timer's own thread. Posting to the handler created in
        // playVideoWithAd moves the dialog and activity work onto that handler's thread.
        this.adapter.handler.post(new Runnable() {
            @Override
            public void run() {
                ProgressTimerTask.this.adapter.tickCount++;
                // The timer and dialog are stopped before the ad call, so no further tick fires
                // during or after it.
                if (ProgressTimerTask.this.adapter.adPending) {
                    if(ProgressTimerTask.this.adapter.timer !=null) {
                        ProgressTimerTask.this.adapter.timer.cancel();
                        ProgressTimerTask.this.adapter.timer = null;
                    }
                    if (ProgressTimerTask.this.adapter.progressDialog != null && ProgressTimerTask.this.adapter.progressDialog.isShowing()) {
                        ProgressTimerTask.this.adapter.progressDialog.cancel();
                    }
                    ProgressTimerTask.this.adapter.adPending = false;
                    ProgressTimerTask.this.adapter.interstitialAd.b();
                } else if (ProgressTimerTask.this.adapter.tickCount > 7) {
                    // Ticks run at 0, 1000, 2000 ms and so on. tickCount therefore reaches 8 about
                    // seven seconds after start, and the video then plays without the ad.
                    // The null check is needed because the ad listener may already have cleared
                    // the timer.
                    if(ProgressTimerTask.this.adapter.timer !=null) {
                        ProgressTimerTask.this.adapter.timer.cancel();
                        ProgressTimerTask.this.adapter.timer = null;
                    }
                    if (ProgressTimerTask.this.adapter.progressDialog != null && ProgressTimerTask.this.adapter.progressDialog.isShowing()) {
                        ProgressTimerTask.this.adapter.progressDialog.cancel();
                    }
                    ProgressTimerTask.this.adapter.adPending = false;
                    Intent intent = new Intent(ProgressTimerTask.this.adapter.context, VideoPlayerActivity.class);
                    intent.putExtra("videofilename", ProgressTimerTask.this.adapter.videoFileName);
                    intent.putExtra("play", "play");
                    ProgressTimerTask.this.adapter.context.startActivity(intent);
                }

            }
        });
    }

}
