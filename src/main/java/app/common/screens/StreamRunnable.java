/*
 * Overrides proceed, so the listener that DownloadRunnable registers opens VideoPlayerActivity.
 * watch is static so that StreamTimerTask can reach the same screen.
 */
package app.common.screens;

import android.content.Intent;

import com.obrilia.titktokvideodownloader.MyActivity;
import com.obrilia.titktokvideodownloader.VideoPlayerActivity;

/**
 * DownloadRunnable for Watch: when the interstitial closes or none comes, the captured video plays.
 */
public class StreamRunnable extends DownloadRunnable {
    public StreamRunnable(MyActivity activity) {
        super(activity);
    }

    @Override
    public void proceed() {
        watch(activity);
    }

    /**
     * Opens the player with the captured URL decoded: Watch, with or without the ad.
     */
    public static void watch(MyActivity activity) {
        String url = activity.videoUrl.replaceAll("%3A", ":").replaceAll("%2F", "/").replaceAll("%3F", "?").replaceAll("%3D", "=").replaceAll("%26", "&");
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("videofilename", url);
        activity.startActivity(intent);
    }
}
